/*
 * Fills a white shape that runs from the top-left corner to the bottom-right corner, up the right
 * edge, round a top-right corner of radius cornerSize (10dp) and back to the top-left. The path is
 * cleared and rebuilt in every onDraw, so it follows the current size.
 */
package art.splashy.splashy.commons.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ViewKt;

public final class TriangleView extends View {

    public final Path path;

    public final Paint paint;

    /**
     * Converted to pixels once, in the field initializer during construction.
     */
    public final int cornerSize = ViewKt.dpToPx(this, 10F);

    public TriangleView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        path = new Path();
    }

    @Override public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(0F, 0F);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), cornerSize);
        // The oval is a 2×cornerSize square in the top-right corner; starting at 0° and sweeping
        // -90° traces from its right middle to its top. With width 200 and cornerSize 30, it runs
        // from (200,30) to (170,0).
        path.arcTo(getWidth() - cornerSize * 2, 0,
                getWidth(), 2 * cornerSize,
                0F, -90F, false
        );
        path.lineTo(0F, 0F);
        path.close();

        canvas.drawPath(path, paint);
    }
}
