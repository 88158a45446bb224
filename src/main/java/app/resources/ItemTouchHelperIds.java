/*
 * Holds a single named integer identifier constant and cannot be instantiated.
 */
package app.resources;

public final class ItemTouchHelperIds {
  public static final int item_touch_helper_previous_elevation = 0x7f0a0180;

  private ItemTouchHelperIds() {
  }
}
