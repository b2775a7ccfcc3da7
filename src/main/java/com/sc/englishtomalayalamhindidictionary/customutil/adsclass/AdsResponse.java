/*
 * Gson model of the ad settings reply: a status, a message and a data object holding the ad
 * switches, ad unit ids, app links and sponsor apps. FullScreenAdActivity parses the stored JSON
 * into it and reads the sponsor list from data.
 */
package com.sc.englishtomalayalamhindidictionary.customutil.adsclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsResponse {

	/**
	 * Stays null when the reply has no "data" field, and getData then returns null.
	 */
	@SerializedName("data")
	private AdsData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	/** The ad settings, under the names of their AdPrefs keys, and the sponsor apps. */
	public static class AdsData {
		/**
		 * Keys missing from the JSON keep Java defaults: false for these switches, 0 for COUNT,
		 * and null for the strings and the sponsor list.
		 */
		@SerializedName("admob_status") public boolean admobStatus;
		@SerializedName("fb_staus") public boolean fbStatus;
		@SerializedName("INMOBI_STATUS") public boolean inmobiStatus;
		@SerializedName("COUNT") public int count;
		@SerializedName("admob_interstial_id") public String admobInterstitialId;
		@SerializedName("admob_banner_id") public String admobBannerId;
		@SerializedName("admob_reworded_id") public String admobRewardedId;
		@SerializedName("admob_native_id") public String admobNativeId;
		@SerializedName("admob_native_inter") public String admobNativeInterstitial;
		@SerializedName("admob_new_app_open") public String admobNewAppOpen;
		@SerializedName("fb_interstial_id") public String fbInterstitialId;
		@SerializedName("FB_ID") public String fbId;
		@SerializedName("fb_banner_id") public String fbBannerId;
		@SerializedName("fb_rect_banner") public String fbRectBanner;
		@SerializedName("FB_BANNER_NATIVE_ID") public String fbBannerNativeId;
		@SerializedName("fb_native_id") public String fbNativeId;
		@SerializedName("fb_native_inter") public String fbNativeInterstitial;
		@SerializedName("APPNEXT_ID") public String appnextId;
		@SerializedName("iornsource_id") public String ironSourceId;
		@SerializedName("MORE_APP") public String moreApp;
		@SerializedName("app_version") public String appVersion;
		@SerializedName("PRIVACY_POLICY") public String privacyPolicy;
		@SerializedName("APP_LINK") public String appLink;
		/**
		 * FullScreenAdActivity shows one row per entry, and a null or empty list makes it finish.
		 */
		@SerializedName("sponsor_apps") public List<SponsorApp> sponsorApps;
	}

	/**
	 * One sponsored app as a row shows it: its name, link and description.
	 */
	public static class SponsorApp {
		@SerializedName("app_name") public String appName;
		@SerializedName("app_link") public String appLink;
		@SerializedName("app_description") public String appDescription;
	}




	public AdsData getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	@Override
 	public String toString(){
		return 
			"init_AdModelResponce{" + 
			"data = '" + data + '\'' +
			",message = '" + message + '\'' +
			",status = '" + status + '\'' + 
			"}";
		}
}
