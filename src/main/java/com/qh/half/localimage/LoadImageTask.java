/*
 * Decodes an image on a background thread at a size close to its target ImageView, turns it
 * upright and then sets it on that view from the UI thread. The view's size is captured when the
 * task is built. A bounds-only decode picks a sample factor, a second decode reads the pixels with
 * that factor, and the subclass's orientation is then applied. Subclasses must let decode run
 * twice on the same source.
 */
package com.qh.half.localimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;

public abstract class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {

    private final ImageView imageView;

    private int             requestedWidth;
    private int             requestedHeight;

    public LoadImageTask(final ImageView imageView) {
        this.imageView = imageView;
        // The image is decoded no smaller than the view it is shown in.
        requestedWidth = imageView.getWidth();
        // Both sizes are read when the task is built, so a view that has not been laid out yet
        // gives 0 here.
        requestedHeight = imageView.getHeight();
    }

    @Override
    protected Bitmap doInBackground(final Void... args) {
        return loadBitmap();
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A failed load passes null straight to the view.
        imageView.setImageBitmap(bitmap);
    }

    private Bitmap loadBitmap() {

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        bitmapOptions.inJustDecodeBounds = true;
        decode(bitmapOptions);

        int bitmapDownScale = 1;
        // The factor grows until the sampled size stops exceeding the view and then steps back
        // one, so it ends as the largest factor whose result is still bigger. Example, not
        // CENTER_CROP: a 4000x3000 image for a 1000x800 view gives 1333x1000 at 3, which still
        // exceeds, and 1000x750 at 4, where neither side exceeds, so the factor ends as 3.
        while (shouldSample(bitmapOptions.outWidth / bitmapDownScale > requestedWidth,
                bitmapOptions.outHeight / bitmapDownScale > requestedHeight)) {
            bitmapDownScale++;
        }
        bitmapDownScale--;
        // An image no larger than the view leaves the loop at 1 and steps back to 0, so this floor
        // restores 1.
        if (bitmapDownScale < 1)
            bitmapDownScale = 1;

        // Now decode the bitmap.
        bitmapOptions = new BitmapFactory.Options();
        // A fresh Options object drops inJustDecodeBounds, so this pass decodes pixels.
        bitmapOptions.inSampleSize = bitmapDownScale;
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmapOptions.inPurgeable = true;
        bitmapOptions.inTempStorage = new byte[32 * 1024];

        final Bitmap bitmap = decode(bitmapOptions);

        return (bitmap == null) ? null : correctOrientation(bitmap);

    }

    private Bitmap scaleAndCrop(final Bitmap original) {
        Bitmap result = original;

        final int scaledSize[] = computeScaledSize(original.getWidth(), original.getHeight());

        if (scaledSize[0] != 0 && scaledSize[1] != 0) {
            result = Bitmap.createScaledBitmap(original, scaledSize[0], scaledSize[1], true);
            original.recycle();

            System.gc();

            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                final int offsetWidth = scaledSize[0] - requestedWidth;
                final int dividedOffsetWidth = offsetWidth / 2;

                final int offsetHeight = scaledSize[1] - requestedHeight;
                final int dividedOffsetHeight = offsetHeight / 2;

                final Bitmap cropped = Bitmap.createBitmap(result, dividedOffsetWidth, dividedOffsetHeight, scaledSize[0] - offsetWidth,
                        scaledSize[1] - offsetHeight);

                result.recycle();
                result = cropped;
            }
        }

        return result;
    }

    /**
     * Computes scaled size for bitmap depends on requested size.
     * 
     * @param originalWidth
     *            image original width
     * @param originalHeight
     *            image original height
     * @return array that contains scaled size for image.
     */
    private int[] computeScaledSize(final int originalWidth, final int originalHeight) {
        float newWidth = requestedWidth;
        float newHeight = requestedHeight;

        final float widthRatio = originalWidth / newWidth;
        final float heightRatio = originalHeight / newHeight;

        final boolean condition = imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP ? widthRatio > heightRatio : widthRatio < heightRatio;
        if (condition) {
            newHeight = requestedHeight;
            newWidth = originalWidth * (newHeight / originalHeight);

        } else {
            newWidth = requestedWidth;
            newHeight = originalHeight * (newWidth / originalWidth);
        }

        return new int[] { Math.round(newWidth), Math.round(newHeight) };
    }

    private boolean shouldSample(final boolean widthExceeds, final boolean heightExceeds) {
        // With CENTER_CROP, both sides must exceed the view for sampling to go on, so the result
        // covers the view in both directions. With other scale types, one side exceeding is
        // enough.
        return (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) ? widthExceeds && heightExceeds : widthExceeds || heightExceeds;
    }

    /**
     * Returns the input unchanged for 0 degrees or when reading the orientation throws. Otherwise
     * it returns a rotated bitmap and recycles the input, so callers must use only the returned
     * one.
     */
    private Bitmap correctOrientation(final Bitmap bitmap) {
        if (bitmap == null)
            return null;

        try {
            final int degrees = getImageOrientation();
            if (degrees == 0) {
                return bitmap;
            }

            final Matrix m = new Matrix();
            m.postRotate(degrees);
            final Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            bitmap.recycle();
            return newBitmap;

        } catch (final IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Must return null when decoding fails. When inJustDecodeBounds is set, the return value is
     * ignored and only the options' out fields are read.
     */
    protected abstract Bitmap decode(BitmapFactory.Options bitmapOptions);

    /**
     * Degrees to rotate the decoded image so it is upright; 0 means no rotation.
     */
    protected abstract int getImageOrientation() throws IOException;
}
