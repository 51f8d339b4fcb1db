/*
 * The three outcomes an alert shows; @Keep keeps the constant names intact.
 */
package state

import androidx.annotation.Keep

/**
 * The terminal state an alert shows. AlertInitArgs parcels it by name.
 */
@Keep
enum class AlertState {
    SUCCESS,
    FAILURE,
    PENDING
}
