package l6;

import h6.j_2;

import java.io.File;

/**
 * Holds a File by passing it straight to the j_2 constructor.
 */
public class b_2 extends j_2<File> {

    public b_2(File file) {
        super(file);
    }

}
