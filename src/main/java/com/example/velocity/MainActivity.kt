/*
 * Android entry activity that hosts the Flutter UI inside a FlutterFragment, inheriting all
 * behavior unchanged.
 */
package com.example.velocity

import io.flutter.embedding.android.FlutterFragmentActivity

class MainActivity : FlutterFragmentActivity()
