package com.taltador.yipro.weather.view.activity.main

import android.content.Intent
import com.taltador.yipro.weather.helper.launchIntent
import com.taltador.yipro.weather.view.activity.airCondition.AirConditionActivity

// Branch 0 opens the air condition screen, any other branch hands the received string to the activity.
class MainNavigationLambda(
    private val activity: MainActivity,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                launchIntent(
                    Intent(
                        activity, AirConditionActivity::class.java
                    )
                )
            }
            else -> activity.run {
                navigateTo(p1 as String)
                overridePendingTransition(0, 0)
            }
        }
    }
}
