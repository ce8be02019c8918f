/*
 * Once playback ends, the row's icon is reset to the first song icon, or cleared when there is no
 * icon set. The adapter is then marked as having no playing row.
 */
package zalsavia.ui.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

/**
 * 内部音频状态监听：
 *  - 触发“播放结束” -> 还原图标并清空播放态
 */
class OneSetListener(
    private val view: AppCompatImageView,
    private val adapter: ZalsaViaAdapter,
) : MediaDone {

    override fun onDone() {
        view.load(
            if (NewsSdk.songIcons != null) {
                NewsSdk.songIcons!!.icons()[0]
            } else {
                null
            }
        )
        adapter.playingPosition = RecyclerView.NO_POSITION
    }
}
