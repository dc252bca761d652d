/*
 * Copies a string into a direct ByteBuffer, one byte per char, followed by a zero byte.
 */
package app.camera;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class DirectStringBuffer {
    public static ByteBuffer toDirectBuffer(String value) {

        // The extra element stays 0; each char keeps only its low 8 bits, e.g. "AB" gives 41 42
        // 00.
        byte[] aux = new byte[value.length()+1];

        char[] charBuff = value.toCharArray();

        // Convert char to byte
        for (int i=0; i<value.length(); i++) {
            aux[i] = (byte) charBuff[i];
        }
        ByteBuffer buf = ByteBuffer.allocateDirect(value.length()+1);
        buf.put(aux);
        ((Buffer) buf).rewind();
        return buf;
    }
}
