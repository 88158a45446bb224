/*
 * Gathers the constants that the launcher's other code shares: custom broadcast action names,
 * preference and tag keys, menu and confirmation identifiers, readable labels for gestures and
 * actions, package-name lists grouped as games, google_apps and social_media, a settings-search
 * index written as JSON, and integer request codes. The class declares only public static final
 * fields and no methods, so there is no call order to keep. Any key stored under one of these
 * strings is read back only by code that uses the identical string. Results and permission replies
 * are told apart only by the integer codes.
 */
package com.welrovan.win11Pro.util;

import android.Manifest;

/**
 * Every String or int field here is initialised with a constant expression, so Java treats it as a
 * compile-time constant and copies its value into each class that refers to it. After changing a
 * value, recompile those classes as well. The array fields are not inlined this way.
 */
public class LauncherConstants {
    /**
     * Custom intent action names. A broadcast reaches a receiver only if the receiver's filter
     * holds exactly the same string, so these values must be changed on the sending and receiving
     * sides together.
     */
    public static final String SCREEN_SHOT_ACTION = "com.system.request.screen.shot";
    public static final String LOCK_SCREEN_ACTION = "com.system.request.lock.screen";
    public static final String POWER_DIALOG_ACTION = "com.system.request.power.dialog";
    public static final String OK_BROADCAST = "xxx.yyy.zzz.ok";
    /**
     * Four keys, one for each side of the screen named by the constant. As keys, their values only
     * need to be distinct from one another.
     */
    public static final String LEFT_RECT = "left_rect";
    public static final String RIGHT_RECT = "right_rect";
    public static final String TOP_RECT = "top_rect";
    public static final String BOTTOM_RECT = "bottom_rect";

    /**
     * Mixed keys for lock state, taskbar popups and menus. String comparison in Java is case
     * sensitive, so every lookup must use the exact lowercase value.
     */
    public static final String LOCKED_APPS_PKG = "launcher_app_locked";
    public static final String LOCK_APP = "lock_app";
    public static final String UNLOCK_ALL_APPS = "unlock_all_apps";
    public static final String CHANGE_APP_TASKBAR_POPUP = "change_app_taskbar_popup";
    public static final String RECENT_APPS_TASKBAR_POPUP = "recent_apps_taskbar_popup";
    public static final String WIDGETS_MENU = "widgets_menu";
    public static final String WALLPAPERS_MENU = "wallpapers_menu";

    /**
     * Full Android package names (applicationId values). A match against an installed app needs
     * the whole string exactly, so a prefix or a lookalike name is not a match.
     */
    public static final String[] games = {"com.miHoYo.GenshinImpact",
            "com.king.candycrushsaga",
            "com.dreamgames.royalmatch",
            "com.roblox.client",
            "com.playrix.gardenscapes",
            "com.nvsgames.snap",
            "com.moonactive.coinmaster",
            "com.nianticlabs.pokemongo",
            "com.playrix.township",
            "com.supercell.clashofclans",
            "com.playrix.homescapes",
            "com.activision.callofduty.shooter",
            "com.tencent.ig",
            "com.dts.freefiremax",
            "com.gameloft.android.ANMP.GloftM5HM",
            "com.gamedevltd.destinywarfare",
            "com.gamedevltd.modernstrike",
            "com.gamedevltd.wwh",
            "com.vng.g6.a.zombie",
            "com.my.warface.online.fps.pvp.action.shooter",
            "com.topgamesinc.evony",
            "com.williamsinteractive.jackpotparty",
            "com.playrix.fishdomdd.gplay",
            "air.com.buffalo_studios.newflashbingo",
            "com.king.candycrushsodasaga",
            "com.lilithgame.roc.gp",
            "com.global.ztmslg",
            "com.camelgames.aoz",
            "com.productmadness.lightninglink",
            "net.supertreat.solitaire",
            "net.peakgames.toonblast",
            "com.productmadness.cashmancasino",
            "com.supercell.clashroyale",
            "air.com.playtika.slotomania",
            "com.ddi",
            "com.bgg.jump",
            "com.topwar.gp",
            "com.scopely.startrek",
            "com.more.dayzsurvival.gp",
            "com.king.candycrushsodasaga",
            "com.king.candycrushjellysaga",
            "com.tencent.iglite"
    };

    /**
     * Most entries begin with com.google, but the last one does not. A prefix test therefore could
     * not replace an exact lookup in this list without losing that entry.
     */
    public static final String[] google_apps = {
            "com.google.android.apps.youtube.unplugged",
            "com.google.android.apps.translate",
            "com.google.android.apps.youtube.kids",
            "com.google.android.apps.dynamite",
            "com.google.android.apps.walletnfcrel",
            "com.google.android.apps.authenticator2",
            "com.google.android.apps.adm",
            "com.google.android.apps.nbu.paisa.user",
            "com.google.android.apps.chromecast.app",
            "com.google.earth",
            "com.google.android.apps.googlevoice",
            "com.google.android.apps.classroom",
            "com.google.ar.lens",
            "com.google.android.apps.docs.editors.docs",
            "com.google.android.apps.youtube.creator",
            "com.google.android.apps.subscriptions.red",
            "com.google.android.apps.photos",
            "com.google.android.contacts",
            "com.google.android.youtube",
            "com.google.android.apps.youtube.music",
            "com.google.android.apps.docs.editors.sheets",
            "com.google.android.apps.kids.familylink",
            "com.google.android.apps.fitness",
            "com.google.android.apps.nbu.files", "com.google.android.apps.tasks",
            "com.google.android.calendar",
            "com.google.android.play.games",
            "com.google.android.youtube.tvunplugged",
            "com.google.android.inputmethod.latin",
            "com.google.android.apps.messaging",
            "com.google.android.apps.docs.editors.slides",
            "com.google.android.apps.paidtasks",
            "com.google.android.apps.healthdata",
            "com.google.android.apps.googleassistant",
            "com.google.android.apps.meetings",
            "com.google.android.keep",
            "com.google.android.apps.books",
            "com.google.android.apps.photosgo",
            "com.google.android.dialer",
            "com.niksoftware.snapseed"
    };

    /**
     * The comma after the final entry is legal Java in an array initialiser and adds no empty
     * element, so new entries can be appended below it.
     */
    public static final String[] social_media = {
            "com.facebook.katana",                     // Facebook
            "com.instagram.android",                   // Instagram
            "com.instagram.lite",                      // Instagram Lite
            "com.twitter.android",                     // Twitter (X)
            "com.linkedin.android",                    // LinkedIn
            "com.snapchat.android",                    // Snapchat
            "com.tumblr",                              // Tumblr
            "com.pinterest",                           // Pinterest
            "com.sina.weibo",                          // Sina Weibo
            "com.reddit.frontpage",                    // Reddit
            "com.zhiliaoapp.musically",                // TikTok
            "com.askfm",                               // Ask.fm
            "com.instagram.barcelona",                 // Threads
            "com.flickr.android",                      // Flickr
            "com.meetup",                              // Meetup
            "com.xing.android",                        // XING
            "com.nextdoor",                            // Nextdoor
            "com.tinder",                              // Tinder
            "com.myspace.cherief",                     // MySpace
            "com.facebook.lite",                       // Facebook Lite
            "com.facebook.orca",                       // Facebook Messenger
            "com.facebook.home",                       // Facebook Home
            "com.twitter.android.lite",                // Twitter Lite
            "com.pinterest.twa",                       // Pinterest TWA (Trusted Web Activity)
            "com.weico.international",                 // Weico (Sina Weibo Client)
            "com.sina.weibotab",                       // Sina Weibo Tablet
            "com.whatsapp",                            // WhatsApp
    };

    /**
     * Keys used for widget, colour, hiding and locking state, and for folder filters. The four
     * folder values are two exclusions, one inclusion of both and one exclusion of both.
     */
    public static final String WIDGETS_PKG = "launcher_widgets";
    public static final String COLORS = "colors";
    public static final String CREDENTIALS = "USERNAME:PASSWORD";
    public static final String HIDE_APPS = "hide_apps";
    public static final String IS_LOCK_APP = "is_lock_app";
    public static final String IS_APP_UNINSTALL = "is_app_uninstall";
    public static final String IS_HIDE_APP = "is_hide_app";
    public static final String EXCLUDE_HIDDEN_FOLDER = "exclude_hidden_folder";
    public static final String EXCLUDE_LOCKED_FOLDER = "exclude_locked_folder";
    public static final String INCLUDE_BOTH_FOLDERS = "include_both_folders";
    public static final String EXCLUDE_BOTH_FOLDERS = "exclude_both_folders";
    /**
     * Dotted values in the same form as package names, all sharing the computer. prefix, while the
     * next four use a launcher_ prefix. Code comparing against them must use the exact string,
     * prefix included.
     */
    public static final String USER_PKG = "computer.user";
    public static final String NETWORK_PKG = "computer.network";
    public static final String THIS_PC_PKG = "computer.this.pc";
    public static final String RECYCLE_BIN_PKG = "computer.recycle.bin";
    public static final String THEME_PKG = "computer.theme";
    public static final String BOOSTER_PKG = "launcher_booster";
    public static final String LAUNCHER_SETTINGS_PKG = "launcher_widget_setting";
    public static final String WALLPAPER_PKG = "launcher_wallpaper";
    public static final String FLASH_PKG = "launcher_flash";
    public static final String APP = "app";
    public static final String CLOCK_LAYOUT = "clock_layout";
    public static final String EVENT_LAYOUT = "event_layout";
    /**
     * Tag values for sections. LIFE_AT_A_GLANCE_TAG and LIFE_AT_GLANCE_APP further down are
     * different strings, so one cannot stand in for the other.
     */
    public static final String LIFE_AT_A_GLANCE_TAG = "life_at_a_glance";
    public static final String PLAY_AND_EXPLORE_TAG = "play_and_explore";
    public static final String APPS_TAG = "apps";
    /**
     * The drawer key begins with an underscore and carries a drawer_ part, so its value never
     * equals GRID_VIEW_CONFIRMATION. The refresh key reuses the grid_view wording yet is a
     * separate key again.
     */
    public static final String GRID_VIEW_CONFIRMATION = "grid_view_confirmation";
    public static final String DRAWER_GRID_VIEW_CONFIRMATION = "_drawer_grid_view_confirmation";
    public static final String REFRESH_DESKTOP_CONFIRMATION = "refresh_grid_view_confirmation";
    public static final String MUSIC_LAYOUT = "music_layout";
    public static final String SEARCH_LAYOUT = "search_layout";
    public static final String MONITORING_LAYOUT = "monitoring_layout";
    public static final String WEATHER_LAYOUT = "weather_layout";
    public static final String FROM_NOTIFICATION_SERVICE = "from_notification_service";
    /**
     * Market section keys written in camelCase. THEME holds the capitalised value Theme, which
     * differs from every lowercase key here because Java string comparison is case sensitive.
     */
    public static final String APPS_MARKET = "appsMarket";
    public static final String GAMES_MARKET = "gamesMarket";
    public static final String LIFE_AT_GLANCE_Section = "lifeAtGlance";
    public static final String LOCK_MARKET = "lockMarket";
    public static final String THEME_MARKET = "themeMarket";
    public static final String THEME = "Theme";

    /**
     * Short fragment identifiers. They only need to differ from each other to tell the two
     * fragments apart.
     */
    public static final String FRAGMENT_ONE = "fragment1";
    public static final String FRAGMENT_TWO = "fragment2";
    /**
     * The value stops inside the query string, right after the lat= parameter name. The caller
     * must append the latitude value, and anything that follows it, directly with no separator.
     */
    public static final String WEATHER_API = "https://api.openweathermap.org/data/2.5/onecall?lat=";
    /**
     * The _pro suffix and the _v1 tag are part of the key values themselves. Altering either one
     * makes every read look for a different key.
     */
    public static final String APP_MARKET_KEY = "appMarket3_pro";
    public static final String APP_STATUS_KEY = "app_status_pro";
    public static final String APP_ADS = "app_ads_pro_v1";
    public static final String FUNCTION = "function";
    public static final String SHORTCUT = "shortcut";
    public static final String LIFE_AT_GLANCE_APP = "life_at_glance_app";
    /**
     * Request code for a weather settings result. It falls inside the same 10 to 58 range as the
     * activity and permission codes near the end of the class.
     */
    public static final int WEATHER_SETTINGS_CODE = 25;
    public static final String LOCK_FILE_MANAGER = "lock_file_manager";
    public static final String FILE_MANAGER_PIN = "file_manager_pin";
    /**
     * Short task names for cut, paste and delete. A stored or passed task is recognised only by an
     * exact match on these strings.
     */
    public static final String CUT_TASK = "cut";
    public static final String PASTE_TASK = "paste";
    public static final String DELETE_TASK = "delete";
    /**
     * Keys for three external storage figures: free, used and total.
     */
    public static final String EXTERNAL_MEMORY_FREE_SPACE = "external_memory_free_space";
    public static final String EXTERNAL_MEMORY_USED_SPACE = "external_memory_used_space";
    public static final String EXTERNAL_MEMORY_TOTAL_SPACE = "external_memory_total_space";
    /**
     * Readable sentence-case labels rather than snake_case keys. Any copy of one saved elsewhere
     * and later compared against it stops matching if the wording here is edited.
     */
    public static final String EXPAND_STATUS_BAR = "Expand status bar";
    public static final String OPEN_APP_DRAWER = "Open app drawer";
    public static final String OPEN_LAUNCHER_SETTINGS = "Open launcher settings";
    /**
     * This one is a snake_case key placed among the readable labels, and it is not display text.
     */
    public static final String OPEN_CONTROL_CENTER_CONFIRMATION = "open_control_center_confirmation";
    public static final String OPEN_SYSTEM_SETTINGS = "Open system settings";
    public static final String LAUNCHER_SETTINGS = "Launcher Settings";
    public static final String MORE_APPS = "More Apps";
    public static final String WALLPAPERS = "Wallpapers";
    public static final String SCREENSHOT = "Screenshot";
    public static final String POWER_OFF = "Power off";
    public static final String LOCK_SCREEN = "Lock screen";
    public static final String MORE_POPUP = "more_popup";
    public static final String WALLPAPER_CONFIRMATION = "wallpaper_confirmation";
    public static final String BLUR_CONFIRMATION = "blur_confirmation";
    public static final String RESTORE_CONFIRMATION = "restore_confirmation";
    public static final String BACKUP_CONFIRMATION = "backup_confirmation";
    /**
     * Names for a backup database file and a backup preferences set. DB_NAME is a different value,
     * so the backup file name and the live database name are independent.
     */
    public static final String BACKUP_DB = "Win10.db";
    public static final String BACKUP_PREF = "Win10Pref";
    public static final String DB_NAME = "app_database";
    public static final String OPEN_ACTION_CENTER = "Open action center";
    /**
     * BLUETOOTH_CONNECT is a runtime permission introduced in Android 12 (API 31). It is wrapped
     * in a one-element array because platform permission-request calls take a String array.
     */
    public static final String BLUETOOTH_PERMISSION[] = {Manifest.permission.BLUETOOTH_CONNECT};
    public static final String GOOGLE_SEARCH = "Google search";
    public static final String GOOGLE_VOICE_SEARCH = "Google voice search";
    /**
     * Readable gesture labels. The two-finger variants add a parenthesised suffix, so each of the
     * nine values is distinct from the others.
     */
    public static final String GESTURE_SWIPE_UP = "Swipe up";
    public static final String GESTURE_SWIPE_DOWN = "Swipe down";
    public static final String GESTURE_PINCH_IN = "Pinch in";
    public static final String GESTURE_PINCH_OUT = "Pinch out";
    public static final String GESTURE_DOUBLE_TAP = "Double tap";
    public static final String GESTURE_TWO_FINGERS_SWIPE_UP = "Swipe up (two fingers)";
    public static final String GESTURE_TWO_FINGERS_SWIPE_DOWN = "Swipe down (two fingers)";
    public static final String GESTURE_TWO_FINGERS_CLOCKWISE = "Rotate clockwise (two fingers)";
    public static final String GESTURE_TWO_FINGERS_ANTI_CLOCKWISE = "Rotate anti clockwise (two fingers)";
    /**
     * Readable labels for status bar and navigation key options. The ampersand is part of one
     * value and must be kept in any comparison.
     */
    public static final String SHOW_STATUS_BAR = "Show Status Bar";
    public static final String HIDE_NAV_BAR_STATUS_BAR = "Hide Nav Keys & Status Bar";
    public static final String SHOW_NAV_KEYS = "Show Navigation Keys";
    /**
     * Snake_case keys for PIN, uninstall, unlock, pinning and launcher-lock actions.
     */
    public static final String CHANGE_PIN = "change_pin";
    public static final String SET_PIN = "set_pin";
    public static final String UNINSTALL_APP = "uninstall_app";
    public static final String UNLOCK_APP = "unlock_app";
    public static final String APP_PIN_DESKTOP = "app_pin_desktop";
    public static final String APP_PIN_START_MENU = "app_pin_start_menu";
    public static final String TASKBAR_APP = "taskbar_app";
    public static final String LOCK_LAUNCHER = "lock_launcher";
    /**
     * The JSON is a single object whose settings_search array holds 27 entries, each with a name
     * and a pos. pos is a quoted string from "0" to "5", so a parser has to read it as text or
     * convert it. Entries sharing a pos are listed together in ascending pos order: five at 0,
     * five at 1, eight at 2, three at 3, four at 4 and two at 5. Quotes inside are escaped with
     * backslashes, so editing needs the same escaping.
     */
    public static final String LAUNCHER_SETTINGS_SEARCH_JSON = "{\"settings_search\":[{\"name\":\"Remove Ads\",\"pos\":\"0\"},{\"name\":\"Background\",\"pos\":\"0\"},{\"name\":\"Theme and Icon Pack\",\"pos\":\"0\"},{\"name\":\"Desktop Grid Size\",\"pos\":\"0\"},{\"name\":\"Hide Taskbar Icons\",\"pos\":\"0\"},{\"name\":\"Set Pin\",\"pos\":\"1\"},{\"name\":\"Lock Screen\",\"pos\":\"1\"},{\"name\":\"Show Hidden Apps\",\"pos\":\"1\"},{\"name\":\"Lock File Manager\",\"pos\":\"1\"},{\"name\":\"Enable Launcher Lock\",\"pos\":\"1\"},{\"name\":\"Set Default Launcher\",\"pos\":\"2\"},{\"name\":\"System Settings\",\"pos\":\"2\"},{\"name\":\"Notification Settings\",\"pos\":\"2\"},{\"name\":\"Show Status Bar & Nav Keys\",\"pos\":\"2\"},{\"name\":\"Date Format\",\"pos\":\"2\"},{\"name\":\"Enable Desktop Tile Color\",\"pos\":\"2\"},{\"name\":\"Notification Alerts\",\"pos\":\"2\"},{\"name\":\"Launch at Phone Startup\",\"pos\":\"2\"},{\"name\":\"More Apps\",\"pos\":\"3\"},{\"name\":\"Create New App Shortcut\",\"pos\":\"3\"},{\"name\":\"Show Recent Apps\",\"pos\":\"3\"},{\"name\":\"Gestures\",\"pos\":\"4\"},{\"name\":\"Enable Start Menu Blur\",\"pos\":\"4\"},{\"name\":\"Enable Cortana\",\"pos\":\"4\"},{\"name\":\"Transparent Taskbar\",\"pos\":\"4\"},{\"name\":\"Backup Data\",\"pos\":\"5\"},{\"name\":\"Restore Data\",\"pos\":\"5\"}]}";

    /**
     * ASC is the SQL keyword for ascending sort order, written here in upper case.
     */
    public static final String ASC_ORDER = "ASC";
    public static final String FORMAT_CONFIRMATION = "format_confirmation";
    public static final String DESKTOP_PAGE_MENU = "desktop_page_menu";
    public static final String DELETE_PAGE_CONFIRMATION = "delete_page_confirmation";
    public static final String DESKTOP_MENU = "desktop_menu";
    public static final String CUSTOMIZE_MENU = "customize_menu";
    /**
     * Three image-related request codes in steps of one hundred, set well above the two-digit
     * codes that follow.
     */
    public static final int USER_PIC_SELECTION_CODE = 300;
    public static final int GALLERY_CODE = 200;
    public static final int CAPTURE_IMAGE_CODE = 100;
    /**
     * A returning result or permission reply is matched to its request only by this integer. A new
     * code should take a value not already listed here. AndroidX FragmentActivity accepts only
     * request codes that fit in the lower 16 bits, and every value here is far below that limit.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 36;
    public static final int REQUEST_ALARM = 18;
    public static final int BLUETOOTH_PERMISSION_REQUEST = 16;
    /**
     * Activity request codes. Their declaration order does not follow their numbers; for example,
     * THEME_ACTIVITY_CODE is 20 and is declared before COLORS_ACTIVITY at 19.
     */
    public static final int ACTION_DATE_SETTINGS = 11;
    public static final int FULL_SCREEN_VIEW_ACTIVITY = 10;
    public static final int APPS_LIST_ACTIVITY = 12;
    public static final int LAUNCHER_SETTINGS_ACTIVITY = 13;
    public static final int HIDE_APP_PIN_ACTIVITY = 14;
    public static final int SELECT_APPWIDGET = 16;
    public static final int REQUEST_CREATE_APPWIDGET = 17;
    public static final int THEME_ACTIVITY_CODE = 20;
    public static final int COLORS_ACTIVITY = 19;
    public static final int OPEN_DOCUMENT_TREE_ACTIVITY_CODE = 21;
    public static final int BACKGROUND_ACTIVITY_CODE = 22;
    public static final int ENABLE_ADMIN = 23;
    public static final int COMPUTER_LAUNCHER_APPS_ACTIVITY_CODE = 24;
    public static final int EDIT_TEXT_TASK_ACTIVITY_CODE = 26;
    public static final int IMAGE_VIEWER_ACTIVITY_CODE = 27;
    public static final int LOCATION_PERMISSION_REQUEST = 28;
    public static final int Rotate_PERMISSION_REQUEST_CODE = 31;
    public static final int Brightness_PERMISSION_REQUEST_CODE = 32;
    public static final int LOCATION_ACTIVITY_CODE = 33;
    public static final int DATA_ACTIVITY_CODE = 34;
    public static final int HOTSPOT_ACTIVITY_CODE = 35;
    public static final int STORAGE_MUSIC_WIDGET_PERMISSION_REQUEST = 37;
    public static final int EXPLORER_STORAGE_PERMISSION_REQUEST = 38;
    public static final int AUDIO_PERMISSION_REQUEST = 39;
    public static final int GALLERY_STORAGE_PERMISSION_REQUEST = 40;
    /**
     * Codes from 41 upward continue the sequence, each one larger than the code before it, through
     * REQUEST_CODE_OPEN_DIRECTORY at 58.
     */
    public static final int ADD_APPS_TO_FOLDER_LIST_ACTIVITY = 41;
    public static final int GALLERY_PIC_STORAGE_PERMISSION_REQUEST = 42;
    public static final int BACKUP_STORAGE_PERMISSION_REQUEST = 43;
    public static final int RESTORE_STORAGE_PERMISSION_REQUEST = 44;
    public static final int ADD_APP_TO_PLAY_EXPLORE = 45;
    public static final int ADD_APP_TO_APPS_SECTION = 46;
    public static final int REQ_CODE_VERSION_UPDATE = 47;
    public static final int BLUR_STORAGE_PERMISSION_REQUEST = 48;
    public static final int LOCK_LAUNCHER_BLUR_STORAGE_PERMISSION_REQUEST = 49;
    public static final int CHOOSE_ACTION_ACTIVITY = 50;
    public static final int RECOGNIZER_REQ_CODE = 51;
    public static final int REQUEST_BIND_APPWIDGET = 52;
    /**
     * Four document-tree request codes for separate purposes: USB, backup, restore and emptying
     * the recycle bin. Distinct values let a single result handler tell which tree picker
     * returned.
     */
    public static final int OPEN_DOCUMENT_TREE_USB_ACTIVITY_CODE = 53;
    public static final int OPEN_DOCUMENT_TREE_BACKUP_ACTIVITY_CODE = 54;
    public static final int OPEN_DOCUMENT_TREE_RESTORE_ACTIVITY_CODE = 55;
    public static final int OPEN_DOCUMENT_TREE_EMPTY_RECYCLE_BIN_ACTIVITY_CODE = 56;
    public static final int OPEN_DOCUMENT_TREE_VIEW_ALL_FILES_ACTIVITY_CODE = 57;
    /**
     * If this value is passed as the host id to AppWidgetHost, widget ids allocated earlier belong
     * to that id. Changing the value would leave previously placed widgets tied to the old host.
     */
    public static final int APPWIDGET_HOST_ID = 15;
    public static final int REQUEST_CODE_OPEN_DIRECTORY = 58;
}
