package callbacks;

/** Told which widget the user picked in the widget picker: package entry {@code index}, widget {@code pos} in it. */
public interface AppCallback {
    void onWidgetSelect(int index, int pos);
}
