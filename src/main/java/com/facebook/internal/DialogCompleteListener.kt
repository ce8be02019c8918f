/*
 * Finishes the dialog fragment's host activity when its web dialog completes, and kind picks how
 * the result is built. A nonzero kind returns the values as extras with RESULT_OK and ignores
 * error, while kind 0 builds the result through NativeProtocol.PPoob and returns RESULT_CANCELED
 * when an error is present.
 */
package com.facebook.internal

import android.os.Bundle

class DialogCompleteListener(
    val fragment: FacebookDialogFragment,
    val kind: Int
) : WebDialog.OnCompleteListener {
    override fun onComplete(values: Bundle?, error: com.facebook.FacebookException?) {
        if (kind != 0) {
            val facebookDialogFragment = fragment
            val activity = facebookDialogFragment.activity
            // A fragment that is no longer attached has no activity, and then nothing happens.
            if (activity != null) {
                val intent = android.content.Intent()
                val bundle = values ?: android.os.Bundle()
                intent.putExtras(bundle)
                activity.setResult(android.app.Activity.RESULT_OK, intent)
                activity.finish()
            }
        } else {
            val facebookDialogFragment = fragment
            val activity = facebookDialogFragment.activity
            if (activity != null) {
                val intent2 = activity.intent
                val resultCode = if (error == null) android.app.Activity.RESULT_OK else android.app.Activity.RESULT_CANCELED
                activity.setResult(resultCode, NativeProtocol.PPoob(intent2, values, error))
                activity.finish()
            }
        }
    }
}
