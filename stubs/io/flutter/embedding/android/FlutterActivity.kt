// Stand-in for Flutter's FlutterActivity: an Activity that is a LifecycleOwner, as the real one is. Its
// lifecycle reports the activity's state; it calls no observers, since nothing here adds one.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class FlutterActivity : Activity(), LifecycleOwner {
    private var state = Lifecycle.State.INITIALIZED

    override val lifecycle: Lifecycle = object : Lifecycle() {
        override val currentState get() = state
        override fun addObserver(observer: LifecycleObserver) {}
        override fun removeObserver(observer: LifecycleObserver) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = Lifecycle.State.CREATED
    }

    override fun onStart() = super.onStart().also { state = Lifecycle.State.STARTED }
    override fun onResume() = super.onResume().also { state = Lifecycle.State.RESUMED }
    override fun onPause() = super.onPause().also { state = Lifecycle.State.STARTED }
    override fun onStop() = super.onStop().also { state = Lifecycle.State.CREATED }
    override fun onDestroy() = super.onDestroy().also { state = Lifecycle.State.DESTROYED }
}
