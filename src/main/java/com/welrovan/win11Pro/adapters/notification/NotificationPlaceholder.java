/*
 * Declares an empty final class with no fields or methods.
 */
package com.welrovan.win11Pro.adapters.notification;

public final class NotificationPlaceholder {
}
