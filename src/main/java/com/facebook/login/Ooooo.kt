package com.facebook.login

import android.view.View

class Ooooo(val OOPpb: DeviceAuthDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        OOPpb.PPopP()
    }
}
