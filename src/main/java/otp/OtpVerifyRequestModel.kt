/*
 * Mutable data holder carrying a single credentials string for verification.
 */
package otp

data class OtpVerifyRequestModel (var credentials: String)
