/*
 * Room database declaration that exposes one DAO; instance builds it on first access through
 * DatabaseFactory.INSTANCE and reuses it after that.
 */
package com.dalverio.patrol;

import app.farm.dao.FarmHogHouseDao;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.room.RoomDatabase;

public abstract class PatrolDatabase extends RoomDatabase {

    public static final PatrolDatabase NONE = null;

    public static final Lazy<PatrolDatabase> instance = LazyKt.lazy(DatabaseFactory.INSTANCE);

    public abstract FarmHogHouseDao getDao();
}
