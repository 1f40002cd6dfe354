package com.qualevan.cca3.android

import com.qualevan.cca3.android.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signedOutStartEndsOnTheLoginScreen() {
        val activity = AppDriver.launch()
        assertEquals(LoginActivity::class.java, activity.javaClass)
        assertFalse(activity.isFinishing)
    }
}
