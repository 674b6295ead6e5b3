/*
 * Declares the UserInfo database and one shared instance. `instance` wraps
 * UserInfoDatabaseProvider in a synchronized Kotlin lazy, so the database is built on the first
 * getInstance call and reused after that.
 */
package com.dalverio.base.database;

import app.dao.UserInfoDao;

import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class UserInfoDatabase extends RoomDatabase {
    public static final UserInfoDatabase Companion = null;
    public static final Lazy<UserInfoDatabase> instance = LazyKt.lazy(UserInfoDatabaseProvider.INSTANCE);

    public static final UserInfoDatabase getInstance() {
        return (UserInfoDatabase) ((kotlin.Lazy) instance).getValue();
    }

    public abstract UserInfoDao userInfoDao();
}
