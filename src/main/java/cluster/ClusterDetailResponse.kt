/*
 * Lets cluster code refer to the device bundle type as ClusterDetailResponse.
 */
package cluster

typealias ClusterDetailResponse = app.device.DeviceBundle
