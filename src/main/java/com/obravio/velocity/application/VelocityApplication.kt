package com.obravio.velocity.application

import androidx.multidex.MultiDexApplication
import com.obravio.velocity.views.activities.VelocityActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

val FLUTTER_ENGINE_NAME = "TelematicsFlutterEngine"

class VelocityApplication : MultiDexApplication(){
  var currentActivity: VelocityActivity? = null

  /**
   * Reading this before setFlutterEngine has run throws UninitializedPropertyAccessException.
   */
  lateinit var flutterEngine: FlutterEngine

  override fun onCreate() {
      super.onCreate()
  }

  /**
   * Each call builds a new engine and cached under "TelematicsFlutterEngine_" plus the customer
   * ID, so lookups must build the same key.
   */
  fun  setFlutterEngine(customerID: String) {
      //Instantiate a FlutterEngine
      flutterEngine = FlutterEngine(this)

      //Start executing Dart code to pre-warm the FlutterEngine.
      flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())

      //Cache the FlutterEngine to be used by FlutterActivity
      FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_NAME + "_" + customerID, flutterEngine)
  }

}
