/*
 * Drives a picture-picking grid. The first cell is an add-image button with no delete icon. Every
 * later cell shows a picked image with a delete icon whose taps go to the adapter's child click
 * listener.
 */
package app.adapter;

import android.app.Activity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.Utils.SquareImageView;
import com.jalvimex.doctor.bean.imgBean;

import app.core.MediaUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ImageAdapter extends BaseQuickAdapter<imgBean, BaseViewHolder> {
    /**
     * Set from outside through setPosition; convert reads it only for the first row.
     */
    public int position;

    public ImageAdapter() {
        super(R.layout.item_image);

    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void convert(BaseViewHolder helper, imgBean item) {
        helper.addOnClickListener(R.id.iv_delete);
        // The view is cast to SquareImageView, so the layout's image view must be of that type or
        // the cast fails.
        RoundedImageView img = (SquareImageView) helper.getView(R.id.image);
        // The layout position decides the role, so whatever item sits at position 0 is never shown
        // as a picture.
        if (helper.getLayoutPosition() == 0) {
            if (position == 0) {
                img.setImageResource(R.mipmap.ic_add_image);
                helper.setGone(R.id.iv_delete, false);

            } else {
                img.setImageResource(R.mipmap.ic_add_image);
                helper.setGone(R.id.iv_delete, false);
            }
        } else {
            helper.setGone(R.id.iv_delete, true);

            // Later cells load item.path with rounded corners through MediaUtils.
            MediaUtils.loadImageWithRadius((Activity) mContext, img, item.path);
        }
    }
}
