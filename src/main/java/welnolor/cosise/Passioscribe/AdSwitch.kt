package welnolor.cosise.Passioscribe

object AdSwitch {
    var adsEnabled: Boolean = false
}
