/*
 * Relays a string event from the home screen to handleHomeViewEvent, together with the two
 * callbacks captured at construction.
 */
package com.taltador.yipro.weather.view.activity.home.main

class HomeViewCallback(
    private val index: Int,
    private val primaryCallback: (String) -> Unit,
    private val secondaryCallback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(event: String) {
        // Each index from 0 to 13 and the else branch make the identical call, so the index never
        // changes which handler runs or what it receives. The event string passes through
        // unchanged, and the primary callback always comes first in the argument order. A new case
        // only behaves differently if its call is changed.
        when (index) {
            0 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            1 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            2 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            3 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            4 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            5 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            6 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            7 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            8 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            9 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            10 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            11 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            12 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            13 -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
            else -> handleHomeViewEvent(primaryCallback, secondaryCallback, event)
        }
    }
}
