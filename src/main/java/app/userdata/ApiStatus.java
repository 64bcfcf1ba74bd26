/*
 * Package-private enum whose three constants each store an int code, 0, 1 or 2, through the
 * constructor.
 */
package app.userdata;

enum ApiStatus {

    DEFAULT(0),
    API_SUCCESS(1),
    API_FAILURE(2);

    private int code;

    ApiStatus(int code) {
        this.code = code;
    }
}
