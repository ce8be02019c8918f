package com.taltador.yipro.weather.util.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taltador.yipro.weather.StringFog

class WBYNightWorker (context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        private val TAG = StringFog.decrypt(byteArrayOf())
        private val WORK_NAME = StringFog.decrypt(byteArrayOf())
    }
    override fun doWork(): Result {
        return Result.success()
    }
}
