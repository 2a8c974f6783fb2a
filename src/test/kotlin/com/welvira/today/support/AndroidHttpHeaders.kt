/*
 * Installs, once per JVM, a URL stream handler factory that wraps each http connection in
 * Connection. Connection forwards every call to a JDK connection for the same URL and changes only
 * getHeaderFields(), which returns a case-insensitive copy. The JVM accepts just one such factory
 * per process, so install() must run before anything else sets one. A system property records that
 * it has run, and a second call returns early.
 */
package com.welvira.today.support

import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.TreeMap

/**
 * Test host shim: on Android, HttpURLConnection.getHeaderFields() is keyed case-insensitively, so Aria finds
 * "Content-Length" whatever the case on the wire. The JVM's map is case-sensitive and the JDK server sends
 * "Content-length", so Aria would see no length. This gives http connections Android's map; all else is delegated.
 */
object AndroidHttpHeaders {
    fun install() {
        if (System.getProperty("test.androidHttpHeaders") != null) return
        // Built before the factory is set, so it holds the built-in handler. URL(jdk, spec) reuses
        // that handler for http specs, so the inner connections never reach this factory and
        // cannot recurse into it.
        val jdk = URL("http://127.0.0.1/") // keeps the JDK's own handler for the delegates
        val handler = object : URLStreamHandler() {
            override fun openConnection(u: URL): URLConnection =
                Connection(URL(jdk, u.toString()).openConnection() as HttpURLConnection)
        }
        // Returning null for any other protocol leaves https, file and the rest to the JVM's
        // default handlers.
        URL.setURLStreamHandlerFactory { protocol -> if (protocol == "http") handler else null }
        System.setProperty("test.androidHttpHeaders", "on")
    }

    /**
     * super(inner.url) only fills the inherited url field. The calls a client makes are overridden
     * to reach inner, which is the connection actually opened and sent.
     */
    private class Connection(private val inner: HttpURLConnection) : HttpURLConnection(inner.url) {
        override fun getHeaderFields(): Map<String?, List<String>> =
            TreeMap<String?, List<String>>(nullsFirst(String.CASE_INSENSITIVE_ORDER)).apply { putAll(inner.headerFields) }
        override fun getHeaderField(name: String?): String? = inner.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = inner.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = inner.getHeaderFieldKey(n)
        override fun connect() = inner.connect()
        override fun disconnect() = inner.disconnect()
        override fun usingProxy() = inner.usingProxy()
        override fun getURL(): URL = inner.url
        override fun getResponseCode() = inner.responseCode
        override fun getResponseMessage(): String? = inner.responseMessage
        override fun getInputStream(): InputStream = inner.inputStream
        override fun getOutputStream(): OutputStream = inner.outputStream
        override fun getErrorStream(): InputStream? = inner.errorStream
        override fun getContentType(): String? = inner.contentType
        override fun getContentLength() = inner.contentLength
        override fun getContentLengthLong() = inner.contentLengthLong
        /**
         * Setters write through to inner, since setting the wrapper's inherited fields would not
         * change the request that inner sends.
         */
        override fun setRequestMethod(method: String) { inner.requestMethod = method }
        override fun getRequestMethod(): String = inner.requestMethod
        override fun setRequestProperty(key: String, value: String?) = inner.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = inner.addRequestProperty(key, value)
        override fun getRequestProperty(key: String?): String? = inner.getRequestProperty(key)
        override fun getRequestProperties(): Map<String, List<String>> = inner.requestProperties
        override fun setConnectTimeout(timeout: Int) { inner.connectTimeout = timeout }
        override fun getConnectTimeout() = inner.connectTimeout
        override fun setReadTimeout(timeout: Int) { inner.readTimeout = timeout }
        override fun getReadTimeout() = inner.readTimeout
        override fun setDoInput(doinput: Boolean) { inner.doInput = doinput }
        override fun getDoInput() = inner.doInput
        override fun setDoOutput(dooutput: Boolean) { inner.doOutput = dooutput }
        override fun getDoOutput() = inner.doOutput
        override fun setUseCaches(usecaches: Boolean) { inner.useCaches = usecaches }
        override fun getUseCaches() = inner.useCaches
        override fun setInstanceFollowRedirects(followRedirects: Boolean) { inner.instanceFollowRedirects = followRedirects }
        override fun getInstanceFollowRedirects() = inner.instanceFollowRedirects
        override fun setChunkedStreamingMode(chunklen: Int) = inner.setChunkedStreamingMode(chunklen)
        override fun setFixedLengthStreamingMode(contentLength: Int) = inner.setFixedLengthStreamingMode(contentLength)
        override fun setFixedLengthStreamingMode(contentLength: Long) = inner.setFixedLengthStreamingMode(contentLength)
        override fun setIfModifiedSince(ifmodifiedsince: Long) { inner.ifModifiedSince = ifmodifiedsince }
    }
}
