package welnolor.Solupple.texteigh

import androidx.lifecycle.ViewModel

/**
 * Adds no members of its own; Voltction extends it.
 */
abstract class Signptrant : ViewModel() {
}
