/*
 * Lets the device package refer to models.MyDevice by this name.
 */
package device

typealias MyDevice = models.MyDevice
