/*
 * Pages through full-screen photos whose file paths arrive in the "images" extra, decoding each
 * file when its page is bound, and opens at the "position" page.
 */
package com.dorritro.house.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityImagesDetailBinding
import com.dorritro.lib.core.ktbase.BaseActivity

/**
 * The photos of an inspected item (extra "images", paths), paged, starting at extra "position".
 */
class ImagesDetailActivity : BaseActivity<ActivityImagesDetailBinding>() {

    override fun initContentLayoutId() = R.layout.activity_images_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list, so the pager has no pages.
        val images = intent.getStringArrayListExtra("images") ?: arrayListOf()
        binding.titleView.setLeftClickListener { finish() }
        binding.viewPager2.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                // Each page is a bare ImageView that fills the pager, as ViewPager2 requires every
                // page to match its size.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).setImageBitmap(BitmapFactory.decodeFile(images[position]))
            }

            override fun getItemCount(): Int = images.size
        }
        // Jumps without animation; a missing extra opens the first photo.
        binding.viewPager2.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
