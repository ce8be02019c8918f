/*
 * Binds news rows of several layouts into a multi-type list. convert picks the binding class from
 * the holder's view type, fills cover, title, labels, time and colours, then calls loadAdImage to
 * show the row's speak image. Rows of type 5 are ad slots: they load a native ad through GSDK when
 * NewsSdk.initOne is set, and are passed to Entmpt.showAd otherwise. Holders are recycled between
 * items, so every branch sets each colour, image and visibility it manages on every bind.
 * activeIndex and pendingAd are public state set from outside; convert itself never reads them.
 */
package welnolor.Solupple.texteigh

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.base.app.op.GSDK
import com.blankj.utilcode.util.ColorUtils
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.KVManager.WBYKVADManager
import com.taltador.yipro.weather.util.ADUtils.BuddySceneName
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldafen.news.databinding.BadkitBinding
import com.zaldafen.news.databinding.ConsorBinding
import com.zaldafen.news.databinding.DepeglarBinding
import com.zaldafen.news.databinding.DisrupcancelBinding
import com.zaldafen.news.databinding.IntoakBinding
import com.zaldafen.news.databinding.OpeomaBinding
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import welnolor.Solupple.texteigh.Fueual.Shipmeshment
import unnamed.NativeAdCallback

/**
 * BaseMultiItemQuickAdapter takes each row's view type from DetailData.itemType, which returns
 * type, so holder.itemViewType in convert equals item.type.
 */
class NewsAdapter :
    BaseMultiItemQuickAdapter<DetailData, BaseViewHolder>() {

    /**
     * Set to -1 by NewsAdapterListener when media finishes.
     */
    var activeIndex = 0

    /** Object handed over by ZalsaViaItemFr.showData. */
    var pendingAd: Any? = null
    /**
     * Runs on every bind, including rebinds of recycled holders, so each branch fills its views
     * from item alone and never relies on what the holder showed before.
     */
    override fun convert(holder: BaseViewHolder, item: DetailData) {
        // The placeholder and error image for every cover load in this bind depend on whether
        // NewsSdk.initOne is set.
        val placeholderRes = if (NewsSdk.initOne!=null) {
            R.drawable.wb_news_bg
        } else {
            R.drawable.sanple
        }
        // Types 1 to 4 are article layouts, 5 is an ad slot, and any other type is a title-only
        // row.
        when (holder.itemViewType) {
            1 -> {
                // bind looks up its views by id inside itemView, so the layout used for view type
                // 1 must hold every view DepeglarBinding requires, or bind throws.
                val binding = DepeglarBinding.bind(holder.itemView)
                // A non-null url goes to Glide with placeholderRes as both placeholder and error
                // image; a null url clears the cover, so a recycled holder does not keep the
                // previous row's picture.
                item.imageUrl?.let { url ->
                    Glide.with(context)
                        .load(url)
                        .transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .into(binding.ivCover)
                } ?: Glide.with(context).clear(binding.ivCover)
                binding.itemBg.setBackgroundColor(ColorUtils.getColor(R.color.depble))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.removefake))
                binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.alterlaster))
                binding.tvTitle.text = item.title
                val drawable = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(drawable)
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                binding.customLabels.setLabels(Shipmeshment.toLabels(item.labels))
                binding.tvTime.text = Shipmeshment.formatText(item.time)
                // Read or expired items are dimmed. Both branches set every colour because holders
                // are recycled, and skipping one would keep the previous item's colours.
                if (item.isRead || Shipmeshment.isExpired(item.tag)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.warrauffle))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.varicade))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                // loadAdImage runs last and may hide ivSong, so each article layout (types 1 to 4)
                // needs an ivSong view.
                loadAdImage(holder,item, binding.ivSong)
            }
            2 -> {
                val binding = OpeomaBinding.bind(holder.itemView)
                // Only this layout falls back to backupImageUrl when imageUrl is empty. Types 1
                // and 4 load imageUrl whenever it is non-null and clear the cover when it is null.
                if (!item.imageUrl.isNullOrEmpty()) {
                    // For example, an empty imageUrl with a backupImageUrl set loads the backup,
                    // and a null imageUrl with a null backupImageUrl clears the cover. An empty
                    // backupImageUrl is not null, so it is still passed to Glide.
                    Glide.with(context)
                        .load(item.imageUrl)
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .transform(CenterCrop(), RoundedCorners(6)).into(binding.ivCover)
                } else item.backupImageUrl?.let { url ->
                    Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .into(binding.ivCover)
                } ?: Glide.with(context).clear(binding.ivCover)
                binding.itemBg.setBackgroundColor(ColorUtils.getColor(R.color.depble))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.removefake))
                binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.alterlaster))
                val drawable = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(drawable)
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                binding.tvTitle.text = item.title
                binding.customLabels.setLabels(Shipmeshment.toLabels(item.labels))
                binding.tvTime.text = Shipmeshment.formatText(item.time)
                if (item.isRead || Shipmeshment.isExpired(item.tag)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.warrauffle))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.varicade))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                loadAdImage(holder,item, binding.ivSong)
            }
            3 -> {
                // This layout loads no cover image; only text, labels, colours and the speak image
                // are bound.
                val binding = BadkitBinding.bind(holder.itemView)
                binding.itemBg.setBackgroundColor(ColorUtils.getColor(R.color.depble))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.removefake))
                binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.alterlaster))
                val drawable = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(drawable)
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                binding.tvTitle.text = item.title
                binding.customLabels.setLabels(Shipmeshment.toLabels(item.labels))
                binding.tvTime.text = Shipmeshment.formatText(item.time)
                if (item.isRead || Shipmeshment.isExpired(item.tag)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.warrauffle))
                    // This layout tints bgView rather than ivParent, so its read state shows on a
                    // different view than in types 1, 2 and 4.
                    binding.bgView.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    // Unread titles in this layout use removefake, not varicade as in types 1 and
                    // 2.
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.removefake))
                    binding.bgView.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                loadAdImage(holder,item, binding.ivSong)
            }

            // This layout has no title; only cover, labels, time and background are bound.
            4 -> {
               val binding = DisrupcancelBinding.bind(holder.itemView)
                item.imageUrl?.let { url ->
                    Glide.with(context)
                        .load(url)
                        .transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(placeholderRes)
                        .error(placeholderRes)
                        .into(binding.ivCover)
                } ?: Glide.with(context).clear(binding.ivCover)
                binding.itemBg.setBackgroundColor(ColorUtils.getColor(R.color.depble))
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.removefake))
                binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.alterlaster))
                val drawable = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(drawable)
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                binding.customLabels.setLabels(Shipmeshment.toLabels(item.labels))
                binding.tvTime.text = Shipmeshment.formatText(item.time)
                // With no title bound, the read or expired state shows only through ivParent's
                // background.
                if (item.isRead || Shipmeshment.isExpired(item.tag)) {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                loadAdImage(holder,item, binding.ivSong)
            }

            5 -> {
                // The ad slot binds no fields of item; the row only marks where the slot sits in
                // the list.
                val binding = IntoakBinding.bind(holder.itemView)
                binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.alterlaster))
                // Inside this branch each later "NewsSdk.initOne != null" test reads the global
                // again; while it stays set they all take their first alternative, e.g.
                // sceneIndex() for shouldShow and 300L as the fifth loadNative argument.
                val onScene = NewsSdk.initOne
                val layout = binding.flAd
                // Without initOne the slot is filled by Entmpt.showAd instead.
                if (onScene != null) {
                    // prepare runs on every bind of the slot, before the shouldShow check, even
                    // when that check then hides the divider.
                    onScene.prepare()
                    // The divider is shown only when the slot is allowed to load an ad, and hidden
                    // otherwise.
                    if (GSDK.shouldShow(
                            if (NewsSdk.initOne != null) WBYKVADManager.sceneIndex()
                            else 1
                        )
                    ) {
                        binding.viewLine.visibility = View.VISIBLE
                        // Falls back to the slot's own context when NewsSdk.context is null.
                        val ctx = NewsSdk.context ?: layout.context
                        // Runs on every bind of this slot, so rebinding a recycled holder issues a
                        // new request with the same flAd container as target.
                        GSDK.loadNative(
                            ctx,
                            if (NewsSdk.initOne != null) BuddySceneName.flowScene.sceneId else -1,
                            if (NewsSdk.initOne != null) WBYKVADManager.sceneIndex() else 1,
                            layout,
                            if (NewsSdk.initOne != null) 300L else 0L,
                            if (NewsSdk.initOne != null) R.layout.wb_a_buddy_na_view else R.layout.layout_native_view,
                            if (NewsSdk.initOne != null) R.layout.wb_t_buddy_na_view else R.layout.native_topon_view,
                            NativeAdCallback(6)
                        )
                    } else {
                        binding.viewLine.visibility = View.GONE
                    }
                } else {
                    // This branch leaves the visibility of viewLine untouched.
                    Entmpt.showAd(layout)
                }
            }

            else -> {
               // Any type other than 1 to 5 binds the title-only layout, including the 0 that
               // fromJson gives when the JSON has no type.
               val binding = ConsorBinding.bind(holder.itemView)
                binding.tvTitle.text = item.title
                // Only the background marks read or expired rows here; this layout never sets the
                // title colour.
                if (item.isRead || Shipmeshment.isExpired(item.tag)) {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
            }
        }
    }
    /**
     * Shows one of the first two ids from NewsSdk.initTwo in imageView, picked by
     * item.useAltImage, and hides the view when there is nothing to show.
     */
    fun loadAdImage(helper: BaseViewHolder,item: DetailData, imageView: AppCompatImageView) {
        // For any language other than en the view is hidden.
        if ((Instrotify.getString("KEY_NEWS_LANGUAGE","en") ?: "en")!="en"){
            imageView.visibility  = View.GONE
            return
        }
        // A null or blank subtitle falls back to the title
        val query = (if (item.subtitle.isNullOrBlank()) item.title else item.subtitle)
            ?.takeIf { it.isNotBlank() } ?: run {
            // Hidden when both subtitle and title are null or blank.
            imageView.visibility  = View.GONE
            return
        }
        // query is computed only to decide visibility and is not used afterwards. ids() is called
        // again at each use below instead of being kept from this check, so each read sees the
        // provider's current list.
        if (NewsSdk.initTwo?.ids()==null)
        {
            imageView.visibility  = View.GONE
            return
        }
        // The !! holds as long as ids() returns the same non-null list it returned for the check
        // just above.
        val imageIds = NewsSdk.initTwo?.ids()!!
        // Index 0 and index 1 are both read below, so fewer than two ids hides the view.
        if (imageIds.size<2)
        {
            imageView.visibility  = View.GONE
            return
        }
        // Setting VISIBLE on every path that reaches an image undoes a GONE left over from the
        // holder's previous item.
        imageView.visibility  = View.VISIBLE
        // Example: with ids [a, b], a row whose useAltImage is false shows a, and one whose
        // useAltImage is true shows b.
        if (item.useAltImage) {
            val imageId = NewsSdk.initTwo?.ids()?.get(1)
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(imageId).target(imageView).build())
        } else {
            val imageId = NewsSdk.initTwo?.ids()?.get(0)
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(imageId).target(imageView).build())
        }

        // The click only flips the flag. The other image appears the next time this item is bound.
        imageView.setOnClickListener {
            // Setting the listener on each bind replaces the one from the holder's previous item,
            // so a click flips the row currently shown.
            item.useAltImage = !item.useAltImage
        }
    }

}
