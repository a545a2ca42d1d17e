/*
 * Feeds a grid with square image cells for a list of ImageItem entries, plus one trailing add cell
 * until the list holds exactly maxCount items. The constructor stores its settings and calls
 * initSizes, which works out the cell size from the screen width, column count and spacing.
 * getView reuses cells through ViewHolder, tags each delete button with its position and passes
 * taps to OnDeleteListener. The list is held by reference and never changed here, and
 * setShowDelete is the only method that refreshes the grid by itself.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvimex.doctor.R;

import app.core.ScreenUtils;
import app.core.image.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    public Context         context       = null;
    public List<ImageItem> items         = null;
    public LayoutInflater  inflater      = null;
    public OnDeleteListener listener = null;
    public int              screenWidth;
    public int              spacing;

    public int maxCount = 1;

    //列数
    public int columns;
    // 图像的额外图标
    public int     addIconResId;
    public int     deleteIconResId;

    public boolean isPreview = false;
    // 是否显示删除选项
    public boolean showDelete;

    public ImageAdapter(Context context, List<ImageItem> imageList, int maxCount, int columns,
                        int deleteIconResId, int addIconResId, float spacing, boolean isPreview, OnDeleteListener listener, boolean showDelete) {
        this.context = context;
        this.items = imageList;
        this.isPreview = isPreview;
        this.columns = columns;
        this.listener = listener;
        this.maxCount = maxCount;
        // initSizes reads context and columns, so it must run after both are assigned above.
        initSizes(spacing);
        this.showDelete = showDelete;
        this.addIconResId = addIconResId;
        this.deleteIconResId = deleteIconResId;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public final void initSizes(float spacing) {
        inflater = LayoutInflater.from(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
        // The total horizontal gap is the spacing times columns + 1, truncated to int: spacing
        // 10.5 with 3 columns gives 42.
        this.spacing = (int) ((columns + 1) * spacing);
    }

    @Override
    public int getCount() {
        // Adds one cell for the add tile unless the list is exactly full: with maxCount 9, 3 items
        // give 4 cells and 9 items give 9.
        return items.size() == maxCount ? items.size() : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return items.size() == 0 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_edit_image, null);
            convertView.setTag(holder);
            holder.image = convertView.findViewById(R.id.image);
            holder.deleteButton = convertView.findViewById(R.id.bt_delete);
            holder.deleteButton.setImageResource(deleteIconResId);

            // The handler is attached once per new view and reads the position from the tag that
            // every bind refreshes, so a reused view reports its current position.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { listener.onDelete((Integer) v.getTag()); } });

            // Makes a square side of (screenWidth - spacing) / columns: a 1080 px screen with 42
            // px of spacing and 3 columns gives 346 px, because integer division drops the
            // remainder.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ((screenWidth - spacing) / columns), (screenWidth - spacing) / columns);
            holder.image.setLayoutParams(params);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.deleteButton.setTag(position);

        // Position equal to the list size is the add cell: it never shows a delete button, and it
        // is hidden entirely when deleting is off.
        if (position == items.size()) {
            ImageLoader.loadResource(context, holder.image, addIconResId);
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);

            if (position == maxCount || !showDelete) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            if (showDelete) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            holder.image.setVisibility(View.VISIBLE);

            // isPreview chooses which loader call fetches the real images.
            if (isPreview) {
                ImageLoader.loadPreview(context, holder.image, items.get(position).url);
            } else {
                ImageLoader.loadThumbnail(context, holder.image, items.get(position).url);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView image       = null;
        public ImageView deleteButton     = null;
    }

    public interface OnDeleteListener {
        public void onDelete(int position);
    }
}
