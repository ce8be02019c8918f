/*
 * Pairs a country code with a language code; DataFormatter.createCountryLocales builds its list
 * from these.
 */
package com.Norviren

data class CountryLanguage(
    val country: String,
    val language: String
)
