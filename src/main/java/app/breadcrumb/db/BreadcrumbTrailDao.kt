package app.breadcrumb.db

import androidx.room.Dao
import androidx.room.Query
import app.dto.BreadcrumbTrailDto

@Dao
interface BreadcrumbTrailDao : BaseDao<BreadcrumbTrailDto> {

    @Query("SELECT * FROM breadcrumbTrail WHERE id IN (:breadcrumbTrailIds)")
    fun findByIds(breadcrumbTrailIds: List<Long>): List<BreadcrumbTrailDto>

    /**
     * Rows come back with the highest id first.
     */
    @Query("SELECT * FROM breadcrumbTrail ORDER BY id DESC")
    fun getAll(): List<BreadcrumbTrailDto>

    /**
     * The highest id counts as latest; returns null when the table is empty.
     */
    @Query("SELECT * FROM breadcrumbTrail ORDER BY id DESC LIMIT 1")
    fun getLatest(): BreadcrumbTrailDto?
}
