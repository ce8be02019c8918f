/*
 * Packs twenty-one deferred calls into one Runnable: kind picks both a static routine and the type
 * the target is cast to, so a target that does not match its kind makes run throw
 * ClassCastException. Kind 5 is written last among the numbered branches but is matched like the
 * others, and any kind outside 0 to 19 runs yg1.obUOU.
 */
package com.yandex.mobile.ads.impl

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    // kind selects which task runs on target
    override fun run() {
        when (kind) {
            0 -> bb1.a_2.obUOU(target as bb1)
            1 -> fg1.obUOU(target as fg1)
            2 -> hz.e.Ooooo(target as hz.e)
            3 -> hz.g.obUOU(target as gz)
            4 -> p22.b.obUOU(target as p22)
            6 -> wg.obUOU(target as wg)
            7 -> b92.obUOU(target as b92)
            8 -> ee1.obUOU(target as ee1)
            9 -> f12.obUOU(target as f12)
            10 -> fe2.obUOU(target as fe2)
            11 -> lq1.Ooooo(target as lq1)
            12 -> pk0.obUOU(target as pk0)
            13 -> qe.obUOU(target as kotlin.jvm.functions.Function0<*>)
            14 -> qf1.obUOU(target as qf1)
            15 -> s01.Ooooo(target as s01)
            16 -> s01.OpPpP(target as ps)
            17 -> ty.OObPp(target as ty)
            18 -> y10.OpPpP(target as kotlin.jvm.internal.Ref.ObjectRef<*>)
            19 -> yf1.obUOU(target as yf1)
            5 -> rd.a.obUOU(target as kotlinx.coroutines.CompletableDeferred<*>)
            else -> yg1.obUOU(target as yg1)
        }
    }
}
