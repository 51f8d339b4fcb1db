package app.io.util

import lc.d_2
import lc.p_2
import lc.u_2

/**
 * This file contains common util functions applied on Buffer.
 */
object BufferUtils {
    private const val SELECT_EOF = -1
    private const val SELECT_TRUNCATED = -2

    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Returns the text before the terminator at index newline and consumes the terminator. For
     * "ab\r\n", newline is 3 and byte 2 is '\r', so "ab" is returned and two bytes are skipped.
     */
    fun readUtf8Line(buffer: d_2, newline: Long): String {
        return when {
            // newline > 0 keeps the lookback at newline - 1 in range.
            newline > 0 && buffer.s(newline - 1) == '\r'.code.toByte() -> {
                buffer.G(newline - 1L).also {
                    // Skip the '\r\n' characters.
                    buffer.skip(2)
                }
            }

            else -> {
                buffer.G(newline).also {
                    // Skip the '\n' character.
                    buffer.skip(1)
                }
            }
        }
    }

    /**
     * Matches buffered bytes against the trie in options. Returns a matched option index, else the
     * last prefix index seen. With no segment, or when data runs out and selectTruncated is set,
     * returns -1 or -2 instead.
     */
    fun select(buffer: d_2, options: p_2, selectTruncated: Boolean): Int {
        val headSegment = buffer.p ?: return if (selectTruncated) SELECT_TRUNCATED else SELECT_EOF

        var buffer: u_2? = headSegment
        var data: ByteArray? = headSegment.a
        var pos = buffer!!.b
        var limit = buffer.c

        val trie = options.q
        var triePos = 0

        var prefixIndex = -1

        loop@ while (true) {
            // A negative value means scan that many literal bytes; otherwise it is the number of
            // choices to select from.
            val scanOrSelect = trie[triePos++]

            // -1 means this node ends no option; any other value is the best prefix so far.
            val possiblePrefixIndex = trie[triePos++]
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            val nextStep: Int

            if (buffer == null) {
                break
            } else if (scanOrSelect < 0) {
                // Scan the prefix of this segment until 'scanOrSelect' is exhausted.
                val scanByteCount = -1 * scanOrSelect
                val trieLimit = triePos + scanByteCount
                while (true) {
                    val byte = data!![pos++].toInt() and 0xff
                    if (byte != trie[triePos++]) return prefixIndex // Byte mismatch.
                    val scanComplete = triePos == trieLimit
                    if (pos == limit) {
                        // Advance to the next buffer.
                        buffer = buffer!!.f
                        buffer.also {
                            data = it!!.a
                            pos = it.b
                            limit = it.c
                        }

                        // Segments form a ring, so reaching the head again means the buffer is
                        // exhausted.
                        if (buffer === headSegment) {
                            if (!scanComplete) break@loop // We were exhausted before 'scanOrSelect' was.
                            buffer = null
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[triePos]
                        break
                    }
                }
            } else {
                // Select the choice matching the next byte.
                val selectChoiceCount = scanOrSelect
                val byte = data!![pos++].toInt() and 0xff
                val selectLimit = triePos + selectChoiceCount
                while (true) {
                    if (triePos == selectLimit) return prefixIndex // No matching choice.
                    if (byte == trie[triePos]) {
                        // Each choice's result sits selectChoiceCount slots after its byte.
                        nextStep = trie[triePos + selectChoiceCount]
                        break
                    }
                    triePos++
                }

                if (pos == limit) {
                    // Advance to the next buffer.
                    buffer = buffer.f
                    buffer.also {
                        data = it!!.a
                        pos = it.b
                        limit = it.c
                    }
                    if (buffer === headSegment) {
                        buffer = null // No more segments! The next trie node will be the last.
                    }
                }
            }

            // Non-negative steps are option indices; a negative step gives the next node's
            // position, so -12 continues at 12.
            if (nextStep >= 0) return nextStep // Found a matching option.
            triePos = -nextStep // Found another node to continue the search.
        }
        // We break out of the loop above when we've exhausted the buffer without exhausting the trie.
        return if (selectTruncated) SELECT_TRUNCATED else prefixIndex
    }

}
