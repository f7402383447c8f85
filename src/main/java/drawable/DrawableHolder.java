/*
 * Declares get and set access to a single Drawable for implementing classes.
 */
package drawable;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {

    void setDrawable(Drawable d);

    Drawable getDrawable();
}
