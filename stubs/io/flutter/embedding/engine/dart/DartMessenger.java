// Stand-in messenger for the Flutter embedding (no registry serves it). It stands for the Dart side: per channel it
// keeps the calls the app sent toward Dart and the handler the app installed, and lets the host side (the start, a
// test) read the former and send a call to the latter.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartMessenger implements BinaryMessenger {
    private final Map<String, List<MethodCall>> sent = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, MethodCall call) {
        sentToDart(channel).add(call);
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    /** Host side: the calls the app has sent toward Dart on this channel, oldest first. */
    public List<MethodCall> sentToDart(String channel) {
        return sent.computeIfAbsent(channel, k -> new ArrayList<>());
    }

    /** Host side: delivers a call from "Dart" to the app's handler on this channel; false if none is installed. */
    public boolean sendFromDart(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMethodCall(call, new MethodChannel.Result() { });
        return true;
    }
}
