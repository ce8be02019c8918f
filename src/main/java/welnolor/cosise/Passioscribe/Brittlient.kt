package welnolor.cosise.Passioscribe

object Brittlient {
    var adsEnabled: Boolean = false
}
