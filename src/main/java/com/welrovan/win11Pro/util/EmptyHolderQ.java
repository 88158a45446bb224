/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.welrovan.win11Pro.util;

public final class EmptyHolderQ {
}
