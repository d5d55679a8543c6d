/*
 * Walks Start's screens as a player would, starting from the main menu that the @Before launch
 * opens. It covers About, the mode menu, a round of each level, the result screen, and back
 * presses that return to the menu or close the app. Timed rounds are checked by advancing the main
 * looper. The rate dialog and market intent are checked through Robolectric's dialog and activity
 * shadows. Where a loop needs the mode menu again after a round, it calls showModeMenu directly.
 */
package an.HardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends PlayerTest {

    private static final int[] LEVEL_BUTTONS =
            {R.id.easy, R.id.normal, R.id.hard, R.id.extreme, R.id.notime, R.id.time, R.id.time2};

    @Before
    public void toMainMenu() {
        launch();
    }

    @Test
    public void aboutShowsTheTextAndLeadsToTheModeMenu() {
        click(R.id.about);
        assertTrue(text(R.id.abouttxt).startsWith("Answer as many"));
        click(R.id.newgame);
        assertTrue(shows(R.id.backmain2));
    }

    @Test
    public void eachModeButtonStartsARoundOfItsLevel() {
        // Indexes pair with LEVEL_BUTTONS: the seven buttons give levels -1 to 5. The two goal
        // modes, levels 4 and 5, show progress as 0/10 and 0/30 instead of the plain Score label.
        int[] levels = {-1, 0, 1, 2, 3, 4, 5};
        String[] scores = {"Score", "Score", "Score", "Score", "Score", "0/10", "0/30"};
        for (int i = 0; i < LEVEL_BUTTONS.length; i++) {
            start.showModeMenu();
            click(LEVEL_BUTTONS[i]);
            assertEquals(levels[i], GameTimer.level);
            assertEquals(scores[i], text(R.id.score));
            String result = String.valueOf(solve(text(R.id.task)));
            // Exactly one choice may equal the solved task, so a duplicate right answer or none
            // fails here.
            int found = 0;
            for (int id : ANSWERS) {
                found += text(id).equals(result) ? 1 : 0;
            }
            assertEquals(1, found);
        }
    }

    @Test
    public void timedRoundCountsRightAnswersAndEndsOnAWrongOne() {
        play(R.id.easy);
        assertEquals("Time: 10", text(R.id.time));
        // At 1.5 s into the 10 s limit the label must read 9, not 8, so a partial second is not
        // taken off.
        idle(1500);
        assertEquals("Time: 9", text(R.id.time));
        answer(true);
        assertEquals("Score: 1", text(R.id.score));
        // After a right answer and 100 ms the label must read 10 again, so each right answer
        // restarts the limit.
        idle(100);
        assertEquals("Time: 10", text(R.id.time));
        answer(true);
        answer(false);
        assertEquals("2", text(R.id.scoreresult));
        assertEquals("Your score", text(R.id.scoretext));
    }

    @Test
    public void timedRoundEndsAtTheLevelsLimit() {
        int[] buttons = {R.id.easy, R.id.normal, R.id.hard, R.id.extreme};
        long[] limits = {10_000, 5_000, 3_000, 3_000};
        for (int i = 0; i < buttons.length; i++) {
            start.showModeMenu();
            click(buttons[i]);
            // 500 ms before the limit the task must still show; 100 ms past it the round must have
            // ended with 0. Extreme uses the same 3 s as hard.
            idle(limits[i] - 500);
            assertTrue(shows(R.id.task));
            idle(600);
            assertEquals("0", text(R.id.scoreresult));
        }
    }

    @Test
    public void noTimeLimitEndsOnlyOnAWrongAnswer() {
        play(R.id.notime);
        // A full minute of idle time must not end this round.
        idle(60_000);
        answer(true);
        assertEquals("Score: 1", text(R.id.score));
        answer(false);
        assertEquals("1", text(R.id.scoreresult));
    }

    @Test
    public void timeModeAddsTenSecondsForAWrongAnswerAndEndsAtTheGoal() {
        play(R.id.time);
        // 2 s of play plus the 10 s penalty gives a time label starting with 12. The wrong answer
        // still counts toward the goal, as 1/10 shows, so nine more right answers reach 10.
        idle(2000);
        answer(false);
        assertEquals("False: + 10 sec.", ShadowToast.getTextOfLatestToast());
        assertEquals("1/10", text(R.id.score));
        idle(100);
        assertTrue(text(R.id.time).startsWith("Time: 12."));
        for (int i = 0; i < 9; i++) {
            answer(true);
        }
        idle(100);
        assertEquals("Your time in seconds", text(R.id.scoretext));
        // The result must be the elapsed seconds with one or two decimals, such as 12.1 or 12.10.
        assertTrue(text(R.id.scoreresult), text(R.id.scoreresult).matches("12\\.\\d\\d?"));
    }

    @Test
    public void playAgainRestartsTheSameLevel() {
        play(R.id.hard);
        answer(true);
        answer(false);
        // On the result screen the view with id newgame must restart the same level; hard is level
        // 1 with a 3 s limit.
        click(R.id.newgame);
        assertEquals(1, GameTimer.level);
        assertEquals("Time: 3", text(R.id.time));
        assertEquals("Score", text(R.id.score));
    }

    @Test
    public void backReturnsToTheMainMenu() {
        click(R.id.about);
        start.onBackPressed();
        assertTrue(shows(R.id.backmain));
        play(R.id.easy);
        start.onBackPressed();
        assertTrue(shows(R.id.backmain));
        // Twenty seconds of idle after leaving a round must leave the main menu showing and the
        // activity running.
        idle(20_000);
        assertTrue(shows(R.id.backmain));
        assertFalse(start.isFinishing());
    }

    @Test
    public void backOnTheMainMenuOffersToRateOnTheFirstLaunch() {
        // On the first launch, back on the main menu must ask for a rating instead of finishing.
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Rate this App.", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work the click posted, such as starting the market activity.
        idle(0);
        Intent market = shadowOf(start).getNextStartedActivity();
        assertEquals("market://details?id=an.HardGame", market.getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws. Start must
        // answer that with the internet-connection dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("You need an internet connection!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        dialog.show();
        // The negative button must close the app.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(start.isFinishing());
    }

    @Test
    public void backOnTheMainMenuClosesTheAppOnALaterLaunch() {
        // Destroying the first activity and launching again makes this the second launch, where
        // back must finish at once without a dialog.
        app.pause().stop().destroy();
        launch();
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        app.pause().stop().destroy();
        idle(0);
        // Duration.ZERO means nothing is left on the main looper, so none of the game's timers may
        // outlive the destroyed activity.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
