/*
 * Toggles read-all speech from the header icon. If speech is active, a click stops it and reloads
 * the banner. Otherwise the player prepares, and once it reports PLAYING the icon switches to the
 * playing image and the text starts under the HOME scene. A failed start also reloads the banner.
 * Nothing happens when no speak icons are configured.
 */
package listeners

import coil.Coil
import coil.request.ImageRequest
import com.Norviren.Factuivity
import com.Norviren.MediaDoneListener
import com.zaldafen.news.op.MusicPlayerManager
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.SceneEnum
import android.view.View

/** The header read-all icon of the second news screen: plays the titles shown, or stops them. */
class BannerClickListener(private val kind: Int, private val activity: Factuivity, private val text: String) : View.OnClickListener {
    override fun onClick(v: View) {
        val icons = NewsSdk.newsConfig?.speakIcons() ?: return
        NewsSdk.stopAllMedia(
            success = { activity.reloadBanner() },
            progress = { state ->
                if (state == MusicPlayerManager.PlayState.PLAYING.value) {
                    activity.isLoading = true
                    Coil.imageLoader(v.context).enqueue(ImageRequest.Builder(v.context).data(icons[1]).target(activity.binding.right).build())
                    NewsSdk.playMedia(text, SceneEnum.HOME.value, 0, MediaDoneListener(activity))
                }
            },
            error = { activity.reloadBanner() }
        )
    }
}
