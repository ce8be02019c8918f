package com.yandex.mobile.ads.impl

class PPoob_2(val OPUO: Any, val OOPpb: Int) : Runnable {
    // OOPpb selects which task runs on OPUO
    override fun run() {
        when (OOPpb) {
            0 -> bb1.a_2.obUOU(OPUO as bb1)
            1 -> fg1.obUOU(OPUO as fg1)
            2 -> hz.e.Ooooo(OPUO as hz.e)
            3 -> hz.g.obUOU(OPUO as gz)
            4 -> p22.b.obUOU(OPUO as p22)
            6 -> wg.obUOU(OPUO as wg)
            7 -> b92.obUOU(OPUO as b92)
            8 -> ee1.obUOU(OPUO as ee1)
            9 -> f12.obUOU(OPUO as f12)
            10 -> fe2.obUOU(OPUO as fe2)
            11 -> lq1.Ooooo(OPUO as lq1)
            12 -> pk0.obUOU(OPUO as pk0)
            13 -> qe.obUOU(OPUO as kotlin.jvm.functions.Function0<*>)
            14 -> qf1.obUOU(OPUO as qf1)
            15 -> s01.Ooooo(OPUO as s01)
            16 -> s01.OpPpP(OPUO as ps)
            17 -> ty.OObPp(OPUO as ty)
            18 -> y10.OpPpP(OPUO as kotlin.jvm.internal.Ref.ObjectRef<*>)
            19 -> yf1.obUOU(OPUO as yf1)
            5 -> rd.a.obUOU(OPUO as kotlinx.coroutines.CompletableDeferred<*>)
            else -> yg1.obUOU(OPUO as yg1)
        }
    }
}
