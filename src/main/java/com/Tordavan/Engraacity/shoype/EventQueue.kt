/*
 * Buffers analytics events in memory in two lists, choosing the list for each new event from the
 * caller's flag and the shared upload state.
 */
package com.Tordavan.Engraacity.shoype

import com.base.app.op.data.EventEntity

/** The analytics events waiting for upload; those logged during an upload wait in pendingQueue. */
object EventQueue {
    val eventQueue = ArrayList<EventEntity>()
    val pendingQueue = ArrayList<EventEntity>()
    @Volatile
    var isUploading = false
    val maxEvents = 100

    @Synchronized
    fun addEvent(entity: EventEntity, pending: Boolean) {
        // If either flag is true, the event goes to pendingQueue.
        if (pending || isUploading) pendingQueue.add(entity) else eventQueue.add(entity)
    }
}
