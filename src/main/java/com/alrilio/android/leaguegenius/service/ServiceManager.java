package com.alrilio.android.leaguegenius.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import com.alrilio.android.leaguegenius.service.ServiceTask.ServiceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Single receiver for results from every CallbackService. It routes each result to the listeners
 * of the clients registered for that task ID.
 */
public class ServiceManager extends ResultReceiver {
	
	public static final String EXTRA_ERROR_CODE = "sm_error_code";
	public static final String EXTRA_EXCEPTION = "sm_exception";
	public static final String EXTRA_MESSAGE = "sm_message";
	public static final String EXTRA_PROGRESS = "sm_progress";
	public static final String EXTRA_RESULT_RECEIVER = "sm_result_receiver";
	public static final String EXTRA_TASK_ID = "sm_task_id";
	
	public static final int ERROR_CODE_UNKNOWN_ERROR = 0x100;
	public static final int ERROR_CODE_NO_CONNECTION = 0x200;
	
	public static final int STATUS_NONE = 0x1; // not submitted
	public static final int STATUS_PENDING = 0x2; // submitted with the service, not executing yet
	public static final int STATUS_RUNNING = 0x3; // currently executing
	public static final int STATUS_SUCCESS = 0x4; // completed successfully
	public static final int STATUS_FAILURE = 0x5; // completed unsuccessfully
	
	private static final String TAG = "ServiceManager";
	
	public interface ServiceResultListener {
		 void onServiceResult(ServiceTask task, int resultCode, Bundle resultData);
	}
	
	
	
	/***
     *	single instance
     */
    private static ServiceManager sInstance;
    /*** the listeners, indexed by the client UID */
    private ConcurrentHashMap<String, ServiceResultListener> mListeners;
    /*** the various tasks that have been submitted, indexed by the Task ID */
    private ConcurrentHashMap<Integer, ServiceTask> mTasks;
    /*** the clients registered for each task, indexed by the Task ID */
    private ConcurrentHashMap<Integer, Vector<String>> mClientTaskMap;
    private int mTaskCounter;
	
	
	
	private ServiceManager() {
		// Handler() binds to the calling thread's Looper. The first getInstance call must
		// therefore come from a Looper thread, and results are delivered on that thread.
		super(new Handler());
		
		mTasks = new ConcurrentHashMap<Integer, ServiceTask>();
		mListeners = new ConcurrentHashMap<String, ServiceResultListener>();
		mClientTaskMap = new ConcurrentHashMap<Integer, Vector<String>>();
		mTaskCounter = 0;
		
		Log.i(TAG, "Service Manager created");
	}
	
	
	
	public static synchronized ServiceManager getInstance() {
		if (sInstance == null)
			sInstance = new ServiceManager();
		return sInstance;
	}
	
	
	
	public void clearListeners() {
    	mListeners.clear();
    }
	
	
	
	public void destroy() {
		mListeners.clear();
		mTasks.clear();
		mClientTaskMap.clear();
		// The next getInstance builds a new manager whose counter starts again at 0, so task IDs
		// can repeat after a destroy.
		sInstance = null;
		
		Log.i(TAG, "Service Manager destroyed");
	}
	
	
	
	/**
	 * IDs that were never issued, and tasks already removed after completing, both report
	 * STATUS_NONE.
	 */
	public int getTaskStatus(int taskID) {
		ServiceTask task = mTasks.get(taskID);
		if (task != null) {
			ServiceResult result = task.getMostRecentResult();
			return result.getStatus();
		} else {
			return STATUS_NONE;
		}
	}
	
	
	
	/***
	 *	mClientTaskMap stores, for each task, the clients that care about it.  If that task is listed as a complete (SUCCESS or FAILURE) state,
	 *	then we remove that client from the list.  Tasks that don't have any clients are removed from mTasks
	 *	@param clientID the client UID
	 *	@return the list of ServiceTasks that the client has registered
	 */
	public List<ServiceTask> getTasks(String clientID) {
		List<ServiceTask> tasks = new ArrayList<ServiceTask>();
		Vector<String> clientList;
		
		/* will clean up tasks */
		List<Integer> taskCleanup = new ArrayList<Integer>();
		
		// A finished task is returned to a client once; that client is then dropped from the
		// task's list, and the task itself is dropped when no clients remain.
		for (Integer id : mTasks.keySet()) {
			ServiceTask task = mTasks.get(id);
			clientList = mClientTaskMap.get(id);
			if (task != null && clientList != null && clientList.contains(clientID)) {
				tasks.add(task);
				ServiceResult result = task.getMostRecentResult();
				int status = result.getStatus();
				
				if (STATUS_SUCCESS == status || STATUS_FAILURE == status) {
					clientList.remove(clientID);
					if (clientList.isEmpty()) {
						taskCleanup.add(id);
					}
				}
			}
		}
		
		for (Integer id : taskCleanup)
			mTasks.remove(id);
		
		return tasks;
	}
	
	
	
	@Override
	public void onReceiveResult (int resultCode, Bundle resultData) {
		// 0 is never issued as a task ID because the counter is pre-incremented, so a result
		// without an ID matches no task.
		int taskID = 0;
		
		if (resultData != null) {
			taskID = resultData.getInt(EXTRA_TASK_ID, 0);
		}
		ServiceTask task = mTasks.get(taskID);
		
		if (task != null) {
			task.addResult(resultCode, resultData);
			Vector<String> list = mClientTaskMap.get(taskID);
			if (list != null) {
				ServiceResultListener listener;
				List<String> listenerCleanup = new ArrayList<String>();
				
				// Removals are collected and applied after the loop, because removing from the
				// Vector inside the for-each would throw ConcurrentModificationException.
				for (String clientID: list) {
					listener = mListeners.get(clientID);
					if (listener != null) {
						listener.onServiceResult(task, resultCode, resultData);
						// The resultCode sent by the service is itself one of the STATUS_
						// constants.
						if ((STATUS_SUCCESS == resultCode || STATUS_FAILURE == resultCode)) {
							listenerCleanup.add(clientID);
						}
					}
				}
				
				/* we will clean this up after we're finished in the for loop */
				for (String id: listenerCleanup) {
					list.remove(id);
				}
				/* there are no more clients, so remove the task altogether */
				if (list.isEmpty())
					mTasks.remove(taskID);
			}
		}
	}
	
	
	
	public void registerListener(String clientID, ServiceResultListener listener) {
		mListeners.put(clientID, listener);
	}
	
	
	
	public void unregisterListener(String clientID) {
		mListeners.remove(clientID);
	}
	
	
	
	public int submitTask(Context context, String clientUID, ServiceTask task) {
		return submitTask(context, clientUID, task, false);
	}
	
	
	
	/***
     * Send a task to its CallbackService. Unless duplicates are allowed, an
     * equal task that is already registered is reused instead.
     * 
     * @param context
     *            the context from which you're making the request
     * @param clientUID
     *            the UID of the client from which you're making the request
     * @param task
     *            the ServiceTask to be submitted
     * @param duplicateAllowed
     *            whether an equal registered task may be submitted again
     * 
     * @return the ID of the ServiceTask that was submitted, or of the equal
     *         task that was already registered
     */
    public int submitTask(Context context, String clientUID, ServiceTask task, boolean duplicateAllowed) {
    	Vector<String> niceClients;
    	ServiceResult result;
    	ServiceTask dupeTask;
    	int returnValue;
    	
    	// Linear scan using ServiceTask.equals; a match returns the existing ID and nothing is
    	// sent to the service.
    	if (duplicateAllowed == false) {
	    	for (Integer t: mTasks.keySet()) {
	    		dupeTask = mTasks.get(t);
	    		if (dupeTask != null && dupeTask.equals(task)) {
	    			Log.i(TAG, "Duplicate task found, skipping");
	    			niceClients = mClientTaskMap.get(t);
	    			// A client already registered on the duplicate gets the ID back with no
	    			// callback.
	    			if (niceClients != null && niceClients.contains(clientUID) == false) {
	    				ServiceResultListener listener = mListeners.get(clientUID);
	    				result = dupeTask.getMostRecentResult();
	    				int resultCode = result.getStatus();
	    				if (listener != null) {
	    					listener.onServiceResult(dupeTask, resultCode, result.getResultData());
	    				}
	    				
	    				// The client is kept only if it still needs results, either because it has
	    				// no listener yet or because the task has not finished. A listener of a
	    				// finished task already got the final result above.
	    				if (listener == null || !(STATUS_SUCCESS == resultCode || STATUS_FAILURE == resultCode)) {
	    					niceClients.add(clientUID);
	    				}
	    			}
	    			return t;
	    		}
	    	}
    	}
    	
    	// The first ID is 1, e.g. the third submission returns 3.
    	mTaskCounter++;
    	returnValue = mTaskCounter;
    	// PENDING is recorded before the listener call and startService, so the client's first
    	// callback is PENDING.
    	task.addResult(STATUS_PENDING, Bundle.EMPTY);
    	mTasks.put(returnValue, task);
    	
    	niceClients = new Vector<String>();
		niceClients.add(clientUID);
		// The client is registered before the service starts, so any result can already be routed
		// to it.
		mClientTaskMap.put(returnValue, niceClients);
    	
    	result = task.getMostRecentResult();
		ServiceResultListener listener = mListeners.get(clientUID);
    	if (listener != null) {
    		listener.onServiceResult(task, result.getStatus(), result.getResultData());
    	}
		
    	Intent serviceIntent = task.buildIntent(context);
		serviceIntent.putExtra(EXTRA_TASK_ID, returnValue);
		// The service sends results back through this receiver, tagged with EXTRA_TASK_ID.
		serviceIntent.putExtra(EXTRA_RESULT_RECEIVER, this);
		context.startService(serviceIntent);
    	
    	return returnValue;
    }
}
