// Stand-in for the Flutter embedding's PlatformViewFactory (no registry serves it): makes the native views
// registered under a view type. Arguments arrive undecoded, so no codec is taken.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
