/*
 * When shared elements are mapped for a transition, this binds the first transition name in the
 * list to the held ImageView. Any view already mapped under that name is replaced.
 */
package app.photodetails;

import app.callbacks.SharedElementListener;

import android.view.View;
import android.widget.ImageView;

import bf.i_2;

import java.util.List;
import java.util.Map;

public final class PhotoSharedElementCallback extends SharedElementListener {
    public final ImageView imageView;

    @Override
    public void mapSharedElements(List<String> list, Map<String, View> map) {
        // A null map is skipped. The list must be non-empty, because get(0) throws on an empty
        // list.
        if (map != null) {
            i_2.c(list);
            Object obj = list.get(0);
            ImageView imageView = this.imageView;
            i_2.c(imageView);
            View put = (View) ((Map) map).put(obj, imageView);
        }
    }

    public PhotoSharedElementCallback(ImageView imageView) {
        this.imageView = imageView;
    }
}
