/*
 * Holds the five inputs of a generate call. There are no setters, so the full constructor is the
 * only way to fill the fields, and the no-arg constructor leaves every field null.
 */
package com.syromex.hmacgenerator.request;

public class GeneratorRequest {

	private String apikey;
	private String requestmethod;
	private String relativeurl;
	private String requestbody;
	private String timestamp;
	
	
	
	public GeneratorRequest() {
		super();
	}

	public GeneratorRequest(String apikey, String requestmethod, String relativeurl, String reqbody, String timestamp) {
		super();
		this.apikey = apikey;
		this.requestmethod = requestmethod;
		this.relativeurl = relativeurl;
		this.requestbody = reqbody;
		this.timestamp = timestamp;
	}
	
	public String getApikey() {
		return apikey;
	}
	public String getRequestmethod() {
		return requestmethod;
	}
	public String getRelativeurl() {
		return relativeurl;
	}
	public String getRequestbody() {
		return requestbody;
	}
	public String getTimestamp() {
		return timestamp;
	}

	
	
}
