/*
 * The servers are lazy, so each is built and started on its first read. setUp reads all three
 * addresses, which starts them once per JVM and hands their addresses to the app as system
 * properties before any app code runs. AppTest, the base of the screen tests, calls setUp before
 * each class and device before each test. After each test it clears WorkManager's statics.
 */
package com.taltador.yipro.weather

import android.provider.Settings
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import server.EventServer
import server.NewsServer
import server.WeatherServer
import java.io.File

/** The server replacements of stubs/, started once on free ports, and a wait that runs the main looper. */
object TestServers {
    const val APP_ID = "weather-news"
    const val APP_KEY = "news-key-2026"

    /**
     * The data paths are relative to the directory the tests run in, one level below the folder
     * holding stubs.
     */
    val news: NewsServer by lazy { NewsServer(File("../stubs/data/news.json"), APP_ID, APP_KEY) }
    val newsHost: String by lazy { news.start() }
    val events: EventServer by lazy { EventServer("1001", "event-key-2026") }
    val eventUrl: String by lazy { events.start() + "event" }
    val weatherHost: String by lazy { WeatherServer(File("../stubs/data/weather.json")).start() }

    /** Points the app's settings at the servers; called before the app starts. */
    fun setUp() {
        System.setProperty("news.host", newsHost)
        System.setProperty("event.url", eventUrl)
        System.setProperty("weather.host", weatherHost)
    }

    /** Gives the emulated device the id, the user agent and the English voice a real one has. */
    fun device() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.ENGLISH)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
    }

    fun await(seconds: Int = 10, done: () -> Boolean) {
        // With the default 10 seconds, the loop gives up 10 000 ms after the call by throwing
        // IllegalStateException with the message timed out. done is checked first, so a condition
        // that is already true returns without running the looper.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            // The short sleep lets other threads, such as the servers answering the app, make
            // progress between looper runs.
            Thread.sleep(10)
        }
    }
}

/** A test of the app: the servers run, the device is set up, and each test's app gets its own WorkManager. */
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun servers() = TestServers.setUp()
    }

    @Before
    fun device() = TestServers.device()

    /** WorkManager keeps its instance in statics, which outlive a test's app; the next app makes its own. */
    @After
    fun freshWorkManager() {
        // sDefaultInstance is private, so it is opened by reflection. Both it and the delegate
        // must be null for the next lookup to build a new instance.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }
}
