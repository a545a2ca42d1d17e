package app.core.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine pictures in rows of three square cells. A single picture is first shown in one
 * cell, then, once laid out, offered to displayOneImage to size it (setOneImageLayoutParams); it is
 * drawn by displayImage unless displayOneImage returns true. A tap on a picture reaches onClickImage.
 */
public abstract class NineGridView extends ViewGroup {

    private static final int MAX = 9, COLUMNS = 3;

    /** The picture views the subclass has shown since the last setUrlList. */
    protected final List<View> imageViews = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private final int spacing;
    private int oneWidth, oneHeight;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public abstract void displayImage(NineGridImageView imageView, String url);

    /** Sizes the single picture; returns true when it has drawn it as well. */
    public abstract boolean displayOneImage(NineGridImageView imageView, String url, int parentWidth);

    public abstract void onClickImage(int index, String url, List<String> urlList);

    public void setUrlList(List<String> urls) {
        urlList = new ArrayList<>(urls.subList(0, Math.min(urls.size(), MAX)));
        imageViews.clear();
        removeAllViews();
        oneWidth = oneHeight = 0;
        for (int i = 0; i < urlList.size(); i++) {
            final int index = i;
            final String url = urlList.get(i);
            final NineGridImageView view = new NineGridImageView(getContext());
            view.setOnClickListener(v -> onClickImage(index, url, urlList));
            addView(view);
            if (urlList.size() > 1) {
                displayImage(view, url);
            } else {
                post(() -> {
                    if (view.getWidth() == 0 || !displayOneImage(view, url, getWidth())) displayImage(view, url);
                });
            }
        }
    }

    /** The size the single picture takes instead of one cell. */
    public void setOneImageLayoutParams(NineGridImageView imageView, int width, int height, String url) {
        oneWidth = width;
        oneHeight = height;
        requestLayout();
    }

    private int cell(int width) {
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), count = getChildCount(), height = 0;
        if (count == 1 && oneWidth > 0) {
            height = oneHeight;
        } else if (count > 0) {
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell(width) + (rows - 1) * spacing;
        }
        for (int i = 0; i < count; i++) {
            boolean one = count == 1 && oneWidth > 0;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(one ? Math.min(oneWidth, width) : cell(width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(one ? oneHeight : cell(width), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * (cell + spacing), top = (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
