/*
 * Stores Breadcrumb objects with their optional VehicleData, sending breadcrumb rows to the
 * database's BreadcrumbDao and vehicle data to ItemDao. A breadcrumb's timestamp doubles as its
 * row id: 0 means not stored, and insertAll writes the generated ids back into it. Vehicle data is
 * written before its breadcrumb, while deletion removes breadcrumbs first.
 */
package app.dao

import app.breadcrumb.db.BreadcrumbDao
import app.dto.toBreadcrumbDto
import app.dto.toBreadcrumbEntity
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.Breadcrumb
import ride.track.VehicleData

class EntityDao(database: TheseusDatabase) :
    BaseDao<Breadcrumb>(database) {

    /**
     * Breadcrumb rows are deleted before their vehicle data. Afterwards every breadcrumb's
     * timestamp is set to 0, the value the other methods treat as not yet stored.
     */
    override fun deleteAll(entities: List<Breadcrumb>) {
        val breadcrumbDtos = entities.map { it.toBreadcrumbDto() }
        breadcrumbDao().delete(breadcrumbDtos)

        entities.forEach { it.timestamp = 0L }

        val vehicleDataList = ArrayList<VehicleData?>()
        for (breadcrumb in entities) {
            val vehicleData = breadcrumb.vehicleData
            if (vehicleData != null) {
                vehicleDataList.add(vehicleData)
            }
        }
        itemDao().deleteAll(vehicleDataList.filterNotNull())
    }

    override fun getByIds(entityIds: List<Long>): List<Breadcrumb> {
        return breadcrumbDao().findByIds(entityIds)
            .map { it.toBreadcrumbEntity(getDatabase()) }
    }

    override fun insertAll(entities: List<Breadcrumb>) {
        val items = ArrayList<VehicleData?>()
        for (breadcrumb in entities) {
            val vehicleData = breadcrumb.vehicleData
            if (vehicleData != null) {
                items.add(vehicleData)
            }
        }
        // Only vehicle data still at timestamp 0 is inserted; stored items are neither inserted
        // again nor updated here. This runs before the DTOs are built, so new items already hold
        // their ids when toBreadcrumbDto is called.
        val changedItems = items.filterNotNull().filter { it.timestamp == 0L }

        itemDao().insertAll(changedItems)

        val breadcrumbDtos = entities.map { it.toBreadcrumbDto() }
        val breadcrumbIds = breadcrumbDao().insert(breadcrumbDtos.toMutableList())
        // Ids are matched to entities by position, so the insert must return one id per DTO in the
        // same order; e.g. ids [7, 8] give the first breadcrumb timestamp 7 and the second 8.
        for (i in entities.indices) {
            entities[i].timestamp = breadcrumbIds[i]
        }
    }

    override fun updateAll(entities: List<Breadcrumb>) {
        val items = ArrayList<VehicleData?>()
        for (breadcrumb in entities) {
            val vehicleData = breadcrumb.vehicleData
            if (vehicleData != null) {
                items.add(vehicleData)
            }
        }
        // ItemDao.updateAll also inserts items still at timestamp 0, so when insertAll runs below,
        // its own item filter finds nothing left to insert.
        itemDao().updateAll(items.filterNotNull())

        // Breadcrumbs with timestamp 0 are inserted first. Because knownBreadcrumbs is filtered
        // afterwards, any breadcrumb given a nonzero id is updated as well.
        val newBreadcrumbs = entities.filter { it.timestamp == 0L }
        insertAll(newBreadcrumbs)

        val knownBreadcrumbs = entities.filter { it.timestamp != 0L }
        val breadcrumbDtos = knownBreadcrumbs.map { it.toBreadcrumbDto() }
        breadcrumbDao().update(breadcrumbDtos.toMutableList())
    }

    private fun breadcrumbDao(): BreadcrumbDao {
        return getDatabase().getLocationDao()
    }

    private fun itemDao(): ItemDao {
        return getDatabase().getMetaDao()
    }
}
