package dev.flutter.example

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.obravio.velocity.databinding.FlutterStreetViewBinding

import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Makes the native views Flutter shows as "StreetView" (registered in VelocityActivity.setupFlutter).
 * Each view is the flutter_street_view layout.
 */
class StreetViewFactory : PlatformViewFactory() {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val binding = FlutterStreetViewBinding.inflate(LayoutInflater.from(context))
        return object : PlatformView {
            override fun getView(): View = binding.root

            override fun dispose() {}
        }
    }
}
