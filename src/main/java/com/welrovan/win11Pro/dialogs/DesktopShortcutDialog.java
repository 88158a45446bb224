/*
 * Shows a dialog of toggles for choosing which built-in shortcuts (user, this PC, recycle bin,
 * theme, settings, wallpaper, locked apps, flashlight, booster) sit on the desktop page currently
 * shown in MainActivity. showDialog first resolves themed icon names from MainActivity.themeInfo.
 * A background thread then reads the page's existing system items and its empty-slot count from
 * the database, and posts back to pre-check and enable the toggles. Each user click moves a
 * running free-slot budget. OK applies only the difference between the toggles and what the query
 * found, removing shortcuts before adding new ViewItems, or shows a limit toast if the budget went
 * negative. The host Activity must be a MainActivity, because nearly every step casts to it.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;

import desktop.DB.DesktopItem;
import items.ViewItem;
import callbacks.BooleanResultCallback;

import java.util.Arrays;
import java.util.List;

/**
 * One instance can show the dialog repeatedly. The budget and the theme package name are reset on
 * each showDialog call, while the presence flags are assigned only when a matching item is found.
 */
public class DesktopShortcutDialog {
    /**
     * Used both as a plain Context for strings and toasts and, through casts, as MainActivity for
     * theme info, the desktop pager, shortcut changes and the dismiss hook. Any other Activity
     * type throws ClassCastException at the first cast.
     */
    private final Activity context;
    // Number of empty desktop slots left after the current selection
    private int freeShortcutSpace;

    /**
     * Themed icon names for each shortcut, copied from the themeInfo entry whose package name
     * contains that shortcut's key. A name stays null until some entry matches, and it is passed
     * unchanged into the themed ViewItem constructor.
     */
    private String thisPcIconName;
    private String wallpaperIconName;
    private String boosterIconName;
    private String recycleBinIconName;
    private String userIconName;
    private String launcherSettingsIconName;
    private String lockedAppsIconName;
    private String themeIconName;
    private String flashIconName;
    /**
     * Snapshot of the theme package from LauncherPreferences taken when the dialog opens. The
     * themed ViewItems built on OK use it, although the branch choice there reads the preference
     * again.
     */
    private String themePkgName;

    /**
     * Presence flags set by the background query, one for each shortcut found on the current page.
     * They seed the initial toggle states and are the baseline that OK compares against to decide
     * what to add or remove.
     */
    boolean isUserPresent = false;
    boolean isThisPcPresent = false;
    boolean isRecycleBinPresent = false;
    boolean isThemesPresent = false;
    boolean isSettingPresent = false;
    boolean isWallpaperPresent = false;
    boolean isLockedAppsPresent = false;
    boolean isFlashPresent = false;
    boolean isBoosterPresent = false;

    /**
     * Only stores the Activity. Nothing is read or queried until showDialog runs.
     */
    public DesktopShortcutDialog(Activity context) {
        this.context = context;
        this.freeShortcutSpace = 0;
    }

    /**
     * Order matters here: the toggles are disabled before the async load starts, click listeners
     * are attached after it, and the dismiss hook is attached after show.
     */
    public void showDialog() {
        // Cleared first so that a budget left from an earlier showing cannot leak in before the
        // background query replaces it with the real empty-slot count.
        freeShortcutSpace = 0;
        themePkgName = LauncherPreferences.getPkgName(context);
        // The ContextThemeWrapper applies the custom alert style only to this dialog, while the
        // layout is inflated from the plain Activity context.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.desktop_shortcuts_dialog_layout, null);
        builder.setTitle("Select Desktop Icons");

        // Back presses and outside touches are ignored, so the dialog closes only through Cancel
        // or OK.
        builder.setCancelable(false);
        builder.setView(dialogView);
        ToggleButton cb_this_pc = dialogView.findViewById(R.id.cb_this_pc);
        ToggleButton cb_user = dialogView.findViewById(R.id.cb_user);
        ToggleButton cb_recycle_bin = dialogView.findViewById(R.id.cb_recycle_bin);
        ToggleButton cb_theme = dialogView.findViewById(R.id.cb_theme);
        ToggleButton cb_settings = dialogView.findViewById(R.id.cb_settings);
        ToggleButton cb_wallpaper = dialogView.findViewById(R.id.cb_wallpaper);
        ToggleButton cb_locked_apps = dialogView.findViewById(R.id.cb_locked_apps);
        ToggleButton cb_flash = dialogView.findViewById(R.id.cb_flash);
        ToggleButton cb_booster = dialogView.findViewById(R.id.cb_booster);


        // Pick the themed icon names for each system shortcut
        if (themePkgName != null) {
            // Runs only when a theme package is set. Every themeInfo entry is checked, so if
            // several entries match the same key, the last one wins.
            for (int i = 0; i < ((MainActivity) context).themeInfo.size(); i++) {
                // The else-if chain stops at the first key the package name contains, so each
                // entry fills at most one icon name. The keys match as substrings, not as whole
                // names, and they are the same keys later passed to removeSysIconShortcut and the
                // ViewItem constructors.
                if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("computer.user"))
                    userIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("computer.this.pc"))
                    thisPcIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("computer.recycle.bin"))
                    recycleBinIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("computer.theme"))
                    themeIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("launcher_widget_setting"))
                    launcherSettingsIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("launcher_wallpaper"))
                    wallpaperIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("launcher_app_locked"))
                    lockedAppsIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("launcher_flash"))
                    flashIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
                else if (((MainActivity) context).themeInfo.get(i).getPkgName().contains("launcher_booster"))
                    boosterIconName = ((MainActivity) context).themeInfo.get(i).getIconName();
            }
        }


        // Load which system icons are already on the current desktop page
        setTogglesEnabled(false, cb_user, cb_this_pc, cb_recycle_bin, cb_theme, cb_settings, cb_wallpaper, cb_locked_apps, cb_flash, cb_booster);
        // The database must not be queried on the UI thread, so the lookup runs on a plain thread.
        // The toggles stay disabled until it posts back, which stops user clicks from changing a
        // budget that the query is about to overwrite.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locked apps are stored with their own item type, so both types must be fetched
                // for all nine presence flags to be set.
                List<String> iconTypes = Arrays.asList("SystemIcon", "LockedAppFolderIcon");

                // Only the page the pager currently shows is checked. Items on other desktop pages
                // neither count as present nor take up slots here.
                List<DesktopItem> sysAppList = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataByTypes("Desktop", ((MainActivity) context).view_pager_desktop.getCurrentItem(), iconTypes);
                for (DesktopItem desktopItem : sysAppList) {
                    String name = desktopItem.label;
                    String type = desktopItem.type;

                    // Matching uses the stored label against localized strings, ignoring case.
                    // Theme alone is matched against the literal "Theme", which is the same label
                    // used when it is added. Every shortcut must have type SystemIcon except
                    // locked apps, which must be LockedAppFolderIcon.
                    if (name.equalsIgnoreCase(context.getString(R.string.user)) && type.equalsIgnoreCase("SystemIcon"))
                        isUserPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.this_pc)) && type.equalsIgnoreCase("SystemIcon"))
                        isThisPcPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.recycle_bin)) && type.equalsIgnoreCase("SystemIcon"))
                        isRecycleBinPresent = true;
                    else if (name.equalsIgnoreCase("Theme") && type.equalsIgnoreCase("SystemIcon"))
                        isThemesPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.launcher_settings)) && type.equalsIgnoreCase("SystemIcon"))
                        isSettingPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.wallpapers)) && type.equalsIgnoreCase("SystemIcon"))
                        isWallpaperPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.locked_apps)) && type.equalsIgnoreCase("LockedAppFolderIcon"))
                        isLockedAppsPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.flashlight)) && type.equalsIgnoreCase("SystemIcon"))
                        isFlashPresent = true;
                    else if (name.equalsIgnoreCase(context.getString(R.string.booster)) && type.equalsIgnoreCase("SystemIcon"))
                        isBoosterPresent = true;
                }

                // The budget starts as the number of AppEmpty slots on this page. For example, 3
                // empty slots give a budget of 3 before any click.
                freeShortcutSpace = FileExplorerApp.getDatabase().viewItemDao().getEmptySlots("Desktop", ((MainActivity) context).view_pager_desktop.getCurrentItem(), "AppEmpty").size();

                ((MainActivity) context).runOnUiThread(new Runnable() {
                    // setChecked does not run OnClickListener, which fires only on clicks, so
                    // pre-checking the toggles here leaves the budget unchanged.
                    @Override
                    public void run() {
                        cb_user.setChecked(isUserPresent);
                        cb_this_pc.setChecked(isThisPcPresent);
                        cb_recycle_bin.setChecked(isRecycleBinPresent);
                        cb_theme.setChecked(isThemesPresent);
                        cb_settings.setChecked(isSettingPresent);
                        cb_wallpaper.setChecked(isWallpaperPresent);
                        cb_locked_apps.setChecked(isLockedAppsPresent);
                        cb_flash.setChecked(isFlashPresent);
                        cb_booster.setChecked(isBoosterPresent);
                        // The toggles are turned on only after their states match the database, so
                        // every later click starts from the correct baseline.
                        setTogglesEnabled(true, cb_user, cb_this_pc, cb_recycle_bin, cb_theme, cb_settings, cb_wallpaper, cb_locked_apps, cb_flash, cb_booster);
                    }
                });
            }
        }).start();


        // ToggleButton flips its state before onClick runs, so isChecked already shows the new
        // state. Checking uses up one slot and unchecking gives one back. For example, with 2
        // empty slots and This PC already present, checking User and Flash leaves 0, checking
        // Booster leaves -1, and unchecking This PC brings it back to 0.
        cb_this_pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_this_pc.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    // Unchecking a shortcut that was already present also adds one, because
                    // removing it on OK frees its slot. Clicking the same toggle twice always
                    // returns the budget to its earlier value.
                    freeShortcutSpace++;
                }
            }
        });

        cb_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_user.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        cb_recycle_bin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_recycle_bin.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        cb_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_theme.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });
        cb_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_settings.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        cb_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_wallpaper.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        cb_locked_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_locked_apps.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        cb_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_flash.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        cb_booster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_booster.isChecked()) {
                    freeShortcutSpace--;
                } else {
                    freeShortcutSpace++;
                }
            }
        });

        // Discards every toggle change. Nothing is written, but the dismiss listener below still
        // calls setFlags.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All choices are applied at once when OK is pressed. The toggles only change local state
        // until then.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A negative budget means more shortcuts were checked than the page has room for,
                // so nothing is applied.
                if (freeShortcutSpace >= 0) {

                    // "Changed" marks shortcuts to add, "Removed" marks shortcuts to delete
                    boolean isUserChanged = false;
                    boolean isThisPcChanged = false;
                    boolean isRecycleChanged = false;
                    boolean isThemeChanged = false;
                    boolean isSettingChanged = false;
                    boolean isWallpaperChanged = false;
                    boolean isLockedChanged = false;
                    boolean isFlashChanged = false;
                    boolean isBoosterChanged = false;

                    // The paired flags are filled below so that each shortcut ends up in one of
                    // three states: add, remove, or leave alone.
                    boolean isUserRemoved = false;
                    boolean isThisPcRemoved = false;
                    boolean isRecycleRemoved = false;
                    boolean isThemeRemoved = false;
                    boolean isSettingRemoved = false;
                    boolean isWallpaperRemoved = false;
                    boolean isLockedRemoved = false;
                    boolean isFlashRemoved = false;
                    boolean isBoosterRemoved = false;

                    // Each shortcut compares its final toggle with its presence flag. Checked but
                    // absent means add, unchecked but present means remove, and a toggle that
                    // matches the database sets neither flag.
                    if (cb_user.isChecked() && !isUserPresent) {
                        isUserRemoved = false;
                        isUserChanged = true;
                    } else if (!cb_user.isChecked() && isUserPresent) {
                        isUserRemoved = true;
                        isUserChanged = false;
                    }

                    if (cb_this_pc.isChecked() && !isThisPcPresent) {
                        isThisPcRemoved = false;
                        isThisPcChanged = true;
                    } else if (!cb_this_pc.isChecked() && isThisPcPresent) {
                        isThisPcRemoved = true;
                        isThisPcChanged = false;
                    }

                    if (cb_recycle_bin.isChecked() && !isRecycleBinPresent) {
                        isRecycleRemoved = false;
                        isRecycleChanged = true;
                    } else if (!cb_recycle_bin.isChecked() && isRecycleBinPresent) {
                        isRecycleRemoved = true;
                        isRecycleChanged = false;
                    }

                    if (cb_theme.isChecked() && !isThemesPresent) {
                        isThemeRemoved = false;
                        isThemeChanged = true;
                    } else if (!cb_theme.isChecked() && isThemesPresent) {
                        isThemeRemoved = true;
                        isThemeChanged = false;
                    }

                    if (cb_settings.isChecked() && !isSettingPresent) {
                        isSettingRemoved = false;
                        isSettingChanged = true;
                    } else if (!cb_settings.isChecked() && isSettingPresent) {
                        isSettingRemoved = true;
                        isSettingChanged = false;
                    }

                    if (cb_wallpaper.isChecked() && !isWallpaperPresent) {
                        isWallpaperRemoved = false;
                        isWallpaperChanged = true;
                    } else if (!cb_wallpaper.isChecked() && isWallpaperPresent) {
                        isWallpaperRemoved = true;
                        isWallpaperChanged = false;
                    }

                    if (cb_locked_apps.isChecked() && !isLockedAppsPresent) {
                        isLockedRemoved = false;
                        isLockedChanged = true;
                    } else if (!cb_locked_apps.isChecked() && isLockedAppsPresent) {
                        isLockedRemoved = true;
                        isLockedChanged = false;
                    }

                    if (cb_flash.isChecked() && !isFlashPresent) {
                        isFlashRemoved = false;
                        isFlashChanged = true;
                    } else if (!cb_flash.isChecked() && isFlashPresent) {
                        isFlashRemoved = true;
                        isFlashChanged = false;
                    }

                    if (cb_booster.isChecked() && !isBoosterPresent) {
                        isBoosterRemoved = false;
                        isBoosterChanged = true;
                    } else if (!cb_booster.isChecked() && isBoosterPresent) {
                        isBoosterRemoved = true;
                        isBoosterChanged = false;
                    }


                    // All removals are issued before any addition, in line with the budget, which
                    // counts the slot of a removed shortcut as free. The second argument is the
                    // same key substring used in the theme lookup.
                    if (isUserRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.user), "computer.user");
                    }
                    if (isThisPcRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.this_pc), "computer.this.pc");
                    }
                    if (isRecycleRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.recycle_bin), "computer.recycle.bin");
                    }
                    if (isThemeRemoved) {
                        ((MainActivity) context).removeSysIconShortcut("Theme", "computer.theme");
                    }
                    if (isSettingRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.launcher_settings), "launcher_widget_setting");
                    }
                    if (isWallpaperRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.wallpapers), "launcher_wallpaper");
                    }
                    if (isLockedRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.locked_apps), "launcher_app_locked");
                    }
                    if (isFlashRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.flashlight), "launcher_flash");
                    }
                    if (isBoosterRemoved) {
                        ((MainActivity) context).removeSysIconShortcut(context.getString(R.string.booster), "launcher_booster");
                    }

                    // A new shortcut is always placed on the page the pager shows at the moment OK
                    // is pressed.
                    if (isUserChanged) {
                        // The preference is read again here. When a theme is set, the themed
                        // constructor gets themePkgName and the resolved icon name, which may
                        // still be null. Otherwise the plain constructor uses only the built-in
                        // icon name.
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.user), "SystemIcon", "user", "computer.user", true, false, themePkgName, userIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.user), "SystemIcon", "user", "computer.user", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    if (isThisPcChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.this_pc), "SystemIcon", "this_pc", "computer.this.pc", true, false, themePkgName, thisPcIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.this_pc), "SystemIcon", "this_pc", "computer.this.pc", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    // The recycle bin icon depends on state that checkIfEmpty reports through a
                    // callback. Its addition therefore happens when that callback runs, which may
                    // be after the shortcuts added below it.
                    if (isRecycleChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).checkIfEmpty(new BooleanResultCallback() {
                                @Override
                                public void onResult(boolean result) {
                                    // A true result picks the "recycle_bin" drawable with themed
                                    // name "rec_empty", and false picks "recycle_bin_filled" with
                                    // "rec_fill". These fixed names are used instead of a name
                                    // taken from themeInfo.
                                    if (result) {
                                        ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.recycle_bin), "SystemIcon", "recycle_bin", "computer.recycle.bin", true, false, themePkgName, "rec_empty", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                                    } else {
                                        ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.recycle_bin), "SystemIcon", "recycle_bin_filled", "computer.recycle.bin", true, false, themePkgName, "rec_fill", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                                    }
                                }
                            });
                        } else {
                            ((MainActivity) context).checkIfEmpty(new BooleanResultCallback() {
                                @Override
                                public void onResult(boolean result) {
                                    // This is the unthemed path, with the same choice between the
                                    // two built-in drawables based on the callback result.
                                    if (result) {
                                        ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.recycle_bin), "SystemIcon", "recycle_bin", "computer.recycle.bin", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                                    } else {
                                        ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.recycle_bin), "SystemIcon", "recycle_bin_filled", "computer.recycle.bin", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                                    }
                                }
                            });
                        }
                    }
                    // The label is the literal "Theme", not a localized string, because presence
                    // detection and removal match against that same literal.
                    if (isThemeChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem("Theme", "SystemIcon", "themes_desktop_icon", "computer.theme", true, false, themePkgName, themeIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem("Theme", "SystemIcon", "themes_desktop_icon", "computer.theme", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    if (isSettingChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.launcher_settings), "SystemIcon", "widget_setting", "launcher_widget_setting", true, false, themePkgName, launcherSettingsIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.launcher_settings), "SystemIcon", "widget_setting", "launcher_widget_setting", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    if (isWallpaperChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.wallpapers), "SystemIcon", "widget_wallpaper", "launcher_wallpaper", true, false, themePkgName, wallpaperIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.wallpapers), "SystemIcon", "widget_wallpaper", "launcher_wallpaper", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    // Locked apps are created with type LockedAppFolderIcon, which is the type the
                    // presence query expects for them. A SystemIcon here would make the shortcut
                    // look absent the next time the dialog opens.
                    if (isLockedChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.locked_apps), "LockedAppFolderIcon", "locked_app_folder", "launcher_app_locked", true, false, themePkgName, lockedAppsIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.locked_apps), "LockedAppFolderIcon", "locked_app_folder", "launcher_app_locked", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    if (isFlashChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.flashlight), "SystemIcon", "widget_flash", "launcher_flash", true, false, themePkgName, flashIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.flashlight), "SystemIcon", "widget_flash", "launcher_flash", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }
                    if (isBoosterChanged) {
                        if (LauncherPreferences.getPkgName(context) != null) {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.booster), "SystemIcon", "widget_booster", "launcher_booster", true, false, themePkgName, boosterIconName, ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        } else {
                            ((MainActivity) context).addShortcut(new ViewItem(context.getString(R.string.booster), "SystemIcon", "widget_booster", "launcher_booster", ((MainActivity) context).view_pager_desktop.getCurrentItem()), null);
                        }
                    }

                    // Closes the dialog after every add and remove call has been issued. Any
                    // exception from dismissing is only logged.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The toast is shown only while the Activity is still alive, since toasting
                    // from a finishing or destroyed Activity context has no use.
                    if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                        Toast.makeText(context, context.getString(R.string.shortcut_limit), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // create() is needed to get a Dialog object on which a dismiss listener can be set, which
        // the builder chain above does not do.
        Dialog dialog = builder.create();
        dialog.show();

        // This runs on every dismissal, whether from Cancel or OK, so MainActivity.setFlags is
        // called each time the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((MainActivity) context).setFlags();
            }
        });
    }

    /**
     * Helper that enables or disables all the given toggles together. The loading step uses it to
     * lock the toggles and then to unlock them.
     */
    private static void setTogglesEnabled(boolean enabled, ToggleButton... toggles) {
        for (ToggleButton toggle : toggles) {
            toggle.setEnabled(enabled);
        }
    }
}
