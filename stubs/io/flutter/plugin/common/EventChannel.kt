// Stand-in for the Flutter engine's EventChannel: a named stream towards Dart on a BinaryMessenger.
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setStreamHandler(handler: StreamHandler?) {
        if (handler == null) messenger.streamHandlers.remove(name) else messenger.streamHandlers[name] = handler
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, eventSink: EventSink)
        fun onCancel(arguments: Any?)
    }

    /**
     * Only success; Flutter's EventSink also has error and endOfStream.
     */
    fun interface EventSink {
        fun success(event: Any?)
    }
}
