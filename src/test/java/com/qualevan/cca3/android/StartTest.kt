/*
 * Checks two things about the app's start under Robolectric: a launch with nobody signed in
 * settles on LoginActivity, and the shared OkHttpUtils client stores a cookie a server sets and
 * sends it back on the next request.
 */
package com.qualevan.cca3.android

import com.qualevan.cca3.android.login.LoginActivity
import com.sun.net.httpserver.HttpServer
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signedOutStartEndsOnTheLoginScreen() {
        val activity = AppDriver.launch()
        assertEquals(LoginActivity::class.java, activity.javaClass)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAppSendsBackTheCookieAServerSets() {
        val sent = ArrayList<String?>()
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            sent.add(exchange.requestHeaders.getFirst("Cookie"))
            exchange.responseHeaders.add("Set-Cookie", "sid=abc")
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/").build()
        // Two calls in a row: the first goes out with no cookie and gets sid=abc, so the second
        // must carry it, giving [null, "sid=abc"].
        repeat(2) { OkHttpUtils.getInstance().okHttpClient.newCall(request).execute().close() }
        server.stop(0)
        assertEquals(listOf(null, "sid=abc"), sent)
    }
}
