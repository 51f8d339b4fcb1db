/*
 * Iterates a List by increasing index, checking size afresh on each hasNext call.
 */
package qualatec

class IndexedIterator(private val collection: List<Any>) : Iterator<Any> {

    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < collection.size
    }

    override fun next(): Any {
        return collection[index++]
    }
}
