/*
 * Immutable carrier of a state plus either data or a message. Each factory fills only the fields
 * its state uses.
 */
package com.valdano.simulator.app.util

/**
 * A value on its way to the screen: its state, and the data or error message it carries.
 */
data class Resource<out T>(
    @JvmField
    val status: ResourceState,
    val data: T?,
    val message: String?
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(ResourceState.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String? = null): Resource<T> = Resource(ResourceState.ERROR, null, message)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(ResourceState.LOADING, null, null)
    }
}
