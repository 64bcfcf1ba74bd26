/*
 * Mutable data holder for the fields of a one-time-password request.
 */
package otp

data class OtpRequestModel (var mobile: String,var callingCode: String,var otpExpirationTime: Int,var otpType: Int,var email: String)
