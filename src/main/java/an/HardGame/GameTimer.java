/*
 * Keeps one process-wide countdown and score in static fields: resetTimer zeroes the counts and
 * restarts the clock, getRemainingSeconds counts down from a limit set by level, and addBonusTime
 * moves the start back ten seconds, adding ten to both remaining and elapsed time.
 */
package an.HardGame;

public class GameTimer {

    static long startTime, lastTime;
    static long savedElapsed;
    static int roundCount, correctCount;
    static int level;

    public static int getCorrectCount() {
        return correctCount;
    }

    public static void recordAnswer() {
        correctCount++;
        roundCount++;
    }

    public static void resetTimer() {
        correctCount = 0;
        roundCount = 0;
        savedElapsed = 0;
       lastTime = System.currentTimeMillis();
        startTimer();
    }


    public static long getRemainingSeconds() {

        int maxTime = 5;
        if (level == -1) {maxTime = 10;}
        if (level == 0) {maxTime = 5;}
        if (level == 1) {maxTime = 3;}
        if (level == 2) {maxTime = 3;}

        // Elapsed time is truncated to whole seconds, so on level 1 after 1500 ms this gives 3 - 1
        // = 2; a level outside -1 to 2 keeps 5.
        return maxTime - (int) ((System.currentTimeMillis() - startTime) / 1000.0);
    }

    public static String getElapsedText() {
        // Shown in tenths: 12345 ms gives 123, then "12.3".
        int displayTime = (int) ((System.currentTimeMillis() - startTime) / 100.0);
        return String.valueOf(((double) displayTime) / 10);
    }

    public static String getSavedElapsedText() {
        // Shown in hundredths: 12345 ms gives 1234, then "12.34".
        int displayTime = (int) (savedElapsed / 10.0);
        return String.valueOf(((double) displayTime) / 100);
    }

    public static void saveElapsed() {
        savedElapsed = System.currentTimeMillis() - startTime;
    }
    public static long getSavedElapsed() {
        return savedElapsed;
    }

    public static void startTimer() {
        startTime = System.currentTimeMillis();
    }

    public static void addBonusTime() {
        startTime -= 10000;
    }
}
