package com.Norviren

import welnolor.Solupple.texteigh.compacomet.ApiResponse

/** The news response wrapper under this module's name. */
typealias NewsApiResponse<T> = ApiResponse<T>
