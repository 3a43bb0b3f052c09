/*
 * Decodes image files, optionally downsampled, and turns them upright by the rotation recorded in
 * their EXIF orientation tag. The tag is read first. The file is then decoded once for bounds only
 * to pick a sample size, and decoded again for real and rotated.
 */
package com.ralrerel.healthpedometer.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

public class ExifBitmapLoader {

    /**
     * Returns the input unchanged for angle 0 or a null bitmap. createBitmap can hand back the
     * same object, so the source is recycled only when a new one came back; if memory runs out,
     * the unrotated original is returned.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int angle)
    {
        if(angle != 0 && bitmap != null)
        {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
            try
            {
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if(bitmap != rotated)
                {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            catch(OutOfMemoryError ignored) { }
        }
        return bitmap;
    }

    /**
     * Zero width and height mean full size, which gives a sample size of 1.
     */
    public static Bitmap decodeFile(String path)
    {
        return decodeSampledFile(path, 0, 0, Bitmap.Config.RGB_565);
    }

    public static Bitmap decodeSampledFile(String path, int width, int height, Bitmap.Config config)
    {
        int angle = readExifRotation(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        if(height == 0)
            height = originalHeight;
        if(width == 0)
            width = originalWidth;
        // Takes the whole-number ratio of original to requested size and uses the smaller one. For
        // example, 4000x3000 requested as 1000x1000 gives min(4, 3) = 3, which the decoder may
        // round down to a power of two. A request larger than the image yields 0, which is decoded
        // as 1.
        int sampleSize = Math.min(originalWidth / width, originalHeight / height);
        options.inPreferredConfig = config;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        options.inDither = true;
        return rotateBitmap(BitmapFactory.decodeFile(path, options), angle);
    }

    /**
     * Maps the EXIF rotate-90, 180 and 270 orientations to degrees. An unreadable file, a missing
     * tag or any other orientation, such as a mirrored one, gives 0.
     */
    private static int readExifRotation(String path)
    {
        ExifInterface exif = null;
        try
        {
            exif = new ExifInterface(path);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        int rotation = 0;
        if(exif != null)
        {
            int orientation;
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if(orientation != -1)
            {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }
            }
        }
        return rotation;
    }
}
