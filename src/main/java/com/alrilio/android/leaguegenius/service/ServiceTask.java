/*
 * Describes one request for a CallbackService (service class, action, categories, extras and
 * token) and keeps a timestamped history of the statuses reported for it. ServiceManager records
 * STATUS_PENDING through addResult on submit and adds each result code from the service the same
 * way. It reads getMostRecentResult for the current status, calls buildIntent to start the
 * service, and uses equals to find an already registered duplicate.
 */
package com.alrilio.android.leaguegenius.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.Set;
import java.util.Vector;

public class ServiceTask {

	private Class<? extends CallbackService> mServiceClass;
	private String mAction;
	private Vector<String> mCategories;
	private Bundle mExtras;
	/**
	 * Never copied into the intent, but equals compares it, so a distinct token keeps otherwise
	 * identical tasks from counting as duplicates.
	 */
	private Object mToken;
	
	private ServiceResult mMostRecentResult;
	private Vector<ServiceResult> mResultHistory;
	
	public ServiceTask(Class<? extends CallbackService> serviceClass) {
		mServiceClass = serviceClass;
		mCategories = new Vector<String>();
		mExtras = new Bundle();
		mResultHistory = new Vector<ServiceResult>();
		// Seeding the history means getMostRecentResult returns a STATUS_NONE result rather than
		// null before the task is ever submitted.
		addResult(ServiceManager.STATUS_NONE, Bundle.EMPTY);
	}



	public void addCategory(String category) {
		mCategories.add(category);
	}
	
	
	
	public void addResult(int taskStatus, Bundle resultData) {
		long ts = System.currentTimeMillis();
		ServiceResult result = new ServiceResult(taskStatus, resultData, ts);
		mResultHistory.add(result);
		mMostRecentResult = result;
	}
	
	
	
	/**
	 * Builds an explicit intent for mServiceClass, and a null action is allowed. ServiceManager
	 * adds the task ID and result receiver afterward, so those extras take no part in equality.
	 */
	public Intent buildIntent(Context context) {
		Intent intent = new Intent(context, mServiceClass);
		
		intent.setAction(mAction);
		intent.putExtras(mExtras);
		
		for (String category : mCategories) {
			intent.addCategory(category);
		}
		
		return intent;
	}



	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServiceTask other = (ServiceTask) obj;
		if (mAction == null) {
			if (other.mAction != null)
				return false;
		} else if (!mAction.equals(other.mAction))
			return false;
		// Vector.equals is order-sensitive, so categories added as A then B do not match B then A.
		if (mCategories == null) {
			if (other.mCategories != null)
				return false;
		} else if (!mCategories.equals(other.mCategories))
			return false;
		if (mToken == null) {
			if (other.mToken != null)
				return false;
		} else if (!mToken.equals(other.mToken))
			return false;
		if (mServiceClass != null) {
			if (other.mServiceClass != null) {
				String thisCanonicalName = mServiceClass.getCanonicalName();
				String otherCanonicalName = other.mServiceClass.getCanonicalName();
				if (!thisCanonicalName.equals(otherCanonicalName)) {
					return false;
				}
			} else {
				return false;
			}
		}
		/* Bundle does not compare its contents in equals, so the extras are compared key by key */
		if (mExtras != null) {
			if (other.mExtras != null) {
				Set<String> keySet = mExtras.keySet();
				Set<String> otherKeySet = other.mExtras.keySet();
				// Equal sizes plus every key of this bundle being present in the other mean the
				// two key sets are identical.
				if (keySet.size() == otherKeySet.size()) {
					for (String key : keySet) {
						if (otherKeySet.contains(key)) {
							Object otherValue = other.mExtras.get(key);
							Object thisValue = mExtras.get(key);
							// Values compare with equals, so a null value matches only null, and
							// an array value matches only the same array object.
							if (otherValue != null) {
								if (!otherValue.equals(thisValue)) {
									return false;
								}
							} else {
								if (thisValue != null) {
									return false;
								}
							}
						
						} else {
							return false;
						}
					}
				} else {
					return false;
				}
				
			} else {
				return false;
			}
		}
		
		return true;
	}



	public String getAction() {
		return mAction;
	}



	public Bundle getExtras() {
		// Returns the held Bundle itself, so changing it alters both later intents and equality.
		return mExtras;
	}
	
	
	
	public ServiceResult getMostRecentResult() {
		return mMostRecentResult;
	}



	public List<ServiceResult> getResultHistory() {
		return mResultHistory;
	}



	public Object getToken() {
		return mToken;
	}
	
	
	
	public void setAction(String action) {
		mAction = action;
	}



	public void setExtras(Bundle extras) {
		
		// Keeps mExtras non-null for buildIntent and for the key-by-key comparison in equals.
		if (extras == null) {
			extras = new Bundle();
		}
		
		mExtras = extras;
	}



	public void setToken(Object token) {
		mToken = token;
	}
	
	
	
	public static class ServiceResult {
		private int mStatus;
		private Bundle mResultData;
		private long mTimestamp;
		
		public ServiceResult(int status, Bundle resultData, long ts) {
			mStatus = status;
			mResultData = resultData;
			mTimestamp = ts;
		}
		
		
		
		/**
		 * Falls back to ERROR_CODE_UNKNOWN_ERROR both when there is no data and when the key is
		 * absent.
		 */
		public int getErrorCode() {
			int ret = ServiceManager.ERROR_CODE_UNKNOWN_ERROR;
			
			if (mResultData != null) {
				ret = mResultData.getInt(ServiceManager.EXTRA_ERROR_CODE, ServiceManager.ERROR_CODE_UNKNOWN_ERROR);
			}
			
			return ret;
		}
		
		
		
		public Exception getException() {
			Exception ret = null;
			
			if (mResultData != null) {
				// A Serializable stored under this key that is not an Exception makes the cast
				// throw ClassCastException.
				ret = (Exception) mResultData.getSerializable(ServiceManager.EXTRA_EXCEPTION);
			}
			
			return ret;
		}
		
		
		
		public String getMessage() {
			// The empty string survives only when there is no data; with data lacking the key,
			// getString yields null.
			String ret = new String();
			
			if (mResultData != null) {
				ret = mResultData.getString(ServiceManager.EXTRA_MESSAGE);
			}
			
			return ret;
		}
		
		
		
		public int getProgress() {
			int ret = 0;
			
			if (mResultData != null) {
				ret = mResultData.getInt(ServiceManager.EXTRA_PROGRESS, 0);
			}
			
			return ret;
		}
		
		
		
		public Bundle getResultData() {
			return mResultData;
		}
		
		
		
		public int getStatus() {
			return mStatus;
		}
		
		
		
		public long getTimestamp() {
			return mTimestamp;
		}
		
	}
	
}
