// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.FitnessActivities): activity names of sessions.
package com.google.android.gms.fitness;

public class FitnessActivities {
    public static final String SLEEP = "sleep";
}
