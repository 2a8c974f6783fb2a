package crypto

import java.security.MessageDigest

/** Lower-case hex MD5 of the UTF-8 bytes of [s]. */
fun signByMd5(s: String): String =
    MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it.toInt() and 0xff) }
