/*
 * Carries the TopOn app id and key through ADSDK.ITopOnConfig.
 */
package welnolor.cosise.Passioscribe

import com.base.app.op.ADSDK

class TopOnConfig(
    override val appId: String,
    override val appKey: String
) : ADSDK.ITopOnConfig
