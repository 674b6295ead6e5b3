/*
 * Initializer for UserInfoDatabase.instance: invoke opens, or creates, the Room database
 * UserInfo.db using the application context from Utils.getApp().
 */
package com.dalverio.base.database;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class UserInfoDatabaseProvider extends Lambda implements Function0 {
    public static final UserInfoDatabaseProvider INSTANCE = new UserInfoDatabaseProvider();

    @Override
    public Object invoke() {
        final RoomDatabase.Builder<UserInfoDatabase> builder = Room.databaseBuilder(Utils.getApp(), UserInfoDatabase.class, "UserInfo.db");
        // A version change with no matching migration drops and recreates the tables instead of
        // failing, so existing user rows are lost.
        builder.fallbackToDestructiveMigration();
        return (UserInfoDatabase) builder.build();
    }

    public UserInfoDatabaseProvider() {
        super(0);
    }
}
