package l6;

import b6.v_2;

import java.io.File;

import z5.h_2;
import z5.j_2;

public class a_2 implements j_2<File, File> {

    @Override
    public boolean a(File model, h_2 options) {
        return true;
    }

    @Override
    public v_2<File> b(File model, int width, int height, h_2 options) {
        return new b_2(model);
    }
}
