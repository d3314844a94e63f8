package com.dorritro.lib.core.tools

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideLoader {

    /**
     * The newest picture of a gallery as a round thumbnail; [placeholder] while it loads or when
     * it cannot be.
     */
    fun loadGalleryCircle(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }
}
