// Stand-in for the support library's SparseArrayCompat (not served by the registry), for material-calendarview 1.4.3.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
