package com.qualevan.cca3.android.utils

object HexUtil {

    /**
     * Decodes a string of hex digit pairs (e.g. "6869" -> "hi") as UTF-8 text.
     */
    fun toStringHex(hex: String): String {
        val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return String(bytes, Charsets.UTF_8)
    }
}
