// Stand-in for the Flutter embedding's FlutterFragment (no registry serves it). Nothing is rendered: the fragment
// shows an empty view and only hands out its engine, so the app's channels can be driven from the host side.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_NEW_ENGINE = "new_engine";

    private FlutterEngine newEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (newEngine == null && getArguments() != null && getArguments().getBoolean(ARG_NEW_ENGINE)) {
            newEngine = new FlutterEngine(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The cached engine named in the arguments, else the engine made on attach for withNewEngine(), else null. */
    public FlutterEngine getFlutterEngine() {
        String id = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
        return id != null ? FlutterEngineCache.getInstance().get(id) : newEngine;
    }

    @SuppressWarnings("unchecked")
    private static <T extends FlutterFragment> T withArguments(Bundle args) {
        FlutterFragment fragment = new FlutterFragment();
        fragment.setArguments(args);
        return (T) fragment;
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public <T extends FlutterFragment> T build() {
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            return withArguments(args);
        }
    }

    public static class NewEngineFragmentBuilder {
        public <T extends FlutterFragment> T build() {
            Bundle args = new Bundle();
            args.putBoolean(ARG_NEW_ENGINE, true);
            return withArguments(args);
        }
    }
}
