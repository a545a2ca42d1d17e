/*
 * Keeps a three-column grid of picked images plus a trailing add cell. The grid and its adapter
 * share the items list. A tap on the add cell opens the picture picker under requestCode. The host
 * activity must pass its results to onActivityResult, which appends the picked paths. Deleting an
 * image removes it from the same list, and every change ends with notifyDataSetChanged.
 */
package com.jalvimex.doctor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.GridView;

import com.jalvimex.doctor.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.core.picker.PickerTheme;
import app.gallery.ImageAdapter;
import app.gallery.ImageItem;

/**
 * A grid of chosen images with an add cell: the add cell opens the picture picker for the host
 * activity's result under the given request code; picked images join the grid; each image can be
 * deleted.
 */
public class CustomSelectImageView extends GridView {

    /**
     * This cap goes to the adapter and also limits the picker. With 4 images shown, the picker
     * allows 9 - 4 = 5 more.
     */
    private static final int MAX = 9;
    /**
     * This list is handed to the adapter, so each change to it here is followed by
     * notifyDataSetChanged to redraw the grid.
     */
    private final List<ImageItem> items = new ArrayList<>();
    private ImageAdapter adapter;
    private boolean camera = true;
    /**
     * The default is 0 until setRequestCode runs. onActivityResult only acts on results that carry
     * this same code.
     */
    private int requestCode;

    public CustomSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        adapter = new ImageAdapter(context, items, MAX, 3, R.mipmap.ic_image_delete, R.mipmap.ic_add_image, 10,
                false, position -> {
                    // The position comes from the adapter's delete callback and indexes straight
                    // into items.
                    items.remove(position);
                    adapter.notifyDataSetChanged();
                }, true);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            // The add cell sits just after the last image. With 2 images, a tap on position 2
            // opens the picker and a tap on 0 or 1 does nothing.
            if (position == items.size()) {
                // This cast requires the view's context to be an Activity, because the picker
                // delivers its result to that activity.
                PictureSelector.create((Activity) getContext())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(PickerTheme.create())
                        .maxSelectNum(MAX - items.size())
                        .isCamera(camera)
                        .forResult(requestCode);
            }
        });
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * A result is ignored unless its code matches and it is RESULT_OK. A cancelled pick therefore
     * leaves the grid unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed path is preferred when the picker compressed the image, and the
                // original path is used otherwise.
                items.add(new ImageItem(media.isCompressed() ? media.getCompressPath() : media.getPath()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list each call, in grid order, from each item's url field.
     */
    public List<String> getSelectsImageList() {
        List<String> urls = new ArrayList<>();
        for (ImageItem item : items) {
            urls.add(item.url);
        }
        return urls;
    }

    /**
     * Replaces the whole grid rather than adding to it. An empty list leaves only the add cell.
     */
    public void setStringList(List<String> urls) {
        items.clear();
        for (String url : urls) {
            items.add(new ImageItem(url));
        }
        adapter.notifyDataSetChanged();
    }
}
