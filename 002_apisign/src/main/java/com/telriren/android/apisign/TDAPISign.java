/*
 * Loads a native library when the class is first used and offers one static call that passes the
 * context and request path to a native signer. Any error from that call becomes a result with code
 * 4001 and a formatted message. Strings for loading and formatting come from decodeString, which
 * reads hex text and undoes a chained XOR.
 */
package com.telriren.android.apisign;

import android.content.Context;

import java.util.Locale;

public class TDAPISign {
    static {
        try {
            // A load failure is ignored here, so it shows up later when sign0 throws, and sign
            // turns that into the 4001 result.
            System.loadLibrary(decodeString("", 116));
        } catch (Throwable t) {
        }
    }


    /**
     * 避免被继承
     */
    private TDAPISign() {
    }


    private static native TDAPISignResult sign0(Context context, String reqPath);

    /**
     * 根据 api 请求的路径, 计算签名
     *
     * @param context 用户的 context
     * @param reqPath api 请求的路径
     * @return 签名结果，出错时带有错误码 4001 和错误信息
     */
    public static TDAPISignResult sign(Context context, String reqPath) {
        try {
            return sign0(context, reqPath);
        } catch (Throwable throwable) {
            return new TDAPISignResult("",
                    4001, String.format(
                    Locale.US, decodeString("", 125), decodeString("", 39), throwable.toString()));
        }
    }

    private static String decodeString(String string, int key) {
        try {
            // 十六进制文本转为字节
            int len = string.length() / 2;
            char[] chars = string.toCharArray();
            byte[] buf = new byte[len];
            for (int j = 0; j < len; j++) {
                // Chars k and k+1 give the high and low nibble, and an odd trailing char is
                // dropped because len rounds down.
                int k = j << 1;
                buf[j] = (byte) ("".indexOf(chars[k]) << 4 | "".indexOf(chars[k + 1]));
            }
            int round = buf.length;
            // Same mask for every byte after the first, for example key 116 gives 116 ^ 75 = 63.
            byte u = (byte) (key ^ 75);
            int i = 1;
            buf[0] = (byte) (buf[0] ^ 114);
            byte t = buf[0];
            // 每个字节与前一个原始字节及密钥异或
            while (i < round) {
                // Saves the byte before decoding so the next byte chains on the stored value, not
                // on the decoded one.
                byte r = buf[i];
                buf[i] = (byte) ((buf[i] ^ t) ^ u);
                i++;
                t = r;
            }
            return new String(buf, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

}
