/*
 * Lets package model use models.MyDevice under the same short name.
 */
package model

typealias MyDevice = models.MyDevice
