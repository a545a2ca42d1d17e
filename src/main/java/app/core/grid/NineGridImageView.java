package app.core.grid;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One picture of a NineGridView, cropped to fill its cell.
 */
public class NineGridImageView extends AppCompatImageView {

    public NineGridImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
