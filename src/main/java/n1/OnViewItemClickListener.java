package n1;

/** Called after a desktop item's context menu has acted on the item, so the owner can refresh. */
public interface OnViewItemClickListener {
    void onItemClick(int position, int iconIndex);
}
