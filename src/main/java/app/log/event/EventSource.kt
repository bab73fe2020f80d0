package app.log.event

/** Where a batch's events come from (the store's [GlobalLogState] window). */
interface EventSource
