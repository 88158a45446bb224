package callbacks;

import items.ViewItem;

/** Receives one desktop item created or changed in the background. */
public interface ViewItemCallback {
    void onResult(ViewItem viewItem);
}
