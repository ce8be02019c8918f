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

abstract class Ooooo {
    companion object {
        @JvmStatic
        fun OOPop(composer: Composer) {
            // Closes one replaceable group, the node, then two more replaceable groups, so each
            // call must pair with a matching start in the same order.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        @JvmStatic
        fun Ooopb(height: Float, modifier: Modifier.Companion, composer: Composer, changed: Int) {
            SpacerKt.Spacer(SizeKt.PPopp(modifier, Dp.constructor_impl(height)), composer, changed)
        }

        @JvmStatic
        fun OpPpU(first: String?, second: String?, third: String?, fourth: String?): String {
            // StringBuilder(String) throws NullPointerException on a null first argument, while
            // later null arguments are appended as "null".
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun UboOP(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun PPopU(value: Long, prefix: String?, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun obUOO(char: Char, prefix: String?, text: String?): String {
            return StringBuilder(prefix).append(text).append(char).toString()
        }

        @JvmStatic
        fun pPPp(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

        @JvmStatic
        fun OpPob(value: Int, prefix: String?, middle: String?, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(middle).append(suffix).toString()
        }

        @JvmStatic
        fun obUPP(value: String?, expression: String?): StringBuilder {
            // Both arguments are ignored, and a new empty builder is returned.
            return StringBuilder()
        }

        @JvmStatic
        fun OPUP(first: String?, second: String?, third: String?): String = first + second + third

        @JvmStatic
        fun OpPpb(size: Int, list: ArrayList<*>): IntProgressionIterator =
            RangesKt.OOPpb(size, list.size).iterator()

        @JvmStatic
        fun bbbOP(value: Int, text: String?, builder: StringBuilder): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        @JvmStatic
        fun PPopP(node: LayoutNode): Int = node.nodes.head.aggregateChildKindSet

        @JvmStatic
        fun OpPpP(offset: Int, multiplier: Int, list: List<*>): Int =
            (list.hashCode() + offset) * multiplier

        @JvmStatic
        fun OoopU(first: String?, second: String?): String = StringBuilder(first).append(second).toString()

        @JvmStatic
        fun PPopO(offset: Int, list: List<*>): Any? = list[list.size - offset]

        @JvmStatic
        fun bbbPP(builder: StringBuilder, first: String?, second: String?, third: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun Ooooo(offset: Int, multiplier: Int, value: Long): Int =
            (value.hashCode() + offset) * multiplier

        @JvmStatic
        fun PPoob(count: Int, keepLeading: Int, base: String): String {
            // Drops keepLeading characters from the front and count from the end: "abcdef", 1 and
            // 2 give "bcd". It throws if keepLeading is greater than length minus count.
            return base.substring(keepLeading, base.length - count)
        }

        @JvmStatic
        fun OPUO(builder: StringBuilder, text: String?, char: Char): String {
            builder.append(text)
            builder.append(char)
            return builder.toString()
        }

        @JvmStatic
        fun pOpU(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun OOPpb(builder: StringBuilder, value: Int, first: String?, second: String?, third: String?): String {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun pOpo(): KotlinNothingValueException {
            SnapshotStateMapKt.unsupported()
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun pOpb(s: String?): StringBuilder = StringBuilder().append(s)

        @JvmStatic
        fun pOpp(message: String?): KotlinNothingValueException {
            // Callers can throw the returned exception so a Nothing-typed branch type-checks.
            ComposerKt.composeRuntimeError(message)
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun OOPpo(value: Int, builder: StringBuilder): String {
            // Lowercase hex with no prefix, and negatives appear in two's complement: 255 gives
            // "ff", -1 gives "ffffffff".
            builder.append(Integer.toHexString(value))
            return builder.toString()
        }

        @JvmStatic
        fun OpPpp(builder: StringBuilder, list: List<*>?, char: Char): String {
            // A null list is appended as "null"; otherwise its toString is used, e.g. "[a, b]".
            builder.append(list)
            builder.append(char)
            return builder.toString()
        }

        @JvmStatic
        fun PPopp(value: Long, prefix: String?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        // Scales the difference between the third value and the product of the first two
        @JvmStatic
        fun obUOU(first: Float, second: Float, base: Float, scale: Float): Float {
            // Example: 2, 3, 10 and 0.5 give (10 - 6) * 0.5 = 2.0.
            return (base - first * second) * scale
        }

        @JvmStatic
        fun obUOo(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }
    }
}
