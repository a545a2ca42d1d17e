/*
 * Binds a RecyclerView of LocalMedia entries for an edit strip. Each row shows a dot when its
 * media is checked, and either a fixed video icon for video MIME types or an image loaded
 * asynchronously with a GIF label. onCreateViewHolder inflates one layout per row, ViewHolder
 * finds its views once, and onBindViewHolder fills them for each position. Taps on image rows go
 * to the listener set through setOnItemClickListener, using the holder's adapter position at the
 * time of the tap.
 */
package app.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.R;

import app.picture.listener.ImageLoadListener;
import app.picture.model.LocalMedia;
import app.picture.model.MediaInfo;
import app.picture.util.ImageLoader;
import app.picture.util.MediaUtils;
import app.picture.util.VersionUtils;

import java.io.File;
import java.util.List;

public class PictureEditAdapter extends RecyclerView.Adapter<PictureEditAdapter.ViewHolder> {

    public Context                context;
    public List<LocalMedia>       items;
    public LayoutInflater         inflater;
    public OnItemClickListener listener;

    public PictureEditAdapter(Context context, List<LocalMedia> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.ucrop_picture_gf_adapter_edit_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() { return items != null ? items.size() : 0; }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LocalMedia media = items.get(position);
        // Starts with an empty path and takes the media's own path when the entry is present.
        String path = "";
        if (media != null) {
            path = media.getPath();
        }
        if (media.isChecked()) {
            holder.dotIcon.setVisibility(View.VISIBLE);
            holder.dotIcon.setImageResource(R.drawable.ucrop_oval_true);
        } else {
            // INVISIBLE keeps the dot's space in the layout, unlike GONE.
            holder.dotIcon.setVisibility(View.INVISIBLE);
        }
        // Video rows hide the photo view and load nothing, showing a fixed placeholder icon
        // instead.
        if (MediaUtils.isVideo(media.getMimeType())) {
            holder.photoView.setVisibility(View.GONE);
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.videoIcon.setImageResource(R.drawable.ucrop_ic_default_video);
        } else {
            holder.photoView.setVisibility(View.VISIBLE);
            holder.videoIcon.setVisibility(View.GONE);

            Uri uri;
            if (VersionUtils.isAndroidQ() || MediaUtils.isUrl(path)) {
                uri = Uri.parse(path);
            } else {
                uri = Uri.fromFile(new File(path));
            }
            holder.gifTag.setVisibility(MediaUtils.isGif(media.getMimeType()) ? View.VISIBLE : View.GONE);

            // Asks for a 200 by 220 image; the callbacks may run after this bind returns, so they
            // work through the captured holder.
            ImageLoader.loadImage(context, uri, media.getFileName(), 200, 220, new ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap resource, MediaInfo info, String errorMsg, String imgStr) {
                    if (holder.photoView == null) {
                        return;
                    }
                    // A null bitmap leaves whatever image the view already shows.
                    if (resource != null) {
                        holder.photoView.setImageBitmap(resource);
                    }
                }

                @Override
                public void onFailure(Exception throwable) {
                    if (holder.photoView == null) {
                        return;
                    }
                    // On failure a solid colour resource fills the view in place of the image.
                    holder.photoView.setImageResource(R.color.ucrop_color_ba3);
                }
            });
            // 点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position comes from the holder when clicked, not from the bound
                        // position.
                        listener.onItemClick(holder.getAdapterPosition(), view);
                    }
                }
            });
        }
    }

    /**
     * The listener is read only when a tap happens, so it may be set before or after rows are
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) { this.listener = listener; }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Looks up the four child views once when the row view is created, so binds do not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public ImageView videoIcon;
        public ImageView dotIcon;
        public TextView  gifTag;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            videoIcon = itemView.findViewById(R.id.iv_video);
            dotIcon = itemView.findViewById(R.id.iv_dot);
            gifTag = itemView.findViewById(R.id.tv_gif);
        }
    }
}
