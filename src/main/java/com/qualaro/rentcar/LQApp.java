/*
 * Sets up process-wide services at startup (crash handler, the Fresco image pipeline with
 * downsampling, the Baidu map SDK in BD09LL coordinates). It also keeps a static map from a string
 * tag to a live Activity, so one screen can close another by tag. Activities register either under
 * a tag they pass in or under a name taken from their class name, and finishActivity looks that
 * tag up and finishes the match.
 */
package com.qualaro.rentcar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.b.a.a.g;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.qualaro.rentcar.utils.CrashHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LQApp extends Application {
	public static Context appContext;
	/**
	 * Static, so entries outlive the activities they hold; a second registration under the same
	 * key replaces the first, and nothing here ever removes an entry.
	 */
	private static Map<String, Activity> activityMap = new HashMap<String, Activity>();

	@Override
	public void onCreate() {
		super.onCreate();

		//初始化全局异常捕获类
		CrashHandler.getInstance().init(getApplicationContext());

		// 初始化图片加载配置
		com.facebook.drawee.backends.pipeline.Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
				.setDownsampleEnabled(true)
				.build());

		appContext = this;
		//在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(this);
		//百度地图所用的坐标系：BD09LL
		SDKInitializer.setCoordType(CoordType.BD09LL);
		Log.d("My_Channel", "channel = " + g.a(getApplicationContext()));

	}

	public static void registerActivity(Activity activity) {
		// Uses the second dot-separated part of the local class name, e.g.
		// "activity.LoginActivity" gives "LoginActivity", so the activity must sit in a
		// subpackage; a name without a dot has no index 1.
		String name = activity.getLocalClassName().split("[.]")[1];
		activityMap.put(name, activity);
	}

	public static void registerActivityWithTag(Activity activity, String tag) {
		activityMap.put(tag, activity);
	}

	public static void finishActivity(String activityTag) {
		Set<String> keySet = activityMap.keySet();
		if (keySet.size() > 0) {
			for (String k : keySet) {
				// Keys are unique, so at most one activity is finished; an unknown tag does
				// nothing.
				if (activityTag.equals(k)) {
					activityMap.get(k).finish();
				}
			}
		}

	}

}
