// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.SessionsClient): writes sessions (such as sleep) to Fit.
// The Fit service isn't reachable here: inserting a session fails.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SessionsClient {
    public Task<Void> insertSession(SessionInsertRequest request) {
        return Tasks.forException(new IllegalStateException("Google Fit is not available"));
    }
}
