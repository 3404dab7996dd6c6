/*
 * Singleton proof-of-work client that fetches challenge parameters for a challenge id, reports
 * solving progress, posts the solution and keeps the returned token until its TTL passes.
 * computeChallengeAction stores the listener and id and starts a parameter fetch through
 * PowClient, which then calls powMiniSolved or powRestart for progress and powFinished when
 * solved. powFinished runs submitSolution on a new thread, which either stores the token, restarts
 * with a retry key, or reports failure. The state shared with PowClient doubles as a cancel flag:
 * stopCryptoChallenge changes it and submitSolution rechecks it after the response.
 */
package app.challenge;

import logging.Log;

import android.app.Application;

import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoChallenge extends PowClient {
	private static final CryptoChallenge INSTANCE=new CryptoChallenge();

	private static final String TAG="";
	/**
	 * For example, a miniProgress of 4 is reported as 0.4.
	 */
	private static final int PROGRESS_STEPS=10;					// divisor turning mini progress into a fraction
	private static final int STATE_SUBMITTING=3;

	interface CCADialogCallback {
		void onCCACancel();
		void onCCAProgress(float progress);
		void onCCASuccess();
		void onCCAFailure(String error);
		void onFinish();
	}

	private CCADialogCallback callback;
	private String challengeId;
	private String token;
	/**
	 * Token starts null, so getToken returns "" until a submit succeeds.
	 */
	private long tokenExpiry=System.currentTimeMillis();
	/**
	 * Sent on one request only, since buildURL clears it after appending.
	 */
	private String retryKey="";

	private String errorMessage;

	private boolean submitSolution(String solution){
		// Entering this state lets stopCryptoChallenge cancel by moving it to 0, which is detected
		// after the response arrives.
		setState(STATE_SUBMITTING);

		boolean returnBoolean=false;

		try {
			String theUrl=getBaseUrl()+StringDecoder.decode("");
			HttpURLConnection conn = null;
			try {
				//Connect
				conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(FS.urlconnection_wrapInstance(new URL(theUrl).openConnection())));
				conn.setReadTimeout(10000);
				conn.setConnectTimeout(15000);
				conn.setRequestMethod(StringDecoder.decode(""));
				conn.setUseCaches(false);
				conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
				conn.setRequestProperty(StringDecoder.decode(""), DeviceInfo.getUserAgent());

				//Create JSONObject here
				JSONObject jsonParam = new JSONObject();
				jsonParam.put(StringDecoder.decode(""), solution);
				jsonParam.put(StringDecoder.decode(""), challengeId);

				DataOutputStream os=new DataOutputStream(conn.getOutputStream());
				os.write(JSONObjectInstrumentation.toString(jsonParam).getBytes(StringDecoder.decode("")));
				os.flush();
				os.close();

				int response= conn.getResponseCode();

				if (response== HttpURLConnection.HTTP_OK) {
					BufferedReader in=new BufferedReader(new InputStreamReader(conn.getInputStream()));
					StringBuffer sb=new StringBuffer();
					String line;

					while ((line=in.readLine())!=null) {
						sb.append(line);
					}
					in.close();

					JSONObject j= new JSONObject(sb.toString());
					returnBoolean=j.getBoolean(StringDecoder.decode(""));
					// If the state changed while waiting, the result is discarded before any token
					// is stored and only onFinish is called.
					if(getState()!= STATE_SUBMITTING){ // was canceled manually
						Log.w(TAG, StringDecoder.decode(""));
						callback.onFinish();
						return false;
					}
					if(returnBoolean){
						token = j.getString(StringDecoder.decode(""));
						// getTtl is treated as seconds; a TTL of 300 gives an expiry 300000 ms
						// from now.
						this.tokenExpiry = System.currentTimeMillis()+getTtl()*1000L;
					} else {
						// A rejection with a retry key restarts the whole cycle: progress resets
						// to 0 and the next parameter URL carries the key.
						if(j.has(StringDecoder.decode(""))){
							retryKey = j.getString(StringDecoder.decode(""));
							callback.onCCAProgress(0);
							setState(0);
							getParamsDelayed(100,1);
							return false;
						} 
					}
					// The token itself is masked in the log.
					Log.d(TAG, StringDecoder.decode("")+ returnBoolean + StringDecoder.decode("")+ (token != null ? "****" : null) + StringDecoder.decode("")+ errorMessage+ StringDecoder.decode("")+ retryKey);
				} else {
					errorMessage= conn.getResponseMessage();
				}
			} catch (MalformedURLException e) {
				Log.e(TAG, e.toString());
				errorMessage= StringDecoder.decode("");
				e.printStackTrace();
			} catch (ProtocolException e) {
				Log.e(TAG, e.toString());
				errorMessage= StringDecoder.decode("");
				e.printStackTrace();
			} catch (IOException e) {
				Log.e(TAG, e.toString());
				errorMessage= StringDecoder.decode("");
				e.printStackTrace();
			} catch (JSONException e) {
				Log.e(TAG, e.toString());
				errorMessage= StringDecoder.decode("");
				e.printStackTrace();
			} finally {
				if(conn!= null) {
					conn.disconnect();
				}
			}
			// The outcome is reported only if no cancel intervened; resetting to 0 lets a new
			// challenge start.
			if (getState()== STATE_SUBMITTING) {
				if (returnBoolean) {
					callback.onCCASuccess();
				} else {
					callback.onCCAFailure(errorMessage);
				}
				setState(0);
			}
			// Called on every path reaching here, cancelled or not.
			callback.onFinish();
		} catch (Exception e) {
			// Catching here keeps callback exceptions from killing the submit thread.
			ErrorReporter.logException(e);
		}

		return returnBoolean;
	}

	private CryptoChallenge() {}

	public static CryptoChallenge getInstance() {
		return INSTANCE;
	}

	@Override
	String buildURL(){
		// Id and retry key are each appended URL-encoded, and only when non-empty.
		StringBuilder theUrl=new StringBuilder(getBaseUrl()+StringDecoder.decode(""));
		try{
			if(challengeId !=null && !challengeId.equals(""))
				theUrl.append(StringDecoder.decode("")).append(URLEncoder.encode(challengeId, StringDecoder.decode("")));
			if(retryKey!=null && !retryKey.equals(""))
				theUrl.append(StringDecoder.decode("")).append(URLEncoder.encode(retryKey,StringDecoder.decode("")));
		} catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}
		retryKey="";
		return theUrl.toString();
	}

	void computeChallengeAction(final CCADialogCallback listener, String chid){
		try{
			this.callback=listener;
			// While busy the listener is still replaced but the challenge id is kept and no new
			// fetch starts.
			if(getState()== 1) return;
			if(getState()== STATE_SUBMITTING) return;
			this.challengeId=chid;
			getParamsDelayed(100,1);
		} catch (Exception e){
			ErrorReporter.logException(e);
		}
	}

	/**
	 * Returns "" when no token exists or it has expired; it stays valid up to and including the
	 * expiry millisecond.
	 */
	public synchronized String getToken(){
		if(token!=null && System.currentTimeMillis()<=this.tokenExpiry){
			return token;
		} else {
			return "";
		}
	}

	@Override
	public void initialize(Application application, String sessionId, JSONObject properties){
		configurePoW(application, sessionId);
	}

	/**
	 * State 1 becomes 2 and STATE_SUBMITTING becomes 0, so submitSolution drops its response; any
	 * other state is left unchanged.
	 */
	void stopCryptoChallenge() {
		try {
			if (getState() == 1) {
				setState(2);
			} else if (getState() == STATE_SUBMITTING) {
				setState(0);
			}
		} catch (Exception e){
			ErrorReporter.logException(e);
		}
	}

	//******************************** PoW Client Overrides ***************************************/

	@Override
	protected void powCancel(){
		try{
			// Parent cancel runs first; the listener then gets onFinish before onCCACancel.
			super.powCancel();
			callback.onFinish();
			callback.onCCACancel();
			this.setState(0);
		} catch (Exception e){
			ErrorReporter.logException(e);
		}
	}

	@Override
	protected void onError(String message){
		Log.e(TAG,  StringDecoder.decode("")+message);
		callback.onFinish();
		callback.onCCAFailure(message);
	}
	@Override
	protected void powFinished(){
		try{
			// A separate thread is needed because submitSolution blocks on network I/O and fires
			// callbacks from there.
			Thread t= new Thread(new Runnable() {
				@Override
				public void run() {
					try{
						submitSolution(getPowData());
					} catch (Exception e){
						ErrorReporter.logException(e);
					}
				}
			});
			t.start();
		} catch (Exception e){
			ErrorReporter.logException(e);
		}
	}

	@Override
	protected void powRestart(int miniProgress){
		try{
			// Restarts report progress on the same scale as mini solves.
			callback.onCCAProgress((float) miniProgress / PROGRESS_STEPS);
		} catch (Exception e){
			ErrorReporter.logException(e);
		}
	}

	@Override
	protected void powMiniSolved(int miniProgress){
		try {
			callback.onCCAProgress((float) miniProgress / PROGRESS_STEPS);
		} catch (Exception e){
			ErrorReporter.logException(e);
		}
	}
}
