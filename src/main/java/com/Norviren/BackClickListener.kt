/*
 * Click listener that sends any click on its view to the activity's back handling.
 */
package com.Norviren

import android.view.View

/** The back button of the news screen. */
class BackClickListener(private val activity: Factuivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBackPressed()
}
