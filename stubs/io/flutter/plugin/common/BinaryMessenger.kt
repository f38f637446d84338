// Stand-in for the Flutter engine's BinaryMessenger, which no registry serves. It joins the plug-ins'
// channels, by name, to a host that plays the Dart side: it calls methods and gets their replies, listens
// and cancels on event channels, and receives the calls that plug-ins make towards Dart.
package io.flutter.plugin.common

class BinaryMessenger {
    internal val methodHandlers = HashMap<String, MethodChannel.MethodCallHandler>()
    internal val streamHandlers = HashMap<String, EventChannel.StreamHandler>()

    /** Receives each call that a plug-in makes towards Dart with [MethodChannel.invokeMethod]. */
    var onCallToDart: (channel: String, method: String, arguments: Any?) -> Unit = { _, _, _ -> }

    /** Calls [method] on [channel] as Dart does; an exception thrown by the handler comes back as an error. */
    fun call(channel: String, method: String, arguments: Any? = null): Reply {
        val reply = Reply()
        val handler = methodHandlers[channel] ?: return reply.also { it.notImplemented() }
        try {
            handler.onMethodCall(MethodCall(method, arguments), reply)
        } catch (e: Exception) {
            // The engine also answers with code "error", but with the bare message, even when
            // null, and the stack trace as details.
            reply.error("error", e.message ?: e.toString(), null)
        }
        return reply
    }

    fun listen(channel: String, onEvent: (Any?) -> Unit) =
        streamHandlers.getValue(channel).onListen(null, EventChannel.EventSink { onEvent(it) })

    fun cancel(channel: String) = streamHandlers.getValue(channel).onCancel(null)
}

/** The reply that Dart gets to a method call; [done] stays false until the plug-in answers. */
class Reply : MethodChannel.Result {
    var done = false
        private set
    var value: Any? = null
        private set
    var error: String? = null
        private set
    var notImplemented = false
        private set

    /**
     * A second answer overwrites the first here; the engine throws IllegalStateException on a
     * repeated reply.
     */
    override fun success(result: Any?) {
        done = true
        value = result
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        done = true
        error = errorMessage
    }

    override fun notImplemented() {
        done = true
        notImplemented = true
    }

    override fun toString() = when {
        !done -> "no reply"
        error != null -> "error \"$error\""
        notImplemented -> "not implemented"
        else -> "success ${value.let { if (it is ByteArray) "${it.size} bytes" else it }}"
    }
}
