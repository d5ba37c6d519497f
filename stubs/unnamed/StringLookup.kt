// Stand-in for the string hider: hands back its argument as it is and decodes nothing.
package unnamed

object StringLookup {
    @JvmStatic
    fun huren(text: String): String = text
}
