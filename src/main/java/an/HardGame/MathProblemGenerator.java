/*
 * Builds random arithmetic questions and multiple-choice answers, keeping the latest results in
 * static fields shared by every caller. generateRandomProblem picks one of four generators; each
 * returns question text and answer text and stores the answer in currentAnswer. createWrongChoices
 * turns that answer into four choices, the answer in a random slot plus three values ending in the
 * same digit, which getChoices then returns.
 */
package an.HardGame;

import android.util.Log;

public class MathProblemGenerator {

    static String[] choices;
    static String currentAnswer;
    static int lastOperation;

    public static String getCurrentAnswer() {
        return currentAnswer;
    }

    public static String[] generateRandomProblem(int maxTable, int maxSum, int maxDiff, int maxDiv) {
        // Math.random() lies in [0,1), so op is 0 to 3 with equal odds.
        int op = (int)(Math.random() * 4);
        lastOperation = op;
        if (op == 0) {
            return generateMultiplication(maxTable);
        }
        if (op == 1) {
            return generateAddition(maxSum);
        }
        if (op == 2) {
            return generateSubtraction(maxDiff);
        }
        if (op == 3) {
            return generateDivision(maxDiv);
        }
        return generateMultiplication(maxTable);
    }

    public static String[] generateDivision(int max) {
        // Initial operands fall in 2 to max+1; the answer is b and the dividend shown is a*b, so
        // the division is always whole, e.g. a=4, b=7 gives "28 ÷ 4" answering "7".
        int a = (int)Math.round(Math.random() * (max - 1)) + 2;
        int b = (int)Math.round(Math.random() * (max - 1)) + 2;

        Log.i("task ", String.valueOf(a * b) + " / " + String.valueOf(a));
        // Redraws use 1 to max; a is redrawn until it is not 1 and differs from b, then b
        // likewise.
        while(b == a || a == 1) {
            a = (int) Math.round(Math.random() * (max - 1)) + 1;
        }

        while(b == a || b == 1) {
            b = (int)Math.round(Math.random() * (max - 1)) + 1;
        }

        String[] problem = new String[]{String.valueOf(a * b) + " ÷ " + String.valueOf(a), String.valueOf(b)};
        currentAnswer = problem[1];
        Log.i("task ", problem[0]);
        return problem;
    }

    public static String[] generateMultiplication(int max) {

        // Rounding a value in [0, max-1) and adding 1 gives 1 to max, the two end values half as
        // likely as the rest.
        int a = (int)Math.round(Math.random() * (max - 1)) + 1;
        int b = (int)Math.round(Math.random() * (max - 1)) + 1;
        String[] problem = new String[]{String.valueOf(a) + " X " + String.valueOf(b), String.valueOf(a * b)};
        currentAnswer = problem[1];
        return problem;
    }

    public static String[] generateAddition(int max) {
        int a = (int)Math.round(Math.random() * (max - 1)) + 1;
        int b = (int)Math.round(Math.random() * (max - 1)) + 1;
        String[] problem = new String[]{String.valueOf(a) + " + " + String.valueOf(b), String.valueOf(a + b)};
        currentAnswer = problem[1];
        return problem;
    }

    public static String[] generateSubtraction(int max) {

        int a = (int)Math.round(Math.random() * (max - 1)) + 1;
        int b = (int)Math.round(Math.random() * (max - 1)) + 1;
        int redraws = 0;
        // Five redraws at most, so equal operands and an answer of "0" remain possible; when b
        // exceeds a the answer is negative, e.g. "3 - 7" answers "-4".
        while (b == a && redraws < 5) {
            redraws++;
            b = (int)Math.round(Math.random() * (max - 1)) + 1;
        }

        String[] problem = new String[]{String.valueOf(a) + " - " + String.valueOf(b), String.valueOf(a - b)};
        currentAnswer = problem[1];
        Log.i("task ", String.valueOf(a) + " - " + String.valueOf(b));

        return problem;
    }


    public static String[] createWrongChoices(String answer) {

        // Integer.parseInt throws NumberFormatException for text that is not a plain integer; the
        // generators above only produce integer text.
        int answerInt = Integer.parseInt(answer);
        String[] choices = new String[4];

        // Insert the right anwer into a randomly chosen slot
        int slot = (int)(Math.random() * 4);
        choices[slot] = answer;

        // Fill in the other slots with wrong answers

        for (int i = 0; i < 4; i++) {
            if (i != slot) {
                boolean good = false;
                int attemptCount = 0;
                while (good == false) {
                    attemptCount++;
                    int altAnswerInt;

                    if (attemptCount < 4) {
                        // The first three tries stay near the answer: for 24 the offset (r-0.5)*23
                        // lies in (-11.5, 11.5) and truncates, giving 13 to 35.
                        altAnswerInt = answerInt - (int) ((Math.random() - 0.5) * (answerInt - 1));
                    } else {
                        if (attemptCount < 6) { // In the remote event that too many tries have happened, try a number greater than or equal to the target
                            // Each later band widens the span, from 1 up to 100 times answer-1, so
                            // a free value gets ever easier to find.
                            altAnswerInt = (int) (Math.random() * (answerInt - 1)) + answerInt;
                        } else {
                            if (attemptCount < 8) { // In the remote event that too many tries have happened, try a number greater than or equal to the target
                                altAnswerInt = (int) (Math.random() * 2.0 * (answerInt - 1)) + answerInt;
                            } else {
                                if (attemptCount < 10) {
                                    altAnswerInt = (int) (Math.random() * 4.0 * (answerInt - 1)) + answerInt;
                                } else {
                                    if (attemptCount < 12) {
                                        altAnswerInt = (int) (Math.random() * 10.0 * (answerInt - 1)) + answerInt;
                                    } else {
                                        if (attemptCount < 15) { // In the remote event that too many tries have happened, try a number greater than or equal to the target
                                            altAnswerInt = (int) (Math.random() * 100.0 * (answerInt - 1)) + answerInt;
                                        } else {
                                            // Scaled by the answer itself, or by 1 for an answer
                                            // of 0, so every answer gets a non-zero range.
                                            altAnswerInt = (int) (Math.random() * 100.0 * (answerInt == 0 ? 1 : answerInt)) + answerInt;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    String altAnswer = String.valueOf(altAnswerInt);

                    // Hack to make final digit match the real
                    String altAnswerCut = altAnswer.substring(0, altAnswer.length() - 1);
                    // The draw's final character is replaced by the answer's final digit: for
                    // answer 24 a draw of 31 becomes "34", and a single-digit draw of 7 becomes
                    // "4".
                    char lastDigit = answer.charAt(answer.length() - 1);
                    altAnswer = altAnswerCut + lastDigit;

                    // Now test whether this is a different answer
                    good = true;
                    // Only slots below i can hold distractors yet, so these plus the answer slot
                    // cover every filled entry; unfilled slots are null and never match.
                    for (int k = 0; k < i; k++) {
                        if (altAnswer.equals(choices[k])) {good = false;}
                    }

                    if (altAnswer.equals(choices[slot])) {good = false;}
                    if (good) {
                        choices[i] = altAnswer;
                    }
                }
            }
        }
        // The local array shadows the static field, so it is stored through the class name for
        // getChoices.
        MathProblemGenerator.choices = choices;
        return choices;
    }
    /**
     * Returns null until createWrongChoices has run once.
     */
    public static String[] getChoices() {
        return choices;
    }
}
