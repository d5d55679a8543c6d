/*
 * Each test first calls launch(), which builds Start through a Robolectric controller and sets app
 * and start; every other helper reads start and fails with a NullPointerException before that.
 * Views are found by id, labels are read as strings, and time moves only when idle() advances the
 * main looper. answer() solves the shown task text with solve() and clicks a choice that matches
 * or misses the result.
 */
package an.HardGame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Drives Start as a player does: launches it, clicks views, reads them and lets the clock run.
 * an.HardGame is instrumented so that GameTimer's clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "an.HardGame")
public abstract class PlayerTest {

    static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    ActivityController<Start> app;
    Start start;

    Start launch() {
        // setup() runs create, start, post-create, resume and visible, so the main menu is laid
        // out on return. A second call makes a new activity and replaces both app and start.
        app = Robolectric.buildActivity(Start.class).setup();
        start = app.get();
        return start;
    }

    void click(int id) {
        start.findViewById(id).performClick();
    }

    /** From the main menu, starts a round of the level behind this mode-menu button. */
    void play(int levelButton) {
        click(R.id.newgame);
        click(levelButton);
    }

    String text(int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }

    boolean shows(int id) {
        // True only when the view is in the current layout, which tells the tests which screen
        // Start is on.
        return start.findViewById(id) != null;
    }

    void idle(long millis) {
        // Runs every main-looper task that falls due within this span in time order, so timers
        // posted by the game fire as if that much time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Works the shown question out and clicks a choice that is (or is not) its result. */
    void answer(boolean right) {
        String result = String.valueOf(solve(text(R.id.task)));
        for (int id : ANSWERS) {
            // With right false, this clicks the first choice whose text differs from the solved
            // result.
            if (text(id).equals(result) == right) {
                click(id);
                return;
            }
        }
        fail("no fitting choice for " + text(R.id.task));
    }

    static long solve(String task) {
        // The task must read "a op b" with single spaces. For example "12 ÷ 4" splits into 12, ÷
        // and 4 and gives 3. Division here is integer division.
        String[] parts = task.split(" ");
        long a = Long.parseLong(parts[0]);
        long b = Long.parseLong(parts[2]);
        switch (parts[1]) {
            case "X": return a * b;
            case "+": return a + b;
            case "-": return a - b;
            case "÷": return a / b;
            default: throw new AssertionError(task);
        }
    }
}
