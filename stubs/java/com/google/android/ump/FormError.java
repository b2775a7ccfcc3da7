// Stand-in for Google's consent SDK (not rebuilt here): the update succeeds, no form is needed, then ads may be requested.
package com.google.android.ump;

public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
