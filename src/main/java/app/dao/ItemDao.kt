/*
 * Stores VehicleData through the database's VehicleDataDao, converting to DTOs on write and back
 * on read. The timestamp field holds the row id: 0 means not yet stored, insertAll fills it from
 * the generated ids, and deleteAll resets it.
 */
package app.dao

import app.breadcrumb.db.VehicleDataDao
import app.dto.toExternalVehicleData
import app.dto.toVehicleDataDto
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.VehicleData

class ItemDao(database: TheseusDatabase) :
    BaseDao<VehicleData>(database) {

    /**
     * Every entity's timestamp becomes 0 after the delete, whatever it was before.
     */
    override fun deleteAll(entities: List<VehicleData>) {
        val vehicleDataDtos = entities.map { it.toVehicleDataDto() }
        vehicleDataDao().delete(vehicleDataDtos)

        entities.forEach { vehicleData ->
            vehicleData.timestamp = 0L
        }
    }

    override fun getByIds(entityIds: List<Long>): List<VehicleData> {
        return vehicleDataDao().findByIds(entityIds)
            .map { it.toExternalVehicleData() }
    }

    override fun insertAll(entities: List<VehicleData>) {
        val vehicleDataDtos = entities.map { it.toVehicleDataDto() }
        // Each generated id is assigned by list position, so the insert must return exactly one id
        // per DTO, in order; e.g. ids [5, 6] give the first item timestamp 5 and the second 6.
        val vehicleDataIds = vehicleDataDao().insert(vehicleDataDtos.toMutableList())
        for (i in entities.indices) {
            entities[i].timestamp = vehicleDataIds[i]
        }
    }

    override fun updateAll(entities: List<VehicleData>) {
        // knownActivities is filtered after insertAll, so entities that have just received a
        // nonzero id are updated as well.
        val newActivities = entities.filter { it.timestamp == 0L }
        insertAll(newActivities)

        val knownActivities = entities.filter { it.timestamp != 0L }
        val vehicleDataDtos = knownActivities.map { it.toVehicleDataDto() }
        vehicleDataDao().update(vehicleDataDtos.toMutableList())
    }

    private fun vehicleDataDao(): VehicleDataDao {
        return getDatabase().getSyncDao()
    }
}
