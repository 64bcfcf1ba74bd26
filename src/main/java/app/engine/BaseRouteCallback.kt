package app.engine

import app.matching.MatchService

/**
 * Abstract base class for implementing [MatchService].
 */
abstract class BaseRouteCallback : MatchService
