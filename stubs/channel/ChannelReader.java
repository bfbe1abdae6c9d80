/*
 * Replacement of Walle's channel reader (not served): reads the channel that Walle writes into the
 * APK Signing Block (id 0x71777777, JSON {"channel": ...}) of the installed APK.
 */
package channel;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class ChannelReader {

    private static final int WALLE_ID = 0x71777777;

    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String channel = readChannel(apk);
            return channel == null || channel.isEmpty() ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    private static String readChannel(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        // End of central directory: signature 0x06054b50, offset of the central directory at +16
        int tail = (int) Math.min(length, 22 + 0xffff);
        byte[] buffer = new byte[tail];
        apk.seek(length - tail);
        apk.readFully(buffer);
        ByteBuffer end = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
        long centralDirectory = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == 0x06054b50) {
                centralDirectory = end.getInt(i + 16) & 0xffffffffL;
                break;
            }
        }
        if (centralDirectory < 32) {
            return null;
        }
        // The signing block ends just before the central directory: size (8) + magic (16)
        byte[] footer = new byte[24];
        apk.seek(centralDirectory - 24);
        apk.readFully(footer);
        if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        byte[] pairs = new byte[(int) (blockSize - 24)];
        apk.seek(centralDirectory - blockSize);
        apk.readFully(pairs);
        ByteBuffer block = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        while (block.remaining() >= 12) {
            long pairLength = block.getLong();
            int id = block.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            block.get(value);
            if (id == WALLE_ID) {
                return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel");
            }
        }
        return null;
    }
}
