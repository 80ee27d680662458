/*
 * Exposes two mutable nullable strings, first and second, as a pair.
 */
package obrenex.lightshare.nearby

public interface TextPair {

    public var first: String?

    public var second: String?
}
