// Stand-in for NineGridView (me.simple.view): a ViewGroup that lays out up to ngv_maxCount item
// views from its Adapter in a grid of ngv_spanCount columns with ngv_itemGap between them. One,
// two, three and four items follow the ngv_*_strategy attrs; past maxCount the last item shows
// "+N" (ngv_extra_strategy show) or nothing more (hide). The attrs are read through the
// committed me.simple.view.R.
package me.simple.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {

    /** Supplies the item views: their count, creation by view type and binding by position. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateItemView(ViewGroup parent, int viewType);

        public abstract void onBindItemView(View itemView, int viewType, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    private final int itemGap;
    private final int maxCount;
    private final int spanCount;
    private final int singleStrategy;   // fill=0, custom=1
    private final int twoStrategy;      // usual=0, bili=1
    private final int threeStrategy;    // usual=0, bili=1
    private final int fourStrategy;     // usual=0, bili=1
    private final int extraStrategy;    // show=0, hide=1
    private final Paint extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Adapter adapter;
    private int columns = 1;
    private int itemSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        itemGap = a.getDimensionPixelSize(R.styleable.NineGridView_ngv_itemGap,
                (int) (4 * getResources().getDisplayMetrics().density));
        maxCount = Math.max(1, a.getInt(R.styleable.NineGridView_ngv_maxCount, 9));
        spanCount = Math.max(1, a.getInt(R.styleable.NineGridView_ngv_spanCount, 3));
        singleStrategy = a.getInt(R.styleable.NineGridView_ngv_single_strategy, 0);
        twoStrategy = a.getInt(R.styleable.NineGridView_ngv_two_strategy, 0);
        threeStrategy = a.getInt(R.styleable.NineGridView_ngv_three_strategy, 0);
        fourStrategy = a.getInt(R.styleable.NineGridView_ngv_four_strategy, 0);
        extraStrategy = a.getInt(R.styleable.NineGridView_ngv_extra_strategy, 0);
        a.recycle();
        extraPaint.setTextAlign(Paint.Align.CENTER);
        extraPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Replaces the item views with fresh ones created and bound by the adapter. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        int shown = Math.min(adapter.getItemCount(), maxCount);
        for (int i = 0; i < shown; i++) {
            int type = adapter.getItemViewType(i);
            View item = adapter.onCreateItemView(this, type);
            addView(item);
            adapter.onBindItemView(item, type, i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int n = getChildCount();
        int cell = (width - itemGap * (spanCount - 1)) / spanCount;
        int height = 0;
        if (n == 1 && singleStrategy == 1) {
            // custom: the one item keeps its own size, within the width.
            View child = getChildAt(0);
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
            columns = 1;
            itemSize = -1;
            height = child.getMeasuredHeight();
        } else if (n > 0) {
            columns = spanCount;
            itemSize = cell;
            if (n == 1) {                       // fill: one square two cells wide
                columns = 1;
                itemSize = Math.min(width, cell * 2 + itemGap);
            } else if (n == 2 && twoStrategy == 1 || n == 4) {
                columns = 2;                    // bili: halves; four usual: 2 x 2 cells
                if (n == 2 || fourStrategy == 1) itemSize = (width - itemGap) / 2;
            } else if (n == 3 && threeStrategy == 1) {
                columns = 3;
                itemSize = (width - itemGap * 2) / 3;
            }
            int spec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
            int rows = (n + columns - 1) / columns;
            height = rows * itemSize + (rows - 1) * itemGap;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int step = itemSize < 0 ? 0 : itemSize + itemGap;
            int left = getPaddingLeft() + (i % columns) * step;
            int top = getPaddingTop() + (i / columns) * step;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int extra = adapter == null ? 0 : adapter.getItemCount() - getChildCount();
        if (extraStrategy != 0 || extra <= 0 || getChildCount() == 0) return;
        // The items past maxCount are counted on a dimmed last item.
        View last = getChildAt(getChildCount() - 1);
        extraPaint.setColor(0x80000000);
        canvas.drawRect(last.getLeft(), last.getTop(), last.getRight(), last.getBottom(), extraPaint);
        extraPaint.setColor(Color.WHITE);
        float y = (last.getTop() + last.getBottom()) / 2f - (extraPaint.descent() + extraPaint.ascent()) / 2;
        canvas.drawText("+" + extra, (last.getLeft() + last.getRight()) / 2f, y, extraPaint);
    }
}
