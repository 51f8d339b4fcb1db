/*
 * Reads the JVM default charset name once, when the class loads, and sets a flag if that name is
 * Shift_JIS or EUC-JP, ignoring case.
 */
package app.barcode;

import java.nio.charset.Charset;

public final class CharsetUtils {

  public static final String DEFAULT_CHARSET_NAME = Charset.defaultCharset().name();

  public static final boolean usesJapaneseCharset = "Shift_JIS".equalsIgnoreCase(DEFAULT_CHARSET_NAME) || "EUC-JP".equalsIgnoreCase(DEFAULT_CHARSET_NAME);
}
