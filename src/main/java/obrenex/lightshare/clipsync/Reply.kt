package obrenex.lightshare.clipsync

/** The partner's answer within a hub session: its kind, the decrypted text (null without one) and a refusal code. */
class Reply(val kind: String, val text: String?, val code: String?)
