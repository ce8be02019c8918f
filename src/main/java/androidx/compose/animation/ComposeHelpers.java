/*
 * Static helpers that fold repeated Compose call sequences into one call: closing the nested group
 * and node structure around a layout, opening groups and reading a remembered value, setting
 * inspector properties, and building strings and hash codes. The group helpers change the
 * composer's group stack, so each must pair with start calls in the matching order. Most hash
 * helpers compute (field hash + running value) * multiplier in int arithmetic, which callers chain
 * to fold several fields into one hash.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.Arrangement$Top$1;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
    /**
     * The end calls close groups innermost first: a replaceable group, the node, then two outer
     * groups. They must mirror the matching start calls, or the composer's group stack is left
     * unbalanced.
     */
    public static boolean endGroupsAndCheckTrace(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The trace flag is read only after all four closes succeed; if an end call throws, the
        // flag is never read.
        return ComposerKt.isTraceInProgress();
    }

    public static String concatStringIntChar(String prefix, int value, char separator) {
        // The int is appended in decimal and the char follows it, e.g. "id", 5 and ':' give
        // "id5:".
        return new StringBuilder(prefix).append(value).append(separator).toString();
    }

    /**
     * The value is written into the given sequence, but the return value is the info's property
     * sequence, so callers chain on that.
     */
    public static ValueElementSequence setBooleanProperty(boolean value, ValueElementSequence sequence, String key, InspectorInfo info) {
        sequence.set(key, value);
        return info.getProperties();
    }

    public static String concatStrings(String first, String second) {
        // Under Java string concatenation, a null argument becomes the text "null".
        return first + second;
    }

    public static String concatCharStrings(char separator, String head, String tail) {
        // The separator goes between head and tail, e.g. '/', "a" and "b" give "a/b".
        return head + separator + tail;
    }

    /**
     * Integer.hashCode returns its argument, so this is (start + multiplier) * prime. For example,
     * (7 + 3) * 31 = 310. Overflow wraps silently.
     */
    public static int combineIntHash(int start, int multiplier, int prime) {
        return (Integer.hashCode(start) + multiplier) * prime;
    }

    /**
     * The offset counts from the end: 1 removes the last element. It must be between 1 and the
     * current size.
     */
    public static Object removeFromEnd(int offset, MutableVector vector) {
        return vector.removeAt(vector.getSize() - offset);
    }

    /**
     * Nothing is returned; the builder is changed in place.
     */
    public static void appendStringLongString(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    /**
     * The policy is computed before group i2 starts, so that work is recorded outside that group.
     */
    public static MeasurePolicy columnPolicyAndStartGroup(Alignment.Companion companion, Arrangement$Top$1 top, Composer composer, int i, int i2) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, companion.getStart(), composer, i);
        composer.startReplaceableGroup(i2);
        return policy;
    }

    public static int combineColorHash(int start, int multiplier, long color) {
        // Color.hashCode_impl hashes the packed long color, then start is added before
        // multiplying, e.g. hash 4, start 1 and multiplier 31 give 155.
        return (Color.hashCode_impl(color) + start) * multiplier;
    }

    public static String concatIntsAndStrings(int value1, int value2, String str2, String str3) {
        // The output order differs from the parameter order: str2, value1, str3, value2. For
        // example, 3, 4, "w=" and ",h=" give "w=3,h=4".
        return new StringBuilder(str2).append(value1).append(str3).append(value2).toString();
    }

    /**
     * The content runs before any group is closed, so everything it emits lands inside the
     * still-open node.
     */
    public static void invokeAndEndGroups(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, i);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static String appendDoubleAndChar(StringBuilder sb, double d, char c) {
        sb.append(d);
        sb.append(c);
        // The double uses Java's decimal form, so 1.5 then ';' gives "1.5;", and a whole value
        // keeps its ".0".
        return sb.toString();
    }

    public static int combineBooleanHash(boolean value, int start, int multiplier) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true, 0 and 31 give 38161.
        return (Boolean.hashCode(value) + start) * multiplier;
    }

    public static int combineTextStyleHash(int start, int multiplier, TextStyle style) {
        // The style's own hashCode is folded in the same way, so equal styles add the same amount.
        return (style.hashCode() + start) * multiplier;
    }

    /**
     * Integer division truncates toward zero, so (101 - 30) / 2 = 35. A denominator of 0 throws
     * ArithmeticException.
     */
    public static int heightDifferenceDivided(int first, int denominator, Placeable placeable) {
        return (first - placeable.getHeight()) / denominator;
    }

    /**
     * Both groups are opened before the read, so the remembered value comes from the inner group's
     * slot.
     */
    public static Object startGroupsAndRemember(int i, Composer composer, int i2) {
        composer.startReplaceableGroup(i);
        composer.startReplaceableGroup(i2);
        return composer.rememberedValue();
    }

    public static String appendLongAndChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * The float is boxed as a Dp so the sequence stores a typed value rather than a bare number.
     */
    public static ValueElementSequence setDpProperty(float value, ValueElementSequence sequence, String key, InspectorInfo info) {
        sequence.set(key, Dp.box_impl(value));
        return info.getProperties();
    }

    public static int widthDifferenceDivided(int first, int denominator, Placeable placeable) {
        // Same as heightDifferenceDivided but with the width: (100 - 40) / 2 = 30.
        return (first - placeable.getWidth()) / denominator;
    }

    public static int combineStringHash(String str, int start, int multiplier) {
        // A null str throws NullPointerException before any arithmetic.
        return (str.hashCode() + start) * multiplier;
    }

    public static int combineDpHash(float value, int start, int multiplier) {
        return (Dp.hashCode_impl(value) + start) * multiplier;
    }

    public static String appendMapAndChar(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        // The map is appended through its toString, e.g. "{a=1}", followed by the char.
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // toString copies the text without clearing it, so the builder still holds all three
        // strings afterwards.
        return sb.toString();
    }

    public static boolean invokeAndCheckTrace(Function2 function, Composer composer, Integer num) {
        // Unlike invokeAndEndGroups, the int arrives boxed, and the trace flag is returned after
        // the four groups close.
        function.invoke(composer, num);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static String appendObjectAndChar(StringBuilder sb, Object obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }

    /**
     * This returns the builder rather than a string so callers can keep appending.
     */
    public static StringBuilder buildInterleavedString(int i, int i2, String str, String str2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static void appendColorString(long j, String str, StringBuilder sb) {
        // Color.toString_impl formats the packed color before str is appended; nothing is
        // returned, and the builder holds the result.
        sb.append(Color.toString_impl(j));
        sb.append(str);
    }

    /**
     * Closes two full nested sets, each made of a replaceable group, a node and two outer groups.
     * That is twice the sequence in endGroupsAndCheckTrace.
     */
    public static boolean endAllGroupsAndCheckTrace(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }
}
