package com.ralrerel.healthpedometer.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

public class ExifBitmapLoader {

    private static Bitmap rotateBitmap(Bitmap bitmap, int angle)
    {
        if(angle != 0 && bitmap != null)
        {
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, (float)bitmap.getWidth() / 2.0F, (float)bitmap.getHeight() / 2.0F);
            try
            {
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if(bitmap != bitmap1)
                {
                    bitmap.recycle();
                    bitmap = bitmap1;
                }
            }
            catch(OutOfMemoryError outofmemoryerror) { }
        }
        return bitmap;
    }

    public static Bitmap decodeFile(String strFilePath)
    {
        return decodeSampledFile(strFilePath, 0, 0, android.graphics.Bitmap.Config.RGB_565);
    }

    public static Bitmap decodeSampledFile(String strpathname, int nWidth, int nHeight, android.graphics.Bitmap.Config config)
    {
        int angle = readExifRotation(strpathname);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strpathname, options);
        int nbitmaporgwidth = options.outWidth;
        int nbitmaporgheight = options.outHeight;
        if(nHeight == 0)
            nHeight = nbitmaporgheight;
        if(nWidth == 0)
            nWidth = nbitmaporgwidth;
        int ninsamplesize = Math.min(nbitmaporgwidth / nWidth, nbitmaporgheight / nHeight);
        options.inPreferredConfig = config;
        options.inJustDecodeBounds = false;
        options.inSampleSize = ninsamplesize;
        options.inPurgeable = true;
        options.inDither = true;
        return rotateBitmap(BitmapFactory.decodeFile(strpathname, options), angle);
    }

    private static int readExifRotation(String srtFilePath)
    {
        ExifInterface exifinterface = null;
        try
        {
            exifinterface = new ExifInterface(srtFilePath);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        int nrotation = 0;
        if(exifinterface != null)
        {
            int norientation;
            norientation = exifinterface.getAttributeInt("Orientation", 1);
            if(norientation != -1)
            {
                switch (norientation) {
                    case 3:
                        nrotation = 180;
                        break;
                    case 6:
                        nrotation = 90;
                        break;
                    case 8:
                        nrotation = 270;
                        break;
                }
            }
        }
        return nrotation;
    }
}
