/*
 * Blurs images for Glide with a RenderScript blur of fixed radius and returns a blurred copy the
 * same size as the input.
 */
package com.sc.englishtomalayalamhindidictionary.customutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private RenderScript renderScript;

    public BlurTransformation(Context context) {
        renderScript=RenderScript.create(context);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance gives the same key. If the radius changes but this string does not,
        // images already blurred and cached can still be served from Glide's disk cache.
        messageDigest.update("blur transformation".getBytes());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap inBitmap, int outWidth, int outHeight) {
        // Blurs a mutable ARGB_8888 copy because the U8_4 blur reads four bytes per pixel and its
        // output is copied back into this bitmap. The input bitmap is left unchanged.
        Bitmap bitmap=inBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setInput(tmpIn);
        // RenderScript's blur accepts radii above 0 and up to 25.
        theIntrinsic.setRadius(10f);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(bitmap);
        // The native allocations and the script are freed on every call, while the RenderScript
        // context lasts as long as the instance.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        return bitmap;
    }
}
