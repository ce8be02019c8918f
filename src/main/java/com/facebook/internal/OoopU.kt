package com.facebook.internal

class OoopU(
    val OOPpb: WorkQueue.WorkNode,
    val OPUO: WorkQueue
) : Runnable {
    override fun run() {
        try {
            OOPpb.obUOU.run()
        } finally {
            OPUO.obUOU(OOPpb)
        }
    }
}
