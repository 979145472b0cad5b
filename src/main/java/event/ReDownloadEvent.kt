package event

/**
 * Asks the product screen to fetch the lesson with this id again.
 */
class ReDownloadEvent(val id: Int?)
