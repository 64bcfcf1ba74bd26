/*
 * Room database built by the companion's factory from the application context. It migrates from
 * version 1 to 2 with the given migration and falls back to destructive recreation when no
 * migration path exists. Three DAOs are generated by Room; the other three are constructed over
 * this instance.
 */
package com.bosch.softtec.components.theseus.persistance

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.EntityDao
import app.dao.ItemDao
import app.dao.RecordDao
import app.breadcrumb.db.BreadcrumbDao
import app.breadcrumb.db.BreadcrumbTrailDao
import app.breadcrumb.db.VehicleDataDao
import app.db.Migrations
import activity.SafeLazy

abstract class TheseusDatabase: RoomDatabase() {
  companion object: SafeLazy<TheseusDatabase, Context>({ context ->
      Room.databaseBuilder(context.applicationContext, TheseusDatabase::class.java, "theseus.db")
      .fallbackToDestructiveMigration()
      .addMigrations(Migrations.MIGRATION_1_2)
      .build()
  })

  /**
   * Each holder constructs its DAO on first access and returns that same object afterwards, bound
   * to this database instance.
   */
  private val pageDaoHolder: Lazy<RecordDao> = lazy { RecordDao(this) }
  private val entryDaoHolder: Lazy<EntityDao> = lazy { EntityDao(this) }
  private val metaDaoHolder: Lazy<ItemDao> = lazy { ItemDao(this) }

  abstract fun getActivityDao(): BreadcrumbTrailDao
  fun getEntryDao(): EntityDao { return this.entryDaoHolder.value }
  abstract fun getLocationDao(): BreadcrumbDao
  fun getMetaDao(): ItemDao { return this.metaDaoHolder.value }
  fun getPageDao(): RecordDao { return this.pageDaoHolder.value }
  abstract fun getSyncDao(): VehicleDataDao
}
