/*
 * Defines the Room database, with its data access objects and one lazily built instance kept in
 * the companion. Every DAO getter is abstract and implemented by Room's generated code; callers
 * reach them through the shared instance. The instance is built from the application that the
 * Utils helper holds, so it can be created from any caller once the application exists.
 */
package com.dalverio.survey

import androidx.room.Room
import androidx.room.RoomDatabase
import app.calnovex.dao.CalnoVexDao
import app.calnovex.dao.DownloadDao
import app.calnovex.dao.OfflineDao
import app.calnovex.dao.UserDao
import app.calnovex.dao.VerifyDao
import app.calnovex.dao.VerifyDetailDao
import app.dao.ImageDao
import app.survey.task.AddColumnsMigration
import app.survey.task.MessagePermitMigration
import app.survey.task.PolicyNoMigration
import com.blankj.utilcode.util.Utils

/**
 * The app's own database (schema 26, built by AppDatabase_Impl): saved users, images, verify
 * records, offline tasks, downloads and ear tags. Reached through the companion, either as
 * `AppDatabase.database` or `AppDatabase.getDatabase()` from Kotlin, and as
 * `AppDatabase.Companion.getDatabase()` from Java or by reflection.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun imageDao(): ImageDao

    abstract fun verifyDao(): VerifyDao

    abstract fun verifyDetailDao(): VerifyDetailDao

    abstract fun taskDao(): OfflineDao

    abstract fun downloadManagerDao(): DownloadDao

    abstract fun earDao(): CalnoVexDao

    /**
     * Images of the share space, kept in the same Image table and told apart by fromType.
     */
    abstract fun imageShareDao(): app.calnovex.dao.ImageDao

    /**
     * The lazy delegate is synchronized by default, so concurrent first calls still build only one
     * database.
     */
    companion object {
        /**
         * Built on first use and shared by the whole process. The migrations carry stored rows
         * from schema 20 up to 26; a version without a migration path is rebuilt empty.
         */
        val database: AppDatabase by lazy {
            // Room chains the registered migrations by their start and end versions, so their
            // order in this list does not decide the order they run in.
            Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "App.db")
                .addMigrations(
                    AddColumnsMigration(0),
                    MessagePermitMigration(0),
                    PolicyNoMigration(),
                    AddColumnsMigration(1),
                    MessagePermitMigration(1)
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Same instance as [database], for Kotlin callers that ask for it as a function.
         */
        @JvmName("database")
        fun getDatabase(): AppDatabase = database
    }
}
