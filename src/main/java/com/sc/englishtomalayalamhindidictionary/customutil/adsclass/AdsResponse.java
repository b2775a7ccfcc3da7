package com.sc.englishtomalayalamhindidictionary.customutil.adsclass;

import com.google.gson.annotations.SerializedName;

public class AdsResponse {

	@SerializedName("data")
	private AdsData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public static class AdsData {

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
