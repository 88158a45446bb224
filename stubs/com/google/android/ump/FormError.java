// Stand-in for the consent SDK's FormError (not served by the registry): why a consent form could not be given.
package com.google.android.ump;

public final class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormError{" + message + "}";
    }
}
