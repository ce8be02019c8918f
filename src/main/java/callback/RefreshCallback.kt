/*
 * Receives the news rows that a refresh produced; a lambda can implement it.
 */
package callback

import com.zaldafen.news.op.view.DetailData

fun interface RefreshCallback {
    fun onRefresh(list: List<DetailData>)
}
