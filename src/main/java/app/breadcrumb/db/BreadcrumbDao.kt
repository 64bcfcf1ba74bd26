/*
 * Room DAO for breadcrumb rows: inherits the list insert, update and delete, and fetches rows by a
 * list of ids.
 */
package app.breadcrumb.db

import androidx.room.Dao
import androidx.room.Query
import app.dto.BreadcrumbDto

@Dao
interface BreadcrumbDao : BaseDao<BreadcrumbDto> {

    @Query("SELECT * FROM Breadcrumb WHERE breadcrumbId IN (:breadcrumbIds)")
    fun findByIds(breadcrumbIds: List<Long>): List<BreadcrumbDto>

}
