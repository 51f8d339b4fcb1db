package app.random

import app.random.a_2
import java.util.Random

class PlatformRandom : a_2() {
    // Each thread gets its own Random instance.
    val storage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    /**
     * Returns the calling thread's Random, created on that thread's first call.
     */
    override fun b(): Random = storage.get()
}
