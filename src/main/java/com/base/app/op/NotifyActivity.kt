/*
 * Works as a trampoline: it passes the scene id from its intent on to MainActivity and finishes at
 * once, so it does not stay in the back stack.
 */
package com.base.app.op

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.Tordavan.Engraacity.aggreserable.NotifyNames
import com.taltador.yipro.weather.view.activity.main.MainActivity

/** A notification's tap: opens the app on the notification's scene. */
class NotifyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra is passed on as 0.
        val scene = intent.getIntExtra(NotifyNames.extraSceneId, 0)
        startActivity(Intent(this, MainActivity::class.java).putExtra(NotifyNames.extraSceneId, scene))
        finish()
    }
}
