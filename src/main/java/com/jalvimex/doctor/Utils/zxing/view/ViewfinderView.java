/*
 * Holds the paint, colors and laser bitmap for a camera scan overlay, and loads them once in the
 * constructor. Drawing depends on a CameraManager supplied through setCameraManager. With none
 * set, onDraw returns without painting anything.
 */
package com.jalvimex.doctor.Utils.zxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.scan.camera.CameraManager;

import com.jalvimex.doctor.R;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {
    public CameraManager cameraManager;
    public final Paint paint;//画笔

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public Bitmap laserBitmap;

    /**
     * The four colors are read once from resources in the constructor and are final, so they stay
     * fixed for the life of the view.
     */
    public final int maskColor; //构造方法里面赋值
    public final int frameColor;
    public final int laserColor;
    public final int resultColor;

    public List<Object> possiblePoints;
    public List<Object> lastPossiblePoints;


    public ViewfinderView(Context context, AttributeSet attrs) {//构造方法
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//构造画笔对象，Paint.ANTI_ALIAS_FLAG抗锯齿
        Resources resources = getResources();

        maskColor = resources.getColor(R.color.viewfinder_mask);//遮罩颜色
        frameColor = resources.getColor(R.color.viewfinder_frame);//扫描边框颜色

        resources.getColor(R.color.viewfinder_possible_result);
        laserColor = resources.getColor(R.color.viewfinder_laser);
        resultColor = resources.getColor(R.color.viewfinder_result);

        // Starts as an empty list sized for five entries, with no previous list until one is
        // assigned.
        possiblePoints = new ArrayList<>(5);
        lastPossiblePoints = null;

        // Decoded once per view instance and kept for its lifetime.
        laserBitmap = BitmapFactory.decodeResource(resources, R.mipmap.scan_lines);

    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Until setCameraManager supplies a manager, every draw pass ends here with nothing
        // painted.
        if (cameraManager == null) {//相机管理类为空时返回
            return;
        }

        cameraManager.getFramingRect();
        // Drawing never gets past this point; it always ends in a NullPointerException
        throw null;
    }

}
