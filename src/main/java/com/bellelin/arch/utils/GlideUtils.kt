package com.bellelin.arch.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
        // The placeholder also shows when loading fails.
        Glide.with(view.context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        // Text is set even when the view is hidden, so an empty string also clears the old text.
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

object AppUtils {
    fun getAppPackageName(context: Context): String = context.packageName
}
