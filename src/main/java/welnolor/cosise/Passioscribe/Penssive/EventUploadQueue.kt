/*
 * Holds upload-bound events in two lists. Events that arrive while isUploading is true land in
 * backupQueue, and trimQueue later moves them into primaryQueue and caps it at maxQueueSize.
 */
package welnolor.cosise.Passioscribe.Penssive

import com.base.app.op.data.EventEntity

/** The analytics events waiting for upload: the primary queue is sent, the backup one fills meanwhile. */
object EventUploadQueue {
    @Volatile
    var isUploading = false
    val primaryQueue = ArrayList<EventEntity>()
    val backupQueue = ArrayList<EventEntity>()
    val maxQueueSize = 100

    /** Drops the oldest event of the queue that new events go to. */
    fun pollEvent() {
        (if (isUploading) backupQueue else primaryQueue).removeFirstOrNull()
    }

    /** Moves the backup queue into the primary one (when asked to), keeping the newest maxQueueSize. */
    fun trimQueue(moveToPrimary: Boolean) {
        if (moveToPrimary) {
            primaryQueue.addAll(backupQueue)
            backupQueue.clear()
        }
        // Example: 80 primary plus 50 moved events make 130, and 30 removals at index 0 leave the
        // newest 100.
        while (primaryQueue.size > maxQueueSize) primaryQueue.removeAt(0)
    }
}
