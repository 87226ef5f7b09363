/*
 * Copies a bundled asset into the app's files directory while hashing it, and keeps the absolute
 * path of the copy only if the Base64-encoded digest matches an expected string. The constructor
 * runs the extraction once and swallows exceptions, so path is either the matching file's location
 * or null. copyAndDigest streams the bytes through a single buffer, writing and hashing each chunk
 * in the same pass, so the asset is read only once.
 */
package app.device;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AssetVerifier {
    /**
     * This is the entry opened from the app's assets. The copy on disk is named by the fileName
     * argument, not by this constant.
     */
    public static final String ASSET_NAME = StringDecoder.decodeString("DD1E760DD2A3");
    public static final String FILE_NAME = StringDecoder.xorDecode(StringDecoder.hexToBytes("DD1C78"));
    public static final String EXPECTED_HASH = StringDecoder.xorDecode(StringDecoder.hexToBytes("C01E6A37FAF364B03F4C85489EE59C2BFF077B2ECB3AE2E77D37D796C0DB8506DA0E2D1CC5A154F52D66A71D"));

    public final String path;


    public AssetVerifier(final Context appContext,
                  final String fileName,
                  final String hash
                  ) {

        // ppath stays null if extraction throws, so the final field is still assigned exactly
        // once.
        String ppath = null;
        try {
            ppath = extractAsset(appContext, fileName, hash);
        } catch (Exception ignored) {
        }
        path = ppath;
    }

    public String getPath() {
        return path;
    }

    public final String extractAsset(final Context p, final String fileName, final String hash) {
        final File target = new File(p.getFilesDir(), fileName);
        // A copy left from an earlier run is removed first. If it cannot be deleted, the method
        // returns null rather than writing over it.
        if (target.exists() && !target.delete()) {
            return null;
        }
        try (InputStream in = p.getAssets().open(ASSET_NAME);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] hashBytes = copyAndDigest(in, out);
            String calculatedHash = Base64.encodeToString(hashBytes, Base64.NO_WRAP);
            // On a mismatch the copied bytes are already on disk, but null is returned. Callers
            // therefore get a path only for content whose digest matched the expected string.
            if (hash.equals(calculatedHash)) {
                out.flush();
                return target.getAbsolutePath();
            } else {
                return null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public final byte[] copyAndDigest(final InputStream src, final OutputStream dest) throws IOException, NoSuchAlgorithmException {
        // The algorithm name comes from a decoded string. An unknown name throws
        // NoSuchAlgorithmException, which extractAsset catches and turns into a null result.
        final MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeString("FA375B5385F507"));
        final byte[] buffer = new byte[8192];
        int read;
        // The loop runs until read returns 0 or -1. Each chunk is written and hashed with the same
        // offset and length, so the digest covers exactly the bytes that were copied.
        while ((read = src.read(buffer)) > 0) {
            dest.write(buffer, 0, read);
            digest.update(buffer, 0, read);
        }
        return digest.digest();
    }

}
