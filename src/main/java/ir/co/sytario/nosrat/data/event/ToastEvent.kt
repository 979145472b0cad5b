/*
 * Carries a toast message with its type, ERROR unless given, as an event; equals, hashCode and
 * toString all include the mutable handled flag.
 */
package ir.co.sytario.nosrat.data.event

class ToastEvent(
    val message: String?, val type: Type = Type.ERROR
) : BaseEvent() {

    var handled = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToastEvent) return false

        if (message != other.message) return false
        if (type != other.type) return false
        if (handled != other.handled) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0 through Kotlin's nullable hashCode extension, so no null
        // check is needed.
        var result = message.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + if (handled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ToastEvent(message=$message, type=$type, handled=$handled)"
    }

    enum class Type {
        SUCCESS, ERROR, WARN, INFO
    }
}
