package app.random

import java.util.Random

class PlatformRandom : RandomSource() {
    // Each thread gets its own Random instance.
    val storage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    /**
     * Returns the calling thread's Random, created on that thread's first call.
     */
    fun random(): Random = storage.get()

    override fun nextInt(): Int = random().nextInt()
}
