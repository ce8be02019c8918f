package welnolor.cosise.Passioscribe

import welnolor.cosise.Passioscribe.Penssive.Recipation

object AdClickRecord {
    //单位id
    var currentUnitId: String = ""
    //单位参数
    val unitParams = HashMap<String, Map<String, String>>()
    //unitid和系统activity显示时间对应关系
    val unitStartTimes = HashMap<String, Long>()
    //activity 是否已经 onpause
    var paused: Boolean = false

    var clickStartTime: Long = 0L

    var currentActivityClass: String = ""

    val clickCounts = HashMap<Long, Int>() // 开始时间 -> 点击次数

    fun reportUnitDuration(unitId: String) {
        if (currentUnitId == unitId && !paused) {
            val duration = System.currentTimeMillis() - clickStartTime
            unitParams[currentUnitId]?.let { params ->
                clickCounts.remove(clickStartTime)
                EventTracker.trackEvent(
                    Recipation.decodeEventName("vcsamfgaqe"),
                    params + (Recipation.decodeParamKey("besmpiutu_senvradepl") to (duration / 1000).toString()),
                    true
                )
            }
        }
    }
}
