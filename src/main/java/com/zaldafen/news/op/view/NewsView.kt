/*
 * Forwards a list page's requests to its NewsActivity: dialog reads loadingDialog anew on each
 * access.
 */
package com.zaldafen.news.op.view

import welnolor.Solupple.texteigh.NewsActivity

/** The news screen as its list pages see it: its loading dialog and its header read-all icon. */
class NewsView(private val activity: NewsActivity) {
    val dialog get() = activity.loadingDialog

    fun clear() = activity.loadRightIcon()

    fun show(text: String) = activity.setSpeakClick(text)
}
