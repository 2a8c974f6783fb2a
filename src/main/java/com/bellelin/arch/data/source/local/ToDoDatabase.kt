package com.bellelin.arch.data.source.local

import k1.DatabaseBase

/**
 * Exposes the task DAO as its only data access point.
 */
abstract class ToDoDatabase : DatabaseBase() {
    abstract fun taskDao(): TasksDao
}
