/*
 * Holds one exporter built from the context and one GpxImporter, and forwards export and import
 * calls to them unchanged. Results and error handling are therefore those of their writeToFile and
 * readFromFile.
 */
package gpx

import android.content.Context
import app.export.ExportLevel
import app.export.TrackTemplateExporter
import gpx.breadcrumb.GpxImporter
import ride.track.BreadcrumbTrail
import java.io.File

class GpxManager(context: Context) {

    private val exporter = TrackTemplateExporter(context)
    private val importer = GpxImporter()

    fun export(breadcrumbTrail: BreadcrumbTrail, file: File, format: ExportLevel) {
        exporter.writeToFile(breadcrumbTrail = breadcrumbTrail, file = file, format = format)
    }

    fun importFile(gpxFile: File): BreadcrumbTrail? {
        return importer.readFromFile(gpxFile)
    }
}
