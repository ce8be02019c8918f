/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.Norviren

class Endorority
