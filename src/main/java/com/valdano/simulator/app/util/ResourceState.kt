/*
 * The states of a Resource, which callers compare by ordinal.
 */
package com.valdano.simulator.app.util

/**
 * The order is relied on: callers compare the ordinal (0 SUCCESS, 1 ERROR).
 */
enum class ResourceState {
    SUCCESS,
    ERROR,
    LOADING
}
