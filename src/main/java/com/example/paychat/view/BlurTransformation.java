/*
 * Blurs images loaded by Glide. transform first draws the source onto a pooled bitmap that is
 * smaller by the sampling factor. blur then runs a box blur over it twice, once across rows and
 * once down columns. equals, hashCode and updateDiskCacheKey all use radius and sampling, so Glide
 * caches each setting on its own.
 */
package com.example.paychat.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 模糊变换：先按 sampling 缩小，再做半径为 radius 的均值模糊
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Fixed prefix shared by the hash code and the disk cache key.
     */
    private static final String ID = "com.example.paychat.view.BlurTransformation";
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // sampling must be at least 1. For a 400x300 source with sampling 4, the result is 100x75.
        // Math.max keeps each side at 1 pixel or more for tiny sources.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source fill the reduced bitmap
        // exactly; the filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // outWidth and outHeight are not used, and the returned bitmap keeps the reduced size.
        return blur(bitmap, radius);
    }

    /**
     * 横向、纵向各做一次均值模糊
     */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        // A radius of 0 or less leaves the downscaled bitmap unblurred.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The horizontal pass writes into tmp, and the vertical pass reads tmp back into pix.
        // Together they average a (2r+1) square around each pixel.
        boxBlur(pix, tmp, w, h, radius, true);
        boxBlur(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Each output pixel averages the in-range pixels within r of it along one row or column. n
     * counts the pixels actually summed, so edges divide correctly: with r=2, i=0 averages only
     * positions 0 to 2. The cost grows with w*h*r.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    // Row pass index is line*w+k, column pass index is k*w+line; the same array
                    // layout serves both directions.
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255, where a signed shift would make it
                    // negative for opaque pixels.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay in step with equals and hashCode, so that only the same radius and sampling
        // reuse a cached result.
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
