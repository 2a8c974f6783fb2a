package crypto

import java.security.MessageDigest

/** Lower-case hex MD5 of the UTF-8 bytes of [text]. */
fun signByMd5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it.toInt() and 0xff) }
