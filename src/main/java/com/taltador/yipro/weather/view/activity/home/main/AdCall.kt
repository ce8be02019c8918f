package com.taltador.yipro.weather.view.activity.home.main

import android.content.Context

/** Where a loaded ad goes: the context, the unit and the scene it was asked for. */
class AdCall(val context: Context, val unitId: String, val sceneId: Int)
