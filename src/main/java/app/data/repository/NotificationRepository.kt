/*
 * Declares one suspend call that sends a message string.
 */
package app.data.repository

interface NotificationRepository {

    suspend fun sendNotification(message: String)
}
