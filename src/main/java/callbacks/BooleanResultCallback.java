package callbacks;

/** Receives a yes/no answer of a background check or operation. */
public interface BooleanResultCallback {
    void onResult(boolean result);
}
