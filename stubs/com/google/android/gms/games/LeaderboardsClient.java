/*
 * Plain stand-in for Google Play Games' leaderboards client (not served by any registry here; no
 * game server is rebuilt). Submitted scores are kept on the device under their leaderboard id, and
 * the leaderboard's screen is the host's: its intent carries the id under "leaderboardId" and the
 * kept scores under "scores".
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {

    private final SharedPreferences scores;

    LeaderboardsClient(Context context) {
        scores = context.getSharedPreferences("games_leaderboards", Context.MODE_PRIVATE);
    }

    public Task<Intent> getLeaderboardIntent(String id) {
        String kept = scores.getString(id, "");
        String[] parts = kept.isEmpty() ? new String[0] : kept.split(",");
        long[] values = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Long.parseLong(parts[i]);
        }
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("leaderboardId", id)
                .putExtra("scores", values);
        return new Task<>(intent, null);
    }

    /** Submits a score to the leaderboard with this id. */
    public void a(String id, long score) {
        String kept = scores.getString(id, "");
        // Every submission is appended here; a Play Games leaderboard keeps only the player's best
        // score.
        scores.edit().putString(id, kept.isEmpty() ? "" + score : kept + "," + score).apply();
    }
}
