/*
 * Declares a memberless interface, so implementers need provide no methods.
 */
package com.Norviren

interface Despitatment
