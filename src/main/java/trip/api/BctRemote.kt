package trip.api

/**
 * Where the breadcrumb-trail service is; baseUrl comes from the app config.
 */
class BctRemote(val baseUrl: String)
