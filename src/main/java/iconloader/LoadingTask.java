package iconloader;

/**
 * Value type of the loading-task map that the gesture app lists hand to
 * {@link AppIconRequestHandler}. Its entries carry no user profile, so the handler loads the icons
 * of those lists from each app's own profile data (see there).
 */
public class LoadingTask {
}
