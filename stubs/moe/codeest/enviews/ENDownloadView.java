// Stand-in for GSYVideoPlayer's ENDownloadView (served by no registry here): a loading ring that
// turns while started.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only a white arc of 270 degrees that turns ten degrees per frame once start() is called
 * and while shown, and offers no reset(), unlike the library view.
 */
public class ENDownloadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;
    private float angle;

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void start() {
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 4f;
        if (r <= 0) return;
        canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r,
                getHeight() / 2f + r, angle, 270f, false, paint);
        if (started && isShown()) {
            angle = (angle + 10f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
