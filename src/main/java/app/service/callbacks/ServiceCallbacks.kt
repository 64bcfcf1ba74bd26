package app.service.callbacks

/** Marks a service that the application holds while it runs. */
interface ServiceCallbacks
