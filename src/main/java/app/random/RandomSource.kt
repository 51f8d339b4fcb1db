package app.random

import java.io.Serializable

/**
 * A class representing a source of pseudo-random bits.
 */
public abstract class RandomSource {
    public class DefaultRandomSource : RandomSource(), Serializable {
        override fun nextInt(): Int = platformRandom.nextInt()
    }

    abstract fun nextInt(): Int

    /**
     * The default pseudo-random generator source.
     * Uses platform-specific randomness facilities.
     */
    companion object {
        val defaultInstance = DefaultRandomSource()
        /**
         * Set when the companion initializes; DefaultRandomSource forwards every nextInt call to
         * it.
         */
        val platformRandom: RandomSource = PlatformRandom()
    }
}
