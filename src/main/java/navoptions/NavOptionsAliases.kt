package navoptions

/** Navigation's option builders under the names the shell's navigate lambdas use. */
typealias NavigateOptions = androidx.navigation.NavOptionsBuilder
typealias PopUpToOptions = androidx.navigation.PopUpToBuilder
