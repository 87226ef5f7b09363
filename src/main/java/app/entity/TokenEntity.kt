package app.entity

/**
 * 对应 JWT 令牌。
 */
data class TokenEntity(
    val id: Int = 0,
    val jwt: String
) {

    /**
     * Empty named companion; gives extension functions a TokenEntity.TokenDefaults receiver.
     */
    companion object TokenDefaults
}
