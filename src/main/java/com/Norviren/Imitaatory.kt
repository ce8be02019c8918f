/*
 * Declares a memberless class whose instances hold no state and compare by identity.
 */
package com.Norviren

class Imitaatory
