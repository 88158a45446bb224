package callbacks;

/** Called when an operation has succeeded. */
public interface OnSuccessCallback {
    void onSuccess();
}
