/*
 * Runs a multiple-choice arithmetic quiz as one Android activity that swaps layouts for its main
 * menu, mode menu, leaderboard menu, about page, game screen and result screen. onCreate tries a
 * Google sign-in, counts the launch in a private file and opens the main menu. A mode button
 * stores a level from -1 to 5 in the static GameTimer.level, which later steps read to pick
 * limits, labels, end rules and leaderboard. Each answer tap goes through checkAnswer, which
 * either asks for the next question or ends the round in showResult. A Handler loop fires every
 * 100 ms but calls onTimerTick only while timerRunning is true. Question text and choices come
 * from MathProblemGenerator and counts and times from GameTimer, both reached through static
 * calls.
 */
package an.HardGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.util.HashMap;

/**
 * provides functionality for generating math problems and handling user input
 */

public class Start extends Activity {

    double timeLeft = 0;

    private static final URI uri = null;

	/**
	 * Created in showMainMenu and reused by every other screen; onCreate calls showMainMenu before
	 * any other screen, so the other screens find it already set.
	 */
	Typeface typeface;
	View backView;
	/**
	 * Built with the no-argument constructor while the activity is created, so it posts to the
	 * main thread's looper and timerTask may touch views directly.
	 */
	Handler handler = new Handler();
	/**
	 * Set only by the first startTimer call while it is still zero; later calls leave it
	 * unchanged.
	 */
	long startTime = 0;
	double elapsedTime = 0;



	// Bildschirmbelegung
	boolean isMainScreen = true, isModeScreen = true, timerRunning = false;
	
	// Status 
	Boolean rateDialogShown = false;
	

	// Timer
	private Runnable timerTask = new Runnable() {
		public void run() {
			// The next run is aligned to the 100 ms boundary after this run began, measured in
			// uptimeMillis as postAtTime expects. A slow tick does not push later ticks back. For
			// example, start 1234 posts for 1300 and start 1300 posts for 1400. The loop reposts
			// itself even while timerRunning is false, so only the flag stops the ticks until
			// onDestroy removes the loop.
			long start = SystemClock.uptimeMillis();
			if (timerRunning) {
				onTimerTick();
			}
			// schedule at the next 100ms boundary
			handler.postAtTime(this, (start / 100 + 1) * 100);
		}

	};

	Boolean enabled = true;
	/**
	 * Stays at its initial empty value on the first launch, when incrementGameCount creates the
	 * count file instead of reading it; onBackPressed uses that empty value to offer the rate
	 * dialog.
	 */
	String gameCount = "";
	int tally = 0;
	String selectedMode = "easy";
	String message = "";

    /**
     * signs in to Google Play silently, falls back to the interactive sign-in
     */
	private void ensureSignedIn() {
		// A client is built and its task started only when GoogleSignIn.hasPermissions is false
		// for the last signed-in account with these options; otherwise the method returns without
		// doing anything.
		GoogleSignInOptions signInOption = GoogleSignInOptions.g;
		GoogleSignInAccount signin = GoogleSignIn
				.getLastSignedInAccount(this);
		if (!GoogleSignIn.hasPermissions(signin,
				signInOption.b())) {
			GoogleSignInClient signInClient = GoogleSignIn
					.getClient(this, signInOption);
			// The listener is registered with this activity, so the Tasks API drops it when the
			// activity stops and a late result does not reach a stopped screen.
			signInClient.b().addOnCompleteListener(
					this,
					new OnCompleteListener<GoogleSignInAccount>() {
						@Override
						public void onComplete(
								Task<GoogleSignInAccount> task) {
							if (task.a()) {
								GoogleSignInAccount signedInAccount = task.b();

							} else {
								// The interactive sign-in runs only if the first attempt fails.
								// Its result arrives in onActivityResult with code RC_SIGN_IN.
								startSignInIntent();
							}
						}
					});
		}

	}

	/**
	 * Request code that onActivityResult matches to pick out the sign-in result; the leaderboard
	 * screens use 9004, which onActivityResult does not handle.
	 */
	private static final int RC_SIGN_IN = 9001;

    /**
     * sign in to google play (signInClient)
     */
	private void startSignInIntent() {
		// Uses the same options object as ensureSignedIn and launches the returned intent for a
		// result under RC_SIGN_IN.
		GoogleSignInClient signInClient = GoogleSignIn
				.getClient(this, GoogleSignInOptions.g);
		Intent intent = signInClient.a();
		startActivityForResult(intent, RC_SIGN_IN);
	}

    /**
     * counts the app launches in a private file
     */
	public void incrementGameCount() {
		// Reads the first line of the count file into gameCount, adds one and writes it back. For
		// example, a file holding 4 leaves gameCount as 5 and the file as 5. A line that is not a
		// number makes Integer.parseInt throw out of this method, and onCreate catches that, so
		// the count is simply skipped for that launch.
		try {
			FileInputStream fis = openFileInput("hardgame_count");
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			gameCount = br.readLine();
			br.close();
		} catch (Exception e) {
			// First launch, or any read failure: the file is written with 1 and gameCount keeps
			// its initial value, so the next launch reads 1 and stores 2.
			try {
				FileOutputStream fos = openFileOutput("hardgame_count",
						Context.MODE_PRIVATE);
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				osw.write("1");
				osw.flush();
				osw.close();

			} catch (Exception e2) {
				e2.printStackTrace();

			}
		}

		// Passes after a successful read, because the failure path above leaves gameCount at its
		// initial value and skips the increment.
		if (gameCount != "") {
			// A negative stored count is kept as read and the file is not rewritten.
			if (Integer.parseInt(gameCount) > -1) {

				gameCount = "" + (Integer.parseInt(gameCount) + 1);

				try {
					// MODE_PRIVATE replaces the whole file, so the new count overwrites the old
					// one instead of being appended.
					FileOutputStream fos = openFileOutput("hardgame_count",
							Context.MODE_PRIVATE);
					OutputStreamWriter osw = new OutputStreamWriter(fos);
					osw.write(gameCount);
					osw.flush();
					osw.close();

				} catch (Exception e) {
					e.printStackTrace();

				}

			}

		}
	}


    /**
     * checks the answer of the user with the real result
     * @param answerBtnId the id of the field selected by the user
     */
    public void checkAnswer(int answerBtnId) {
		// answerBtnId is 1 to 4 and maps to array index 0 to 3, so a value outside that range
		// throws. The choices and the answer are the generator's current ones and are compared by
		// string equality.
		String[] choices = MathProblemGenerator.getChoices();
		String correct = MathProblemGenerator.getCurrentAnswer();

		if (choices[answerBtnId-1].equals(correct)) {
            // Only levels other than 4 and 5 call GameTimer.startTimer on a correct answer; the
            // two goal modes skip it and go straight to recording the answer.
            if (GameTimer.level != 4 && GameTimer.level != 5)
			GameTimer.startTimer();
			GameTimer.recordAnswer();
            HashMap<String, String> answer = new HashMap<String, String>();
			answer.put("Result", "true");
			updateScore();
			Log.i("HMG", "nextTask");
		} else {
			// In every mode except 4 and 5 a single wrong answer ends the round; the return skips
			// showNextQuestion, so the result screen is not replaced by a new question.
			if (GameTimer.level != 4 && GameTimer.level != 5) {
				Log.i("HMG", "showScoreResult");
				timerRunning = false;
				showResult();
				return;
			} else {
				// In modes 4 and 5 a wrong answer does not end the round. The toast announces a
				// ten-second penalty, while the amount actually applied is whatever
				// GameTimer.addBonusTime adds. The answer is still recorded and the score label
				// refreshed.
				Toast toast = Toast.makeText(getApplicationContext(),
						"False: + 10 sec.", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.LEFT | Gravity.TOP, 100, 100);
				// A text toast has no view of its own from Android 11 on.
				if (toast.getView() != null) toast.getView().setBackgroundColor(Color.RED);
				// The toast is shown only while the tick loop is active, so a wrong tap landing
				// after the round has stopped makes no popup.
				if (timerRunning) {
					toast.show();
				}
				GameTimer.addBonusTime();

				GameTimer.recordAnswer();
				updateScore();
			}
		}
		// Reached after any correct answer and after a wrong answer in modes 4 and 5.
		showNextQuestion();
	}

    /**
     * creates the main menu
     */
    public void showMainMenu() {

        // Each visit rebuilds the layout and the listeners, and the typeface is loaded from assets
        // again each time.
        setContentView(R.layout.main2);

        // isMainScreen true makes a back press leave the app or offer the rate dialog instead of
        // returning here. timerRunning false stops any running round from ticking.
        isMainScreen = true;
        timerRunning = false;
        backView = findViewById(R.id.backmain);

        // Font erstellen

        typeface = Typeface.createFromAsset(getAssets(),
                "fonts/DidactGothic.ttf");

        ((TextView) findViewById(R.id.mathhero)).setTypeface(typeface);
        ((Button) findViewById(R.id.about)).setTypeface(typeface);
        ((Button) findViewById(R.id.newgame)).setTypeface(typeface);
        ((Button) findViewById(R.id.highscore)).setTypeface(typeface);

        ((Button) findViewById(R.id.about))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        showAbout();
                    }
                });

        ((Button) findViewById(R.id.newgame))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        showModeMenu();
                    }
                });

        ((Button) findViewById(R.id.highscore))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        showHighscores();
                    }
                });
        // Re-arms the 100 ms loop; with timerRunning false its ticks do nothing until startGame
        // sets the flag.
        startTimer();
    }

    /**
     * creates the menu for selecting level, will change to the game itself
     */
    public void showModeMenu() {

        // Each button stores its level in GameTimer.level before calling startGame, which reads it
        // at once: easy -1, normal 0, hard 1, extreme 2, notime 3, time 4, time2 5.
        setContentView(R.layout.mode);

        isMainScreen = false;
        isModeScreen = true;
        timerRunning = false;
        // The typeface set below comes from showMainMenu, which has always run before this screen
        // can be reached.
        backView = findViewById(R.id.backmain2);

        // Font erstellen

        ((Button) findViewById(R.id.easy)).setTypeface(typeface);
        ((Button) findViewById(R.id.normal)).setTypeface(typeface);
        ((Button) findViewById(R.id.hard)).setTypeface(typeface);
        ((Button) findViewById(R.id.extreme)).setTypeface(typeface);
        ((Button) findViewById(R.id.notime)).setTypeface(typeface);
        ((Button) findViewById(R.id.time)).setTypeface(typeface);
        ((Button) findViewById(R.id.time2)).setTypeface(typeface);

        ((Button) findViewById(R.id.easy))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = -1;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "Easy");
                        startGame();
                    }
                });

        ((Button) findViewById(R.id.normal))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = 0;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "Normal");
                        startGame();
                    }
                });

        ((Button) findViewById(R.id.hard))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = 1;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "Hard");
                        startGame();
                    }
                });

        ((Button) findViewById(R.id.extreme))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = 2;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "Extreme");
                        startGame();
                    }
                });

        ((Button) findViewById(R.id.notime))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = 3;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "NOTIME");
                        startGame();
                    }
                });

        ((Button) findViewById(R.id.time))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = 4;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "NOTIME");
                        startGame();
                    }
                });

        ((Button) findViewById(R.id.time2))
                .setOnClickListener(new OnClickListener() {

                    public void onClick(View v) {
                        GameTimer.level = 5;
                        HashMap<String, String> selection = new HashMap<String, String>();
                        selection.put("Selection", "NOTIME");
                        startGame();
                    }
                });
        // Keeps the loop alive but idle, since timerRunning was set false above.
        startTimer();
    }

    /**
     * shows the Google Play leaderboard of the easy level
     */
    public void showLeaderboardEasy() {
        // The intent opens only when the task succeeds. A failed task leaves the screen unchanged
        // and shows nothing, because the callers' try blocks catch only exceptions thrown while
        // the request is built. Request code 9004 is ignored by onActivityResult.
        Games.a(this,   GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_easy))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * shows the Google Play leaderboard of the normal level
     */
    public void showLeaderboardNormal() {
        // Same flow as showLeaderboardEasy with the normal leaderboard id.
        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_normal))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * shows the Google Play leaderboard of the hard level
     */
    public void showLeaderboardHard() {
        // Same flow as showLeaderboardEasy with the hard leaderboard id.
        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_hard))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * shows the Google Play leaderboard of the extreme level
     */
    public void showLeaderboardExtreme() {
        // Same flow as showLeaderboardEasy with the extreme leaderboard id.
        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_extreme))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * shows the Google Play leaderboard of the level without time limit
     */
    public void showLeaderboardNoTimeLimit() {
        // Same flow as showLeaderboardEasy with the no-time-limit leaderboard id.
        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_no_time_limit))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * shows the Google Play leaderboard of the time mode
     */
    public void showLeaderboardTimeMode() {
        // Same flow as showLeaderboardEasy with the ten-question time mode leaderboard id.
        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_time_mode))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * shows the Google Play leaderboard of the time mode with 30 problems
     */
    public void showLeaderboardTimeMode30() {
        // Same flow as showLeaderboardEasy with the thirty-question time mode leaderboard id.
        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_time_mode_30))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 9004);
                    }
                });
    }

    /**
     * open the list with the available highscores for each level
     */
    public void showHighscores() {
		// Reuses the mode layout and its seven buttons, but wires them to the leaderboards instead
		// of to startGame, so GameTimer.level is left unchanged. The flags match the mode menu, so
		// back returns to the main menu.
		setContentView(R.layout.mode);

		isMainScreen = false;
		isModeScreen = true;
		timerRunning = false;
		backView = findViewById(R.id.backmain2);

		((Button) findViewById(R.id.easy))
				.setOnClickListener(new OnClickListener() {

					// The catch shows a toast only for an exception thrown synchronously while the
					// request is set up; a task that fails later shows no toast.
					public void onClick(View v) {
						try {
							showLeaderboardEasy();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				});

		((Button) findViewById(R.id.normal))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							showLeaderboardNormal();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				});

		((Button) findViewById(R.id.hard))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							showLeaderboardHard();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}
					}
				});

		((Button) findViewById(R.id.extreme))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							showLeaderboardExtreme();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}

					}
				});

		((Button) findViewById(R.id.notime))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							showLeaderboardNoTimeLimit();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}

					}
				});

		((Button) findViewById(R.id.time))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							showLeaderboardTimeMode();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}

					}
				});

		((Button) findViewById(R.id.time2))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							showLeaderboardTimeMode30();

						} catch (Exception e) {
							Toast toast = Toast.makeText(
									getApplicationContext(),
									"Highscore not available", Toast.LENGTH_SHORT);
							toast.show();
						}

					}
				});

		((Button) findViewById(R.id.easy)).setTypeface(typeface);
		((Button) findViewById(R.id.normal)).setTypeface(typeface);
		((Button) findViewById(R.id.hard)).setTypeface(typeface);
		((Button) findViewById(R.id.extreme)).setTypeface(typeface);
		((Button) findViewById(R.id.notime)).setTypeface(typeface);
		((Button) findViewById(R.id.time)).setTypeface(typeface);
		((Button) findViewById(R.id.time2)).setTypeface(typeface);

		// Keeps the loop alive but idle, since timerRunning was set false above.
		startTimer();

	}

    /**
     * shows the about screen
     */
    public void showAbout() {

		// isMainScreen false sends a back press to the main menu. This screen does not call
		// startTimer, so the loop is left as it was.
		setContentView(R.layout.about);

		isMainScreen = false;
		isModeScreen = false;
		timerRunning = false;

		((Button) findViewById(R.id.newgame))
				.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// Goes to the mode menu rather than straight into a game, so a level must
						// still be picked.
						showModeMenu();
					}
				});

		((Button) findViewById(R.id.newgame)).setTypeface(typeface);
		((TextView) findViewById(R.id.abouttxt)).setTypeface(typeface);
    }

    /**
     * starts the game
     */
    public void startGame() {
        // Level 3 blanks the time label because that mode has no clock. Levels 4 and 5 start the
        // score label at 0 over their goal of 10 or 30 questions.
        setContentView(R.layout.game);
        if (GameTimer.level == 3) {
            ((TextView) findViewById(R.id.time)).setText("");
        } else ((TextView) findViewById(R.id.time)).setText(getResources().getString(R.string.time_name));
        if (GameTimer.level == 4) {
            ((TextView) findViewById(R.id.score)).setText("0/10");
        }
        if (GameTimer.level == 5) {
            ((TextView) findViewById(R.id.score)).setText("0/30");
        }

        isMainScreen = false;
        isModeScreen = false;
        // Setting the flag is what makes the already posted loop start calling onTimerTick.
        timerRunning = true;

        // reset the game timer for the new round
        GameTimer.resetTimer();

        // creation of several variables which will be placed in the fields
        TextView t_task = findViewById(R.id.task);
        t_task.setTypeface(typeface);
        // Only extreme, level 2, scales the limits by ten; every other level uses factor 1.
        int difficulty = 1;
        if (GameTimer.level == 2) {
            difficulty = 10;
        }


        int maxTable;
        int maxSum;
        int maxDiff;
        int maxDiv;

        // The first question uses the base limits with no growth factor: 5, 33, 33 and 3, or 50,
        // 330, 330 and 30 on extreme.
        maxTable = (5 * difficulty);

        maxSum = 33 * difficulty;

        maxDiff = 33 * difficulty;

        maxDiv = (3 * difficulty);
        // task[0] is the shown question and task[1] the answer, which createWrongChoices turns
        // into the four strings placed on the buttons.
        String[] task = MathProblemGenerator.generateRandomProblem(maxTable, maxSum,
                maxDiff, maxDiv);
        t_task.setText(task[0]);

        TextView answer1 = findViewById(R.id.answer1);
        TextView answer2 = findViewById(R.id.answer2);
        TextView answer3 = findViewById(R.id.answer3);
        TextView answer4 = findViewById(R.id.answer4);
        answer1.setTypeface(typeface);
        answer2.setTypeface(typeface);
        answer3.setTypeface(typeface);
        answer4.setTypeface(typeface);

        TextView time = findViewById(R.id.time);
        time.setTypeface(typeface);
        TextView score = findViewById(R.id.score);
        score.setTypeface(typeface);
        String[] choices = MathProblemGenerator.createWrongChoices(task[1]);
        answer1.setText(choices[0]);
        answer2.setText(choices[1]);
        answer3.setText(choices[2]);
        answer4.setText(choices[3]);

        // Level 3 shows no time, levels 4 and 5 show the elapsed time text, and the other levels
        // show the remaining seconds.
        if (GameTimer.level == 3) {
            // no time display without a time limit
        } else if (GameTimer.level == 4 || GameTimer.level == 5) {
            time.setText(getResources().getString(R.string.time_name) + ": "
					+ GameTimer.getElapsedText());
        } else {
            time.setText(getResources().getString(R.string.time_name) + ": "
                    + GameTimer.getRemainingSeconds());
        }

        // Each button passes its own 1-based position, which checkAnswer uses as the choice index
        // plus one.
        answer1.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                checkAnswer(1);
            }
        });
        answer2.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                checkAnswer(2);
            }
        });
        answer3.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                checkAnswer(3);
            }
        });
        answer4.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                checkAnswer(4);
            }
        });
    }

    /**
     * updates the user interface on the correct number of problems answered
     */
    public void updateScore() {
        // Modes 4 and 5 show progress toward the goal, for example 7 correct gives 7/10 or 7/30.
        // Other modes show the score label followed by the count, for example Score: 7.
        int correct = GameTimer.getCorrectCount();
        TextView scoreView = findViewById(R.id.score);
        if (GameTimer.level == 4 || GameTimer.level == 5) {
            String scoreOutput = "";
            if (GameTimer.level == 4) {
                scoreOutput = correct + "/10";
            } else if (GameTimer.level == 5) {
                scoreOutput = correct + "/30";
            } else {
                return;
            }
            scoreView.setText(scoreOutput);
        } else {
        scoreView.setText(getResources().getString(R.string.score_name)
                + ": " + correct);
        }

    }

    /**
     * creates and displays a new question
     */
    public void showNextQuestion() {
        // Only the question text, the button texts and the listeners change; the typefaces set by
        // startGame stay on the same views.
        TextView t_task = findViewById(R.id.task);
        int maxTable;
        int maxSum;
        int maxDiff;
        int maxDiv;

        int difficulty = 1;
        if (GameTimer.level == 2) {
            difficulty = 10;
        }


        // Question parameters grow with the correct count by the factor (10 + correct) / 10.
        // Multiplying before dividing keeps the integer factor from being truncated to 1. With
        // difficulty 1 and 5 correct: maxTable 5*15/10 = 7, maxSum and maxDiff 33*15/10 = 49, maxDiv
        // 3*15/10 = 4. Extreme (difficulty 10) with 0 correct gives 50, 330, 330, 30.
        maxTable = (5 * difficulty) * (10+GameTimer.getCorrectCount()) / 10;

        maxSum = 33 * difficulty * (10+GameTimer.getCorrectCount()) / 10;

        maxDiff = 33 * difficulty * (10+GameTimer.getCorrectCount()) / 10;

        maxDiv = (3 * difficulty) * (10+GameTimer.getCorrectCount()) / 10;
        String[] task = MathProblemGenerator.generateRandomProblem(maxTable, maxSum,
                maxDiff, maxDiv);
        // Logs the growth factor as a decimal, for example 1.5 after five correct answers.
        Log.i("FAKTOR", "" + (10+GameTimer.getCorrectCount()) / 10.0);
        t_task.setText(task[0]);

        TextView answer1 = findViewById(R.id.answer1);
        TextView answer2 = findViewById(R.id.answer2);
        TextView answer3 = findViewById(R.id.answer3);
        TextView answer4 = findViewById(R.id.answer4);
        String[] choices = MathProblemGenerator.createWrongChoices(task[1]);
        answer1.setText(choices[0]);
        answer2.setText(choices[1]);
        answer3.setText(choices[2]);
        answer4.setText(choices[3]);

        // The listeners are attached again with the same 1-based positions as in startGame.
        answer1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkAnswer(1);
            }
        });

        answer2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkAnswer(2);
            }
        });

        answer3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkAnswer(3);
            }
        });

        answer4.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkAnswer(4);
            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in result is inspected; results with other codes, such as the
        // leaderboards' 9004, are passed to the superclass and otherwise ignored.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn
                    .getSignedInAccountFromIntent(data);
            // An exception while reading the result is only logged, using its message or a fixed
            // fallback text when the message is null or empty; the activity carries on without an
            // account.
            try {
                GoogleSignInAccount account = task.b();
            } catch (Exception e) {
                String error = e.getMessage();
                if (error == null || error.isEmpty()) {
                    error = "anderer Fehler";
                }
                Log.i("GOOGLESIGN", error);
            }
        }

    }

    /**
     * managed back-button in the user interface
     */
    public void onBackPressed() {
        // Any other screen, including a game in progress, goes back to the main menu, and
        // showMainMenu clears timerRunning so the round stops ticking.
        if (!isMainScreen) {
            showMainMenu();
        } else {
            // On the main menu the rate dialog is offered at most once per activity instance, and
            // only when gameCount is still empty, as on the first launch. Any other back press
            // there finishes the activity.
            if (gameCount == "" && !rateDialogShown) {
                showRateDialog();
            } else
                finish();
        }
    }

    /**
     * creation of the main menu when opening the app
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Errors from sign-in and from the launch count are swallowed so the main menu is always
        // shown. showMainMenu runs last because it loads the typeface that later screens use.
        try {
            ensureSignedIn();
        } catch (Exception e) {

        }
        try {
            incrementGameCount();
        } catch (Exception e) {

        }
        showMainMenu();

    }

    protected void onStart() {
        super.onStart();

    }

    protected void onStop() {
        super.onStop();

    }

    protected void onDestroy() {
        super.onDestroy();
        // The tick loop reposts itself, so it is removed here or it outlives the activity.
        handler.removeCallbacks(timerTask);
    }

    /**
     * starts the 100 ms timer that refreshes the game screen
     */
    public void startTimer() {

        // Only the first call records a start time; later calls keep the original value.
        if (startTime == 0L)
            startTime = System.currentTimeMillis();
        // Removing the pending callback before posting keeps exactly one loop. Without it each
        // screen change would add another self-reposting loop, and a round would tick several
        // times per 100 ms.
        handler.removeCallbacks(timerTask);
        // The first tick comes 100 ms after this call; after that, run aligns each tick to the
        // next 100 ms boundary.
        handler.postDelayed(timerTask, 100);
    }

    /**
     * updates the time display and ends the round when the time is up or the goal is reached
     */
    public void onTimerTick() {
        // Remaining seconds are read once and clamped at zero for the end check below.
        long remaining = GameTimer.getRemainingSeconds();
        String elapsed = "";
        if (GameTimer.level == 4 || GameTimer.level == 5) {
            elapsed = GameTimer.getElapsedText();
        }
        if (remaining <= 0) {
            remaining = 0;
        }
        // Level 3 returns before any display or end check, so a no-time round ends only through a
        // wrong answer in checkAnswer.
        if (GameTimer.level == 3) {
            return;
        }

        // If the current layout has no time view, the lookup returns null, the call throws, and
        // the empty catch skips the update so the end checks still run.
        try {
            if (GameTimer.level == 4 || GameTimer.level == 5) {
            ((TextView) findViewById(R.id.time)).setText(getResources().getString(R.string.time_name)
					+ ": " + elapsed);
			} else {
				((TextView) findViewById(R.id.time))
						.setText(getResources().getString(R.string.time_name)
								+ ": "
								+ GameTimer.getRemainingSeconds());
			}
		} catch (Exception e) {

        }
        // Mode 4 ends when 10 answers are correct and mode 5 when 30 are. saveElapsed runs before
        // showResult because the result screen and the upload read the saved elapsed time, not a
        // live one.
        if (GameTimer.level == 4 && GameTimer.getCorrectCount() == 10) {
            timerRunning = false;
            GameTimer.saveElapsed();
            showResult();
        }
        if (GameTimer.level == 5 && GameTimer.getCorrectCount() == 30) {
            timerRunning = false;
            GameTimer.saveElapsed();
            showResult();
        }

        // Countdown modes end when no time remains. Modes 4 and 5 are excluded because they end
        // only on their goal count.
        if (remaining <= 0 && GameTimer.level != 4 && GameTimer.level != 5) {
            timerRunning = false;
            showResult();
        }

    }

    /**
     * shows the highscore achieved and uploads the score to the highscore leaderboard
     */
    public void showResult() {
        // The whole screen build runs in a try with an empty catch, so a missing view or a failed
        // call leaves whatever part was already shown and stops silently.
        try {

            // The two goal modes get their own result layout; every other mode uses the score
            // layout.
            if (GameTimer.level == 4 || GameTimer.level == 5) {
                setContentView(R.layout.score_time);
            } else
                setContentView(R.layout.score2);

            gameCount.equals("");
            Log.i("HMG", "getScore");
            // The correct count is captured once and used for the uploads of levels -1 to 3.
            int score = GameTimer.getCorrectCount();
            timerRunning = false;


            // In modes 4 and 5 the result is the saved elapsed time when the goal was reached; a
            // round that ended short of it, for example 8 of 10, shows the placeholder ####.
            if (GameTimer.level == 4 || GameTimer.level == 5) {
                if (GameTimer.level == 4 && GameTimer.getCorrectCount() == 10) {
                    TextView result = findViewById(R.id.scoreresult);
                    result.setText(GameTimer.getSavedElapsedText());
                    TextView scoretext = findViewById(R.id.scoretext);
                    result.setTypeface(typeface);
                    scoretext.setTypeface(typeface);
                } else if (GameTimer.level == 4 && GameTimer.getCorrectCount() < 10) {
                    TextView result = findViewById(R.id.scoreresult);
                    result.setText("####");
                    TextView scoretext = findViewById(R.id.scoretext);
                    result.setTypeface(typeface);
                    scoretext.setTypeface(typeface);
                } else if (GameTimer.level == 5 && GameTimer.getCorrectCount() == 30) {
                    TextView result = findViewById(R.id.scoreresult);
                    result.setText(GameTimer.getSavedElapsedText());
                    TextView scoretext = findViewById(R.id.scoretext);
                    result.setTypeface(typeface);
                    scoretext.setTypeface(typeface);
                } else if (GameTimer.level == 5 && GameTimer.getCorrectCount() < 30) {
                    TextView result = findViewById(R.id.scoreresult);
                    result.setText("####");
                    TextView scoretext = findViewById(R.id.scoretext);
                    result.setTypeface(typeface);
                    scoretext.setTypeface(typeface);
                }


            } else {
                // Levels other than 4 and 5 show the number of correct answers as the result.
                TextView result = findViewById(R.id.scoreresult);
                result.setText("" + GameTimer.getCorrectCount());
                TextView scoretext = findViewById(R.id.scoretext);
                result.setTypeface(typeface);
                scoretext.setTypeface(typeface);
            }

            // Levels -1 to 3 upload the correct count to their own leaderboard. Modes 4 and 5
            // upload the saved elapsed time only when the goal was reached, so a mode 5 round with
            // 29 correct uploads nothing. Any upload exception is swallowed.
            try {
                if (GameTimer.level == -1) {
                    Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                            .a(getString(R.string.leaderboard_easy), score);
                } else if (GameTimer.level == 0) {
                    Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                            .a(getString(R.string.leaderboard_normal), score);
                } else if (GameTimer.level == 1) {
                    Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                            .a(getString(R.string.leaderboard_hard), score);
                } else if (GameTimer.level == 2) {
                    Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                            .a(getString(R.string.leaderboard_extreme), score);
                } else if (GameTimer.level != 3) {
                    if (GameTimer.level == 4 && GameTimer.getCorrectCount() == 10) {
                        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                                .a(getString(R.string.leaderboard_time_mode), GameTimer.getSavedElapsed());
                    } else if (GameTimer.level == 5 && GameTimer.getCorrectCount() == 30) {
                        Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                                .a(getString(R.string.leaderboard_time_mode_30), GameTimer.getSavedElapsed());
                    }
                } else {
                    Games.a(this,  GoogleSignIn.getLastSignedInAccount(this))
                            .a(getString(R.string.leaderboard_no_time_limit), score);
                }
            } catch (Exception e) {

            }

            ((Button) findViewById(R.id.newgame))
                    .setOnClickListener(new OnClickListener() {

                        // Starts a new round at the same level, since GameTimer.level is not
                        // changed on this screen.
                        public void onClick(View v) {
                            startGame();

                        }
                    });

            ((Button) findViewById(R.id.enterhigh))
                    .setOnClickListener(new OnClickListener() {

                        // Opens the leaderboard that matches the level just played, using the same
                        // level-to-board mapping as the upload above.
                        public void onClick(View v) {
                            try {
                                if (GameTimer.level == -1) {
                                    try {

                                        showLeaderboardEasy();
                                    } catch (Exception e) {
                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else if (GameTimer.level == 0) {
                                    try {
                                        showLeaderboardNormal();
                                    } catch (Exception e) {


                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else if (GameTimer.level == 1) {
                                    try {
                                        showLeaderboardHard();
                                    } catch (Exception e) {
                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else if (GameTimer.level == 2) {
                                    try {
                                        showLeaderboardExtreme();
                                    } catch (Exception e) {
                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else if (GameTimer.level == 3) {
                                    try {
                                        showLeaderboardNoTimeLimit();
                                    } catch (Exception e) {
                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else if (GameTimer.level == 4) {
                                    try {
                                        showLeaderboardTimeMode();
                                    } catch (Exception e) {
                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } else if (GameTimer.level == 5) {
                                    try {
                                        showLeaderboardTimeMode30();
                                    } catch (Exception e) {
                                        Toast toast = Toast.makeText(
                                                getApplicationContext(),
                                                "Highscore not available", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }



                                }
                            } catch (Exception e) {

                            }
                        }

                    });

            ((Button) findViewById(R.id.enterhigh)).setTypeface(typeface);
            ((Button) findViewById(R.id.newgame)).setTypeface(typeface);
            // Keeps the loop alive but idle, since timerRunning was cleared above; startGame sets
            // it again for the next round.
            startTimer();

        } catch (Exception e) {

        }

    }

    // Dialogs

    /**
     * if there is a problem with the internet connection a dialog is opened
     */
    public void showNoInternetDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(Start.this).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("You need an internet connection!");
        // The listener does nothing, so OK only closes the dialog through AlertDialog's default
        // dismissal.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.setIcon(R.drawable.icon3);
        alertDialog.show();
    }

    /**
     * when closing the app the user can rate it
     */
    public void showRateDialog() {

        // Set before the dialog is shown, so a second back press on the main menu finishes the
        // activity instead of asking again.
        rateDialogShown = true;

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("Rate this App!");
        ad.setMessage("Please Rate this App.");
        ad.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    HashMap<String, String> rating = new HashMap<String, String>();
                    rating.put("Result", "Good");
                    // If no installed app handles the market link, startActivity throws and the
                    // catch shows the connection dialog instead.
                    Uri uri = Uri.parse("market://details?id=an.HardGame");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (Exception e) {
                    showNoInternetDialog();
                }
            }
        });
        ad.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, String> rating = new HashMap<String, String>();
                rating.put("Result", "Bad");
                // Declining ends the activity right away, as the back press that opened the dialog
                // would have done.
                finish();

            }
        });

        ad.setIcon(R.drawable.icon3);
        ad.show();
    }

}
