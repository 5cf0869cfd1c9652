package io.getstream.log.android.file;

public final class R {
    private R() {}

    public static final class drawable {
        public static int stream_logo = 0x7f080536;

        private drawable() {}
    }
    public static final class xml {
        public static int log_file_paths = 0x7f160005;

        private xml() {}
    }
}
