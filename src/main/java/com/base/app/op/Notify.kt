/*
 * Holds the notification hooks other code reads; buddyManager and listener stay null until the app
 * sets them. A listener turns a send request into a Touch whose Template builds the RemoteViews,
 * and SceneTemplates picks the scene and takes its title and text from string arrays.
 */
package com.base.app.op

import android.content.Context
import android.widget.RemoteViews
import com.Tordavan.Engraacity.aggreserable.PermanentNotification
import com.taltador.saioy.proweat.R

/** The app's notifications: the weather module when present, and the listener that gives each notification's content. */
object Notify {
    var buddyManager: BuddyManager? = null
    var listener: Listener? = null

    /**
     * Reads BaseSDK.application, so it throws until that is set.
     */
    fun getApp(): Context = BaseSDK.application

    class BuddyManager(val context: Context)

    interface Listener {
        fun requestTouch(type: String, scene: NotifyScene?): Touch?
        fun onNotifyShown(type: String, name: String)
    }

    class Touch(val template: Template?)

    class Views(val contentView: RemoteViews?, val bigContentView: RemoteViews?, val headsUpContentView: RemoteViews?)

    /** A scene's notification: its title over a line of text; a tap opens the scene. */
    class Template(val scene: NotifyScene, val title: String?, private val text: String) {
        fun loadViews(sendType: String): Views {
            val context = getApp()
            val views = RemoteViews(context.packageName, R.layout.notify_scene)
            views.setTextViewText(R.id.notify_title, title)
            views.setTextViewText(R.id.notify_text, text)
            // When no pending intent comes back, the view has no tap action.
            PermanentNotification.createPendingIntent(scene.requestCode, scene, sendType)?.let { views.setOnClickPendingIntent(R.id.notify_root, it) }
            // The same views serve the normal, expanded and heads-up layouts.
            return Views(views, views, views)
        }
    }

    /** The app's listener: a given scene, or else one at random, with the title and text of the settings. */
    class SceneTemplates(private val context: Context) : Listener {
        override fun requestTouch(type: String, scene: NotifyScene?): Touch {
            val using = scene ?: NotifyScene.allScenes.random()
            val titles = context.resources.getStringArray(R.array.notify_titles)
            val texts = context.resources.getStringArray(R.array.notify_texts)
            // Scene ids start at 1, so scene 1 takes index 0; with five titles, scene 7 takes (7 -
            // 1) % 5 = 1. texts needs at least as many entries as titles, or the lookup throws.
            val index = (using.sceneId - 1) % titles.size
            return Touch(Template(using, titles[index], texts[index]))
        }

        override fun onNotifyShown(type: String, name: String) = Unit
    }
}
