/*
 * Maps each RecyclerView attribute name to its position in the RecyclerView array, so values read
 * through that array can be fetched by index.
 */
package app.resources;

public final class RecyclerViewStyleable {
  public static final int RecyclerView_android_clipToPadding = 1;

  public static final int RecyclerView_android_descendantFocusability = 2;

  public static final int RecyclerView_android_orientation = 0;

  public static final int RecyclerView_fastScrollEnabled = 3;

  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

  public static final int RecyclerView_layoutManager = 8;

  public static final int RecyclerView_reverseLayout = 9;

  public static final int RecyclerView_spanCount = 10;

  public static final int RecyclerView_stackFromEnd = 11;

  /**
   * Order matters here: each index constant above is the position of its ID in this array. For
   * example, RecyclerView_fastScrollEnabled = 3 selects the fourth entry, 0x7f040238, which equals
   * RecyclerViewAttrIds.fastScrollEnabled. Reordering entries without updating the indexes makes
   * lookups return the wrong attribute.
   */
  public static final int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f040238, 0x7f040239,
      0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f0402f3, 0x7f040490,
      0x7f0404e7, 0x7f040505
  };

  private RecyclerViewStyleable() {
  }
}
