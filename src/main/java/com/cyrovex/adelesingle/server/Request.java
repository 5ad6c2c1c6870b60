/*
 * Shared constants: the JSON content type and the base address for requests.
 */
package com.cyrovex.adelesingle.server;

public class Request {

	public static String valueHeader = "application/json";
    public static String BASE_URL = "https://www.googleapis.com/youtube/v3";
}
