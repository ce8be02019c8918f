package com.Norviren

import welnolor.Solupple.texteigh.compacomet.Complicate

/** The news response wrapper under this module's name. */
typealias Populerk<T> = Complicate<T>
