/*
 * Binds news rows by view type. Types 1 to 4 set fixed colours, tags, title and mostly a summary
 * and cover image, and tint a strip by pinned or shown state. Type 5 hands its container to
 * Pledeful.showAd, and any other type shows only a summary and a bar colour. Types 1 to 4 then
 * call bindCoverImage, which shows a toggle icon from NewsSdk.iconIds for English only. Tapping
 * that icon flips the row's selected state, tells expandListener, updates expandedPosition and
 * animates the row.
 */
package com.Norviren

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ColorUtils
import com.taltador.saioy.proweat.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldafen.news.databinding.ComplateBinding
import com.zaldafen.news.databinding.ConstigorgeBinding
import com.zaldafen.news.databinding.FakaimBinding
import com.zaldafen.news.databinding.FaultycannonBinding
import com.zaldafen.news.databinding.JerkicalBinding
import com.zaldafen.news.databinding.ReneidalBinding
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData

class NewsRowAdapter :
    BaseMultiItemQuickAdapter<DetailData, BaseViewHolder>() {

    /**
     * Starts at 0. A tap sets it to the selected row's layout position, or to -1 when a row is
     * collapsed.
     */
    var expandedPosition: Int = 0
    /**
     * Optional. When it is null, taps still toggle selection but notify nobody.
     */
    var expandListener: ExpandListener? = null

    override fun convert(holder: BaseViewHolder, item: DetailData) {
        // Placeholder and error drawable for every cover load, chosen on each bind by whether
        // NewsSdk.newsBg is set.
        val bgRes = if(NewsSdk.newsBg!=null) R.drawable.wb_news_bg else R.drawable.deably
        // Branches use holder.itemViewType, so each type's layout must contain the views its
        // binding expects, or bind throws.
        val type = holder.itemViewType
        val title = item.title
        val tags = item.tags
        val summary = item.summary
        val imageUrl = item.imageUrl
        val newsId = item.newsId

        if (type == 1) {
            // The cover loads only when imageUrl is non-null. It is centre-cropped with 6-pixel
            // rounded corners, and bgRes shows while loading and on error.
            val binding = FaultycannonBinding.bind(holder.itemView)

            //加载封面图
            if (imageUrl != null) {
                val context = context
                Glide.with(context).load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(6))
                    .placeholder(bgRes)
                    .error(bgRes)
                    .into(binding.imageView)
            }


            //设置视图索引栏的颜色
            binding.topBar.setBackgroundColor(
                ColorUtils.getColor(R.color.jostlelonged)
            )

            //设置视图标题颜色
            binding.titleView.setTextColor(
                ColorUtils.getColor(R.color.hemition)
            )

            //设置视图底部栏颜色
            binding.bottomBar.setBackgroundColor(
                ColorUtils.getColor(R.color.simfic)
            )

            // Local helper used once: it sets the label drawable, the label colour and the summary
            // text.
            fun setBottomBarDrawable(drawable: Drawable?) {
                //设置视图标签样式
                binding.labelsView.setLabelBackgroundDrawable(drawable)
                binding.labelsView.setLabelTextColor(
                    ColorUtils.getColor(R.color.antiquonitor)
                )
                //设置视图摘要数据
                binding.summaryView.setText(summary)
            }
            var d: Drawable?
            d = context.resources.getDrawable(R.drawable.liaisebrass, null)
            setBottomBarDrawable(d)

            //设置视图标签数据
            binding.labelsView.setLabels(DataFormatter.splitToList(tags))

            //设置视图标题数据
            binding.titleView.text = DataFormatter.timeAgo(title)

            //设置视图条条颜色
            if (item.pinned || DataFormatter.isShown(newsId)) {
                // Both branches set both views, so a recycled row never keeps colours from the
                // other state.
                binding.summaryView.setTextColor(
                    ColorUtils.getColor(R.color.offity)
                )
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.noticvince)
                )
            } else {
                binding.summaryView.setTextColor(
                    ColorUtils.getColor(R.color.simion)
                )
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.intepoly)
                )
            }

            // Only types 1 to 4 reach bindCoverImage.
            bindCoverImage(holder, item, binding.coverView)

        } else if (type == 2) {
            val binding = ReneidalBinding.bind(holder.itemView)

            //加载封面图
            val imageView = binding.imageView
            // Type 2 falls back to backupImageUrl when imageUrl is null or empty, unlike type 1.
            // If both are missing, no load starts.
            if (imageUrl.isNullOrEmpty()) {
                val secondaryUrl = item.backupImageUrl
                if (secondaryUrl != null) {
                    val context = context
                    Glide.with(context).load(secondaryUrl)
                        .transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(bgRes)
                        .error(bgRes)
                        .into(imageView)
                }
            } else {
                val context = context
                Glide.with(context).load(imageUrl)
                    .placeholder(bgRes)
                    .error(bgRes)
                    .transform(CenterCrop(), RoundedCorners(6))
                    .into(imageView)
            }

            //设置视图索引栏的颜色
            binding.topBar.setBackgroundColor(
                ColorUtils.getColor(R.color.jostlelonged)
            )

            //设置视图标题颜色
            binding.titleView.setTextColor(
                ColorUtils.getColor(R.color.hemition)
            )

            //设置视图底部栏颜色
            binding.bottomBar.setBackgroundColor(
                ColorUtils.getColor(R.color.simfic)
            )

            fun setBottomBarDrawable(drawable: Drawable?) {
                //设置视图标签样式
                binding.labelsView.setLabelBackgroundDrawable(drawable)
                binding.labelsView.setLabelTextColor(
                    ColorUtils.getColor(R.color.antiquonitor)
                )
                //设置视图摘要数据
                binding.summaryView.setText(summary)
            }
            var d: Drawable?
            d = context.resources.getDrawable(R.drawable.liaisebrass, null)
            setBottomBarDrawable(d)

            //设置视图标签数据
            binding.labelsView.setLabels(DataFormatter.splitToList(tags))

            //设置视图标题数据
            binding.titleView.text = DataFormatter.timeAgo(title)

            //设置视图条条颜色
            if (item.pinned || DataFormatter.isShown(newsId)) {
                binding.summaryView.setTextColor(
                    ColorUtils.getColor(R.color.offity)
                )
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.noticvince)
                )
            } else {
                binding.summaryView.setTextColor(
                    ColorUtils.getColor(R.color.simion)
                )
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.intepoly)
                )
            }
            bindCoverImage(holder, item, binding.coverView)
        } else if (type == 3) {
            // Type 3 loads no cover image and only sets text, tags and colours.
            val binding = FakaimBinding.bind(holder.itemView)

            //设置视图索引栏的颜色
            binding.topBar.setBackgroundColor(
                ColorUtils.getColor(R.color.jostlelonged)
            )

            //设置视图标题颜色
            binding.titleView.setTextColor(
                ColorUtils.getColor(R.color.hemition)
            )

            //设置视图底部栏颜色
            binding.bottomBar.setBackgroundColor(
                ColorUtils.getColor(R.color.simfic)
            )

            fun setBottomBarDrawable(drawable: Drawable?) {
                //设置视图标签样式
                binding.labelsView.setLabelBackgroundDrawable(drawable)
                binding.labelsView.setLabelTextColor(
                    ColorUtils.getColor(R.color.antiquonitor)
                )
                //设置视图摘要数据
                binding.summaryView.setText(summary)
            }
            var d: Drawable?
            d = context.resources.getDrawable(
                R.drawable.liaisebrass,
                null
            )
            setBottomBarDrawable(d)

            //设置视图标签数据
            binding.labelsView.setLabels(DataFormatter.splitToList(tags))

            //设置视图标题数据
            binding.titleView.text = DataFormatter.timeAgo(title)

            //设置视图条条颜色
            if (item.pinned || DataFormatter.isShown(newsId)) {
                binding.summaryView.setTextColor(
                    ColorUtils.getColor(R.color.offity)
                )
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.noticvince)
                )
            } else {
                // Type 3 uses hemition, the title colour, for an unread summary, where types 1 and
                // 2 use simion.
                binding.summaryView.setTextColor(
                    ColorUtils.getColor(R.color.hemition)
                )
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.intepoly)
                )
            }
            bindCoverImage(holder, item, binding.coverView)
        } else if (type == 4) {
            val binding = ConstigorgeBinding.bind(holder.itemView)

            //加载封面图
            if (imageUrl != null) {
                val context = context
                Glide.with(context).load(imageUrl)
                    .transform(CenterCrop(), RoundedCorners(6))
                    .placeholder(bgRes)
                    .error(bgRes)
                    .into(binding.imageView)
            }


            //设置视图索引栏的颜色
            binding.topBar.setBackgroundColor(
                ColorUtils.getColor(R.color.jostlelonged)
            )

            //设置视图标题颜色
            binding.titleView.setTextColor(
                ColorUtils.getColor(R.color.hemition)
            )

            //设置视图底部栏颜色
            binding.bottomBar.setBackgroundColor(
                ColorUtils.getColor(R.color.simfic)
            )

            // Type 4's helper only styles labels, so type 4 sets no summary text and no summary
            // colour.
            fun setBottomBarDrawable(drawable: Drawable?) {
                //设置视图标签样式
                binding.labelsView.setLabelBackgroundDrawable(drawable)
                binding.labelsView.setLabelTextColor(
                    ColorUtils.getColor(R.color.antiquonitor)
                )
            }
            var d: Drawable?
            d = context.resources.getDrawable(
                R.drawable.liaisebrass,
                null
            )
            setBottomBarDrawable(d)

            //设置视图标签数据
            binding.labelsView.setLabels(DataFormatter.splitToList(tags))

            //设置视图标题数据
            binding.titleView.text = DataFormatter.timeAgo(title)

            //设置视图条条颜色
            if (item.pinned || DataFormatter.isShown(newsId)) {
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.noticvince)
                )
            } else {
                binding.stripView.setBackgroundColor(
                    ColorUtils.getColor(R.color.intepoly)
                )
            }
            bindCoverImage(holder, item, binding.coverView)
        } else if (type == 5) {
            //广告视图数据
            val binding = ComplateBinding.bind(holder.itemView)

            //设置视图索引栏的颜色
            binding.topBar.setBackgroundColor(
                ColorUtils.getColor(R.color.simfic)
            )

            val mLayout = binding.layout
            // Called on every bind of the ad row, so rebinding this row calls showAd again with
            // the same container.
            Pledeful.showAd(mLayout, true)

        } else {
            // Every type other than 1 to 5, including 0, uses this layout with only a summary and
            // a bar colour.
            val binding = JerkicalBinding.bind(holder.itemView)
            //设置视图摘要数据
            binding.summaryView.setText(summary)


            //设置视图条条颜色
            if (item.pinned || DataFormatter.isShown(newsId)) {
                binding.bottomBar.setBackgroundColor(
                    ColorUtils.getColor(R.color.noticvince)
                )
            } else {
                binding.bottomBar.setBackgroundColor(
                    ColorUtils.getColor(R.color.intepoly)
                )
            }
        }
    }

    /**
     * Decides whether the toggle icon shows and installs its tap handler. Each early return skips
     * the click handler.
     */
    fun bindCoverImage(
        holder: BaseViewHolder,
        item: DetailData,
        coverView: AppCompatImageView
    ) {
        //如果不是英文，不显示特定图标切换视图
        val lang = Indicacable.getString("KEY_NEWS_LANGUAGE", "en")?:"en"
        // equals is case-sensitive, so "EN" also returns here, before visibility is set.
        if (!lang.equals("en")) return

        //隐藏ImageView判断url是否为空，为空返回
        val url = item.secondaryUrl
        // For example, an empty secondaryUrl with summary "text" gives "text" and the icon shows.
        // A null secondaryUrl gives null and the icon is hidden.
        val bottomModel = if (url != null && url.isBlank()) item.summary else url
        if (bottomModel.isNullOrBlank()) {
            coverView.visibility = View.GONE
            return
        }

        //如果非显式设置图标，隐藏ImageView返回
        if (NewsSdk.iconIds?.ids == null || NewsSdk.iconIds?.ids!!.size < 2) {
            coverView.visibility = View.GONE
            return
        }

        coverView.visibility = View.VISIBLE

        // useSecondImage picks index 1, otherwise index 0. The size check above guarantees both
        // indices exist.
        if (item.useSecondImage) {
            val icon2: Int? = NewsSdk.iconIds?.ids?.get(1)
            Coil.imageLoader(coverView.context)
                .enqueue(
                    ImageRequest.Builder(coverView.context)
                        .data(icon2)
                        .target(coverView)
                        .build()
                )
        } else {
            val icon1: Int? = NewsSdk.iconIds?.ids?.get(0)
            Coil.imageLoader(coverView.context)
                .enqueue(
                    ImageRequest.Builder(coverView.context)
                        .data(icon1)
                        .target(coverView)
                        .build()
                )
        }



        // Each bind replaces the earlier listener, so the handler captures this bind's item and
        // holder.
        coverView.setOnClickListener {
            // Expanded state lives in the item view's selected flag, not in DetailData, and
            // convert does not reset it.
            holder.itemView.isSelected = !holder.itemView.isSelected

            if(holder.itemView.isSelected){
                // item.id is passed with 1 when expanding and with 0 when collapsing.
                expandListener?.onSingleExpand(item.id, 1)
                expandedPosition = holder.layoutPosition
            }
            else{
                expandListener?.onSingleCollapsed(item.id, 0)
                expandedPosition = -1
            }

            // The animation starts before notifyItemChanged, which rebinds this row through
            // convert and installs a fresh listener.
            Imes.startTranslationAnimation(holder.itemView, coverView, 500)
            notifyItemChanged(holder.layoutPosition)
        }

    }

}
