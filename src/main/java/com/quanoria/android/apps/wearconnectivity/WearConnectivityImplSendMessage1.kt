/*
 * Takes the result of a node lookup and, on success, sends the stored message as UTF-8 bytes to
 * each node in the list through the owner's message client. The path is the fixed prefix joined to
 * pathSuffix. A failed lookup sends nothing.
 */
package com.quanoria.android.apps.wearconnectivity

import com.google.android.gms.wearable.Node
import outcome.Failure
import outcome.Outcome
import outcome.Success

internal class WearConnectivityImplSendMessage1(
    private val owner: WearConnectivityImpl,
    private val message: String
) : (Outcome<Throwable, List<Node>>) -> Unit {
    private val pathSuffix = "delete_confirmation"

    override fun invoke(p0: Outcome<Throwable, List<Node>>) {
        when(p0){
            is Failure -> {
                p0.error
            }
            is Success -> {
                // An empty node list sends no message at all.
                p0.value.forEach { node ->
                    owner.messageClient.sendMessage(node.id, "/wear_data$pathSuffix", message.toByteArray(Charsets.UTF_8))
                }
            }
        }
    }

}
