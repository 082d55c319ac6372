package loginflow

import kotlinx.coroutines.flow.FlowCollector
import result.UiState

/** The collector of a sign-in flow's states. */
typealias EmitterInterface = FlowCollector<UiState>
