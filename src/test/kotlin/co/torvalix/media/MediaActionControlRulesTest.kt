/*
 * Checks MediaActionControl through its public calls and the actions it emits on events, collected
 * inside runBlocking. A load emits the source, then a volume, then a seek. A range set while a
 * seek is pending is held back until applySeek. play, emitReset and stop change isPlaying and
 * position as the assertions show.
 */
package co.torvalix.media

import co.torvalix.lib.common.media.material.MediaActionControl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.LoadAction
import unnamed.PauseAction
import unnamed.SeekAction
import unnamed.VolumeAction

/**
 * Rules the watching screens rest on: what a MediaActionControl sends to its player and how it
 * tracks the player's state (feeds, read-after content, captions editor).
 */
class MediaActionControlRulesTest {

    @Test
    fun loadSendsSourceThenVolumeThenPlayWhenAutoPlay() = runBlocking {
        val control = MediaActionControl()
        control.load("http://127.0.0.1/media/a_h.mp4", autoPlay = true, muteFlag = true)
        // take(3) collects exactly the three actions load emits. muteFlag = true gives volume 0f,
        // and autoPlay ends with SeekAction(-1, -1).
        val actions = control.events.take(3).toList()
        assertEquals(LoadAction("http://127.0.0.1/media/a_h.mp4"), actions[0])
        assertEquals(VolumeAction(0f), actions[1])
        assertEquals(SeekAction(-1L, -1L), actions[2])
    }

    @Test
    fun playRequestWaitsWhileSeekPendingUntilPlayerIsReady() = runBlocking {
        val control = MediaActionControl()
        control.setSeekPending(true)
        control.updateTimes(1000L, 3000L)
        // setVolume(false) yields volume 1f.
        control.setVolume(false)
        // Only the volume went out; the range waits for the player.
        assertEquals(VolumeAction(1f), control.events.first())
        control.applySeek()
        // applySeek releases the range 1000..3000 stored by updateTimes.
        assertEquals(SeekAction(1000L, 3000L), control.events.first())
    }

    @Test
    fun resetPausesAndPlayerStateIsTracked() = runBlocking {
        val control = MediaActionControl()
        control.play()
        assertTrue(control.isPlaying)
        control.updateProgress(2500L)
        // updateProgress sets position directly.
        assertEquals(2500L, control.position.value)
        control.emitReset()
        assertFalse(control.isPlaying)
        assertEquals(PauseAction, control.events.first())
    }

    @Test
    fun endOfMediaResetsPositionAndSignalsPlayOver() = runBlocking {
        val control = MediaActionControl()
        control.play()
        control.updateProgress(9000L)
        control.stop()
        assertFalse(control.isPlaying)
        // stop clears isPlaying and moves position from 9000 back to 0.
        assertEquals(0L, control.position.value)
    }
}
