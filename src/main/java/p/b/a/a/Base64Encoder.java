/*
 * Encodes bytes as padded standard base64, writing one output byte at a time to an OutputStream.
 * The constructor fills decodingTable from encodingTable; encode reads only encodingTable, turning
 * each 3-byte group into four 6-bit indices and padding a 1- or 2-byte tail with '='.
 */
package p.b.a.a;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Encoder {

  /**
   * The standard base64 alphabet, indexed by a 6-bit value from 0 to 63.
   */
  public final byte[] encodingTable = {
      (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
      (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
      (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
      (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b',
      (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
      (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p',
      (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w',
      (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
      (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+',
      (byte) '/',
  };

  /**
   * Reverse of encodingTable, indexed by ASCII code; characters outside the alphabet keep 0.
   */
  public final byte[] decodingTable = new byte[128];

  public Base64Encoder() {
    // Create reverse index table
    for (int i = 0; i < encodingTable.length; i++) {
      // Every alphabet byte is below 128, so it indexes the table directly; for example 'A' gets 0
      // and '/' gets 63.
      decodingTable[encodingTable[i]] = (byte) i;
    }
  }

  /**
   * Encodes bytes into base64
   *
   * @param data Byte array containing binary data
   * @param off Offset of the corresponding binary data
   * @param len Length of the corresponding binary data
   * @param out stream receiving the encoded bytes
   * @return Number of bytes produced
   */
  public int encode(byte[] data, int off, int len, OutputStream out)
      throws IOException {
    // Whole 3-byte groups are encoded in the loop and the rest after it. Example: len 5 gives
    // modulus 2 and dataLen 3, so the loop writes 4 chars and the tail writes 4 ending in one '='.
    int modulus = len % 3;
    int bit24 = 0;
    // dataLen is the largest multiple of 3 not above len; for len 7 it is 6 with modulus 1.
    int dataLen = len - modulus;
    int b1, b2;
    int currentPos;
    // Requires off + len <= data.length; otherwise the reads past the end throw.
    for (currentPos = off; currentPos < (off + dataLen); currentPos = currentPos + 3) {
      /**
       * To ensure no sign extension
       */
      b1 = data[currentPos] & 0xFF;
      // For example a byte of -1 becomes 255 after the mask.
      b2 = data[currentPos + 1] & 0xFF;
      bit24 = data[currentPos + 2] & 0xFF;
      // Example: bytes 77, 97, 110 give 77 >>> 2 = 19, ((77 << 4) | 6) & 0x3F = 22, ((97 << 2) |
      // 1) & 0x3F = 5 and 110 & 0x3F = 46, written as "TWFu".
      out.write(encodingTable[(b1 >>> 2) & 0x3F]);
      out.write(encodingTable[(((b1 << 4) | (b2 >>> 4)) & 0x3F)]);
      out.write(encodingTable[((b2 << 2) | (bit24 >>> 6)) & 0x3F]);
      out.write(encodingTable[bit24 & 0x3F]);
    }
    // currentPos now points at the first byte not yet encoded.
    switch (modulus) {
      // The loop consumed every byte, so nothing is padded.
      case 0:
        break;
      /**
       * 8 bits
       */
      case 1:
        // Example: byte 77 gives 19 and (77 << 4) & 0x3F = 16, written as "TQ==" with the padding.
        b1 = data[currentPos] & 0xFF;
        out.write(encodingTable[(b1 >>> 2) & 0x3F]);
        // The low 2 bits of b1 move into the top of this char; its low 4 bits are zero.
        out.write(encodingTable[(b1 << 4) & 0x3F]);
        // writes "=="
        out.write(61);
        out.write(61);
        break;
      /**
       * 16 bits
       */
      case 2:
        // Example: bytes 77, 97 give 19, 22 and (97 << 2) & 0x3F = 4, written as "TWE=" with the
        // padding.
        b1 = data[currentPos] & 0xFF;
        b2 = data[currentPos + 1] & 0xFF;
        out.write(encodingTable[(b1 >>> 2) & 0x3F]);
        out.write(encodingTable[(((b1 << 4) | (b2 >>> 4)) & 0x3F)]);
        out.write(encodingTable[((b2 << 2)) & 0x3F]);
        // writes "="
        out.write(61);
        break;
    }
    // Always a multiple of 4; len 0 writes nothing and returns 0.
    return (dataLen / 3) * 4 + ((modulus == 0) ? 0 : 4);
  }

}
