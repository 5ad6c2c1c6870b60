/*
 * Callback interface with one method that passes a single string, named nextpagetoken, on finish.
 */
package com.cyrovex.adelesingle.utils;

public interface IRcallBack {

    public void onFinish(String nextpagetoken);

}
