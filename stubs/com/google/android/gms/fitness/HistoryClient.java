// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.HistoryClient): writes data points to Fit.
// The Fit service isn't reachable here: inserting data fails.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {
    public Task<Void> insertData(DataSet dataSet) {
        return Tasks.forException(new IllegalStateException("Google Fit is not available"));
    }
}
