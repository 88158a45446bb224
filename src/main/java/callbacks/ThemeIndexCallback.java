package callbacks;

/** Receives the index of the theme icon entry found for an app. */
public interface ThemeIndexCallback {
    void onOk(int index);
}
