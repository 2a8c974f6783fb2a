package com.bellelin.arch.data.source.local

import androidx.room.Dao

/**
 * Data access for the task table of [ToDoDatabase]; no query is used yet.
 */
@Dao
interface TasksDao
