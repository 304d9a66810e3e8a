/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with a chosen radius on chosen corners. roundCrop paints a rounded rectangle filled with the
 * cropped bitmap through a shader. It then paints square patches from the same shader over every
 * corner whose flag is false, so those corners stay square. The radius and the four flags also
 * build the disk cache key and drive equals and hashCode, so differently configured instances are
 * cached apart.
 */
package com.ixlalor.membership.sdk.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import java.util.Objects;

public class GlideRoundTransform extends BitmapTransformation {

    private float radius;
    private boolean mTopLeft;
    private boolean mTopRight;
    private boolean mBottomLeft;
    private boolean mBottomRight;

    private static final int DEFAULT_RADIUS = 12;

    public GlideRoundTransform() {
        // Default shape uses radius 12 with the two top corners rounded and the two bottom corners
        // left square.
        this(DEFAULT_RADIUS, true, true, false, false);
    }

    public GlideRoundTransform(int radius, boolean cornerTopLeft, boolean cornerTopRight
            , boolean cornerBottomLeft, boolean cornerBottomRight) {

        this.radius = radius;
        mTopLeft = cornerTopLeft;
        mTopRight = cornerTopRight;
        mBottomLeft = cornerBottomLeft;
        mBottomRight = cornerBottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (null == source) return null;

        // Reuses a pooled bitmap of the same size when the pool has one, falling back to a new
        // allocation when it returns null.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        if (null == bitmap) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // With no shader matrix, each pixel drawn at (x, y) takes the source pixel at (x, y), so
        // any shape drawn with this paint copies that region of the image unchanged.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        // Rounds all four corners first; the checks below square off the unwanted ones again.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 左上角
        if (!mTopLeft) {
            // Repaints a radius-by-radius square in the corner with source pixels, filling the
            // part the rounded rectangle cut away.
            canvas.drawRect(new RectF(0, 0, radius, radius), paint);
        }

        // 右上角
        if (!mTopRight) {
            // For a 200-pixel-wide bitmap and radius 12, this patch spans x 188 to 200 and y 0 to
            // 12.
            canvas.drawRect(new RectF(source.getWidth() - radius, 0, source.getWidth(), radius), paint);
        }

        // 左下角
        if (!mBottomLeft) {
            canvas.drawRect(new RectF(0, source.getHeight() - radius, radius, source.getHeight()), paint);
        }

        // 右下角
        if (!mBottomRight) {
            canvas.drawRect(new RectF(source.getWidth() - radius, source.getHeight() - radius, source.getWidth(), source.getHeight()), paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius is a float, so the default instance yields "12.0-true-true-false-false"; any
        // change to a field changes the key.
        String paramsKey = radius + "-" +
                mTopLeft + "-" +
                mTopRight + "-" +
                mBottomLeft + "-" +
                mBottomRight;
        messageDigest.update(paramsKey.getBytes());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GlideRoundTransform that = (GlideRoundTransform) o;
        // Compares the same five fields the cache key uses, keeping equality consistent with
        // caching.
        return Float.compare(that.radius, radius) == 0 &&
                mTopLeft == that.mTopLeft &&
                mTopRight == that.mTopRight &&
                mBottomLeft == that.mBottomLeft &&
                mBottomRight == that.mBottomRight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(radius, mTopLeft, mTopRight, mBottomLeft, mBottomRight);
    }

}
