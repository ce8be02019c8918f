/*
 * Declares an empty class with no state, methods or constructor logic.
 */
package welnolor.cosise.Passioscribe

class Confsion {














}
