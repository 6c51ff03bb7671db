package app.spider.com.ui;

/**
 * Decoder of the app's hidden strings. Its key is not part of these sources, so nothing is decoded
 * here: decrypt always throws, and ZalApp.decrypt then yields the empty string.
 */
public class Decryptor {

    public byte[] decrypt(String encoded) throws Exception {
        throw new Exception("No key for hidden strings");
    }
}
