/*
 * Room DAO for vehicle data rows: inherits the list insert, update and delete, and fetches rows by
 * a list of ids.
 */
package app.breadcrumb.db

import androidx.room.Dao
import androidx.room.Query
import app.dto.VehicleDataDto

@Dao
interface VehicleDataDao : BaseDao<VehicleDataDto> {

    @Query("SELECT * FROM VehicleData WHERE vehicleDataId IN (:vehicleDataIds)")
    fun findByIds(vehicleDataIds: List<Long>): List<VehicleDataDto>

}
