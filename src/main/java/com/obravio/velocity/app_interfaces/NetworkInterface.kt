package com.obravio.velocity.app_interfaces

import android.util.Log
import com.obravio.velocity.communications.HttpClient
import com.obravio.velocity.communications.NetworkCalls
import com.obravio.velocity.communications.URLConstructor
import com.obravio.velocity.communications.gsonTypes.DoubleTypeAdapter
import com.obravio.velocity.communications.gsonTypes.IntTypeAdapter
import com.obravio.velocity.communications.gsonTypes.StringTypeAdapter
import com.obravio.velocity.constants.Constants
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

//region Network Interface
interface NetworkInterface : ServiceInterface {


    var params: HashMap<String, String>

    /**
     * params must return the stored map itself; if it returned a copy, the added entry would be
     * lost.
     */
    fun addParam(key: String, value: String) {
        params[key] = value
    }

    fun clearParams() {
        // This swaps in a new map rather than emptying the old one, so a map fetched earlier keeps
        // its entries.
        params = HashMap()
    }

    fun getPostData(): String {
        // The params are serialised as one pretty-printed JSON object, e.g. key "a" with value "1"
        // gives {"a": "1"} across several lines.
        val postDataString = getGson().toJson(params)
        Log.e("WRD", postDataString)
        return postDataString
    }

    /**
     * Serves to store reference to the last network call that has
     * been made.  This will be used to handle the returned data
     */
    var networkCall: NetworkCalls

    //region Dynamic Network Requests
    /**
     * Send a generic POST request to a server with the JSON string and JSON content MediaType
     * @param url -- Full http url string
     * @param body -- Json String to be sent to the body of the request
     * @param mediaType -- MediaType of the body, automatically set to Application/Json
     */
    fun sendPostNetworkRequest(
        url: String,
        body: String,
        mediaType: MediaType = Constants.MEDIA_TYPE_JSON,
        token: String = getUrlConstructor().validToken()
    ) {
        getLog().LogNetwork("POST: $url")
        getLog().LogNetwork("POST BODY: $body")
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", token)
            .post(body.toRequestBody(mediaType))
            .build()
        sendRequest(request)
    }

    /**
     * Send a generic POST request to a server with the JSON string and JSON content MediaType
     * @param url -- Full http url string
     * @param mediaType -- MediaType of the body
     * @param body -- Json String to be sent to the body of the request
     */
    fun sendPostNetworkRequest(
        url: String,
        mediaType: MediaType,
        body: String,
        token: String = getUrlConstructor().validToken()
    ) {
        sendPostNetworkRequest(url, body, mediaType, token)
    }

    /**
     * Send a generic GET request as defined in the interface
     * @param url full http request string
     */
    fun sendGETNetworkRequest(url: String, token: String = getUrlConstructor().validToken()) {
        getLog().LogNetwork("GET: $url")
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", token)
            .build()

        sendRequest(request)
    }
    //endregion

    /**
     * Serves to send a pre-coded Request
     * @param request -- OkHttp3 Request that will be enqueued
     *
     * sendRequest starts the progress, handles the returned response(s), and stops progress
     * once it has been handled
     * The default failure behavior is being handled by the passing of an error message to the parseFailure implementation
     */
    fun sendRequest(
        request: Request
    ) {
        startProgress()
        // OkHttp runs these callbacks on a worker thread, not the main thread, so UI work in the
        // handlers has to be posted to the main thread.
        getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                (e.message ?: "Server Error").let {
                    getLog().LogError(it)
                    parseFailure(it)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // string() reads the whole body and closes it, so the body can be consumed
                    // only once.
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        getLog().LogLongEntry("JSON $responseBody")
                        // Order matters: the credentials text is checked before the token text and
                        // the status codes, so a 401 carrying it reports "UPError". Any other
                        // status with a body, including 500, reaches parseSuccess.
                        if (responseBody.contains("Invalid username/password", true)) {
                            getLog().LogError("Password issue")
                            parseFailure("UPError")
                        } else if (responseBody.contains(
                                "Invalid Token",
                                true
                            ) || response.code == 401 || response.code == 403
                        ) {
                            getLog().LogError("Invalid Token")
                            invalidToken()
                        } else {
                            parseSuccess(responseBody)
                        }
                    } else {
                        // A null body gives "Server Error" whatever the status code.
                        parseFailure("Server Error")
                    }
                } catch (e: Exception) {
                    e.message?.let { getLog().LogError(it) }
                    parseFailure("Server Error")
                }
            }
        })
    }

    fun invalidToken()

    /**
     * Handle a valid network call and return the responseBody from the server
     * The default always stops the progress indicator, but the superclass implementation
     * should always be called first in any implementation
     */
    fun parseSuccess(response: String) {
        stopProgress()
    }

    /**
     * Handles a failure -- Solutions for failure vary tremendously depending on what
     * was just attempted
     */
    fun parseFailure(error: String) {
        stopProgress()
    }

    /**
     * Convenience function to stop a progress indicator if present after a function call
     */
    fun stopProgress()

    /**
     * Begin a progress indicator to let the users know that something is happening
     */
    fun startProgress()

    //region Specific Network Functionality
    fun attemptLogin(basicToken : String, bundleID: String) {
        // This is set before sending so the response handlers can tell which request returned.
        // Login sends the supplied basic token rather than the stored one.
        networkCall = NetworkCalls.Login
        sendGETNetworkRequest(getUrlConstructor().login(bundleID), basicToken)
    }
    //endregion
}
//endregion
