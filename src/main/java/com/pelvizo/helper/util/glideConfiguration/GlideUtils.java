package com.pelvizo.helper.util.glideConfiguration;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvizo.helper.R;

/**
 * Image loading.
 */
public class GlideUtils {

    /**
     * Loads a portrait as a circle, with the default user icon until it arrives.
     */
    public static void showCircle(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.default_user_icon)
                .transform(new GlideCircleWithStoke(context, 2, Color.WHITE))
                .into(imageView);
    }
}
