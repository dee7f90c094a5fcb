package com.obravio.velocity.app_interfaces;

import com.obravio.velocity.communications.HttpClient;
import com.obravio.velocity.communications.URLConstructor;
import com.obravio.velocity.communications.gsonTypes.DoubleTypeAdapter;
import com.obravio.velocity.communications.gsonTypes.IntTypeAdapter;
import com.obravio.velocity.communications.gsonTypes.StringTypeAdapter;
import com.obravio.velocity.database.VelocityDatabase;
import com.obravio.velocity.services.CoreVelocityService;
import com.obravio.velocity.services.DisplayService;
import com.obravio.velocity.services.LoggingService;
import com.obravio.velocity.services.SettingService;
import com.obravio.velocity.views.activities.VelocityActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;

/**
 * Each getter returns the shared instance from that service's static accessor, so all implementers
 * see the same logger, settings, core and display. The database comes from VelocityActivity.
 * A Java interface, so that Kotlin callers may use both the getter and the property form.
 */
public interface ServiceInterface {

    default LoggingService getLog() {
        return LoggingService.sharedService;
    }

    default SettingService getSettings() {
        return SettingService.Companion.getInstance();
    }

    default CoreVelocityService getCore() {
        return CoreVelocityService.Companion.getInstance();
    }

    default VelocityDatabase getDatabase() {
        return VelocityActivity.Companion.getVelocityDatabase();
    }

    default DisplayService getDisplayService() { return DisplayService.Companion.getInstance(); }

    /**
     * Return the shared OkHttpClient instance for performing the various network operations
     */
    default OkHttpClient getClient() {
        return HttpClient.INSTANCE.getClient();
    }

    /**
     * Return the shared URLConstructor to simplify
     * the long-hand commands
     */
    default URLConstructor getUrlConstructor() {
        return URLConstructor.Companion.getConstructor();
    }

    /**
     * Create a gson (Reflector) pre-set to handle primitive types
     */
    default Gson getGson() {
        // A new Gson is built on every call, and the adapters replace the default handling of Int,
        // String and Double.
        return new GsonBuilder()
            .registerTypeAdapter(int.class, new IntTypeAdapter())
            .registerTypeAdapter(String.class, new StringTypeAdapter())
            .registerTypeAdapter(double.class, new DoubleTypeAdapter())
            .setPrettyPrinting()
            .create();
    }
}
