/*
 * Stores BreadcrumbTrail objects, passing each trail's breadcrumbs to EntityDao, which in turn
 * handles their vehicle data. A trail's startTime holds its row id, with 0 meaning not stored.
 * Writes handle breadcrumbs before trails, and deletes also remove breadcrumbs first, then the
 * trails; reads rebuild trails from DTOs using the database.
 */
package app.dao

import app.breadcrumb.db.BreadcrumbTrailDao
import app.dto.toBreadcrumbTrailDto
import app.dto.toBreadcrumbTrailEntity
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail

class RecordDao(database: TheseusDatabase) :
    BaseDao<BreadcrumbTrail>(database) {

    /**
     * All breadcrumbs of all trails are deleted before the trails themselves. Every trail's start
     * time, which holds its row id, is then set to 0, the value for not stored.
     */
    override fun deleteAll(entities: List<BreadcrumbTrail>) {
        val breadcrumbs = ArrayList<Breadcrumb>()
        for (breadcrumbTrail in entities) {
            breadcrumbs.addAll(breadcrumbTrail.breadcrumbs)
        }
        entityDao().deleteAll(breadcrumbs)

        val breadcrumbTrailDtos =
            entities.map { it.toBreadcrumbTrailDto() }
        breadcrumbTrailDao().delete(breadcrumbTrailDtos)

        entities.forEach { breadcrumbTrail ->
            breadcrumbTrail.startTime = 0L
        }
    }

    override fun getByIds(entityIds: List<Long>): List<BreadcrumbTrail> {
        return breadcrumbTrailDao().findByIds(entityIds)
            .map { it.toBreadcrumbTrailEntity(getDatabase()) }
    }

    override fun insertAll(entities: List<BreadcrumbTrail>) {
        val breadcrumbs = ArrayList<Breadcrumb>()
        for (breadcrumbTrail in entities) {
            breadcrumbs.addAll(breadcrumbTrail.breadcrumbs)
        }
        // Only breadcrumbs still at timestamp 0 are inserted; breadcrumbs that already have an id
        // are left unchanged here, so their edits are persisted only through updateAll.
        val changedEntities = breadcrumbs.filter { it.timestamp == 0L }

        entityDao().insertAll(changedEntities)

        val breadcrumbTrailDtos = entities.map { it.toBreadcrumbTrailDto() }
        val breadcrumbTrailIds = breadcrumbTrailDao().insert(breadcrumbTrailDtos.toMutableList())
        // Generated ids are assigned by position; e.g. two trails receiving ids [3, 4] get
        // startTime 3 and 4, so the insert must return one id per DTO, in order.
        for (i in entities.indices) {
            entities[i].startTime = breadcrumbTrailIds[i]
        }
    }

    override fun updateAll(entities: List<BreadcrumbTrail>) {
        val allActivities = ArrayList<Breadcrumb>()
        for (breadcrumbTrail in entities) {
            allActivities.addAll(breadcrumbTrail.breadcrumbs)
        }
        // This inserts new breadcrumbs and updates stored ones before any trail is touched, so the
        // insertAll call below finds no breadcrumb at timestamp 0 and only inserts the new trails.
        entityDao().updateAll(allActivities)

        // Trails with start time 0 are inserted first. Because knownActivities is filtered
        // afterwards, trails given a nonzero id are updated too.
        val newActivities = entities.filter { it.startTime == 0L }
        insertAll(newActivities)

        val knownActivities = entities.filter { it.startTime != 0L }
        val breadcrumbTrailDtos =
            knownActivities.map { it.toBreadcrumbTrailDto() }
        breadcrumbTrailDao().update(breadcrumbTrailDtos.toMutableList())
    }

    fun getAllRecords(): List<BreadcrumbTrail> {
        // Converts every stored trail row; an empty table gives an empty list.
        return breadcrumbTrailDao().getAll()
            .map { it.toBreadcrumbTrailEntity(getDatabase()) }
    }

    /**
     * The latest paused trail; null when there is none.
     */
    val latestRecord: BreadcrumbTrail?
        get() {
            val dto = breadcrumbTrailDao().getLatest()
            if (dto == null) {
                return null
            } else {
                return dto.toBreadcrumbTrailEntity(getDatabase())
            }
        }

    private fun entityDao(): EntityDao {
        return getDatabase().getEntryDao()
    }

    private fun breadcrumbTrailDao(): BreadcrumbTrailDao {
        return getDatabase().getActivityDao()
    }
}
