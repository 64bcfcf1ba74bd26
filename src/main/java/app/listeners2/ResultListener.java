/*
 * Listener that receives a ResponseModel on success or a message string on error.
 */
package app.listeners2;

import response.ResponseModel;

public interface ResultListener{
    void onResponse(ResponseModel response);
    void onError(String message);
}
