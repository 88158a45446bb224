package callbacks;

import java.util.ArrayList;

import items.ViewItem;

/** Receives a list of desktop items loaded in the background. */
public interface ResultCallback {
    void onResult(ArrayList<ViewItem> list);
}
