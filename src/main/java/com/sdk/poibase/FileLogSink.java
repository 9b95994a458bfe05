/*
 * PoiLogger sink that appends each entry to one file, opening and closing the writer on every
 * write and adding no line separator. I/O failures go to LogPrinter.warn instead of being thrown.
 */
package com.sdk.poibase;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把日志行追加到文件
 */
final class FileLogSink implements PoiLogger.LogSink {

    private final File file;

    FileLogSink(File file) {
        this.file = file;
    }

    @Override
    public void write(CharSequence log) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.append(log);
        } catch (IOException e) {
            LogPrinter.warn("PoiLogger", "write log failed: " + e);
        }
    }
}
