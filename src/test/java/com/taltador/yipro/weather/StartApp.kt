/*
 * Unlike the other tests, this one does not extend AppTest. It starts the servers in its own
 * BeforeClass, calls TestServers.device inside the test and leaves WorkManager's statics as they
 * are. It follows whichever activity MainActivity starts instead of naming it, and waits up to 20
 * seconds for a news list with a laid-out row. It then prints the visible texts and draws the
 * decor view into a bitmap, which gives real pixels under native graphics mode.
 */
package com.taltador.yipro.weather

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.Norviren.NewsListFragment
import com.taltador.yipro.weather.TestServers.await
import com.taltador.yipro.weather.view.activity.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app in its host with the server replacements on free local ports,
 * opens the launcher and the screen it starts, prints what that screen shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun servers() = TestServers.setUp()
    }

    @Test
    fun start() {
        TestServers.device()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Started ${main.application.javaClass.name} and ${main.javaClass.simpleName}")
        val next = shadowOf(main).nextStartedActivity
        // The class comes from the intent, so the run follows whatever MainActivity starts. The
        // cast to FragmentActivity is needed to reach supportFragmentManager and fails if the
        // started screen is not one.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
            .setup().get() as androidx.fragment.app.FragmentActivity
        println("${main.javaClass.simpleName} opened ${screen.javaClass.simpleName}")
        await(20) {
            screen.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().any { it.binding.rvZalsaVia.childCount > 0 }
        }
        val root = screen.window.decorView
        println("The screen shows:")
        texts(root).forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size, which setup must already have measured;
        // createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the directory the tests run in.
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are skipped, and blank texts are dropped, so the
        // printout lists only visible text in tree order.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
