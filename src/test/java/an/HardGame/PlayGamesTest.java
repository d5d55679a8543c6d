/*
 * Checks sign-in and leaderboards end to end. A first launch must ask for sign-in, a kept account
 * skips it on later launches, and round results and the highscore menu must open leaderboard
 * screens. Neither screen is really shown: the tests take the intents started for result from
 * Robolectric's activity shadow and answer them directly. Leaderboard ids and the scores kept for
 * them are read back from extras of the leaderboard intent. Without an account, no leaderboard
 * screen may start.
 */
package an.HardGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class PlayGamesTest extends PlayerTest {

    /** Launches, and answers the sign-in screen with an account, or with a cancel. */
    private void launchAndSignIn(boolean withAccount) {
        launch();
        IntentForResult request = shadowOf(start).getNextStartedActivityForResult();
        // The launch must first start the sign-in screen for result with request code 9001.
        assertEquals(9001, request.requestCode);
        // The answer copies the request, so the scopes it asked for come back as granted, and adds
        // the account name that getSignedInAccountFromIntent reads.
        Intent answer = new Intent(request.intent).putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
        // A cancel returns no data, so getSignedInAccountFromIntent fails and no account is
        // stored.
        shadowOf(start).receiveResult(request.intent, withAccount ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                withAccount ? answer : null);
    }

    /** The leaderboard screen the last click started: its id and the scores kept for it. */
    private Intent leaderboard() {
        IntentForResult shown = shadowOf(start).getNextStartedActivityForResult();
        // Leaderboard screens must be started with request code 9004; if nothing was started the
        // shadow returns null and this line throws.
        assertEquals(9004, shown.requestCode);
        return shown.intent;
    }

    @Test
    public void signInKeepsTheAccountForLaterLaunches() {
        launchAndSignIn(true);
        assertNotNull(GoogleSignIn.getLastSignedInAccount(start));
        launch();
        // The kept account lets the second launch sign in silently, so no sign-in screen is
        // started.
        assertNull(shadowOf(start).getNextStartedActivityForResult());
    }

    @Test
    public void cancelledSignInLeavesNobodySignedIn() {
        launchAndSignIn(false);
        assertNull(GoogleSignIn.getLastSignedInAccount(start));
        // A cancel must leave the main menu showing rather than close the activity.
        assertTrue(shows(R.id.backmain));
        assertFalse(start.isFinishing());
    }

    @Test
    public void roundEndSubmitsTheScoreToTheLevelsLeaderboard() {
        launchAndSignIn(true);
        play(R.id.easy);
        // Two right answers and then a wrong one end the easy round with a score of 2, so {2} must
        // be the only score kept for leaderboard_easy.
        answer(true);
        answer(true);
        answer(false);
        click(R.id.enterhigh);
        Intent shown = leaderboard();
        assertEquals("leaderboard_easy", shown.getStringExtra("leaderboardId"));
        assertArrayEquals(new long[] {2}, shown.getLongArrayExtra("scores"));
    }

    @Test
    public void timeModeSubmitsTheElapsedMillisecondsAtTheGoal() {
        launchAndSignIn(true);
        play(R.id.time);
        // Answers take no clock time, so the submitted time is the 1000 ms idle plus at most the
        // 100 ms idle after the tenth answer, giving 1000 to 1100 ms.
        idle(1000);
        for (int i = 0; i < 10; i++) {
            answer(true);
        }
        idle(100);
        click(R.id.enterhigh);
        long[] scores = leaderboard().getLongArrayExtra("scores");
        assertEquals(1, scores.length);
        assertTrue(scores[0] + " ms", scores[0] >= 1000 && scores[0] <= 1100);
    }

    @Test
    public void highscoreMenuOpensEachLevelsLeaderboard() {
        launchAndSignIn(true);
        click(R.id.highscore);
        // Buttons and ids pair by index. Robolectric never shows the started leaderboard screen,
        // so Start still holds the highscore menu for the next click.
        int[] buttons = {R.id.easy, R.id.normal, R.id.hard, R.id.extreme, R.id.notime, R.id.time, R.id.time2};
        String[] ids = {"leaderboard_easy", "leaderboard_normal", "leaderboard_hard", "leaderboard_extreme",
                "leaderboard_no_time_limit", "leaderboard_time_mode", "leaderboard_time_mode_30"};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(ids[i], leaderboard().getStringExtra("leaderboardId"));
        }
    }

    @Test
    public void leaderboardsNeedASignedInAccount() {
        launchAndSignIn(false);
        click(R.id.highscore);
        click(R.id.easy);
        // Without an account the level click must show this toast and start no leaderboard screen.
        assertEquals("Highscore not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivityForResult());
    }
}
