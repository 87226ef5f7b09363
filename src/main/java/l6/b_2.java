package l6;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Holds a File by passing it straight to the SimpleResource constructor.
 */
public class b_2 extends SimpleResource<File> {

    public b_2(File file) {
        super(file);
    }

}
