/*
 * Declares one root object holding two empty nested objects, string and drawable.
 */
package lightshare.composeapp.generated.resources

public object Res {
    public object string

    public object drawable
}
