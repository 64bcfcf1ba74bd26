package app.dao

import app.breadcrumb.db.BreadcrumbDao
import app.dto.BreadcrumbMapper
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.Breadcrumb
import ride.track.VehicleData

class EntityDao(database: TheseusDatabase) :
    BaseDao<Breadcrumb>(database) {

    /**
     * Breadcrumb rows are written before their vehicle data. Afterwards every breadcrumb's
     * timestamp is set to 0, the value the other methods treat as not yet stored.
     */
    override fun insertAll(entities: List<Breadcrumb>) {
        val breadcrumbDtos = entities.map { BreadcrumbMapper.toBreadcrumbDto(it) }
        breadcrumbDao().update(breadcrumbDtos)

        entities.forEach { it.setTimestamp(0L) }

        // Only non-null vehicle data is collected, so breadcrumbs without any add nothing.
        val vehicleDataList = ArrayList<VehicleData?>()
        for (breadcrumb in entities) {
            val vehicleData = breadcrumb.getVehicleData()
            if (vehicleData != null) {
                vehicleDataList.add(vehicleData)
            }
        }
        itemDao().insertAll(vehicleDataList.filterNotNull())
    }

    override fun getByIds(entityIds: List<Long>): List<Breadcrumb> {
        return breadcrumbDao().findByIds(entityIds)
            .map { BreadcrumbMapper.toBreadcrumbEntity(it, getDatabase()) }
    }

    override fun updateAll(entities: List<Breadcrumb>) {
        val items = ArrayList<VehicleData?>()
        for (breadcrumb in entities) {
            val vehicleData = breadcrumb.getVehicleData()
            if (vehicleData != null) {
                items.add(vehicleData)
            }
        }
        // Only vehicle data whose timestamp is still 0 is passed on.
        val changedItems = items.filterNotNull().filter { it.getTimestamp() == 0L }

        itemDao().updateAll(changedItems)

        val breadcrumbDtos = entities.map { BreadcrumbMapper.toBreadcrumbDto(it) }
        // The ids come back in input order and become each breadcrumb's timestamp; for example,
        // ids [5, 6] give the first two breadcrumbs timestamps 5 and 6.
        val breadcrumbIds = breadcrumbDao().insert(breadcrumbDtos)
        for (i in entities.indices) {
            entities[i].setTimestamp(breadcrumbIds[i])
        }
    }

    override fun deleteAll(entities: List<Breadcrumb>) {
        val items = ArrayList<VehicleData?>()
        for (breadcrumb in entities) {
            val vehicleData = breadcrumb.getVehicleData()
            if (vehicleData != null) {
                items.add(vehicleData)
            }
        }
        itemDao().deleteAll(items.filterNotNull())

        // Breadcrumbs with timestamp 0 first receive ids through updateAll. Because
        // knownBreadcrumbs is filtered afterwards, any breadcrumb given a nonzero id is deleted as
        // well.
        val newBreadcrumbs = entities.filter { it.getTimestamp() == 0L }
        updateAll(newBreadcrumbs)

        val knownBreadcrumbs = entities.filter { it.getTimestamp() != 0L }
        val breadcrumbDtos = knownBreadcrumbs.map { BreadcrumbMapper.toBreadcrumbDto(it) }
        breadcrumbDao().delete(breadcrumbDtos)
    }

    private fun breadcrumbDao(): BreadcrumbDao {
        return getDatabase().getLocationDao()
    }

    private fun itemDao(): ItemDao {
        return getDatabase().getMetaDao()
    }
}
