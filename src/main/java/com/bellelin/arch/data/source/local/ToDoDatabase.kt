/*
 * Room database base type whose only exposed data access is the task DAO.
 */
package com.bellelin.arch.data.source.local

import androidx.room.RoomDatabase

abstract class ToDoDatabase : RoomDatabase() {
    abstract fun taskDao(): TasksDao
}
