package routing

import androidx.annotation.WorkerThread

interface RoutingCallback {
    /**
     * Notify client when routing request fails.
     */
    @WorkerThread
    fun onFailure(routingInfo: Map<String, String>?, exception: Exception?)
    /**
     * Notify client retry when routing request fails
     */
    @WorkerThread
    fun onRetry(routingInfo: Map<String, String>?, exception: Exception?)
}
