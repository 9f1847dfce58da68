package com.telriren;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telriren.android.shell.common.HelperJNI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EnvironmentInspector {

    public static JSONObject collectMatches() {
        JSONObject result = new JSONObject();
        String sourcePath = deobfuscate("6b6c312e3f7f6f253a397a7f37262e2936", 0x54);
        CopyOnWriteArrayList list = ListHolder.items;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(sourcePath);
            byte[] buf = new byte[4096];
            while (true) {
                int len = fileInputStream.read(buf);
                if (len != -1) {
                    output.write(buf, 0, len);
                } else {
                    break;
                }
            }
        } catch (Exception e) {

        } finally {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(output);
        }

        String line = new String(output.toByteArray());
        String formattedId = null;

        if (!TextUtils.isEmpty(line)) {
            int a = line.lastIndexOf(deobfuscate("316170", 26));
            int b = line.lastIndexOf(deobfuscate("6b3c7a6e", 4));
            if (a >= 0) {
                // Skips four characters past the last match and stops at the second marker when it
                // occurs after those characters, or otherwise at the end.
                String num = line.substring(a + 4, b >= a + 4 ? b : line.length());
                try {
                    // A digit string too large for int makes parseInt throw. The exception is
                    // caught here, formattedId stays null and the method returns null.
                    num = num.replaceAll(deobfuscate("4e", 43), "");
                    if (!TextUtils.isEmpty(num)) {
                        boolean allDigits = true;
                        for (int i = 0; i < num.length(); i++) {
                            if (!Character.isDigit(num.charAt(i))) {
                                allDigits = false;
                                break;
                            }
                        }
                        if (allDigits) {
                            // The parsed number is offset before formatting, for example "10057"
                            // becomes 57.
                            formattedId = String.format(Locale.US,
                                    deobfuscate("31517b2a5055", 115), Integer.parseInt(num) - 10000);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        }

        // An unreadable or empty source file, or no usable number, ends the check here with null.
        if (TextUtils.isEmpty(formattedId)) {
            return null;
        }

        String line2 = (String) HelperJNI.EE£E₤₤££E₤₤₤EE£(34, new Object[]{0});
        if (TextUtils.isEmpty(line2)) {
            return null;
        }

        String[] entries = line2.split(deobfuscate("4e", 0));
        if(entries.length == 0) {
            return null;
        }

        int j = 0;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].contains(formattedId)) {
                // Uses only the text after the last separator when it occurs past index 0,
                // otherwise the whole entry.
                String candidatePath = String.format(Locale.US, deobfuscate("6b004e5e5e05004e5e5e05411d", 44), entries[i].substring(entries[i].lastIndexOf(deobfuscate("64", 13)) > 0 ? entries[i].lastIndexOf(deobfuscate("64", 13)) + 1 : 0));
                File candidateFile = new File(candidatePath);
                if (candidateFile.exists()) {
                    j++;
                    try {
                        result.put(deobfuscate("22717b666f69", 25), formattedId);
                        // The entry index is appended to each key so several matches do not
                        // overwrite each other. The id key is simply rewritten with the same
                        // value.
                        result.put(deobfuscate("2776707b7543417039", 26) + i, candidateFile.getAbsolutePath());
                        result.put(deobfuscate("27292f242a1c1e2f66", 69) + i + deobfuscate("64236a68642a", 8), entries[i]);
                    } catch (JSONException e) {

                    }
                }
            }
        }
        // Only reported when more than one match was found
        if (j > 1) {
            return result;
        }
        return null;
    }

    public static String buildReport(Context context) {
        try {
            JSONObject matches = collectMatches();
            String nativeValue = (String) HelperJNI.EE£E₤₤££E₤₤₤EE£(25, new Object[]{1});
            JSONObject nativeInfo = new JSONObject();

            JSONObject reflection = reflectionInfo();

            JSONObject dataDirInfo = null;
            // java.nio.file.Files and Paths exist only from API 26, so the data-directory check is
            // skipped below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dataDirInfo = inspectDataDir(context.getApplicationInfo().dataDir);
            }

            nativeInfo.put(deobfuscate("2710161d13342a013f311340", 124), nativeValue);

            // Returns null when every source produced nothing. Empty objects are also filtered out
            // below, so an all-empty result still ends in null.
            if (matches == null && nativeValue == null && reflection == null && dataDirInfo == null) return null;

            JSONArray array = new JSONArray();
            if (matches != null && matches.length() != 0) {
                array.put(matches);
            }

            if (!TextUtils.isEmpty(nativeValue)) {
                array.put(nativeInfo);
            }

            if (reflection != null && reflection.length() != 0) {
                array.put(reflection);
            }

            if (dataDirInfo != null && dataDirInfo.length() != 0) {
                array.put(dataDirInfo);
            }

            if (array.length() != 0) {
                return array.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Decodes hex pairs into bytes, XORs the first byte with 68, then XORs each later byte with
     * the previous decoded byte and with (key ^ 0x67), so every byte depends on all earlier ones.
     * An odd trailing character is ignored. Empty input makes byteArray[0] throw, which is caught
     * and yields "".
     */
    public static String deobfuscate(String content, int key) {
        try {
            int desLen = content.length() / 2;
            char[] desbt = content.toCharArray();
            byte[] byteArray = new byte[desLen];
            for (int i = 0; i < desLen; i++) {
                // A character outside lowercase hex gives indexOf -1, so that byte is corrupted
                // rather than rejected.
                byteArray[i] = (byte) ("0123456789abcdef".indexOf(desbt[i * 2]) << 4
                        | "0123456789abcdef".indexOf(desbt[i * 2 + 1]));
            }
            byte b = (byte) (key ^ 0x67);
            byte temp = byteArray[0];
            temp = (byte) (temp ^ 68);

            byteArray[0] = temp;
            for (int index = 1; index < desLen; index++) {
                temp = (byte) (temp ^ (byteArray[index] ^ b));
                byteArray[index] = temp;
            }
            return new String(byteArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static JSONObject reflectionInfo() {
        Class<?> ownerClass = null;
        Method accessor;
        try {
            ownerClass = Class.forName(deobfuscate("2522273b302b2067762c30286f50172a2426243c362c", 74));
            // getDeclaredMethod finds only methods declared on this class itself, not inherited
            // ones.
            accessor = ownerClass.getDeclaredMethod(deobfuscate("230f1c", 106));
        } catch (Throwable e) {
            deobfuscate("275b5d56587a5c4e23236a57595b59414b511e337f5d425003150f", 55);
            e.toString();
            accessor = null;
        }
        if (ownerClass != null && accessor != null) {
            Object instance;
            // The holder class and field differ by API level. Field.get on a static field ignores
            // its argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Class<?> holderClass = Class.forName(deobfuscate("25585d414a515a1d184657093875404a48484a5a637b5858515540", 48));
                    Field field = holderClass.getDeclaredField(deobfuscate("0d6f45707a78787a6a534b6868616570465d606e6c6e767c66", 0));
                    field.setAccessible(true);
                    instance = field.get(holderClass);
                } catch (Throwable e) {
                    instance = null;
                }
            } else {
                try {
                    Class<?> holderClass = Class.forName(deobfuscate("2565607c776c6720257b6a3405487d77757577675e4665656c687d56457f777579", 13));
                    Field field = holderClass.getDeclaredField(deobfuscate("234e4c6e6a797475", 10));
                    field.setAccessible(true);
                    instance = field.get(holderClass);
                } catch (Exception e) {
                    instance = null;
                }
            }

            if (instance == null) return null;

            Object invoke = null;
            try {
                invoke = accessor.invoke(instance);
            } catch (Exception e) {
            }
            // Without a result object every later lookup is skipped, and an empty, non-null JSON
            // object is returned.
            Class<?> resultClass = invoke != null ? invoke.getClass() : null;

            Object nestedResult = null;
            if (resultClass != null) {
                try {
                    Method m = resultClass.getDeclaredMethod(deobfuscate("2514372d010c0711", 97));
                    nestedResult = m.invoke(invoke);
                } catch (Throwable e) {

                }
            }

            Class<?> nestedClass = nestedResult != null ? nestedResult.getClass() : null;
            Class<?> handlerClass = null;
            if (invoke instanceof Proxy) {
                try {
                    InvocationHandler invocationHandler = Proxy.getInvocationHandler(invoke);
                    handlerClass = invocationHandler.getClass();
                } catch (Throwable th2) {
                }
            }

            JSONObject result = new JSONObject();
            try {
                // A class name is recorded only when it differs from the expected one, so a normal
                // environment yields an empty object.
                if (resultClass != null && !deobfuscate("25181d010a111a5d58061749701f35000a08080a1a233b181811150041603016005163350a0016", 112).equals(resultClass.getName())) {
                    result.put(deobfuscate("37302d2321233b312b", 77), resultClass.getName());
                }
                if (nestedClass != null && !deobfuscate("256e6b777c676c2b207d3c0d4a666b607643437c7660", 6).equals(nestedClass.getName())) {
                    result.put(deobfuscate("260804090214", 100), nestedClass.getName());
                }
                if (handlerClass != null) {
                    result.put(deobfuscate("2c3e383d3f3e20", 80), handlerClass.getName());
                }
            } catch (Exception e) {
            }
            return result;
        }
        return null;
    }

    public static JSONObject inspectDataDir(String dataDir) {
        JSONObject object = new JSONObject();

        String marker = deobfuscate("30705b4b717667", 7);
        String markerPath = dataDir + File.separator + marker;
        FileOutputStream fileOutputStream = null;
        try {
            // Opening a fresh file gives a descriptor that belongs to this process. Its number is
            // read through reflection and resolved through the formatted link path below.
            fileOutputStream = new FileOutputStream(markerPath);
            FileDescriptor fd = fileOutputStream.getFD();
            Field descriptorField = fd.getClass().getDeclaredField(deobfuscate("2042555352585a47585e", 36));
            descriptorField.setAccessible(true);
            int fdNumber = (Integer) descriptorField.get(fd);

            String linkPath = String.format(Locale.US, deobfuscate("6b1b4659480818524d4e0d0d460f4e05", 35), fdNumber);
            String s = Files.readSymbolicLink(Paths.get(linkPath)).toString();
            // lastIndexOf returns -1 when no separator is present. substring(-1) then throws, and
            // the catch below records the message.
            if (!s.substring(s.lastIndexOf(File.separator)).equals(File.separator + marker)) {
                object.put(deobfuscate("2231", 84), deobfuscate("0246432131533a", 41) + File.separator + marker + deobfuscate("646b19650d", 0) + s.substring(s.lastIndexOf(File.separator)));
                return object;
            } else {
                // replace substitutes every occurrence of the marker in the resolved path, not
                // just the last segment.
                String replacedPath = s.replace(marker, deobfuscate("6a35", 82));
                File file = new File(replacedPath);
                if (file.canRead()) {
                    object.put(deobfuscate("224a", 47), deobfuscate("02262335", 67));
                    return object;
                }
                return null;
            }

        } catch (Exception e) {
            try {
                // A null message makes org.json drop the key, leaving an empty object that
                // buildReport skips.
                object.put(deobfuscate("22665f5e", 3), e.getMessage());
            } catch (JSONException jSONException) {
            }
            return object;
        } finally {
            // Runs on every return path so the marker file never remains in the data directory.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (!TextUtils.isEmpty(markerPath)) {
                    File file2 = new File(markerPath);
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
            } catch (Exception e2) {
            }
        }
    }
}
