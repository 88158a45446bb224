package callbacks;

/** Called when a task ends; {@code result} says whether it succeeded. */
public interface CompletionCallback {
    void onComplete(boolean result);
}
