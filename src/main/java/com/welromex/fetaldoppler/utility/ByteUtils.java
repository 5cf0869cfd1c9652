package com.welromex.fetaldoppler.utility;

public class ByteUtils {

    /**
     * Convert a string of hexadecimal characters into a byte array
     **/
    public static byte[] hexToByteArray(String inHex) {
        int hexlen = inHex.length();
        byte[] result;
        // Odd-length input gets a leading "0", so "abc" becomes "0abc" and yields {0x0a,
        // (byte)0xbc}.
        if (hexlen % 2 == 1) {
            hexlen++;
            result = new byte[(hexlen / 2)];
            inHex = "0" + inHex;
        } else {
            result = new byte[(hexlen / 2)];
        }
        int j = 0;
        for (int i = 0; i < hexlen; i += 2) {
            result[j] = hexToByte(inHex.substring(i, i + 2));
            j++;
        }
        return result;
    }

    /**
     * Convert a string of hexadecimal characters into a hexadecimal byte
     **/
    public static byte hexToByte(String inHex) {
        // Values 0x80 to 0xff wrap to negative bytes, so "ff" gives -1. Non-hex characters throw
        // NumberFormatException.
        return (byte) Integer.parseInt(inHex, 16);
    }

    /**
     * Translate bytes into hexadecimal characters
     **/
    public static String bytesToHex(byte[] src) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < src.length; i++) {
            // The mask keeps each value in 0 to 255, and single digits are padded so every byte
            // gives two characters: 0x0a becomes "0a".
            String hex = Integer.toHexString(src[i] & 0xFF);
            if (hex.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString();
    }

    /**
     * Convert a byte to an int
     * 
     * @param inByte one byte
     * @return int value
     */
    public static int byteToInt(byte inByte) {
        // Reads the byte as unsigned, so -1 gives 255.
        return inByte & 0xff;
    }

}
