package obrenex.lightshare.nearby

// Splits a string into a pair of strings.
fun interface PairSplitter {
    /**
     * As a fun interface, a lambda from String can implement it.
     */
    fun split(s: String): Pair<String, String>
}
