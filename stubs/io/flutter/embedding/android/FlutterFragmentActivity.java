// Stand-in for the Flutter embedding's FlutterFragmentActivity (no registry serves it): a plain FragmentActivity,
// only there so the template activity com.example.velocity.MainActivity compiles. Nothing launches it.
package io.flutter.embedding.android;

import androidx.fragment.app.FragmentActivity;

public class FlutterFragmentActivity extends FragmentActivity {
}
