package w0;

/** Click on the entry at {@code position} of a long-press menu list. */
public interface MenuClickListener {
    void onClick(int position);
}
