/*
 * An open helper that passes its database name and write-ahead-logging setting straight to a
 * wrapped delegate, and exposes that delegate through getDelegate.
 */
package app.support2;

import java.util.ArrayList;
import java.util.Objects;

import sqlite.SqliteStatement;
import sqlite.SupportDatabase;
import sqlite.SupportOpenHelper;

public final class DelegatingOpenHelper implements SupportOpenHelper, OpenHelperWrapper {
    // Always fails with a NullPointerException.
    @Override
    public void close() {
        throw null;
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        Objects.requireNonNull(this.databaseHolder);
        throw null;
    }

    @Override
    public SupportOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    /**
     * A holder of a name and a list of tags, both public mutable fields.
     */
    public static class CachedValues implements SqliteStatement {
        public String name;
        public ArrayList<Object> tags;
    }

    public static final class DatabaseStub implements SupportDatabase {
    }
    /**
     * Both fields are public and are never assigned in this class. delegate must be set before
     * getDatabaseName or setWriteAheadLoggingEnabled is called, because both dereference it.
     */
    public SupportOpenHelper delegate;
    public DatabaseStub databaseHolder;
}
