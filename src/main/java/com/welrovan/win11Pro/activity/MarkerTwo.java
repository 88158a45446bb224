/*
 * Declares an empty final class that has no fields or methods.
 */
package com.welrovan.win11Pro.activity;

public final class MarkerTwo {
}
