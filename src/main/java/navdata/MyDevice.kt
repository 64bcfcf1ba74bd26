/*
 * Lets package navdata use models.MyDevice under the same short name.
 */
package navdata

typealias MyDevice = models.MyDevice
