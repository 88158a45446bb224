/*
 * Holds integer attribute identifiers for RecyclerView attributes, one named constant per
 * attribute, so other code can refer to them by name instead of by raw value. No instances are
 * ever created.
 */
package app.resources;

public final class RecyclerViewAttrIds {
  public static final int fastScrollEnabled = 0x7f040238;

  public static final int fastScrollHorizontalThumbDrawable = 0x7f040239;

  public static final int fastScrollHorizontalTrackDrawable = 0x7f04023a;

  public static final int fastScrollVerticalThumbDrawable = 0x7f04023b;

  public static final int fastScrollVerticalTrackDrawable = 0x7f04023c;

  public static final int layoutManager = 0x7f0402f3;

  public static final int recyclerViewStyle = 0x7f04048a;

  public static final int reverseLayout = 0x7f040490;

  public static final int spanCount = 0x7f0404e7;

  public static final int stackFromEnd = 0x7f040505;

  /**
   * The private constructor blocks instantiation, since the class holds only constants.
   */
  private RecyclerViewAttrIds() {
  }
}
