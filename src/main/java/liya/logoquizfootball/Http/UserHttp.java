/*
 * Sends POST requests through the shared Volley queue from MyVolley for registration, avatar
 * upload, world and personal rankings and score upload, and handles the JSON replies. Every reply
 * field is passed through Utils.encoder.decrypt before use. Registration stores the session
 * username and hash in the "logo_quiz_world" preferences, and saveAvatar, getPersonalRanking and
 * uploadScore later send them back, falling back to empty strings. The context is cast to
 * RegisterLoginActivity after a successful registration and to RankActivity when ranking replies
 * arrive, so those calls need to be made from the matching screen.
 */
package liya.logoquizfootball.Http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import liya.logoquizfootball.Adapter.User;
import liya.logoquizfootball.MenuActivity;
import liya.logoquizfootball.R;
import liya.logoquizfootball.RankActivity;
import liya.logoquizfootball.RegisterLoginActivity;
import liya.logoquizfootball.Utils.Utils;
import liya.logoquizfootball.db.LevelHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserHttp {
	private Context context;
	private SharedPreferences mPrefs;
	/**
	 * One dialog shared by every request. Only register and saveAvatar show it, but every listener
	 * dismisses it, so a reply from any request closes whatever is showing.
	 */
	private ProgressDialog loading;

	/**
	 * MyVolley.init runs here, before any method calls MyVolley.getRequestQueue.
	 */
	public UserHttp(Context context) {
		this.context = context;
		loading = new ProgressDialog(context);
		loading.setCancelable(false);
		mPrefs = context.getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
		MyVolley.init(context);
	}

	public void register(String url, String username, String country) {
		// Loads level data through LevelHelper first when it has not been loaded yet, so
		// Utils.getMysScore below has levels to read.
		if (Utils.LEVELS == null) {
			LevelHelper lvlHelper = new LevelHelper(context);
			lvlHelper.initLevels();
		}

		int score = Utils.getMysScore();

		loading.setMessage("Registering");
		loading.show();

		RequestQueue queue = MyVolley.getRequestQueue();

		// change the method to POST
		Map<String, String> params = new HashMap<String, String>();
		// All parameters are strings, so the score is sent as text; for example, 120 becomes
		// "120".
		params.put("username", username);
		params.put("score",  "" + score);
		params.put("country", country);

		// A server reply goes to registerSuccessListener, and a network or HTTP failure goes to
		// errorListener.
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				url, params, registerSuccessListener(), errorListener());

		// Add the request to the RequestQueue.
		queue.add(jsObjRequest);

	}

	private Response.Listener<JSONObject> registerSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					// Parsing json object response
					// response will be a json object

					String status = Utils.encoder.decrypt(response
							.getString("status"));

					String message = Utils.encoder.decrypt(response
							.getString("message"));

					// Only the exact status "error" counts as failure here. Any other status
					// stores the session and shows the message.
					if (status.equals("error")) {
						Toast.makeText(context, message, Toast.LENGTH_LONG)
								.show();
					} else {
						// These keys are what the later requests read as username and hash; commit
						// writes them synchronously before the screen changes.
						SharedPreferences.Editor editor = mPrefs.edit();
						editor.putString("session_username", 
									Utils.encoder.decrypt(response
											.getString("username")));
						editor.putString("session_hash", 
								Utils.encoder.decrypt(response
										.getString("hash")));
						editor.putString("session_country", 
								Utils.encoder.decrypt(response
										.getString("country")));
						editor.putString("session_country_label", 
								Utils.encoder.decrypt(response
										.getString("country_label")));
						editor.commit();
						
						Toast.makeText(context, message, Toast.LENGTH_LONG)
								.show();
					}

					if (loading != null) {
						loading.dismiss();
					}

					// Opening the menu needs the exact status "success". The cast requires a
					// RegisterLoginActivity context; if it fails, the ClassCastException is caught
					// below and shows the internet error toast.
					if (status.equals("success")) {
						RegisterLoginActivity _act = (RegisterLoginActivity) context;
						Intent intent = new Intent(_act, MenuActivity.class);
						UserHttp.this.context.startActivity(intent);
					}
				} catch (Exception e) {
					// A missing key, a decrypt failure or a failed cast all land here.
					e.printStackTrace();
					if (loading != null) {
						loading.dismiss();
					}
					Toast.makeText(context,
							context.getText(R.string.error_internet),
							Toast.LENGTH_LONG).show();
				}

			}
		};
	}

	public void saveAvatar(String url, String base64img) {
		loading.setMessage(context.getString(R.string.uploadingImg));
		loading.show();

		RequestQueue queue = MyVolley.getRequestQueue();

		// change the method to POST
		Map<String, String> params = new HashMap<String, String>();
		// Before registration these are empty strings, and the request is still sent with them.
		params.put("username", mPrefs.getString("session_username", ""));
		params.put("hash", mPrefs.getString("session_hash", ""));
		params.put("base64img", base64img);

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				url, params, saveAvatarSuccessListener(), errorListener());

		// Add the request to the RequestQueue.
		queue.add(jsObjRequest);

	}

	private Response.Listener<JSONObject> saveAvatarSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					// Parsing json object response
					// response will be a json object

					String status = Utils.encoder.decrypt(response
							.getString("status"));

					String message = Utils.encoder.decrypt(response
							.getString("message"));

					// The dialog is dismissed before the status check, so it closes whether the
					// upload succeeds or fails.
					if (loading != null) {
						loading.dismiss();
					}

					if (status.equals("success")) {
						Toast.makeText(context,
								context.getString(R.string.success_avatar),
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(
								context,
								context.getString(R.string.error_uploading_avatar),
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
					if (loading != null) {
						loading.dismiss();
					}
					Toast.makeText(context,
							context.getText(R.string.error_internet),
							Toast.LENGTH_LONG).show();
				}

			}
		};
	}

	/**
	 * Sends no parameters, so the world list does not depend on a session.
	 */
	public void getWorldRanking() {
		RequestQueue queue = MyVolley.getRequestQueue();

		// change the method to POST
		Map<String, String> params = new HashMap<String, String>();

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				Utils.WORLDRANK_URL, params, successListener(),
				errorListener());

		// Add the request to the RequestQueue.
		queue.add(jsObjRequest);

	}

	public void getPersonalRanking() {
		RequestQueue queue = MyVolley.getRequestQueue();

		// change the method to POST
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mPrefs.getString("session_username", ""));
		params.put("hash", mPrefs.getString("session_hash", ""));

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				Utils.PERSONAL_URL, params, successListener(), errorListener());

		// Add the request to the RequestQueue.
		queue.add(jsObjRequest);

	}

	/**
	 * Shared by both ranking requests. Each user is appended to RankActivity's list, and the
	 * adapter is notified once after the loop.
	 */
	private Response.Listener<JSONObject> successListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					// Parsing json object response
					// response will be a json object

					String status = Utils.encoder.decrypt(response
							.getString("status"));

					// RankActivity has its own progress dialog, so each path hides it through
					// hidePDialog.
					if (status.equals("error")) {
						String message = Utils.encoder.decrypt(response
								.getString("message"));
						Toast.makeText(context, message, Toast.LENGTH_LONG)
								.show();
						((RankActivity) context).hidePDialog();
					} else {
						JSONArray users = response.getJSONArray("users");
						RankActivity rankActivity = (RankActivity) context;
						JSONObject jsonUser;
						for (int i = 0; i < users.length(); i++) {
							jsonUser = (JSONObject) users.get(i);
							User oUser = new User();
							// Highscore and rank are decrypted and then parsed as integers. A
							// non-numeric value throws and leaves the loop, so users already
							// appended stay in the list without the adapter being notified.
							oUser.setHighscore(Integer
									.parseInt(Utils.encoder.decrypt(jsonUser
											.getString("highscore"))));
							oUser.setUsername(Utils.encoder.decrypt(jsonUser
									.getString("username")));
							oUser.setCountry(Utils.encoder.decrypt(jsonUser
									.getString("country")));
							oUser.setAvatar(Utils.encoder.decrypt(jsonUser
									.getString("avatar")));
							oUser.setRank(Integer.parseInt(Utils.encoder
									.decrypt(jsonUser.getString("rank"))));
							rankActivity.addUserToList(oUser);
						}

						rankActivity.getAdapter().notifyDataSetChanged();
						rankActivity.hidePDialog();

					}

				} catch (Exception e) {
					// Catches JSON, decrypt and parse failures without a toast; only the shared
					// dialog is dismissed.
					e.printStackTrace();
					if (loading != null) {
						loading.dismiss();
					}
				}

			}
		};
	}

	/**
	 * Used by register, saveAvatar and both ranking requests. It does not change
	 * need_upload_score, unlike errorScoreListener.
	 */
	private Response.ErrorListener errorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (loading != null) {
					loading.dismiss();
				}
				// The ranking screen shows its own dialog.
				if (context instanceof RankActivity) {
					((RankActivity) context).hidePDialog();
				}
				error.printStackTrace();
				Toast.makeText(context,
						context.getText(R.string.error_internet),
						Toast.LENGTH_LONG).show();
			}
		};
	}

	/**
	 * Shows no dialog, so the upload runs without blocking the screen; the score is read when the
	 * request is built.
	 */
	public void uploadScore() {
		RequestQueue queue = MyVolley.getRequestQueue();

		int score = Utils.getMysScore();
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mPrefs.getString("session_username", ""));
		params.put("hash", mPrefs.getString("session_hash", ""));
		params.put("score", score + "");

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				Utils.UPDATE_SCORE_URL, params, saveScoreListener(),
				errorScoreListener());

		// Add the request to the RequestQueue.
		queue.add(jsObjRequest);
	}

	private Response.Listener<JSONObject> saveScoreListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					// Parsing json object response
					// response will be a json object

					String status = Utils.encoder.decrypt(response
							.getString("status"));

					// An "error" status from the server leaves need_upload_score as it was; only
					// the message is shown.
					if (status.equals("error")) {
						String message = Utils.encoder.decrypt(response
								.getString("message"));
						Toast.makeText(context, message, Toast.LENGTH_LONG)
								.show();
					} else {

						SharedPreferences.Editor editor = mPrefs.edit();
						// need_upload_score records whether the last upload reached the server:
						// false here, and true in errorScoreListener.
						editor.putBoolean("need_upload_score", false);
						editor.commit();

						Toast.makeText(
								context,
								context.getString(R.string.highscore_published),
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
					if (loading != null) {
						loading.dismiss();
					}
				}

			}
		};
	}

	/**
	 * Only network or HTTP failures of uploadScore come here. They set need_upload_score to true
	 * and show the highscore error rather than the general internet error.
	 */
	private Response.ErrorListener errorScoreListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (loading != null) {
					loading.dismiss();
				}

				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putBoolean("need_upload_score", true);
				editor.commit();
				error.printStackTrace();
				Toast.makeText(context,
						context.getText(R.string.highscore_error),
						Toast.LENGTH_LONG).show();
			}
		};
	}

}
