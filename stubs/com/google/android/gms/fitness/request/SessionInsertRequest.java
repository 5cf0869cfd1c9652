// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.request.SessionInsertRequest): a session to store.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;

public class SessionInsertRequest {
    private final Session session;

    private SessionInsertRequest(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public static class Builder {
        private Session session;

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public SessionInsertRequest build() {
            // Only a missing session fails here. Google Fit also rejects a session that has no end
            // time.
            if (session == null) throw new IllegalStateException("Must specify a valid session.");
            return new SessionInsertRequest(session);
        }
    }
}
