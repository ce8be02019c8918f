/*
 * Wraps a DetailData lambda in a named function class that passes each call straight to it.
 */
package com.zaldafen.news.op

import com.zaldafen.news.op.view.DetailData

class DetailDataCallback(val action: (DetailData) -> Unit) :
    (DetailData) -> Unit {
    override fun invoke(data: DetailData) {
        action.invoke(data)
    }
}
