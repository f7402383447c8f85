/*
 * Load state holder with shared SUCCESS and RUNNING instances, plus FAILED states built per error
 * with a message.
 */
package art.splashy.splashy.data.models.helper

data class NetworkState private constructor(val status: Status, val msg: String? = null) {
    companion object {
        val SUCCESS = NetworkState(Status.SUCCESS)
        val RUNNING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
