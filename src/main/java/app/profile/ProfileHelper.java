/*
 * Adds to the data-access contract a check that takes a Bitmap and returns a boolean.
 */
package app.profile;

import android.graphics.Bitmap;

import app.mvp.DataAccessor;

public interface ProfileHelper extends DataAccessor {
    boolean isBitmapValid(Bitmap bitmap);
}
