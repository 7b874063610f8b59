/*
 * Checks the angle-to-gain mapping of effectType by reading the left and right volumes of
 * effects.mp through Robolectric shadows. The gains helper calls effectType and reads the player
 * it then holds. Volumes that unset reads from an untouched player are the expected result for
 * angles that should set nothing.
 */
package in.infoo.threedaudioplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AllEffectsTest {

    /**
     * JUnit builds a new test-class instance per test method, so each test starts with its own
     * allEffects.
     */
    private final allEffects effects = new allEffects();

    private float[] gains(int angle) {
        effects.effectType(angle, 0);
        ShadowMediaPlayer player = shadowOf(effects.mp);
        return new float[] {player.getLeftVolume(), player.getRightVolume()};
    }

    private static float[] unset() {
        ShadowMediaPlayer player = shadowOf(new MediaPlayer());
        return new float[] {player.getLeftVolume(), player.getRightVolume()};
    }

    @Test
    public void effectTypeSetsTheTableGains() {
        // A delta of 0f demands exact float equality with the expected gains.
        assertArrayEquals(new float[] {0.86f, 0.14f}, gains(0), 0f);
        assertArrayEquals(new float[] {0.50f, 0.50f}, gains(66), 0f);
        assertArrayEquals(new float[] {0.14f, 0.86f}, gains(134), 0f);
        assertArrayEquals(new float[] {0.30f, 0.70f}, gains(1000), 0f);
    }

    @Test
    public void unmatchedAngleSetsNoVolume() {
        // Covers an odd angle, one below 0 and one above 1000, all expected to leave the default
        // volumes.
        for (int angle : new int[] {3, -2, 1002}) {
            assertArrayEquals("angle " + angle, unset(), gains(angle), 0f);
        }
    }

    @Test
    public void eachCallReplacesThePlayer() {
        effects.effectType(0, 0);
        MediaPlayer first = effects.mp;
        effects.effectType(3, 0);
        assertNotSame(first, effects.mp);
        // The replaced player must be in END state, which release gives, yet keep the 0.86 left
        // gain it was given.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(0.86f, shadowOf(first).getLeftVolume(), 0f);
    }

    @Test
    public void tableRulesHoldForEveryEntry() {
        // Only even angles from 0 to 1000 are checked; each pair must sum to 1.00 within 1e-6.
        for (int angle = 0; angle <= 1000; angle += 2) {
            float[] got = gains(angle);
            assertEquals("sum at " + angle, 1.00f, got[0] + got[1], 1e-6f);
            // Keeps the partner angle within 1000, e.g. 728 is compared with 1000 but 730 is not
            // compared with 1002.
            if (angle + 272 <= 1000) {
                assertArrayEquals("repeat of " + angle, got, gains(angle + 272), 0f);
            }
        }
    }
}
