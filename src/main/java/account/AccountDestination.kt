package account

/** The account screen's route under the name the shell gives it. */
typealias AccountDestination = accountroute.AccountRoute
