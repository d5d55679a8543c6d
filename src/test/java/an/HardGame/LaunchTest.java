/*
 * Checks what a fresh launch of Start shows and stores: the four main-menu labels in the bundled
 * Didact Gothic font, and a launch counter in the app's private files that grows by one with each
 * launch.
 */
package an.HardGame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;

public class LaunchTest extends PlayerTest {

    @Test
    public void launchShowsMainMenuInTheGameFont() {
        launch();
        assertEquals("Math Hero", text(R.id.mathhero));
        assertEquals("About", text(R.id.about));
        assertEquals("New Game", text(R.id.newgame));
        assertEquals("Highscore", text(R.id.highscore));
        for (int id : new int[] {R.id.mathhero, R.id.about, R.id.newgame, R.id.highscore}) {
            Typeface font = ((TextView) start.findViewById(id)).getTypeface();
            // Robolectric's Typeface shadow records the asset path the font was made from, so the
            // family name compared here is that path.
            assertEquals("fonts/DidactGothic.ttf", shadowOf(font).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void launchesAreCounted() throws Exception {
        launch();
        assertEquals("1", count());
        launch();
        assertEquals("2", count());
    }

    /**
     * Reads only the first line of the counter file; openFileInput throws if no launch has written
     * the file yet.
     */
    private String count() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(start.openFileInput("hardgame_count")))) {
            return in.readLine();
        }
    }
}
