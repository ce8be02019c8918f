/*
 * Runs the node's task, then passes the node to queue.obUOU even if the task throws.
 */
package com.facebook.internal

class WorkNodeRunnable(
    val node: WorkQueue.WorkNode,
    val queue: WorkQueue
) : Runnable {
    override fun run() {
        try {
            node.obUOU.run()
        } finally {
            queue.obUOU(node)
        }
    }
}
