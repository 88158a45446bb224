/*
 * Builds one fake installed app per call and registers it in three places the launcher can read:
 * Robolectric's package manager (the package, a launcher activity and its MAIN/LAUNCHER/DEFAULT
 * intent filter) and LauncherApps for the current user (the activity entry and the package's
 * enabled state). The same ApplicationInfo object is shared by the PackageInfo and the
 * ActivityInfo, so both report the same uid, label and flags. Each call also overrides a platform
 * feature flag through a static field, so the override holds for any LauncherActivityInfo built
 * afterwards.
 */
package com.welrovan.win11Pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.UserHandle;
import com.android.internal.hidden_from_bootclasspath.android.content.pm.FakeFeatureFlagsImpl;
import com.android.internal.hidden_from_bootclasspath.android.content.pm.FeatureFlagsImpl;
import com.android.internal.hidden_from_bootclasspath.android.content.pm.Flags;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Installs launchable apps in Robolectric's package manager and LauncherApps, as a device would list them. */
public final class TestApps {
    private TestApps() {
    }

    /** Installs {@code pkg} with one MAIN/LAUNCHER activity {@code pkg + ".Main"} labelled {@code label}. */
    public static ActivityInfo install(String pkg, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.name = label;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED;
        app.enabled = true;
        // Math.abs of a remainder by 1000 lies in 0..999, so the uid falls in 10000..10999; a hash
        // whose remainder is -437 gives 10437.
        app.uid = 10000 + Math.abs(pkg.hashCode() % 1000);
        app.sourceDir = "/data/app/" + pkg + "/base.apk";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.versionName = "1.0";
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.exported = true;
        activity.enabled = true;

        // Registers the package first, so the activity and its filter added next belong to a known
        // package.
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, activity.name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A second install of the same package does not add the activity twice.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        try {
            // Robolectric declares a checked exception here; it is rethrown unchecked so callers
            // need no try block.
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The same user handle is used for the LauncherApps entries and for the enabled-package
        // record, so queries for this user see both.
        UserHandle user = Process.myUserHandle();
        // Without native graphics Paint.hasGlyph finds no glyph, so LauncherActivityInfo.getLabel's check for invisible
        // labels would empty every label and answer the package name: that check is switched off.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        // Wraps the real flag implementation and changes only this one flag; every other flag
        // keeps its default answer.
        flags.setFlag(Flags.FLAG_LIGHTWEIGHT_INVISIBLE_LABEL_DETECTION, false);
        // Replaces the static holder that the platform's flag checks read, so it applies to every
        // label lookup from now on, not just this app's.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        // Describes the package as not loading incrementally, so LauncherApps treats it as a
        // normal, fully present app.
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activity,
                new IncrementalStatesInfo(false, 1f, 0L), user);
        // The LauncherActivityInfo constructor that takes the internal record is not public, so it
        // is called by reflection with exact parameter types.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // Adds the entry that LauncherApps.getActivityList returns for this user.
        shadowOf(launcherApps).addActivity(user, launcherInfo);
        // Makes LauncherApps report the package as enabled for this user.
        shadowOf(launcherApps).addEnabledPackage(user, pkg);
        return activity;
    }
}
