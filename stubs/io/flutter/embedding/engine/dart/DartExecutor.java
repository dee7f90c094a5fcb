// Stand-in for the Flutter embedding's DartExecutor (no registry serves it). No Dart code runs; the executor only
// owns the messenger through which the app's MethodChannels talk to the (absent) Dart side.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
    private final DartMessenger binaryMessenger = new DartMessenger();

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    public DartMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
