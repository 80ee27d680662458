package obrenex.lightshare.api.api_dtos

/**
 * autoAccept has no default, so every request must state it explicitly.
 */
data class InternetAutoAcceptReq(
    @field:com.b.a.a.b_2(a = "loginToken")
    val loginToken: String,
    @field:com.b.a.a.b_2(a = "autoAccept")
    val autoAccept: Boolean,
)
