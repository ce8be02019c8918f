package com.Norviren

data class Diaway(
    val country: String,
    val language: String
)
