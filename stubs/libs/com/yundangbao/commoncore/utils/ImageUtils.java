// Stand-in for the maker's commoncore library (not served): image loading through Glide.
package com.yundangbao.commoncore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageUtils {

    public static void getPic(String url, ImageView view, Context context, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public static void getBitmapPic(String url, Context context, SimpleTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }

    public static void getBitmapPic(String url, int errorRes, Context context, SimpleTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).error(errorRes).into(target);
    }
}
