/*
 * Supplies the banner's pages from a list of PosterBean. The BannerAdapter base holds the list,
 * onCreateHolder builds one full-size ImageView per page in code with no layout inflation, and
 * onBindView has Glide load the bean's url into that view.
 */
package com.welvira.today.ui.material

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bellelin.arch.model.bean.PosterBean
import com.welvira.today.R
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(data: ArrayList<PosterBean>) :
    BannerAdapter<PosterBean, ImageAdapter.BannerViewHolder>(data) {
    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder? {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: PosterBean,
        position: Int,
        size: Int
    ) {
        // Center crop fills the whole page. The same square placeholder drawable shows while the
        // image loads and also when the load fails, so a bad url leaves the placeholder on screen.
        val options: RequestOptions =
            RequestOptions().centerCrop()
            .placeholder(R.drawable.icon_square_placeholder).error(R.drawable.icon_square_placeholder)
        Glide.with(holder.imageView.context).load(data.url)
            .apply(options).into(holder.imageView)
    }
}
