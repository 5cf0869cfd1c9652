// Stands in for Realm's io.realm.RealmConfiguration: names the in-memory store a Realm opens.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {

    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final List<Object> modules;
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    List<Object> getModules() {
        return modules;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private final List<Object> modules = new ArrayList<>();
        private boolean allowWritesOnUiThread;

        /**
         * This stub needs no context, while Realm's no-argument Builder throws
         * IllegalStateException unless Realm.init(Context) was called first.
         */
        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            this.allowWritesOnUiThread = allow;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
