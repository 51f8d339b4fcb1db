/*
 * Attaches one throwable to another as suppressed, but skips the call when the Android SDK level
 * is known and below 19. When the level cannot be read, for example on a plain JVM, the call
 * always goes ahead.
 */
package app.util.exception

open class SuppressedExceptionStrategy {

    /**
     * Throwable.addSuppressed itself throws IllegalArgumentException if cause and exception are
     * the same object.
     */
    fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        when {
            // Throwable.addSuppressed is missing on Android before API 19, so those versions record
            // nothing.
            AndroidSdkVersion.sdkInt != null && AndroidSdkVersion.sdkInt!! < 19 ->
                Unit
            else -> cause.addSuppressed(exception)
        }
    }

    /**
     * The SDK level is read once, the first time this object is accessed, and then reused.
     */
    private object AndroidSdkVersion {
        /**
         * Reflection lets this class load where android.os.Build is absent; a missing class, a
         * missing field, a non-Int value or a level of zero or below all become null.
         */
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            buildClass.getField("SDK_INT").get(null) as? Int
        } catch (ignore: Throwable) {
            null
        }?.takeIf {
            it > 0
        }
    }
}
