/*
 * Supplies ints from the calling thread's ThreadLocalRandom, fetched fresh on each call rather
 * than stored.
 */
package randomsource

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {

    fun random(): Random = ThreadLocalRandom.current()

    override fun nextInt(): Int = random().nextInt()
}
