/*
 * A click calls dialog.PPopP, and the clicked view is ignored.
 */
package com.facebook.login

import android.view.View

class DeviceAuthClickListener(val dialog: DeviceAuthDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.PPopP()
    }
}
