/*
 * Image view that shows its drawable fitted and centred, then lets the user pinch to zoom between
 * 1x and 4x of that fit and drag with one finger to pan. All drawing goes through one Matrix:
 * fitToView sets the base fit, the scale listener multiplies it around the pinch focus, and touch
 * moves add translations, with fixTranslation run after each change to centre a smaller image or
 * stop a larger one exposing empty space. viewWidth and viewHeight, set in onSizeChanged, bound
 * every fit and clamp.
 */
package com.normevia.mathslit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer that fixTranslation fills from the matrix on each call.
     */
    private final float[] m = new float[9];

    /**
     * Zoom on top of baseScale, kept in 1..4; 1 means the fitted size.
     */
    private float scale = 1f;
    private float baseScale = 1f;
    private float lastX, lastY;
    private float viewWidth, viewHeight;

    private boolean zoomEnabled = true;

    /**
     * Id of the finger that drives panning, or -1 between gestures.
     */
    private int activePointerId = -1;

    // ───────────────────────── To enable/disable zoom.
    public void setZoomEnabled(boolean enabled) {
        // When false, onTouchEvent passes every event to the base class, so neither pinch nor pan
        // changes the matrix.
        zoomEnabled = enabled;
    }

    // ───────────────────────── CONSTRUCTORS ─────────────────────────
    public ZoomImageView(Context context) { this(context, null); }
    public ZoomImageView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX scale type makes the view draw with the matrix given to setImageMatrix, which
        // every other method relies on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    // ───────────────────────── MEASURE FIX ──────────────────────────
    public void measureForWidth(int widthPx) {
        // Needs layout params already set, since it writes into them; an exact width with an
        // unspecified height lets the view take its height from the drawable at that width.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        measure(
                MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
    }

    // ───────────────────────── PUBLIC METHODS ───────────────────────
    public void resetZoom() {
        scale = 1f;
        fitToView(true);
    }

    // ───────────────────────── LAYOUT / FITTING ─────────────────────
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Any size change drops the current zoom and pan and refits to the new bounds.
        fitToView(true);
    }

    private void fitToView(boolean reset) {
        Drawable d = getDrawable();
        // Leaves the matrix untouched when there is no drawable or it has no intrinsic size.
        if (d == null) return;

        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;

        // The smaller ratio keeps both sides inside the view. Example: a 1000x500 image in a
        // 500x500 view gives min(0.5, 1.0) = 0.5, drawn 500x250 and shifted down (500 - 250) / 2 =
        // 125 px.
        baseScale = Math.min(viewWidth / dw, viewHeight / dh);

        if (reset) {
            matrix.reset();
            matrix.postScale(baseScale, baseScale);
            matrix.postTranslate(
                    (viewWidth - dw * baseScale) / 2f,
                    (viewHeight - dh * baseScale) / 2f
            );
            scale = 1f;
        }
        // With reset false only baseScale is recomputed and the current matrix is reapplied
        // unchanged.
        setImageMatrix(matrix);
    }

    // ───────────────────────── SCALE GESTURE ────────────────────────
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector d) {
            float factor = d.getScaleFactor();
            float newScale = scale * factor;
            // newScale is clamped to 1..4, and the matrix below is scaled by the clamped step, so
            // it stays in that range.
            newScale = Math.max(1f, Math.min(newScale, 4f));

            float fx = d.getFocusX();
            float fy = d.getFocusY();

            // Scaling by the ratio of new to old zoom about the focus keeps the point under the
            // fingers still. Example: scale 3.5 and factor 1.5 give 5.25, clamped to 4, so the
            // matrix grows by 4 / 3.5, about 1.14.
            matrix.postScale(newScale / scale, newScale / scale, fx, fy);

            scale = newScale;

            fixTranslation();
            setImageMatrix(matrix);
            return true;
        }
    }

    // ───────────────────────── PAN / TOUCH ──────────────────────────
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zoomEnabled) {
            return super.onTouchEvent(ev);
        }
        // The detector sees every event first, so a pinch is tracked alongside the pan handling
        // below.
        scaleDetector.onTouchEvent(ev);

        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch or with more than one finger down, so the two
                // gestures never both move the matrix.
                if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1) {

                    int pointerIndex = ev.findPointerIndex(activePointerId);

                    if (pointerIndex == -1) {
                        // Pointer lost: do not reset, just wait.
                        return true;
                    }

                    float currentX = ev.getX(pointerIndex);
                    float currentY = ev.getY(pointerIndex);

                    float dx = currentX - lastX;
                    float dy = currentY - lastY;

                    matrix.postTranslate(dx, dy);
                    fixTranslation();
                    setImageMatrix(matrix);

                    lastX = currentX;
                    lastY = currentY;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // An extra finger is not used for panning.
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger goes up, ensure we are tracking a remaining finger
                int pointerIndex = ev.getActionIndex();
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Switch to another finger so panning covers movement
                    int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }

        // Consumes every event while zoom is on, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    // ───────────────────────── BOUNDARY FIX ─────────────────────────
    private void fixTranslation() {
        // Without an image there is nothing to keep in bounds.
        if (getDrawable() == null) return;
        // Applies one correction with postTranslate: an image narrower than the view is centred, a
        // wider one is pulled back so neither edge leaves a gap. Example: dw 1000 in a 500-wide
        // view with tx -600 is below 500 - 1000 = -500, so dx = 100 and the left edge lands at
        // -500.
        matrix.getValues(m);

        float tx = m[Matrix.MTRANS_X];
        float ty = m[Matrix.MTRANS_Y];
        float sx = m[Matrix.MSCALE_X];

        float dw = getDrawable().getIntrinsicWidth() * sx;
        // The X scale serves both axes because every scale this class applies is uniform.
        float dh = getDrawable().getIntrinsicHeight() * sx;

        float dx = 0, dy = 0;

        // HORIZONTAL
        if (dw < viewWidth) {
            dx = (viewWidth - dw) / 2f - tx;
        } else {
            if (tx > 0) dx = -tx;
            else if (tx < viewWidth - dw) dx = (viewWidth - dw) - tx;
        }

        // VERTICAL
        if (dh < viewHeight) {
            dy = (viewHeight - dh) / 2f - ty;
        } else {
            if (ty > 0) dy = -ty;
            else if (ty < viewHeight - dh) dy = (viewHeight - dh) - ty;
        }

        matrix.postTranslate(dx, dy);
    }
}
