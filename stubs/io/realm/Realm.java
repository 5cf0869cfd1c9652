// Stands in for Realm's io.realm.Realm: an open handle on an in-memory store (RealmStore), one store per
// configuration name, shared by all handles in the process. Transactions run on the calling thread.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forName(configuration.getRealmFileName());
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- opening ----

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call gives a new handle here, while the library returns one reference-counted
        // instance per thread and configuration.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void close() {
        // This closes only this handle, while in the library close() lowers the thread's reference
        // count and the Realm closes only when that count reaches zero.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        // This checks only that the handle is open, while the library also throws when a Realm is
        // used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    /** Runs the transaction and commits it; if it throws, the transaction is cancelled and the error passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on its own handle of the same store, then posts the outcome to the calling
     * thread's looper (or calls it at once where there is none).
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // This runs the transaction at once on the calling thread and returns nothing, while the
        // library runs it on a background thread and returns a RealmAsyncTask that can cancel it.
        Realm background = new Realm(configuration);
        Throwable failure = null;
        try {
            background.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            background.close();
        }
        final Throwable error = failure;
        Runnable outcome = () -> {
            if (error == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new RuntimeException("Async transaction failed", error);
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(outcome);
        } else {
            // With no looper the outcome runs at once here, while the library throws
            // IllegalStateException when callbacks are passed on such a thread.
            outcome.run();
        }
    }

    // ---- writing objects ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        store.checkInTransaction();
        // There is no primary-key check here, while the library throws when the class has a
        // primary key and points to createObject(Class, Object) instead.
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        store.checkInTransaction();
        Field pk = RealmStore.primaryKey(clazz);
        if (pk == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        }
        if (store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            // The library throws RealmPrimaryKeyConstraintException for a duplicate key, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = RealmStore.newInstance(clazz);
        RealmStore.set(object, pk, primaryKeyValue);
        store.add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite(object);
        return (E) store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copyToRealm(object));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        return (E) store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copyToRealmOrUpdate(object));
        }
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealm(object);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    private void checkWrite(Object object) {
        checkOpen();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    // ---- reading objects out ----

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkOpen();
        checkManaged(object);
        return (E) RealmStore.copyOut(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        checkOpen();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkManaged(object);
            out.add((E) RealmStore.copyOut(object, maxDepth, done));
        }
        return out;
    }

    private void checkManaged(Object object) {
        if (object == null || RealmStore.ownerOf(object) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- deleting ----

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkInTransaction();
        store.removeAll(clazz);
    }
}
