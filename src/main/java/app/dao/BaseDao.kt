/*
 * Base for DAOs of one entity type. The single-entity insert, read, update and delete each wrap
 * the value in a one-element list and pass it to the subclass's batch methods.
 */
package app.dao

import com.bosch.softtec.components.theseus.persistance.TheseusDatabase

abstract class BaseDao<T : Any>(private val database: TheseusDatabase) {

    fun insert(entity: T) {
        insertAll(listOf(entity))
    }

    fun getById(breadcrumbId: Long): T {
        // first() throws NoSuchElementException when no stored row matches the id.
        return getByIds(listOf(breadcrumbId)).first()
    }

    fun update(entity: T) {
        updateAll(listOf(entity))
    }

    fun delete(entity: T) {
        deleteAll(listOf(entity))
    }

    abstract fun insertAll(entities: List<T>)

    abstract fun getByIds(entityIds: List<Long>): List<T>

    protected fun getDatabase(): TheseusDatabase {
        return database
    }

    abstract fun updateAll(entities: List<T>)

    abstract fun deleteAll(entities: List<T>)

    companion object {
    }
}
