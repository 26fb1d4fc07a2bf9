package p.b.a.a

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream

class Base64EncoderTest {
    private fun encode(text: String): Pair<String, Int> {
        val out = ByteArrayOutputStream()
        val bytes = text.toByteArray()
        val count = Base64.encoder.encode(bytes, 0, bytes.size, out)
        return out.toString() to count
    }

    @Test
    fun encodesWholeGroupsAndPadsTheRest() {
        assertEquals("Zm9vYmFy" to 8, encode("foobar"))
        assertEquals("Zm9vYg==" to 8, encode("foob"))
        assertEquals("Zm9vYmE=" to 8, encode("fooba"))
        assertEquals("" to 0, encode(""))
    }
}
