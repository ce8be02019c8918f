/*
 * Checks one parsed value against a rule picked by the constructor's kind number. It also opens
 * databases by passing every provide call straight to DivStorageComponent.obUOU.
 */
package com.yandex.div.internal.parser

import android.content.Context
import com.yandex.div.storage.DivStorageComponent
import com.yandex.div.storage.database.DatabaseOpenHelper
import com.yandex.div.storage.database.DatabaseOpenHelperProvider

class KindValidator(val kind: Int) : ValueValidator<Any>, DatabaseOpenHelperProvider {
    override fun isValid(value: Any): Boolean {
        // Each branch casts the value to the type its rule expects, so a value of another type
        // throws ClassCastException rather than returning false. Kind 3, any kind above 28 and any
        // negative kind fall to the else branch, which checks for a non-negative Long.
        return when (kind) {
            0 -> JsonParsers.obUOU(value as String)
            1 -> JsonTemplateParser.obUOU(value as String)
            2 -> JsonTopologicalSorting.obUOU(value as String)
            4 -> (value as Long) >= 0L
            5 -> (value as Long) >= 0L
            6 -> (value as Long) >= 0L
            7 -> (value as Long) >= 0L
            8 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            // The pattern accepts a non-empty string that neither starts nor ends with a slash:
            // "a/b" passes, while "/a" and "a/" fail.
            10 -> doesMatch(value as String, "^(?!/)(.+)(?<!/)\$")
            11 -> (value as Long) >= 0L
            12 -> (value as Long) >= 0L
            // This check is strict, so 0.0 fails; kinds 21 and 28 instead accept the closed range
            // from 0.0 to 1.0.
            13 -> (value as Double) > 0.0
            14 -> (value as Long) >= 0L
            15 -> (value as Long) >= 0L
            16 -> (value as Long) >= 0L
            17 -> (value as Long) >= 0L
            18 -> (value as Long) >= 0L
            19 -> (value as Long) >= 0L
            20 -> (value as Long) >= 0L
            21 -> (value as Double) in 0.0..1.0
            22 -> (value as Long) >= 0L
            23 -> (value as Long) >= 0L
            24 -> (value as Long) >= 0L
            25 -> (value as Long) >= 0L
            26 -> (value as Long) >= 0L
            27 -> (value as Long) >= 0L
            28 -> (value as Double) in 0.0..1.0
            else -> (value as Long) >= 0L
        }
    }

    override fun provide(context: Context, name: String, version: Int, createCallback: DatabaseOpenHelper.CreateCallback, upgradeCallback: DatabaseOpenHelper.UpgradeCallback): DatabaseOpenHelper {
        return DivStorageComponent.obUOU(context, name, version, createCallback, upgradeCallback)
    }
}
