// Stand-in for SimpleRatingBar (com.willy.ratingbar): five stars drawn with the framework's star
// drawables, scaled to the view's height, filled up to the rating; tapping or dragging sets the
// rating in whole steps unless the bar is an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Reads no XML attributes in this stub. It always shows five stars, rates in whole steps and draws
 * the framework's star drawables. The library's ScaleRatingBar instead takes its star count, step
 * size, rating, indicator mode and star drawables from its srb_ layout attributes.
 */
public class ScaleRatingBar extends View {

    private final int numStars = 5;
    private final float stepSize = 1f;
    private float rating;
    private boolean indicator;
    private final Drawable filled;
    private final Drawable empty;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled = ContextCompat.getDrawable(context, android.R.drawable.star_big_on);
        empty = ContextCompat.getDrawable(context, android.R.drawable.star_big_off);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numStars, rating));
        invalidate();
    }

    public void setIsIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    private int starSize() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / numStars);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapped, each star is 16dp square.
        int star = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(star * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        if (size <= 0) return;
        // The stars share the width evenly, each centred in its slot.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
        for (int i = 0; i < numStars; i++) {
            int left = (int) (getPaddingLeft() + slot * i + (slot - size) / 2);
            int top = getPaddingTop();
            empty.setBounds(left, top, left + size, top + size);
            empty.draw(canvas);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                filled.setBounds(left, top, left + size, top + size);
                filled.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
            float stars = (event.getX() - getPaddingLeft()) / slot;
            setRating((float) Math.ceil(stars / stepSize) * stepSize);
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }
}
