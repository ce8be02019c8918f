/*
 * Implements ADSDK.AdInitCallback with an empty body that adds no behavior of its own.
 */
package welnolor.cosise.Passioscribe

import com.base.app.op.ADSDK

class TopOnInitCallback : ADSDK.AdInitCallback {
}
