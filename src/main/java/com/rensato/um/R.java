package com.rensato.um;

public final class R {

    public static final class xml {
        public static final int um_file_paths = 0x7f160009;

        private xml() {}
    }
}
