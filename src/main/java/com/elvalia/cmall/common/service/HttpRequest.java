/*
 * Runs one HTTP call on a new background thread with OkHttp and reports the outcome to an
 * HttpRequestListener in two steps: onCompletedInBackground on the worker thread, then onCompleted
 * posted through a shared static Handler. A null values map sends a GET, and a non-null map sends
 * a multipart form POST.
 */
package com.elvalia.cmall.common.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elvalia.cmall.util.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
	
	static String TAG = "ElvaLia";
	
	/**
	 * Created when the class is initialised, so it is bound to the Looper of that thread, and
	 * every posted onCompleted runnable runs there. Posted runnables bypass handleMessage, so the
	 * empty body is never used by this class.
	 */
	private static Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {

		}
	};

	public static void request(String host,String service,HashMap<String, String> values,HttpRequestListener... listeners){
		String url = host+service;
		HttpRequest.request(url, values, listeners);
	}
	
	/**
	 * Passes null values, so the request goes out as a GET with no body.
	 */
	public static void request(String host,String service,HttpRequestListener... listeners){
		HttpRequest.request(host, service,null, listeners);
	}
	
	public static void request(final String url,final HashMap<String, String> values,final HttpRequestListener... listeners){
		new Thread(){
			// Only the first listener is used; with none, the request still runs but nobody hears
			// the result.
			private final HttpRequestListener  listener = (listeners.length>0)?listeners[0]:null;
			private boolean isSuccess = false;
			
			public void run() {
				try {
				    OkHttpClient client = new OkHttpClient();
						client = client.newBuilder()
							    .connectTimeout(10, TimeUnit.SECONDS)
							    .readTimeout(20, TimeUnit.SECONDS)
							    .build();
				    
					// The system property cmall.server (scheme://host:port) takes the place of the URL's own.
					String server = System.getProperty("cmall.server");
					Request.Builder requestBuilder = new Request.Builder().url(server == null ? url : url.replaceFirst("^[a-z]+://[^/]*", server));
					
					// Logs the URL as passed in, not the one rewritten from cmall.server.
					Logger.logInfo(TAG, "Request :"+url);
					if(values!=null){
						MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
						
						for(Map.Entry<String, String> entry:values.entrySet()){
							multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
							Log.d("Post Value : ", entry.getKey()+" : "+entry.getValue());
						}

					    RequestBody requestBody = multipartBodyBuilder.build();
						requestBuilder.post(requestBody);
					} 
				    Request request = requestBuilder.build();
				    Response response = client.newCall(request).execute();
				    String result = "";
				    
				    // For a non-2xx status the body is not read, and both callbacks get false with
				    // an empty string.
				    if (response.isSuccessful()) {
				    	isSuccess = true;
				      
				      result = response.body().string();
				      Logger.logInfo(TAG, "Response :"+result);
			    }
				    
					if(listener!=null){
						
						// Runs before onCompleted is posted, so fields a listener sets here are
						// ready when onCompleted reads them.
						listener.onCompletedInBackground(isSuccess,result);
						final String completedResult = result;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								listener.onCompleted(isSuccess,completedResult);								
							}
						});
						
					}
				} catch (SocketTimeoutException se) {
					// On a timeout or other I/O failure, onCompletedInBackground is skipped and
					// only onCompleted is posted, with an empty result.
					se.printStackTrace();
					if(listener!=null){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								listener.onCompleted(isSuccess,"");								
							}
						});
					}
				} catch (IOException e) {
					e.printStackTrace();
					if(listener!=null){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								listener.onCompleted(isSuccess,"");								
							}
						});
					}
				}
			}
		}.start();
	}
	
}
