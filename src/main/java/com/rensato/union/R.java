package com.rensato.union;

public final class R {

    public static final class xml {
        public static final int bd_file_paths = 0x7f160000;
        public static final int tt_file_paths = 0x7f160008;

        private xml() {}
    }
}
