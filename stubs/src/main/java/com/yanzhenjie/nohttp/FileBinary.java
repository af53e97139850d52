package com.yanzhenjie.nohttp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/* Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): requests are handed on to OkHttp and really performed. */
public class FileBinary extends Binary {
    private final File file;

    public FileBinary(File file) {
        super(file.getName(), "application/octet-stream");
        this.file = file;
    }

    @Override
    protected byte[] bytes() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
