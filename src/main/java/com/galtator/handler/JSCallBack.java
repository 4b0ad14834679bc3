/*
 * Receives ping results: success with data, or error with an error object plus data.
 */
package com.galtator.handler;

import org.json.JSONObject;

/**
 * js回调接口
 */
public interface JSCallBack
{
	void success( JSONObject data, boolean end );
	
	void error( JSONObject errObject, JSONObject data, boolean end );
}
