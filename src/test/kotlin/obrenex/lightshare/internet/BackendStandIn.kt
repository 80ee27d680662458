/*
 * Starts the backend from stubs/backend as a separate JVM and gives tests small HTTP helpers
 * against it. The companion builds the classpath once per test JVM with Maven. start launches the
 * process, prefixed with ip netns exec when netns is set, and polls /heart/ until it answers. stop
 * ends it, and start can run again on the same port and data folder, as InternetCoreTest does for
 * a restart. post, send and signInToken all use one HttpClient aimed at url.
 */
package obrenex.lightshare.internet

import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * The backend stand-in (stubs/backend) run as a process on a free port, with its data in a temp folder: on loopback,
 * or on [host] inside the network namespace [netns].
 */
class BackendStandIn(private val host: String = "127.0.0.1", private val netns: String? = null) {
    /**
     * The port is chosen once per object, so a stop followed by start listens on the same url.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    val url = "http://$host:$port"
    /**
     * The data folder is kept across restarts, and the backend's output goes to log.txt inside it.
     */
    val data: File = Files.createTempDirectory("ls-backend").toFile()
    private var process: Process? = null
    private val http = HttpClient.newHttpClient()

    fun start() {
        process = ProcessBuilder(
            inNetns() + listOf(File(System.getProperty("java.home"), "bin/java").path, "-cp", classpath, "stubs.backend.MainKt",
            "--port", port.toString(), "--host", host, "--data", data.path, "--stun-port", "0"),
        ).redirectErrorStream(true).redirectOutput(File(data, "log.txt")).start()
        // Startup is given 60 s; check fails early, with this message, if the process has already
        // died.
        val deadline = System.currentTimeMillis() + 60_000
        while (!isUp()) {
            check(System.currentTimeMillis() < deadline && process!!.isAlive) { "the backend stand-in did not start" }
            Thread.sleep(200)
        }
    }

    fun stop() {
        // Waits up to 20 s for the process to exit before the next start reuses the port.
        process?.let { it.destroy(); it.waitFor(20, TimeUnit.SECONDS) }
        process = null
    }

    private fun inNetns(): List<String> = netns?.let { listOf("ip", "netns", "exec", it) } ?: emptyList()

    /**
     * runCatching turns a refused connection while the server boots into "not up". Inside a
     * namespace, the probe runs curl in that namespace too, and -f makes curl exit non-zero on an
     * HTTP error status.
     */
    private fun isUp(): Boolean = if (netns == null) runCatching { get("/heart/") }.getOrNull() == 200
        else ProcessBuilder(inNetns() + listOf("curl", "-sf", "-o", "/dev/null", "$url/heart/")).start().waitFor() == 0

    private fun get(path: String): Int =
        http.send(HttpRequest.newBuilder(URI(url + path)).build(), HttpResponse.BodyHandlers.discarding()).statusCode()

    fun post(path: String, body: String, type: String = "application/json"): HttpResponse<String> = http.send(
        HttpRequest.newBuilder(URI(url + path)).header("Content-Type", type).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.ofString(),
    )

    fun send(method: String, path: String, body: String, headers: Map<String, String> = emptyMap()): HttpResponse<String> =
        http.send(
            HttpRequest.newBuilder(URI(url + path)).apply {
                header("Content-Type", "application/json")
                // Caller headers are added after Content-Type, so signed headers and Authorization
                // can be passed through.
                headers.forEach { (k, v) -> header(k, v) }
                method(method, HttpRequest.BodyPublishers.ofString(body))
            }.build(),
            HttpResponse.BodyHandlers.ofString(),
        )

    /** What the sign-in page does for [email]: its token, as the page's script would post it to the app. */
    fun signInToken(email: String, callback: String = "", state: String = ""): String {
        // Empty callback and state are still sent as empty form fields.
        val form = listOf("email" to email, "callback" to callback, "state" to state)
            .joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v, Charsets.UTF_8) }
        val page = post("/login", form, "application/x-www-form-urlencoded").body()
        // The token is cut out of the response page with a regex; !! throws if the page has no
        // "token" field.
        return Regex("\"token\":\"([^\"]+)\"").find(page)!!.groupValues[1]
    }

    companion object {
        /** Builds the stand-in module once and reads its classpath. */
        val classpath: String by lazy {
            // The pom path is relative, so it resolves against the working directory and the tests
            // must run from the project root.
            val pom = File("stubs/backend/pom.xml").absoluteFile
            val cpFile = File(pom.parentFile, "target/test-classpath.txt")
            // dependency:build-classpath writes the dependency classpath to
            // target/test-classpath.txt, which is read back below; JAVA_HOME is set so Maven
            // builds with the test JVM's Java.
            val mvn = ProcessBuilder(
                "mvn", "-B", "-q", "-f", pom.path, "compile", "dependency:build-classpath", "-Dmdep.outputFile=${cpFile.path}",
            ).inheritIO()
            mvn.environment()["JAVA_HOME"] = System.getProperty("java.home")
            check(mvn.start().waitFor() == 0) { "the backend stand-in did not build" }
            // Compiled classes come first, then the dependencies, joined with the platform path
            // separator.
            File(pom.parentFile, "target/classes").path + File.pathSeparator + cpFile.readText().trim()
        }
    }
}
