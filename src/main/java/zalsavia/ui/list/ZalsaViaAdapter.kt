/*
 * Binds news feed rows of several view types and tracks which row's audio is playing. convert
 * picks a layout binding from the item's view type and loads covers with Glide. It also sets
 * colours, the first tag, the relative time and a read or unread style, then calls bindSongIcon
 * for the four card layouts. Type 5 rows host a native ad instead. bindSongIcon wires a tap that
 * asks NewsSdk to stop all media and reacts to its callbacks: on the PLAYING state it stores the
 * row in playingPosition and starts playback with a OneSetListener, which clears playingPosition
 * again when playback finishes.
 */
package zalsavia.ui.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.base.app.op.GSDK
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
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
import com.zaldafen.news.op.MusicPlayerManager
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.SceneEnum
import com.zaldafen.news.op.view.DetailData
import com.zaldafen.news.op.view.ShowDataListener
import app.news.base.KvUtils
import app.news.base.NewsAdManager
import com.Norviren.DataFormatter

/**
 *  新闻信息流列表适配器，按条目类型绑定不同布局。
 */
class ZalsaViaAdapter :
    BaseMultiItemQuickAdapter<DetailData, BaseViewHolder>() {

    var dataListener: ShowDataListener? = null


    /** 当前正在播放的新闻下标；-1 表示无 */
    var playingPosition = RecyclerView.NO_POSITION

    /**
     * Runs for every bound row on recycled holders. Most views are therefore set in both arms of
     * each condition, so a reused row keeps nothing from its previous item.
     */
    override fun convert(holder: BaseViewHolder, item: DetailData) {
        // The placeholder and error drawable depend only on whether NewsSdk.sdkInit is set. It is
        // chosen once per bind and shared by every Glide request below.
        val defaultImage = if (NewsSdk.sdkInit == null) {
            R.drawable.sanple
        } else {
            R.drawable.wb_news_bg
        }

        // Types 1 to 4 are news card layouts that share the same tag, time and read styling. Type
        // 5 is an ad slot, and any other value falls back to a title-only layout.
        when (holder.itemViewType) {
            1 -> {
                val binding = DepeglarBinding.bind(holder.itemView)
                // A cover is requested only for a non-null URL; an empty string still goes to
                // Glide and shows the error image, and a null URL clears the recycled cover.
                if (item.imageUrl != null) {
                    Glide.with(context)
                        .load(item.imageUrl)
                        .transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .into(binding.ivCover)
                } else {
                    Glide.with(context).clear(binding.ivCover)
                }
                val bgColor = ColorUtils.getColor(R.color.depble)
                binding.itemBg.setBackgroundColor(bgColor)
                val textTimeColor = ColorUtils.getColor(R.color.ortush)
                binding.tvTime.setTextColor(textTimeColor)
                val viewLineColor = ColorUtils.getColor(R.color.oriish)
                binding.viewLine.setBackgroundColor(viewLineColor)
                binding.tvTitle.text = item.title

                val label = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(label) // 设置标签背景
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                // Only the first tag from DataFormatter.splitToList is shown. When the list is
                // empty, orEmpty passes an empty string, so the label view is reset rather than
                // left with the old row's tag.
                binding.customLabels.setLabels(DataFormatter.splitToList(item.tags).firstOrNull().orEmpty())
                binding.tvTime.text = DataFormatter.timeAgo(item.time)
                // A row counts as read if its read flag is set or DataFormatter.isShown reports
                // its id. Read rows get the dimmed title and background colours, and unread rows
                // get the normal ones.
                if (item.read || DataFormatter.isShown(item.id)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.disahook))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.varicade))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                // bindSongIcon decides visibility itself, so it runs on every bind even when the
                // icon will end up hidden.
                bindSongIcon(holder, item, binding.ivSong)
            }

            2 -> {
                val binding = OpeomaBinding.bind(holder.itemView)
                val imageUrl = item.imageUrl
                // A null or empty primary URL falls back to fallbackImageUrl, and the cover is
                // cleared only when that is also null. Example: imageUrl "" with a fallback set
                // loads the fallback, while imageUrl "a.jpg" ignores the fallback.
                if (imageUrl.isNullOrEmpty()) {
                    if (item.fallbackImageUrl != null) {
                        Glide.with(context)
                            .load(item.fallbackImageUrl)
                            .transform(CenterCrop(), RoundedCorners(6))
                            .placeholder(defaultImage)
                            .error(defaultImage)
                            .into(binding.ivCover)
                    } else {
                        Glide.with(context).clear(binding.ivCover)
                    }
                } else {
                    Glide.with(context)
                        .load(item.imageUrl)
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .transform(CenterCrop(), RoundedCorners(6))
                        .into(binding.ivCover)
                }

                val bgColor = ColorUtils.getColor(R.color.depble)
                binding.itemBg.setBackgroundColor(bgColor)
                binding.tvTime.setTextColor(ColorUtils.getColor(R.color.ortush))
                binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.oriish))

                val label = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(label)
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                binding.tvTitle.text = item.title

                binding.customLabels.setLabels(DataFormatter.splitToList(item.tags).firstOrNull().orEmpty())
                binding.tvTime.text = DataFormatter.timeAgo(item.time)
                if (item.read || DataFormatter.isShown(item.id)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.disahook))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.varicade))
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                bindSongIcon(holder, item, binding.ivSong)
            }

            3 -> {
                // This layout has no cover image. Its read state recolours cardBg instead of
                // ivParent, and unread titles use the ortush colour.
                val binding = BadkitBinding.bind(holder.itemView)
                // 默认颜色设置
                val bgColor = ColorUtils.getColor(R.color.depble)
                binding.itemBg.setBackgroundColor(bgColor)
                val textTimeColor = ColorUtils.getColor(R.color.ortush)
                binding.tvTime.setTextColor(textTimeColor)
                val viewLineColor = ColorUtils.getColor(R.color.oriish)
                binding.viewLine.setBackgroundColor(viewLineColor)

                // 默认颜色设置结束
                val label = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(label) // 设置标签背景
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                val title = item.title
                binding.tvTitle.text = title
                binding.customLabels.setLabels(DataFormatter.splitToList(item.tags).firstOrNull().orEmpty())
                binding.tvTime.text = DataFormatter.timeAgo(item.time)
                if (item.read || DataFormatter.isShown(item.id)) {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.disahook))
                    binding.cardBg.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.ortush))
                    binding.cardBg.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                bindSongIcon(holder, item, binding.ivSong)
            }

            4 -> {
                val binding = DisrupcancelBinding.bind(holder.itemView)
                // Cover handling matches type 1. Below, the read state only recolours the ivParent
                // background.
                if (item.imageUrl != null) {
                    Glide.with(context)
                        .load(item.imageUrl)
                        .transform(CenterCrop(), RoundedCorners(6))
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .into(binding.ivCover)
                } else {
                    Glide.with(context).clear(binding.ivCover)
                }

                val bgColor = ColorUtils.getColor(R.color.depble)
                binding.itemBg.setBackgroundColor(bgColor)

                val textTimeColor = ColorUtils.getColor(R.color.ortush)
                binding.tvTime.setTextColor(textTimeColor)
                val viewLineColor = ColorUtils.getColor(R.color.oriish)
                binding.viewLine.setBackgroundColor(viewLineColor)

                val label = context.resources.getDrawable(R.drawable.innocurb, null)
                binding.customLabels.setLabelBackgroundDrawable(label) // 设置标签背景
                binding.customLabels.setLabelTextColor(ColorUtils.getColor(R.color.hindeciple))
                binding.customLabels.setLabels(DataFormatter.splitToList(item.tags).firstOrNull().orEmpty())
                binding.tvTime.text = DataFormatter.timeAgo(item.time)
                if (item.read || DataFormatter.isShown(item.id)) {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
                bindSongIcon(holder, item, binding.ivSong)
            }

            5 -> {
                //广告信息流
                val binding = IntoakBinding.bind(holder.itemView)
                // The divider colour is set before branching, so it applies whether the ad goes
                // through GSDK or NewsAdManager.
                val oriishColor = ColorUtils.getColor(R.color.oriish)
                binding.viewLine.setBackgroundColor(oriishColor)
                val adapterSdk = NewsSdk.sdkInit
                // With sdkInit set, the scene is reported through onSceneShow and GSDK shows the
                // ad. Without it, NewsAdManager fills flAd directly.
                if (adapterSdk != null) {
                    adapterSdk.onSceneShow()

                    // sdkInit was just read as non-null, so each null check in this block takes
                    // its non-null arm unless the field changes between reads. That gives the ad
                    // type from WBYKVADManager, a width of 300 and the wb_ layouts.
                    if (GSDK.isEnabled(if (NewsSdk.sdkInit == null) 2 else WBYKVADManager.adType())) {
                        binding.viewLine.visibility = View.VISIBLE
                        // The SDK's stored app context is preferred; the ad container's own
                        // context is used only when it is null.
                        val adContext = NewsSdk.appContext ?: binding.flAd.context
                        val defaultAdType = 1
                        // The scene id is -1 when sdkInit is null at this read, and otherwise the
                        // flow scene's id.
                        val sceneId = NewsSdk.sdkInit?.let { BuddySceneName.flow.id } ?: -1
                        val adType = if (NewsSdk.sdkInit == null) defaultAdType else
                            WBYKVADManager.adType()
                        val width = if (NewsSdk.sdkInit == null) 0L else 300L
                        val adAViewId = if (NewsSdk.sdkInit == null) {
                            R.layout.layout_native_view
                        } else {
                            R.layout.wb_a_buddy_na_view
                        }
                        val adTViewId = if (NewsSdk.sdkInit == null) {
                            R.layout.native_topon_view
                        } else {
                            R.layout.wb_t_buddy_na_view
                        }


                        // An empty callback is passed, so nothing here reacts to the ad result.
                        GSDK.showNativeAd(
                            adContext,
                            sceneId,
                            adType,
                            binding.flAd,
                            width,
                            adAViewId,
                            adTViewId
                        ) { }
                    } else {
                        // When ads are disabled only the divider is hidden; flAd is left as it is.
                        binding.viewLine.visibility = View.GONE
                    }
                } else {
                    NewsAdManager.showAd(binding.flAd)
                }
            }

            else -> { // 其他类型：仅展示标题
                // Title-only layout: no image, tag, time or song icon, but it still gets the read
                // or unread background.
                val binding = ConsorBinding.bind(holder.itemView)
                binding.tvTitle.text = item.title

                if (item.read || DataFormatter.isShown(item.id)) {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.dislaw))
                } else {
                    binding.ivParent.setBackgroundColor(ColorUtils.getColor(R.color.cratsure))
                }
            }
        }
    }

    /**
     * 绑定播放图标：仅英文语言且有可播放文本时显示。
     */
    fun bindSongIcon(
        holder: BaseViewHolder,
        data: DetailData,
        ivSongTag: AppCompatImageView,
    ) {
        // The default "en" applies both when the key is absent and when the stored value comes
        // back null.
        val lang = KvUtils.getString(
            "KEY_NEWS_LANGUAGE",
            "en"
        )
            ?: "en"
        // 歌词图标只有英文才展示
        if (lang != "en") {
            // Returning early leaves the click listener from an earlier bind in place, but the
            // icon is hidden.
            ivSongTag.visibility = View.GONE
            return
        }
        // A null or blank link plays the title instead. For example, link "" with title "Hi" plays
        // "Hi".
        val audioUrl: String? = if (data.link.isNullOrBlank()) data.title else data.link

        // audioUrl is blank only when both link and title are null or blank. In that case the icon
        // is hidden at the end.
        if (!audioUrl.isNullOrBlank()) {
            val icon = NewsSdk.songIcons?.icons()
            // Indexes 0 and 1 are both read below, so fewer than two icons means the song icon is
            // hidden.
            if (icon != null && icon.size >= 2) {
                ivSongTag.visibility = View.VISIBLE
                if (data.useAltIcon) {
                    ivSongTag.load(icon[1])
                } else {
                    ivSongTag.load(icon[0])
                }

                ivSongTag.setOnClickListener {
                    // The position is captured before stopping playback, so the row that was
                    // playing is refreshed after stopAllMedia succeeds.
                    val prev = playingPosition
                    // success refreshes the row that was playing before, progress starts playback
                    // for this row, and error resets the playing state.
                    NewsSdk.stopAllMedia(
                        success = {
                            val icon = NewsSdk.songIcons?.icons()
                            if (icon == null || icon.size < 2) {
                                // This returns from the success callback only. The previous row is
                                // then not refreshed and playingPosition keeps its value.
                                return@stopAllMedia
                            }
                            ivSongTag.load(icon[SceneEnum.HOME.sceneId])
                            notifyItemChanged(prev)
                            playingPosition = RecyclerView.NO_POSITION
                        },
                        progress = { load ->
                            when (load) {
                                // In the PLAYING state this row becomes the playing one. The icon
                                // listener is told only when dataParam is non-null. playMedia then
                                // starts audioUrl with a OneSetListener that restores this icon
                                // and clears playingPosition when done.
                                MusicPlayerManager.PlayState.PLAYING.value -> {
                                    val icon = NewsSdk.songIcons?.icons()
                                    if (icon == null || icon.size < 2) {
                                        // Leaves only this progress callback, so nothing is
                                        // recorded or played when the icon set has fewer than two
                                        // entries.
                                        return@stopAllMedia
                                    }
                                    // bindingAdapterPosition is read when the callback fires, so
                                    // it reflects the row's current place in the adapter, not its
                                    // position at bind time.
                                    playingPosition = holder.bindingAdapterPosition
                                    NewsSdk.dataParam?.let {
                                        NewsSdk.iconListener?.onIconClicked(
                                            SceneEnum.FLOW.value,
                                            data.id,
                                            it
                                        )
                                    }
                                    NewsSdk.playMedia(
                                        audioUrl,
                                        SceneEnum.FLOW.value,
                                        data.id,
                                        OneSetListener(ivSongTag, this)
                                    )
                                    ivSongTag.load(icon[SceneEnum.ADVANCED.sceneId])
                                }

                                // While preparing, a fixed mipmap replaces the song icon until a
                                // later state loads another image.
                                MusicPlayerManager.PlayState.PREPARING.value -> {
                                    ivSongTag.load(R.mipmap.ic_l)
                                }

                                else -> {}
                            }
                        },
                        error = {
                            try {
                                // The try block keeps a failure while resetting the icon from
                                // escaping the error callback; such an exception is only logged.
                                playingPosition = RecyclerView.NO_POSITION
                                ivSongTag.load(R.drawable.al)
                            } catch (e: Exception) {
                                LogUtils.e(e)
                            }
                        },
                    )
                }
                // Returning here skips the hide below, which is reached only for English with no
                // playable text or with fewer than two icons.
                return
            }
        }
        ivSongTag.visibility = View.GONE
    }
}
