/*
 * Sends each message through SimulatorApi's grantConsent call and ignores any result.
 */
package app.data.repository

import app.network.api.SimulatorApi

class NotificationRepositoryImpl(
    private val api: SimulatorApi
) : NotificationRepository {

    override suspend fun sendNotification(message: String) {
        api.grantConsent(message)
    }
}
