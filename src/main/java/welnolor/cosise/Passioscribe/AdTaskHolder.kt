package welnolor.cosise.Passioscribe

import com.base.app.op.data.AdTask

object AdTaskHolder {
    @JvmField
    var currentTask: AdTask? = null

    fun setCurrentTask(task: AdTask) {
        this.currentTask = task
        task.stateCallback.invoke(true)
    }

}
