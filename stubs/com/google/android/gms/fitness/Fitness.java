// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.Fitness): the entry point to the Fit clients.
// Google Fit is a service this build can't reach, so every write through its clients fails.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Fitness {
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient();
    }
}
