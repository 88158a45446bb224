package callbacks;

/** Called once a piece of work (a dialog, a refresh, a permission request) has finished. */
public interface OkCallback {
    void onOk();
}
