package welnolor.Solupple.texteigh

import androidx.lifecycle.ViewModel

/**
 * Adds no members of its own; CategoryNewsViewModel extends it.
 */
abstract class BaseViewModel : ViewModel() {
}
