package trip.api

/**
 * Breadcrumb-trail data, reached through its remote.
 */
class BctRepository(val remote: BctRemote)
