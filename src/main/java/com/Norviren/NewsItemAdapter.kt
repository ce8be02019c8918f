/*
 * Binds news rows for a multi-type list. convert picks a layout by holder.itemViewType, applies
 * fixed colors, fills title, tags and relative time through DataFormatter, and marks the row read
 * or unread. News layouts 1 to 4 finish with bindImage, which decides whether the row's action
 * icon shows, loads one of two icons from NewsSdk.iconProvider and attaches an AdClickListener.
 * Covers load through Glide with a placeholder picked from NewsSdk state, and type 5 shows an ad
 * from Pledeful instead of item data.
 */
package com.Norviren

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

/**
 * Binds each DetailData by holder.itemViewType. Types 1 to 4 are news layouts, 5 is an ad slot,
 * and any other type falls back to a layout with only a title and a read mark.
 */
class NewsItemAdapter :
    BaseMultiItemQuickAdapter<DetailData, BaseViewHolder>() {

    var iconIds: Any? = null

    /**
     * NewsItemOneSetListener sets this to -1 once media is done. It starts at 0.
     */
    var expandedPosition = 0


    /**
     * This runs on every bind, including rebinds of recycled holders, so each branch must set
     * every view it shows.
     */
    override fun convert(holder: BaseViewHolder, item: DetailData) {
        // Chosen once per bind and passed twice into every cover request below. Which drawable is
        // used depends only on whether NewsSdk.appCallback is set at bind time.
        val bgId = if (NewsSdk.appCallback != null) R.drawable.wb_news_bg else R.drawable.deably
        // Case 5 uses the same value that DataFormatter.insertAdSlots gives its placeholder rows.
        when (holder.itemViewType) {
            1 -> {
                // bind only looks up child views in the existing itemView and throws if a required
                // view id is missing, so each type must keep the layout that matches its binding
                // class.
                val binding = FaultycannonBinding.bind(holder.itemView)
                // A null coverUrl skips the request. Unlike type 2 there is no altImageUrl
                // fallback, and an empty string is still passed on.
                item.coverUrl?.let {
                    // CenterCrop runs before RoundedCorners, so the 6 px rounding lands on the
                    // corners of the cropped image.
                    Glide.OpPpP(context).obUOO(context)
                        .PPopO(it)
                        .OpPpp(
                            CenterCrop(),
                            RoundedCorners(6)
                        )
                        .bbbOP(bgId)
                        .PPopO(bgId)
                        .pOpp(binding.ivCover)
                }
                // Colors are looked up on every bind, and the same container, time and divider
                // colors repeat in types 1 to 4.
                binding.container.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.colosarity))
                binding.line.setBackgroundColor(ColorUtils.getColor(R.color.manmit))
                binding.tvTitle.text = item.title
                binding.labels.apply {
                    setLabelBackgroundDrawable(
                        this@NewsItemAdapter.context.resources.getDrawable(
                            R.drawable.liaisebrass, null
                        )
                    )
                    setLabelTextColor(
                        ColorUtils.getColor(
                            R.color.antiquonitor
                        )
                    )
                    // splitToList returns chunks of up to five tags, so an empty tags string gives
                    // no labels.
                    setLabels(DataFormatter.splitToList(item.tags))
                }
                // publishTime must be in yyyy-MM-dd HH:mm:ss form; on API 26 and later any other
                // text makes timeAgo throw during this bind.
                binding.tvTime.text = DataFormatter.timeAgo(item.publishTime)
                // An item counts as read if its own isRead flag is set or DataFormatter.isShown
                // reports its id. The unread styling is used only when both say no.
                if (!item.isRead && !DataFormatter.isShown(item.id)) {
                    // simion marks unread titles and greble read ones; intepoly and noticvince do
                    // the same for the read mark.
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.simion))
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.intepoly))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.greble))
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.noticvince))
                }
                // bindImage may hide ivAction entirely, depending on language, text and available
                // icon ids.
                bindImage(holder, item, binding.ivAction)
            }

            2 -> {
                // Type 2 binds the same views as type 1 except for the cover rule below.
                val binding = ReneidalBinding.bind(holder.itemView)
                binding.ivCover.apply {
                    // An empty string counts as missing here, so altImageUrl is tried for both
                    // null and "" covers. When both are absent, no request is made.
                    if (item.coverUrl.isNullOrEmpty()) {
                        item.altImageUrl?.let {
                            // The fallback uses the same transforms and placeholders, so a cover
                            // from altImageUrl looks like a primary cover.
                            Glide.OpPpP(this@NewsItemAdapter.context).obUOO(this@NewsItemAdapter.context)
                                .PPopO(it)
                                .OpPpp(
                                    CenterCrop(),
                                    RoundedCorners(6)
                                )
                                .bbbOP(bgId)
                                .PPopO(bgId)
                                .pOpp(this)
                        }
                    } else {
                        Glide.OpPpP(this@NewsItemAdapter.context).obUOO(this@NewsItemAdapter.context)
                            .PPopO(item.coverUrl)
                            .bbbOP(bgId)
                            .PPopO(bgId)
                            .OpPpp(
                                CenterCrop(),
                                RoundedCorners(6)
                            )
                            .pOpp(this)
                    }
                }

                binding.container.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.colosarity))
                binding.line.setBackgroundColor(ColorUtils.getColor(R.color.manmit))
                binding.labels.apply {
                    setLabelBackgroundDrawable(
                        this@NewsItemAdapter.context.resources.getDrawable(
                            R.drawable.liaisebrass, null
                        )
                    )
                    setLabelTextColor(
                        ColorUtils.getColor(
                            R.color.antiquonitor
                        )
                    )
                }
                binding.tvTitle.text = item.title
                binding.labels.setLabels(DataFormatter.splitToList(item.tags))
                binding.tvTime.text = DataFormatter.timeAgo(item.publishTime)
                if (!item.isRead && !DataFormatter.isShown(item.id)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.simion))
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.intepoly))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.greble))
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.noticvince))
                }
                bindImage(holder, item, binding.ivAction)
            }

            3 -> {
                // Type 3 has no cover image; only text, labels, read state and the action icon are
                // bound.
                val binding = FakaimBinding.bind(holder.itemView)
                binding.container.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.colosarity))
                binding.line.setBackgroundColor(ColorUtils.getColor(R.color.manmit))
                binding.labels.apply {
                    setLabelBackgroundDrawable(
                        this@NewsItemAdapter.context.resources.getDrawable(
                            R.drawable.liaisebrass, null
                        )
                    )
                    setLabelTextColor(
                        ColorUtils.getColor(
                            R.color.antiquonitor
                        )
                    )
                }
                binding.tvTitle.text = item.title
                binding.labels.setLabels(DataFormatter.splitToList(item.tags))
                binding.tvTime.text = DataFormatter.timeAgo(item.publishTime)
                if (!item.isRead && !DataFormatter.isShown(item.id)) {
                    // Unread titles in this layout use the same color as the time text, not simion
                    // as in types 1 and 2.
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.colosarity))
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.intepoly))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.greble))
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.noticvince))
                }
                bindImage(holder, item, binding.ivAction)
            }

            // This layout sets no title text, so only the read mark reflects the read state.
            4 -> {
                val binding = ConstigorgeBinding.bind(holder.itemView)
                item.coverUrl?.let {
                    Glide.OpPpP(context).obUOO(context)
                        .PPopO(it)
                        .OpPpp(
                            CenterCrop(),
                            RoundedCorners(6)
                        )
                        .bbbOP(bgId)
                        .PPopO(bgId)
                        .pOpp(binding.ivCover)
                }
                // Type 4 has no title but still shows time and labels, so the time color is set as
                // in the other news layouts.
                binding.container.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.colosarity))
                binding.line.setBackgroundColor(ColorUtils.getColor(R.color.manmit))
                binding.labels.apply {
                    setLabelBackgroundDrawable(
                        this@NewsItemAdapter.context.resources.getDrawable(
                            R.drawable.liaisebrass, null
                        )
                    )
                    setLabelTextColor(
                        ColorUtils.getColor(
                            R.color.antiquonitor
                        )
                    )
                }
                binding.labels.setLabels(DataFormatter.splitToList(item.tags))
                binding.tvTime.text = DataFormatter.timeAgo(item.publishTime)
                if (!item.isRead && !DataFormatter.isShown(item.id)) {
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.intepoly))
                } else {
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.noticvince))
                }
                bindImage(holder, item, binding.ivAction)
            }

            5 -> {
                val binding = ComplateBinding.bind(holder.itemView)
                // Ad rows take no data from item. Only the background and the ad container are
                // set.
                binding.container.setBackgroundColor(ColorUtils.getColor(R.color.manmit))
                // showAd runs on every bind of an ad row, including rebinds after scrolling.
                Pledeful.showAd(binding.adContainer, true)
            }

            else -> {
                // Any type outside 1 to 5, including 0, uses this title-only layout with no cover,
                // labels, time or action icon.
                val binding = JerkicalBinding.bind(holder.itemView)
                binding.tvTitle.run {
                    text = item.title
                }
                // This applies the same read rule as the other layouts with the branches swapped:
                // either flag marks the item read.
                if (item.isRead || DataFormatter.isShown(item.id)) {
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.noticvince))
                } else {
                    binding.readMark.setBackgroundColor(ColorUtils.getColor(R.color.intepoly))
                }
            }
        }
    }

    /**
     * Shows or hides the action icon for one row and attaches its click handler. A missing
     * language preference (null) counts as English.
     */
    fun bindImage(holder: BaseViewHolder, data: DetailData, iv: AppCompatImageView) {
        // The icon is only offered for English news
        if ((Indicacable.getString(
                "KEY_NEWS_LANGUAGE", "en"
            ) ?: "en") != "en"
        ) {
            // A GONE view takes no clicks, so a listener left from an earlier bind cannot fire
            // while the icon is hidden.
            iv.visibility = View.GONE
            return
        }
        // A summary that is null or blank is replaced by the title. For example, summary "  " with
        // title "Rain" gives "Rain".
        val imageUrl = data.summary.let {
            if (it.isNullOrBlank()) data.title else data.summary
        }
        // At least two ids are required, because index 1 is read for playing items and index 0
        // otherwise.
        if (imageUrl.isNullOrBlank() || (NewsSdk.iconProvider?.ids() == null || NewsSdk.iconProvider?.ids()!!.size < 2)) {
            // Example: if ids() returns a single id, the icon is hidden even for English news that
            // has a summary.
            iv.visibility = View.GONE
            return
        }
        // Set explicitly because a recycled view may have been hidden by an earlier bind.
        iv.visibility = View.VISIBLE
        // Playing items show the second id and others the first. NewsItemOneSetListener switches
        // back to the first once the media is done.
        if (data.isPlaying) {
            // Coil loads the icon asynchronously into iv, so the image may appear after this
            // method has returned.
            Coil.imageLoader(iv.context).enqueue(
                ImageRequest.Builder(iv.context).data(NewsSdk.iconProvider?.ids()?.get(1))
                    .target(iv).build()
            )
        } else {
            Coil.imageLoader(iv.context).enqueue(
                ImageRequest.Builder(iv.context).data(NewsSdk.iconProvider?.ids()?.get(0))
                    .target(iv).build()
            )
        }
        // A new listener is attached on every bind, carrying this row's holder and the derived
        // imageUrl. It replaces any listener left from the row's previous item.
        iv.setOnClickListener(
            AdClickListener(
                data, iv, this, imageUrl, holder
            )
        )
    }
}
