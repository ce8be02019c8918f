/*
 * Groups the small, medium and large RemoteViews of one notification.
 */
package welnolor.cosise.Passioscribe

import android.widget.RemoteViews

data class NotifyViews(
    val small: RemoteViews,
    val mid: RemoteViews,
    val big: RemoteViews
) {
}
