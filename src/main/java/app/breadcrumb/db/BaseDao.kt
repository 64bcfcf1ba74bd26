/*
 * Shared Room insert, update and delete operations on entity lists; insert returns the new row
 * ids.
 */
package app.breadcrumb.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<T> {

    @Insert
    fun insert(entities: MutableList<T>): MutableList<Long>

    @Update
    fun update(objs: MutableList<T>?)

    @Delete
    fun delete(objs: List<T>)
}
