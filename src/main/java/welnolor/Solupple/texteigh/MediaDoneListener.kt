/*
 * Once media playback reports it is done, this puts the first configured speak icon back on the
 * activity's right title view, and does nothing when the config has no icons.
 */
package welnolor.Solupple.texteigh

import coil.load

import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

class MediaDoneListener(private val fragment: NewsActivity) : MediaDone {
    override fun onDone() {
        fragment.run {
            if (NewsSdk.newsConfig?.speakIcons()?.isNotEmpty() == true) {
                binding.right.load(NewsSdk.newsConfig?.speakIcons()!![0])
            }
        }
    }
}
