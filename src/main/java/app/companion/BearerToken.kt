package app.companion

fun toBearerHeader(token: String): String {
    return "Bearer $token"
}
