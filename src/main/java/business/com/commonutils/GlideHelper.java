/*
 * Loads images into ImageViews with Glide and can reshape them into a circle or a rounded
 * rectangle with two BitmapTransformations. Both transforms call shaded, which takes an ARGB_8888
 * bitmap from Glide's pool or makes a new one, and puts a clamped BitmapShader of the source on
 * the given paint. Each transform then draws its shape onto that bitmap with the paint, so only
 * the area of the shape is filled with source pixels.
 */
package business.com.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide 3: circle and rounded-corner images, with a placeholder that also
 * shows on error.
 */
public class GlideHelper {

    /** Loads the url cropped to a circle. */
    public static void showCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        // The same placeholder resource shows while the image loads and also when the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CircleTransform(context)).into(imageView);
    }

    /** Like {@link #showCircleImage}, but always loads afresh (for images replaced under the same url). */
    public static void showCircleImageSkipMemoryCache(Context context, String url, int placeholder, ImageView imageView) {
        // Nothing is read from or written to the memory or disk cache, so each call fetches the
        // url again and a new image under the same url shows up.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleTransform(context)).into(imageView);
    }

    /** Loads an image (a url or a local file path) without caching it. */
    public static void showImageSkipMemoryCache(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /** Loads the url center-cropped with corners of the given radius (px). */
    public static void showRoundImage(Context context, String url, int placeholder, int radius, ImageView imageView) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap and not on the
        // raw source.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /**
     * Returns the bitmap to draw into and sets a shader of the source on the paint, so any shape
     * drawn with that paint is filled with the source pixels at the same coordinates.
     */
    private static Bitmap shaded(BitmapPool pool, Bitmap source, int width, int height, Paint paint) {
        // A pooled bitmap of exactly this size is reused when Glide has one; otherwise a new one
        // is allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        return result;
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Crops a centered square. A 300x200 source gives size 200, x 50 and y 0, so 50 px are
            // dropped from each side.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Paint paint = new Paint();
            Bitmap result = shaded(pool, squared, size, size, paint);
            // The circle touches all four edges of the square; for size 200 the centre is at (100,
            // 100) and the radius is 100.
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in its cache key, so it has to change whenever the output would.
            return "GlideHelper.CircleTransform";
        }
    }

    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Paint paint = new Paint();
            Bitmap result = shaded(pool, toTransform, toTransform.getWidth(), toTransform.getHeight(), paint);
            // The rectangle covers the whole bitmap, so only the corners are cut off, using the
            // given radius in both directions.
            RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
            new Canvas(result).drawRoundRect(rect, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so one url rounded with 8 px and with 16 px is cached
            // as two separate results.
            return "GlideHelper.RoundTransform" + radius;
        }
    }
}
