// Stand-in for the string-hiding runtime that the app was built with. It decodes nothing, holds no
// key and no plain text: every hidden string is handed back as it is written in the code.
package rxc.internal.operators;

public final class CryptoBox {
    private CryptoBox() {
    }

    public static String decrypt(String hidden) {
        return hidden;
    }
}
