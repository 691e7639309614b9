// Stand-in for Firebase's DatabaseError: why the database file could not be read.
package com.google.firebase.database;

public class DatabaseError {
    private final Exception mCause;

    DatabaseError(Exception cause) {
        mCause = cause;
    }

    public Exception toException() {
        return mCause;
    }
}
