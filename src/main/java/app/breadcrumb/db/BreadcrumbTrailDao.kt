package app.breadcrumb.db

import androidx.room.Dao
import androidx.room.Query
import app.dto.BreadcrumbTrailDto

@Dao
interface BreadcrumbTrailDao : BaseDao<BreadcrumbTrailDto> {

    @Query("SELECT * FROM BreadcrumbTrail WHERE breadcrumbTrailId IN (:breadcrumbTrailIds)")
    fun findByIds(breadcrumbTrailIds: List<Long>): List<BreadcrumbTrailDto>

    /**
     * Rows come back with the highest id first.
     */
    @Query("SELECT * FROM BreadcrumbTrail ORDER BY breadcrumbTrailId DESC")
    fun getAll(): List<BreadcrumbTrailDto>

    /**
     * The paused trail with the highest id; null when no trail is paused.
     */
    @Query("SELECT * FROM BreadcrumbTrail WHERE isPaused = '1' ORDER BY breadcrumbTrailId DESC LIMIT 1")
    fun getLatest(): BreadcrumbTrailDto?
}
