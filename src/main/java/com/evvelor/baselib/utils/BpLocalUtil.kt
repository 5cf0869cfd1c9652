/*
 * Maps a country ISO code to a blood-pressure standard index: 0 for codes in the eu list, 1 for
 * the US, 2 otherwise.
 */
package com.evvelor.baselib.utils

object BpLocalUtil{
  val us = listOf("US", "USA")
  /**
   * Lists both two- and three-letter codes for each country, so "DE" and "DEU" both give 0;
   * matching is case-sensitive.
   */
  val eu = listOf(
    "AX", "ALA", "AL", "ALB", "AD", "AND", "AT", "AUT", "BY", "BLR", "BE", "BEL", "BA", "BIH", "BG", "BGR", "HR", "HRV",
    "CZ", "CZE", "DK", "DNK", "EE", "EST", "FO", "FRO", "FI", "FIN", "FR", "FRA", "DE", "DEU", "GI", "GIB", "GR", "GRC",
    "GG", "GGY", "HU", "HUN", "IS", "ISL", "IE", "IRL", "IM", "IMN", "IT", "ITA", "JE", "JEY", "LV", "LVA", "LI", "LIE",
    "LT", "LTU", "LU", "LUX", "MT", "MLT", "MD", "MDA", "MC", "MCO", "ME", "MNE", "NL", "NLD", "MK", "MKD", "NO", "NOR",
    "PL", "POL", "PT", "PRT", "RO", "ROU", "RU", "RUS", "SM", "SMR", "RS", "SRB", "SK", "SVK", "SI", "SVN", "ES", "ESP",
    "SJ", "SJM", "SE", "SWE", "CH", "CHE", "UA", "UKR", "GB", "GBR", "VA", "VAT"
  )

  fun getBpStandardByISO(iso: String): Int {
    return when (iso) {
      in eu -> 0
      in us -> 1
      else -> 2
    }
  }
}
