/*
 * Checks the game's rule helpers directly, without driving screens. Generated divisions must be
 * exact, and the wrong choices must be distinct and share the answer's last digit. Each level must
 * have its own time limit, and a saved time must keep two truncated decimals. GameTimer state is
 * static, so these tests set its level and reset it themselves and move its clock through the main
 * looper.
 */
package an.HardGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class RulesTest extends PlayerTest {

    @Test
    public void divisionIsExact() {
        for (int i = 0; i < 200; i++) {
            // 3 + i % 30 cycles the argument through 3 to 32; for example, i = 31 gives 4.
            String[] problem = MathProblemGenerator.generateDivision(3 + i % 30);
            String[] parts = problem[0].split(" ÷ ");
            int dividend = Integer.parseInt(parts[0]);
            int divisor = Integer.parseInt(parts[1]);
            assertEquals(problem[0], 0, dividend % divisor);
            assertEquals(problem[0], String.valueOf(dividend / divisor), problem[1]);
        }
    }

    @Test
    public void wrongChoicesDifferAndEndInTheAnswersLastDigit() {
        for (String answer : new String[] {"1", "6", "12", "-7", "144", "990"}) {
            String[] choices = MathProblemGenerator.createWrongChoices(answer);
            assertEquals(4, new HashSet<>(Arrays.asList(choices)).size());
            // The right answer itself must appear exactly once among the four choices.
            assertEquals(1, Arrays.asList(choices).stream().filter(answer::equals).count());
            for (String choice : choices) {
                assertTrue(choice, choice.endsWith(answer.substring(answer.length() - 1)));
            }
        }
    }

    @Test
    public void timerLimitsDependOnTheLevel() {
        int[] levels = {-1, 0, 1, 2};
        long[] limits = {10, 5, 3, 3};
        for (int i = 0; i < levels.length; i++) {
            // Levels -1, 0, 1 and 2 pair with limits of 10, 5, 3 and 3 seconds; each limit must
            // run down to exactly 0 once its full span has idled.
            GameTimer.level = levels[i];
            GameTimer.resetTimer();
            assertEquals(limits[i], GameTimer.getRemainingSeconds());
            idle(limits[i] * 1000);
            assertEquals(0, GameTimer.getRemainingSeconds());
        }
        // The last loop leaves level 2 with 0 seconds left, and the bonus takes that to -10, so it
        // adds ten seconds to the elapsed time rather than to what remains.
        GameTimer.addBonusTime();
        assertEquals(-10, GameTimer.getRemainingSeconds());
    }

    @Test
    public void savedTimeKeepsTwoTruncatedDecimals() {
        GameTimer.resetTimer();
        // 12,349 ms is kept whole, but its text drops the third decimal: 12.349 becomes 12.34, not
        // 12.35.
        idle(12_349);
        GameTimer.saveElapsed();
        assertEquals(12_349, GameTimer.getSavedElapsed());
        assertEquals("12.34", GameTimer.getSavedElapsedText());
    }
}
