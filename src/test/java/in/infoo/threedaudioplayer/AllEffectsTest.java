package in.infoo.threedaudioplayer;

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
        assertEquals(0.86f, gains(0)[0], 0f);
        assertEquals(0.14f, gains(0)[1], 0f);
        assertEquals(0.50f, gains(66)[0], 0f);
        assertEquals(0.86f, gains(134)[1], 0f);
        assertEquals(0.30f, gains(1000)[0], 0f);
        assertEquals(0.70f, gains(1000)[1], 0f);
    }

    @Test
    public void unmatchedAngleSetsNoVolume() {
        for (int angle : new int[] {3, -2, 1002}) {
            float[] got = gains(angle);
            assertEquals("angle " + angle, unset()[0], got[0], 0f);
            assertEquals("angle " + angle, unset()[1], got[1], 0f);
        }
    }

    @Test
    public void eachCallReplacesThePlayer() {
        effects.effectType(0, 0);
        MediaPlayer first = effects.mp;
        effects.effectType(3, 0);
        assertNotSame(first, effects.mp);
        assertEquals(0.86f, shadowOf(first).getLeftVolume(), 0f);
        assertEquals(unset()[0], shadowOf(effects.mp).getLeftVolume(), 0f);
    }

    @Test
    public void tableRulesHoldForEveryEntry() {
        for (int angle = 0; angle <= 1000; angle += 2) {
            float[] got = gains(angle);
            assertEquals("sum at " + angle, 1.00f, got[0] + got[1], 1e-6f);
            if (angle + 272 <= 1000) {
                float[] repeat = gains(angle + 272);
                assertEquals("left at " + angle, got[0], repeat[0], 0f);
                assertEquals("right at " + angle, got[1], repeat[1], 0f);
            }
        }
    }
}
