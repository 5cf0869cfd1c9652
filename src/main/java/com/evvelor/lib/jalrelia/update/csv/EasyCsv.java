/*
 * Writes an optional title row and then each data row as lines of a UTF-8 CSV file, with each cell
 * escaped by Commons Text and each line ending in CRLF. createCsvFile picks the directory (the
 * app's cache directory when none is given) and creates it if needed. It writes every row through
 * writeRow and then hands either the finished file or an error message to the callback.
 */
package com.evvelor.lib.jalrelia.update.csv;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Writes a table of strings as a CSV file.
 */
public class EasyCsv {

    private final Context context;

    public EasyCsv(Context context) {
        this.context = context;
    }

    /**
     * Writes dir/fileName.csv (an existing file is replaced) and reports the file, or the error, to the callback.
     */
    public void createCsvFile(File dir, String fileName, String[] titles, List<? extends List<String>> rows,
                              FileCallback callback) {
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // When the directory is missing and cannot be made, nothing is written and only onFail is
        // called.
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onFail("cannot create " + dir);
            return;
        }
        File file = new File(dir, fileName + ".csv");
        // With append set to false, an existing file is truncated. Try-with-resources closes the
        // writer before onSuccess runs, so the file is complete when it is reported.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            writeRow(writer, titles == null ? null : java.util.Arrays.asList(titles));
            if (rows != null) {
                for (List<String> row : rows) {
                    writeRow(writer, row);
                }
            }
        } catch (IOException e) {
            // The message of an IOException can be null, so onFail may receive null.
            callback.onFail(e.getMessage());
            return;
        }
        callback.onSuccess(file);
    }

    private static void writeRow(Writer writer, List<String> cells) throws IOException {
        // A null row, or null titles, writes no line at all, while an empty list writes a lone
        // CRLF.
        if (cells == null) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            if (i > 0) {
                line.append(',');
            }
            String cell = cells.get(i);
            // A null cell becomes empty text between commas. For example, cells x, null and a,b
            // give the line x,,"a,b" because a cell with a comma is quoted.
            line.append(cell == null ? "" : StringEscapeUtils.escapeCsv(cell));
        }
        line.append("\r\n");
        writer.write(line.toString());
    }
}
