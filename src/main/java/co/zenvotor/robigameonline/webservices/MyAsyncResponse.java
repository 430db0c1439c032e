/*
 * Callback a background task uses to return its final result and progress text.
 */
package co.zenvotor.robigameonline.webservices;

import android.content.Context;

public interface MyAsyncResponse {
    void processFinish(Context context,String output);

    void progressUpdate(String output);
}
