/*
 * Calling b() shows a snackbar with the generic error text on the photo details activity and
 * returns r_2.a. It is passed to openUrl as the error action.
 */
package app.photodetails;

import app.ui.SnackbarUtilsKt;

import art.splashy.splashy.R;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import io.a_2;

import jo.j_2;

import xn.r_2;

public final class ShowGenericErrorAction extends j_2 implements a_2 {
    public final PhotoDetailsActivity activity;

    @Override
    public Object b() {
        SnackbarUtilsKt.showSnackbar(this.activity, R.string.generic_error_text, null, 0, null, null, 30);
        return r_2.a;
    }

    public ShowGenericErrorAction(PhotoDetailsActivity photoDetailsActivity) {
        super(0);
        this.activity = photoDetailsActivity;
    }
}
