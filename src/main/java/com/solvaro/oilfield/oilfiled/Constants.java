package com.solvaro.oilfield.oilfiled;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * App-wide constants: image-loading options, the default pictures of the lists, and the settings
 * of the face-recognition service.
 */
public class Constants {

    /**
     * Pictures of the lists and detail screens: a stub while loading, fallbacks for an empty
     * address or a failed load, cached in memory and on disk.
     */
    public static DisplayImageOptions IM_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_stub)
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_error)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * The same for the second-hand house rows, stretched to fill the picture box and cleared while
     * a recycled row loads its own picture.
     */
    public static DisplayImageOptions IM_IMAGE_OPTIONS_SEC = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_stub)
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_error)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Default pictures of items without one: 二手房 (second-hand house), 跳蚤市场 (flea market),
     * 租房 (rental), the module icons of the home screen.
     */
    public static String esf = "drawable://" + R.drawable.keeper_ershoufang;
    public static String tzsc = "drawable://" + R.drawable.keeper_tiaozao;
    public static String zf = "drawable://" + R.drawable.keeper_chuzu;

    /**
     * Face recognition (UMS face SDK). The service needs a licence and app credentials that this
     * build does not have: they stay empty, so the SDK is not started and registration is refused.
     */
    public static String face_prod = "prod";
    public static String face_faceLisenceId = "";
    public static String face_appId = "";
    public static String face_appKey = "";
}
