/*
 * Declares an empty internal class with no members, state or behavior.
 */
package com.Norviren

internal class Untrubrate
