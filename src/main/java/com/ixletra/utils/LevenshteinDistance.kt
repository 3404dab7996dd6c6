package com.ixletra.utils

fun levenshteinDistance(str1: String, str2: String, len1: Int, len2: Int): Int {
  val dp = Array(len1 + 1) { IntArray(len2 + 1) }
  // Inicializa la matriz
  for (i in 0..len1) {
    dp[i][0] = i
  }
  for (j in 0..len2) {
    dp[0][j] = j
  }
  // Calcula la matriz dp
  for (i in 1..len1) {
    for (j in 1..len2) {
      val cost = if (str1[i - 1] == str2[j - 1]) 0 else 1
      dp[i][j] = minOf(
        dp[i - 1][j] + 1, // Eliminación
        dp[i][j - 1] + 1, // Inserción
        dp[i - 1][j - 1] + cost // Sustitución
      )
    }
  }

  return dp[len1][len2] // Devuelve la distancia
}
