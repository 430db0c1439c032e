/*
 * Runs one GET request off the UI thread through ServiceHandler, using the first parameter as the
 * URL. It then hands the response and the stored context to the delegate on the UI thread.
 */
package co.zenvotor.robigameonline.webservices;

import android.content.Context;
import android.os.AsyncTask;

import co.zenvotor.robigameonline.Activity.SplashActivity;

public class MyAsyncTask extends AsyncTask<String, Integer, String> {
    public SplashActivity delegate = null;
    public Context context;

    public MyAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        // execute must be given at least one string; with none, this index throws.
        String request_url = params[0];
        ServiceHandler sh = new ServiceHandler();
        return sh.makeServiceCall(request_url, ServiceHandler.GET);
    }

    @Override
    protected void onPostExecute(String result) {
        // delegate must be set by the time the task finishes, or this throws NullPointerException
        // on the UI thread.
        delegate.processFinish(context, result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // doInBackground here never calls publishProgress, so this runs only if a subclass
        // publishes progress. Only the first value is sent, as text.
        delegate.progressUpdate(String.valueOf(values[0]));
    }
}
