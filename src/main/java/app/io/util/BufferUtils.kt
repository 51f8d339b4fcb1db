package app.io.util

import okio.Buffer
import okio.Options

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
    fun readUtf8Line(buffer: Buffer, newline: Long): String {
        return when {
            // newline > 0 keeps the lookback at newline - 1 in range.
            newline > 0 && buffer[newline - 1] == '\r'.code.toByte() -> {
                buffer.readUtf8(newline - 1L).also {
                    // Skip the '\r\n' characters.
                    buffer.skip(2)
                }
            }

            else -> {
                buffer.readUtf8(newline).also {
                    // Skip the '\n' character.
                    buffer.skip(1)
                }
            }
        }
    }

    /**
     * Returns the index of the option that the buffered bytes start with, without consuming them,
     * or -1 when none does. An empty buffer returns -2 when selectTruncated is set. okio keeps its
     * segments and the options' trie internal, so the match is okio's public select on a peek of
     * the buffer, which reads a run that ends inside an option as no match.
     */
    fun select(buffer: Buffer, options: Options, selectTruncated: Boolean): Int {
        if (buffer.size == 0L) return if (selectTruncated) SELECT_TRUNCATED else SELECT_EOF
        return buffer.peek().select(options)
    }

}
