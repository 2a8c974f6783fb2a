package com.bellelin.arch.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    fun LoadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).into(imageView)
    }
}

/** The image loader the binding classes call for image urls. */
object DataBindUtils {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view.context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}

object AppUtils {
    fun getAppPackageName(context: Context): String = context.packageName
}
