/*
 * When invoked, positions the grid activity's transition image view at the rectangle stored in the
 * activity's leftMargin, topMargin, width and height fields and makes it visible. It then posts a
 * TaskRunnable carrying the activity, view, photo and source type. Those four fields are read only
 * at invocation time, so they must be filled in beforehand.
 */
package app.dispatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.model.FeedPhoto;

import art.splashy.splashy.data.models.helper.SourceType;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlaceTransitionImage extends Lambda implements io.a_2 {
    public final BaseGridActivity $this_placeTransitionImageData;

    public final FeedPhoto $photo;

    public final SourceType $sourceType;

    public PlaceTransitionImage(
            final BaseGridActivity baseGridActivity, final FeedPhoto feedPhoto, final SourceType sourceType) {
        super(0);
        this.$this_placeTransitionImageData = baseGridActivity;
        this.$photo = feedPhoto;
        this.$sourceType = sourceType;
    }

    @Override
    public Object b() {
        BaseGridActivity $this$runWithFinalData = this.$this_placeTransitionImageData;
        FeedPhoto $photo = this.$photo;
        SourceType $sourceType = this.$sourceType;
        ImageView $this$runWithFinalData2 = $this$runWithFinalData.getBinding().transitionImageView;
        // Values are in pixels; for example, width 300, height 200, leftMargin 40 and topMargin
        // 120 give a 300 by 200 box whose top-left corner sits 40 px right and 120 px down inside
        // its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams($this$runWithFinalData.width, $this$runWithFinalData.height);
        params.leftMargin = $this$runWithFinalData.leftMargin;
        params.topMargin = $this$runWithFinalData.topMargin;
        $this$runWithFinalData2.setLayoutParams(params);
        $this$runWithFinalData2.setVisibility(View.VISIBLE);
        // Posting to the view's queue runs TaskRunnable later on the UI thread, after the new
        // layout params and visibility have been applied, rather than inside this call.
        $this$runWithFinalData2.post(new TaskRunnable($this$runWithFinalData, $this$runWithFinalData2, $photo, $sourceType));
        return Unit.INSTANCE;
    }
}
