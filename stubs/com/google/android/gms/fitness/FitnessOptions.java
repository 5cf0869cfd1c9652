// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.FitnessOptions): the Fit data types an app asks
// access to, as a Google sign-in extension.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("scopes", new ArrayList<>(scopes));
        return bundle;
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> list = new ArrayList<>();
        for (String s : scopes) list.add(new Scope(s));
        return list;
    }

    public static class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType, int access) {
            scopes.add(scopeFor(dataType.getName(), access));
            return this;
        }

        public Builder accessSleepSessions(int access) {
            scopes.add(scopeFor("sleep", access));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(scopes));
        }

        private static String scopeFor(String name, int access) {
            // Blood pressure, blood glucose, oxygen and temperature types all map to one shared
            // health scope here. Google Fit gives each of these its own read and write scopes.
            String area = name.contains("blood_pressure") || name.contains("blood_glucose") || name.contains("oxygen")
                    || name.contains("temperature") ? "fitness.health" : "fitness.body";
            if (name.contains("heart_rate")) area = "fitness.heart_rate";
            if (name.contains("sleep")) area = "fitness.sleep";
            return "https://www.googleapis.com/auth/" + area + (access == ACCESS_WRITE ? ".write" : ".read");
        }
    }
}
