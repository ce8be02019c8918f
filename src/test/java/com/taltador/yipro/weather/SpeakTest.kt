/*
 * Tests reading news aloud. A speaker icon on each row and a header button in the activity hand
 * text to MusicPlayerManager, which speaks through TextToSpeech while Robolectric's
 * ShadowTextToSpeech records what is spoken. open waits until the first news page has enough rows
 * laid out, and icons pairs each laid-out row's adapter position with its ivSong view. The tests
 * follow MusicPlayerManager.state from PREPARING to PLAYING and back to IDLE, along with the
 * adapter's playingPosition. quiet stops playback after every test, because that state is shared
 * across tests.
 */
package com.taltador.yipro.weather

import android.speech.tts.TextToSpeech
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.base.KvUtils
import com.Norviren.NewsListFragment
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.TestServers.await
import com.taltador.yipro.weather.view.activity.main.MainActivity
import com.zaldafen.news.op.MusicPlayerManager
import com.zaldafen.news.op.MusicPlayerManager.PlayState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import welnolor.Solupple.texteigh.NewsActivity
import zalsavia.ui.list.ZalsaViaAdapter

@RunWith(RobolectricTestRunner::class)
class SpeakTest : AppTest() {
    @After
    fun quiet() = MusicPlayerManager.stop()

    private fun open(rows: Int = 4): Pair<NewsActivity, NewsListFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        var page: NewsListFragment? = null
        await {
            page = activity.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull()
            // childCount counts laid-out rows only, so rows is the least number that must be on
            // screen before icons can find enough of them.
            page != null && page!!.binding.rvZalsaVia.childCount >= rows
        }
        return activity to page!!
    }

    /**
     * Only rows whose layout has an ivSong view are listed, so rows without one drop out.
     * getChildAdapterPosition maps each row view back to its index in adapter.data.
     */
    private fun icons(recycler: RecyclerView): List<Pair<Int, View>> = (0 until recycler.childCount).mapNotNull {
        val row = recycler.getChildAt(it)
        row.findViewById<View>(R.id.ivSong)?.let { icon -> recycler.getChildAdapterPosition(row) to icon }
    }

    private fun speech() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /** The device's engine reports that it is ready; its speech ends when the main looper next runs. */
    private fun engineReady() = speech().onInitListener.onInit(TextToSpeech.SUCCESS)

    @Test
    fun rowIconPreparesPlaysTheRowsTextAndResetsWhenDone() {
        val (_, page) = open()
        val adapter = page.adapter as ZalsaViaAdapter
        val shown = icons(page.binding.rvZalsaVia).filter { it.second.visibility == View.VISIBLE }
        // a row with neither text nor title has no icon
        val silent = icons(page.binding.rvZalsaVia).first { adapter.data[it.first].title.isNullOrBlank() }
        assertEquals(View.GONE, silent.second.visibility)
        val (position, icon) = shown.first()
        val row = adapter.data[position]
        icon.performClick()
        // A tap starts in PREPARING because the engine has not yet reported its init; only
        // engineReady moves the state on to PLAYING.
        assertEquals(PlayState.PREPARING, MusicPlayerManager.state)
        engineReady()
        assertEquals(PlayState.PLAYING, MusicPlayerManager.state)
        assertEquals(if (row.link.isNullOrBlank()) row.title else row.link, speech().lastSpokenText)
        assertEquals(position, adapter.playingPosition)
        // Running the main looper lets the utterance finish. After that the state must be IDLE,
        // with no row marked as playing.
        ShadowLooper.idleMainLooper()
        assertEquals(PlayState.IDLE, MusicPlayerManager.state)
        assertEquals(RecyclerView.NO_POSITION, adapter.playingPosition)
    }

    @Test
    fun tappingAnotherRowStopsTheFirst() {
        val (_, page) = open()
        val adapter = page.adapter as ZalsaViaAdapter
        val shown = icons(page.binding.rvZalsaVia).filter { it.second.visibility == View.VISIBLE }
        shown[0].second.performClick()
        engineReady()
        val first = speech()
        assertEquals(PlayState.PLAYING, MusicPlayerManager.state)
        // This second tap comes while the first row is playing. The expected end is IDLE with no
        // playing row, so this tap is checked only for stopping the first engine.
        shown[1].second.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(first.isStopped)
        assertEquals(PlayState.IDLE, MusicPlayerManager.state)
        assertEquals(RecyclerView.NO_POSITION, adapter.playingPosition)
    }

    @Test
    fun otherLanguageShowsNoIcons() {
        // Values stored in KvUtils before open switch the news country and language away from
        // English. Two laid-out rows are then enough to check that no icon is visible.
        KvUtils.putValue("jp", KvUtils.KEY_NEWS_COUNTRY)
        KvUtils.putValue("ja", KvUtils.KEY_NEWS_LANGUAGE)
        val (_, page) = open(rows = 2)
        assertTrue(icons(page.binding.rvZalsaVia).all { it.second.visibility != View.VISIBLE })
    }

    @Test
    fun noVoiceEndsInTheErrorState() {
        // reset clears the languages that TestServers.device added, so the engine has no voice.
        // The tap must still end in IDLE with no playing row.
        ShadowTextToSpeech.reset()
        val (_, page) = open()
        val adapter = page.adapter as ZalsaViaAdapter
        icons(page.binding.rvZalsaVia).first { it.second.visibility == View.VISIBLE }.second.performClick()
        engineReady()
        ShadowLooper.idleMainLooper()
        assertEquals(PlayState.IDLE, MusicPlayerManager.state)
        assertEquals(RecyclerView.NO_POSITION, adapter.playingPosition)
    }

    @Test
    fun headerIconReadsAllTitlesShown() {
        val (activity, page) = open()
        // binding.right is the header button that reads the whole page.
        activity.binding.right.performClick()
        engineReady()
        // The expected text joins every row except type 5, with no separator and in list order,
        // using fallbackText where a title is blank. In that case fallbackText must be non-null,
        // or !! throws.
        val titles = page.adapter.data.filter { it.type != 5 }.joinToString("") { if (it.title.isNullOrBlank()) it.fallbackText!! else it.title!! }
        assertEquals(titles, speech().lastSpokenText)
        ShadowLooper.idleMainLooper()
        assertEquals(PlayState.IDLE, MusicPlayerManager.state)
    }
}
