package icons;

import android.os.Process;
import android.os.UserHandle;

/**
 * The user profile (main user or a work/secondary profile) that an app was listed under. The
 * current user is kept with no handle, so its apps' keys carry no profile suffix.
 */
public class AppIconData {
    private final long serial;
    private final UserHandle handle;

    public AppIconData(long serial, UserHandle user) {
        if (user == null || Process.myUserHandle().equals(user)) {
            this.serial = 0;
            this.handle = null;
        } else {
            this.serial = serial;
            this.handle = user;
        }
    }

    /** The profile's handle, for LauncherApps calls. */
    public UserHandle getRealHandle() {
        return handle != null ? handle : Process.myUserHandle();
    }

    public boolean isCurrentUser() {
        return handle == null;
    }

    /** {@code base} unchanged for the current user, else {@code base + separator + serial}, so keys stay unique per profile. */
    public String addUserSuffixToString(String base, char separator) {
        return handle == null ? base : base + separator + serial;
    }
}
