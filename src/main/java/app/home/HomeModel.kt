package app.home

/** The rider home's view model is MessageHolder's kind 0 (`HomeModel(core)` = `MessageHolder(core)`). */
typealias HomeModel = app.payment.MessageHolder
