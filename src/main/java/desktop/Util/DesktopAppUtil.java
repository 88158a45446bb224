/*
 * Lock state of an app's desktop items, called from MainActivity by label first, as
 * DesktopUtil.lockUnlockDesktopApp takes them (its query binds label, then pkg). It marks every
 * desktop row of the app locked or unlocked (unlocking deletes its "Locked Apps" row). Runs on
 * the calling thread (a database write).
 */
package desktop.Util;

public class DesktopAppUtil {

    private DesktopAppUtil() {
    }

    public static void lockUnlockDesktopApp(String label, String pkg, boolean isCurrentUser, boolean toLock) {
        DesktopUtil.lockUnlockDesktopApp(label, pkg, isCurrentUser, toLock);
    }
}
