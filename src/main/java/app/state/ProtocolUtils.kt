package app.state

fun String.ensureProtocol(protocol: String = "https"): String {
    return if (!startsWith("http")) {
        "$protocol:$this"
    } else {
        this
    }
}
