package obrenex.lightshare

/** A bundled drawable, by its path on the class path. */
class IconResource(val path: String)

fun iconResource(name: String): IconResource =
    IconResource("composeResources/lightshare.composeapp.generated.resources/drawable/$name.png")

/** The bytes of a class-path resource; throws when there is none. */
fun resourceBytes(path: String): ByteArray =
    IconResource::class.java.classLoader.getResourceAsStream(path)!!.use { it.readBytes() }
