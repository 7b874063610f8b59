/*
 * Prints, for each angle in the angles system property (default 0,66,134,1000,3), the left and
 * right volumes that effectType leaves on the player in effects.mp, read through Robolectric
 * shadows. A fresh player's volumes serve as the baseline, so an angle that changes neither is
 * reported as setting no volume.
 */
package in.infoo.threedaudioplayer;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Example, run by itself: mvn -q test -Dtest=AllEffectsExample -Dangles=0,40,134,1000,3
 * Calls effectType for each angle and prints the gains that the new player got.
 */
@RunWith(RobolectricTestRunner.class)
public class AllEffectsExample {

    @Test
    public void printGains() {
        ShadowMediaPlayer fresh = shadowOf(new MediaPlayer());
        allEffects effects = new allEffects();
        // Entries are trimmed, so spaces after commas are allowed, but a non-numeric entry makes
        // Integer.parseInt throw and ends the run.
        for (String given : System.getProperty("angles", "0,66,134,1000,3").split(",")) {
            int angle = Integer.parseInt(given.trim());
            effects.effectType(angle, 0);
            ShadowMediaPlayer player = shadowOf(effects.mp);
            if (player.getLeftVolume() == fresh.getLeftVolume()
                    && player.getRightVolume() == fresh.getRightVolume()) {
                System.out.println("angle " + angle + ": no volume set");
            } else {
                System.out.printf("angle %d: left %.2f, right %.2f%n",
                        angle, player.getLeftVolume(), player.getRightVolume());
            }
        }
    }
}
