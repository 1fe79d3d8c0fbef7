/*
 * Serves as a base for IntentServices that report a task's status to a caller-supplied
 * ResultReceiver. Each intent sends a started message (3), runs the subclass's
 * onHandleCallbackIntent, and then sends finished (4) or failed (5). The same bundle is the
 * payload of every message, so any progress, error code or exception added to it also travels with
 * the later messages.
 */
package com.alrilio.android.leaguegenius.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

public abstract class CallbackService extends IntentService {
    private int                 mTaskId;
    private ResultReceiver      mReceiver;
    private boolean             mSuccessful;
    private Bundle              mCallbackBundle;

    public void sendMessage(int statusCode, Bundle data)
    {
        if (mReceiver != null)
            mReceiver.send(statusCode, data);
    }

    /**
     * Requires onHandleIntent to have set mCallbackBundle; the message stays in that shared bundle
     * for all later messages.
     */
    public void sendMessage(int statusCode, String message)
    {
        mCallbackBundle.putString("sm_message", message);
        sendMessage(statusCode, mCallbackBundle);
    }

    public CallbackService(String name) {
        super(name);
    }

    public Bundle getCallbackBundle() { return mCallbackBundle; }

    public abstract void onHandleCallbackIntent(Intent intent);

    @Override
    public void onHandleIntent(Intent intent)
    {
        // 3 = started, 4 = finished, 5 = failed
        int statusCode = 5;

        mTaskId = intent.getIntExtra("sm_task_id", 0);
        mReceiver = intent.getParcelableExtra("sm_result_receiver");
        mCallbackBundle = intent.getExtras();

        // Without extras, a new bundle holds only the task ID, which defaults to 0.
        if (mCallbackBundle == null) {
            mCallbackBundle = new Bundle();
            mCallbackBundle.putInt("sm_task_id", mTaskId);
        }

        // Reset for each intent because the fields persist between intents handled by the same
        // instance.
        setSuccessful();

        try {
            sendMessage(3, mCallbackBundle);
            onHandleCallbackIntent(intent);
        } catch (Exception e) {
            // An exception from the subclass is recorded with error code 256 instead of
            // propagating, so the failed message is still sent in finally.
            setFailure(256, e);
        } finally {
            statusCode = (mSuccessful) ? 4 : 5;
            sendMessage(statusCode, mCallbackBundle);
        }
    }

    public void sendProgress(int statusCode, int progress)
    {
        mCallbackBundle.putInt("sm_progress", progress);
        sendMessage(statusCode, mCallbackBundle);
    }

    public void setFailure(int errCode, Exception exception)
    {
        mSuccessful = false;
        mCallbackBundle.putInt("sm_error_code", errCode);
        mCallbackBundle.putSerializable("sm_exception", exception);
    }

    public void setSuccessful()
    {

        mSuccessful = true;
    }

}
