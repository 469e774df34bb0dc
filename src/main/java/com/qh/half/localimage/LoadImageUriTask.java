/*
 * Loads an image for LoadImageTask from a Uri. Schemes that start with http are read over the
 * network, and all other schemes go through the content resolver. The rotation comes from the
 * media store's orientation column.
 */
package com.qh.half.localimage;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class LoadImageUriTask extends LoadImageTask {

    private final Uri     uri;

    private Context context;

    public LoadImageUriTask(final Context context, final ImageView imageView, final Uri uri) {
        super(imageView);
        this.uri = uri;
        this.context = context;
    }

    @Override
    protected Bitmap decode(final BitmapFactory.Options bitmapOptions) {

        InputStream in = null;
        try {
            final String scheme = uri.getScheme();
            // Each call opens a new stream, which the two-pass decode in the base class needs. A
            // null scheme throws here and is caught below, giving null.
            if (scheme.startsWith("http") || scheme.startsWith("https")) {
                in = new URL(uri.toString()).openStream();
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
            return BitmapFactory.decodeStream(in, null, bitmapOptions);

        } catch (Exception e1) {
            e1.printStackTrace();

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any exception, which the base class treats as a failed load.
        return null;
    }

    @Override
    protected int getImageOrientation() throws IOException {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);
            // Only a single-row result is used; no rows, several rows or a null cursor give 0.
            if (c != null && c.getCount() == 1) {
                c.moveToFirst();
                return c.getInt(0);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return 0;
    }

}
