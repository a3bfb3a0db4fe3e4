/*
 * Handles push-service callbacks. On bind, it stores the new channel id in the application and
 * reports it to the server with the user's name. It then starts or stops the push service so that
 * it matches the user's push preference, and writes the channel id into the cached user-info JSON
 * file. When a notification is tapped, the custom content's "key" and "type" fields go to
 * StartMInfo, which picks a detail activity and starts it in a new task. The other callbacks only
 * log, or parse their payload and discard it.
 */
package com.solvaro.oilfield.oilfiled.mreceiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNoticeDetials;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelDetialsActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver：onBind中保存并上报channelId，
 * onNotificationClicked中根据自定义内容打开对应的详情页。
 */
public class MPushMessageReceiver extends PushMessageReceiver {

	/**
	 * Filled from the application at the start of every onBind; its push preference and name drive
	 * the branches there.
	 */
	User user;

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {

		// Refreshed on every bind, so the preference and name read below reflect the current
		// application user.
		user = YbonApplication.getUser_2();
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;

		System.out.println("推送消息绑定..");

		if (errorCode == 0) {
			Log.d("百度推送...", "绑定成功");
		}

		// Stored first because the branches below read the channel id back from the application
		// instead of using the parameter.
		YbonApplication.setChannelId(channelId);

		Log.e("LD", "binD:" + responseString + "------"
				+ YbonApplication.getChannelId() + "--" + Tools.userMessTxT);

		Log.e("LD", "Tools.userMessTxT:" + Tools.userMessTxT);

		String ybo_id;

		// The cached user-info text is read here so that it can be rewritten with the new channel
		// id at the end of the method.
		String text = Tools.getTextFromFile(Tools.userMessTxT);

		// The service's current running state, compared with the user's preference to decide
		// whether to resume it, stop it or leave it alone.
		boolean pushEnabled = PushManager.isPushEnabled(YbonApplication.yboConetext);

		// If the user wants pushes, a stopped service is resumed. In all three branches the
		// channel id is reported when the checks pass.
		if (user.isPushMessage()) {
			if (!pushEnabled) {
				PushManager.resumeWork(YbonApplication.yboConetext);

				ybo_id = YbonApplication.getChannelId();
				String ybo_name = user.getYbo_name();

				// The report is sent only when the id and name are not the empty string and the id
				// is not null.
				if (!"".equals(ybo_id) && !"".equals(ybo_name) && ybo_id != null) {
					Request.updataChennalID(ybo_name, ybo_id);
				}
			} else {
				ybo_id = YbonApplication.getChannelId();
				String ybo_name = user.getYbo_name();
				if (!"".equals(ybo_id) && !"".equals(ybo_name) && ybo_id != null) {
					Request.updataChennalID(ybo_name, ybo_id);
				}
			}
		} else {

			// With pushes turned off, the channel id is still reported to the server before the
			// service is stopped.
			ybo_id = YbonApplication.getChannelId();
			String ybo_name = user.getYbo_name();

			if (!"".equals(ybo_id) && !"".equals(ybo_name) && ybo_id != null) {
				Request.updataChennalID(ybo_name, ybo_id);
			}

			// Stopped only when it is running, so an already stopped service is left untouched.
			if (pushEnabled) {
				PushManager.stopWork(YbonApplication.yboConetext);
			}
		}

		try {

			// An empty cache means there is no stored user info, so nothing is written. Otherwise
			// "channelId" is set on the stored JSON, replacing any earlier value because
			// JSONObject.put overwrites, and the result is written back.
			if (!"".equals(text)) {
				JSONObject object = new JSONObject(text);
				object.put("channelId", channelId);
				Tools.writeText2File(Tools.userMessDir, Tools.userMessName,
						object.toString());
			}

		} catch (JSONException e) {
			// A malformed cache file is only printed. The bind itself has already been handled
			// above.
			e.printStackTrace();
		}

	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		Log.e("LD", "onUnbind");
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		Log.e("LD", "onSetTags");
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		Log.e("LD", "onUnbind");
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		Log.e("LD", "onListTags");
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {

		String messageString = "透传消息 message=" + message
				+ " customContentString=" + customContentString;
		Log.d("百度消息推送...", messageString);

		// 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
		if (customContentString != "" & customContentString != null) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (Exception e) {
				// Parse errors in the custom content are caught here, so a bad payload never
				// escapes the callback.
				e.printStackTrace();
			}
		}

		Log.e("LD", "onMessage接收透传消息:" + messageString);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=" + title + " description="
				+ description + " customContent=" + customContentString;
		Log.e("LD", "onNotificationClicked:点击了通知:" + notifyString);

		// 自定义内容中的key和type决定打开哪个详情页
		if (customContentString != "" & customContentString != null) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				// Both fields must be present and non-null; a payload with only one of them opens
				// nothing. For example, {"key":"42","type":"Tour"} opens TravelDetialsActivity
				// with id "42".
				if (!customJson.isNull("key") && !customJson.isNull("type")) {
					String key = customJson.getString("key");
					String type = customJson.getString("type");
					StartMInfo(context, key, type);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知到达 title=" + title + " description="
				+ description + " customContent=" + customContentString;
		Log.d(TAG, notifyString);

		if (customContentString != "" & customContentString != null) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("key")) {
					customJson.getString("key");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 根据推送类型打开对应的详情页
	void StartMInfo(Context context, String key, String type) {

		// The context comes from a broadcast receiver, not an activity, so Android requires
		// FLAG_ACTIVITY_NEW_TASK to start an activity from it.
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Types are matched case-sensitively against nine fixed strings. Several detail screens
		// also get "-1" in extras that their list screens would otherwise fill. For example, the
		// flea-market screen gets "fleak_dcti", "scrop" and "num" all set to "-1".
		if ("FleaMarket".equals(type)) {
			intent.setClass(context, FleaMarketDeatilsActivity.class);
			intent.putExtra("id", key);
			intent.putExtra("fleak_dcti", "-1");
			intent.putExtra("scrop", "-1");
			intent.putExtra("num", "-1");
		} else if ("HouseNew".equals(type)) {
			intent.setClass(context, NewRelepseDeatilsActivity.class);
			intent.putExtra("id", key);
			intent.putExtra("sc", "-1");
			intent.putExtra("num", "-1");
		} else if ("HouseOld".equals(type)) {
			intent.setClass(context, SecondHandHouseDetailsActivity.class);
			intent.putExtra("id", key);
		} else if ("HouseRent".equals(type)) {
			intent.setClass(context, RenoutDetailsActivity.class);
			intent.putExtra("id", key);
		} else if ("Housewifery".equals(type)) {
			intent.setClass(context, HouseKeepingDetailsActivity.class);
			intent.putExtra("id", key);
		} else if ("Movies".equals(type)) {
			intent.setClass(context, ActivityMovieInfo.class);
			intent.putExtra("id", key);
			intent.putExtra("sc", "-1");
			intent.putExtra("num", "-1");
			intent.putExtra("type", "-1");
		} else if ("Restaurant".equals(type)) {
			intent.setClass(context, FoodDetailsActivity.class);
			intent.putExtra("id", key);
		} else if ("Tour".equals(type)) {
			intent.setClass(context, TravelDetialsActivity.class);
			intent.putExtra("id", key);
			intent.putExtra("sc", "-1");
			intent.putExtra("num", "-1");
			intent.putExtra("type", "-1");
		} else if ("Notice".equals(type)) {
			intent.setClass(context, CommunityNoticeDetials.class);
			intent.putExtra("id", key);
		}  
		context.startActivity(intent);

	}
}
