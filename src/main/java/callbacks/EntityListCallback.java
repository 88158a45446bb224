package callbacks;

import java.util.List;

import desktop.DB.DesktopItem;

/** Receives the desktop rows read from the database. */
public interface EntityListCallback {
    void onResult(List<DesktopItem> items);
}
