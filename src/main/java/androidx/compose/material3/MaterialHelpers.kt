/*
 * Static helpers on a companion object, exposed to Java through @JvmStatic, that collapse repeated
 * Compose and string-building sequences into single calls. Most build or extend a StringBuilder
 * and return either its text or the builder itself for further appending. Others close composer
 * groups, emit a fixed-height Spacer, fold values into int hashes as (hash + offset) * multiplier,
 * index lists from the end, or hand back a KotlinNothingValueException after reporting an error.
 * They hold no state, so any call order works except group closing, which must match earlier
 * starts.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.snapshots.SnapshotStateMapKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import java.util.ArrayList
import kotlin.KotlinNothingValueException
import kotlin.ranges.IntProgressionIterator
import kotlin.ranges.RangesKt

abstract class MaterialHelpers {
    companion object {
        @JvmStatic
        fun endGroups(composer: Composer) {
            // Closes one replaceable group, the node, then two more replaceable groups, so each
            // call must pair with a matching start in the same order.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        @JvmStatic
        fun spacerOfHeight(height: Float, modifier: Modifier.Companion, composer: Composer, changed: Int) {
            // The float becomes a Dp value, e.g. 16f as 16.dp, before it goes with the modifier to
            // SizeKt.PPopp, and changed is passed on to Spacer as is.
            SpacerKt.Spacer(SizeKt.PPopp(modifier, Dp.constructor_impl(height)), composer, changed)
        }

        @JvmStatic
        fun concatFourStrings(first: String?, second: String?, third: String?, fourth: String?): String {
            // StringBuilder(String) throws NullPointerException on a null first argument, while
            // later null arguments are appended as "null".
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            // The caller keeps the builder and its contents; the returned string is a copy taken
            // at this point.
            return builder.toString()
        }

        @JvmStatic
        fun concatStringLongString(value: Long, prefix: String?, suffix: String?): String {
            // For example, 42, "id=" and ";" give "id=42;".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun concatStringsAndChar(char: Char, prefix: String?, text: String?): String {
            // The char comes last, after the text: '!', "Hi " and "there" give "Hi there!".
            return StringBuilder(prefix).append(text).append(char).toString()
        }

        @JvmStatic
        fun builderOfTwoStrings(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

        @JvmStatic
        fun concatStringIntStrings(value: Int, prefix: String?, middle: String?, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(middle).append(suffix).toString()
        }

        @JvmStatic
        fun emptyBuilder(value: String?, expression: String?): StringBuilder {
            // Both arguments are ignored, and a new empty builder is returned.
            return StringBuilder()
        }

        @JvmStatic
        fun concatThreeStrings(first: String?, second: String?, third: String?): String = first + second + third

        @JvmStatic
        fun indexIterator(size: Int, list: ArrayList<*>): IntProgressionIterator =
            RangesKt.OOPpb(size, list.size).iterator()

        @JvmStatic
        fun appendIntAndString(value: Int, text: String?, builder: StringBuilder): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun aggregateChildKindSet(node: LayoutNode): Int = node.nodes.head.aggregateChildKindSet

        @JvmStatic
        fun combineListHash(offset: Int, multiplier: Int, list: List<*>): Int =
            (list.hashCode() + offset) * multiplier

        @JvmStatic
        fun concatTwoStrings(first: String?, second: String?): String = StringBuilder(first).append(second).toString()

        @JvmStatic
        fun elementFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

        @JvmStatic
        fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun combineLongHash(offset: Int, multiplier: Int, value: Long): Int =
            (value.hashCode() + offset) * multiplier

        @JvmStatic
        fun trimBoth(count: Int, keepLeading: Int, base: String): String {
            // Drops keepLeading characters from the front and count from the end: "abcdef", 1 and
            // 2 give "bcd". It throws if keepLeading is greater than length minus count.
            return base.substring(keepLeading, base.length - count)
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, text: String?, char: Char): String {
            builder.append(text)
            builder.append(char)
            // For example, "ab" and ';' appended to an empty builder return "ab;".
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndStrings(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            // Nothing is returned; only the builder changes.
            builder.append(third)
        }

        @JvmStatic
        fun appendIntAndStringsToString(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?): String {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            // Same appends as appendIntAndStrings, but the returned text also includes anything
            // the builder held before the call.
            return builder.toString()
        }

        @JvmStatic
        fun unsupportedMapError(): KotlinNothingValueException {
            SnapshotStateMapKt.unsupported()
            // If unsupported returns normally, a new exception is handed back for the caller to
            // throw.
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun builderOf(s: String?): StringBuilder = StringBuilder().append(s)

        @JvmStatic
        fun composeRuntimeError(message: String?): KotlinNothingValueException {
            // Callers can throw the returned exception so a Nothing-typed branch type-checks.
            ComposerKt.composeRuntimeError(message)
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun appendHex(value: Int, builder: StringBuilder): String {
            // Lowercase hex with no prefix, and negatives appear in two's complement: 255 gives
            // "ff", -1 gives "ffffffff".
            builder.append(Integer.toHexString(value))
            return builder.toString()
        }

        @JvmStatic
        fun appendListAndChar(builder: StringBuilder, list: List<*>?, char: Char): String {
            // A null list is appended as "null"; otherwise its toString is used, e.g. "[a, b]".
            builder.append(list)
            builder.append(char)
            return builder.toString()
        }

        @JvmStatic
        fun builderOfStringLongString(value: Long, prefix: String?, suffix: String?): StringBuilder {
            // The builder is returned unconverted so callers can append more; 7L, "t=" and "ms"
            // leave it holding "t=7ms".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        // Scales the difference between the third value and the product of the first two
        @JvmStatic
        fun scaledDifference(first: Float, second: Float, base: Float, scale: Float): Float {
            // Example: 2, 3, 10 and 0.5 give (10 - 6) * 0.5 = 2.0.
            return (base - first * second) * scale
        }

        @JvmStatic
        fun builderOfFiveStrings(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            // A null first argument throws, as in concatFourStrings; later nulls are appended as
            // "null".
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }
    }
}
