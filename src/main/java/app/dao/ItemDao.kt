package app.dao

import app.breadcrumb.db.VehicleDataDao
import app.dto.toExternalVehicleData
import app.dto.toVehicleDataDto
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.VehicleData

class ItemDao(database: TheseusDatabase) :
    BaseDao<VehicleData>(database) {

    /**
     * Every entity's timestamp becomes 0 after the write, whatever it was before.
     */
    override fun insertAll(entities: List<VehicleData>) {
        val vehicleDataDtos = entities.map { toVehicleDataDto(it) }
        vehicleDataDao().update(vehicleDataDtos)

        entities.forEach { vehicleData ->
            vehicleData.setTimestamp(0L)
        }
    }

    override fun getByIds(entityIds: List<Long>): List<VehicleData> {
        return vehicleDataDao().findByIds(entityIds)
            .map { toExternalVehicleData(it) }
    }

    override fun updateAll(entities: List<VehicleData>) {
        val vehicleDataDtos = entities.map { toVehicleDataDto(it) }
        // Each returned id becomes the matching entity's timestamp by position; for example, ids
        // [3, 4] set timestamps 3 and 4.
        val vehicleDataIds = vehicleDataDao().insert(vehicleDataDtos)
        for (i in entities.indices) {
            entities[i].setTimestamp(vehicleDataIds[i])
        }
    }

    override fun deleteAll(entities: List<VehicleData>) {
        // knownActivities is filtered after updateAll, so entities that have just received a
        // nonzero id are deleted as well.
        val newActivities = entities.filter { it.getTimestamp() == 0L }
        updateAll(newActivities)

        val knownActivities = entities.filter { it.getTimestamp() != 0L }
        val vehicleDataDtos = knownActivities.map { toVehicleDataDto(it) }
        vehicleDataDao().delete(vehicleDataDtos)
    }

    private fun vehicleDataDao(): VehicleDataDao {
        return getDatabase().getSyncDao()
    }
}
