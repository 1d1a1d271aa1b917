/*
 * Two-step callback for HttpRequest: parse on the worker thread, then report on the handler's
 * thread.
 */
package com.elvalia.cmall.common.service;

public abstract class HttpRequestListener {
	public abstract void onCompletedInBackground(boolean success,String response);
	public abstract void onCompleted(boolean success,String response);
}
