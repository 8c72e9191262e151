/*
 * A Glide bitmap transformation that centre-crops the source to a square and paints that square
 * into a circle through a bitmap shader. It then strokes a ring of the configured width and colour
 * on the same canvas. Both values are fixed at construction.
 */
package com.pelvizo.helper.util.glideConfiguration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops an image to a circle with a border of the given width and colour.
 */
public class GlideCircleWithStoke extends BitmapTransformation {

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleWithStoke(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The side is the shorter edge and the offsets centre it. For a 200x120 source, size is
        // 120, x is 40 and y is 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // A pooled bitmap of the square size is reused when Glide has one; otherwise a fresh
        // ARGB_8888 bitmap is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(borderColor);
        // A stroke straddles its path, so the radius shrinks by half the width to keep the ring
        // inside the bitmap. With width 2 on a 120 square, the ring is centred on radius 59 and
        // spans 58 to 60.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        return result;
    }

    @Override
    public String getId() {
        // The cache key folds both border settings in after the class name.
        return getClass().getName() + borderWidth + borderColor;
    }
}
