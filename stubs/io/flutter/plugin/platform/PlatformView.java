// Stand-in for the Flutter embedding's PlatformView (no registry serves it): a native view shown inside Flutter.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
