// Stand-in for the Flutter embedding's BinaryMessenger (no registry serves it): what a MethodChannel needs from
// its messenger. The engine's one is io.flutter.embedding.engine.dart.DartMessenger.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
