/*
 * Glide decoder that passes a File through unchanged, wrapping it in b_2, which holds it as a
 * SimpleResource.
 */
package l6;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

public class a_2 implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(File model, Options options) {
        // Accepts every input, so this decoder never declines a file.
        return true;
    }

    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        // Width, height and options are ignored; the same File object is handed on.
        return new b_2(model);
    }
}
