package com.qualevan.cca3.android.utils

object RegexUtils {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /**
     * Mainland mobile number (country code 86): 11 digits starting with 13 to 19.
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * 6 to 20 letters and digits, with at least one of each.
     */
    private val PASSWORD = Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$")

    fun validateEmail(email: String): Boolean = EMAIL.matches(email)

    fun validateMobilePhone(phone: String): Boolean = MOBILE.matches(phone)

    fun validatePassword(password: String): Boolean = PASSWORD.matches(password)
}
