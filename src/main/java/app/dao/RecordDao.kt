package app.dao

import app.breadcrumb.db.BreadcrumbTrailDao
import app.dto.BreadcrumbTrailMapper
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail

class RecordDao(database: TheseusDatabase) :
    BaseDao<BreadcrumbTrail>(database) {

    /**
     * All breadcrumbs of all trails go to entityDao before the trails themselves are written.
     * Every trail's start time is then set to 0.
     */
    override fun insertAll(entities: List<BreadcrumbTrail>) {
        val breadcrumbs = ArrayList<Breadcrumb>()
        for (breadcrumbTrail in entities) {
            breadcrumbs.addAll(breadcrumbTrail.getBreadcrumbs())
        }
        entityDao().insertAll(breadcrumbs)

        val breadcrumbTrailDtos =
            entities.map { BreadcrumbTrailMapper.toBreadcrumbTrailDto(it) }
        breadcrumbTrailDao().update(breadcrumbTrailDtos)

        entities.forEach { breadcrumbTrail ->
            breadcrumbTrail.setStartTime(0L)
        }
    }

    override fun getByIds(entityIds: List<Long>): List<BreadcrumbTrail> {
        return breadcrumbTrailDao().findByIds(entityIds)
            .map { BreadcrumbTrailMapper.toBreadcrumbTrailEntity(it, getDatabase()) }
    }

    override fun updateAll(entities: List<BreadcrumbTrail>) {
        val breadcrumbs = ArrayList<Breadcrumb>()
        for (breadcrumbTrail in entities) {
            breadcrumbs.addAll(breadcrumbTrail.getBreadcrumbs())
        }
        // Only breadcrumbs whose timestamp is still 0 are forwarded.
        val changedEntities = breadcrumbs.filter { it.getTimestamp() == 0L }

        entityDao().updateAll(changedEntities)

        val breadcrumbTrailDtos = entities.map { BreadcrumbTrailMapper.toBreadcrumbTrailDto(it) }
        // The ids come back in input order and are stored as each trail's start time; for example,
        // ids [7, 8] give start times 7 and 8.
        val breadcrumbTrailIds = breadcrumbTrailDao().insert(breadcrumbTrailDtos)
        for (i in entities.indices) {
            entities[i].setStartTime(breadcrumbTrailIds[i])
        }
    }

    override fun deleteAll(entities: List<BreadcrumbTrail>) {
        val allActivities = ArrayList<Breadcrumb>()
        for (breadcrumbTrail in entities) {
            allActivities.addAll(breadcrumbTrail.getBreadcrumbs())
        }
        entityDao().deleteAll(allActivities)

        // Trails with start time 0 receive ids through updateAll first. Because knownActivities is
        // filtered afterwards, trails given a nonzero id are deleted too.
        val newActivities = entities.filter { it.getStartTime() == 0L }
        updateAll(newActivities)

        val knownActivities = entities.filter { it.getStartTime() != 0L }
        val breadcrumbTrailDtos =
            knownActivities.map { BreadcrumbTrailMapper.toBreadcrumbTrailDto(it) }
        breadcrumbTrailDao().delete(breadcrumbTrailDtos)
    }

    fun getAllRecords(): List<BreadcrumbTrail> {
        return breadcrumbTrailDao().all
            .map { BreadcrumbTrailMapper.toBreadcrumbTrailEntity(it, getDatabase()) }
    }

    /**
     * Returns null when the trail DAO has no latest row.
     */
    val latestRecord: BreadcrumbTrail?
        get() {
            val dto = breadcrumbTrailDao().latest
            if (dto == null) {
                return null
            } else {
                return BreadcrumbTrailMapper.toBreadcrumbTrailEntity(dto, getDatabase())
            }
        }

    private fun entityDao(): EntityDao {
        return getDatabase().getEntryDao()
    }

    private fun breadcrumbTrailDao(): BreadcrumbTrailDao {
        return getDatabase().getActivityDao()
    }
}
