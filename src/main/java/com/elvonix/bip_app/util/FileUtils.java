/*
 * Static helpers for local files: existence checks, recursive deletion, renaming, directory
 * creation, copying, size formatting and byte writes. I/O failures come back as false, and
 * exceptions are printed or logged instead of thrown. copyFile runs through moveFile into
 * transferFile. transferFile validates the pair, settles an existing target through a Confirmation
 * and creates the parent directory. It then hands an input stream to writeStream, which copies and
 * closes it.
 */
package com.elvonix.bip_app.util;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public final class FileUtils {
    private static final String lineSeparator = System.getProperty("line.separator");

    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
            'E', 'F'
    };

    /**
     * An empty list gives true; the first null or missing entry ends the loop with false.
     */
    public static boolean allExist(final List<File> fileList) {
        for (final File file : fileList) {
            if (!FileUtils.fileExists(file))
                return false;
        }
        return true;
    }

    /**
     * A null argument gives false. A directory is removed recursively; anything else goes through
     * deleteFile, which also reports true when nothing exists.
     */
    public static boolean deleteAny(final File outputDir) {
        if (outputDir == null)
            return false;
        return outputDir.isDirectory() ? FileUtils.deleteDirectory(outputDir) : FileUtils.deleteFile(outputDir);
    }

    /**
     * Returns true when the path is already gone and false for a plain file. Children are removed
     * depth first. The first failed deletion stops the walk with false, and entries already
     * deleted stay gone.
     */
    public static boolean deleteDirectory(final File directory) {

        if (directory == null)
            return false;

        if (!directory.exists())
            return true;

        if (!directory.isDirectory())
            return false;

        final File[] fileList = directory.listFiles();
        // listFiles returns null on an I/O error; in that case the directory delete is still
        // attempted.
        if ((fileList == null) || (fileList.length == 0))
            return directory.delete();

        for (final File file : fileList) {
            if (file.isFile()) {
                if (!file.delete())
                    return false;
            } else if (file.isDirectory()) {
                if (!FileUtils.deleteDirectory(file))
                    return false;
            }
        }

        return directory.delete();
    }

    public static boolean deleteFile(final File file) {
        if (file == null)
            return false;
        // A missing file counts as deleted, while an existing directory gives false and is left
        // alone.
        return !file.exists() || (file.isFile() && file.delete());
    }

    public static boolean fileExists(final File file) {
        return (file != null) && file.exists();
    }

    /**
     * Returns false for a null or missing file or a blank name, and true with no work for the same
     * name. The new path stays in the same parent, so /a/b.txt with "c.txt" becomes /a/c.txt. An
     * existing file at that path blocks the rename.
     */
    public static boolean renameFile(final File file, final String newName) {
        if (file == null)
            return false;
        if (!file.exists())
            return false;
        if (FileUtils.isBlank(newName))
            return false;
        if (newName.equals(file.getName()))
            return true;

        final File rename = new File(file.getParent() + File.separator + newName);
        return !rename.exists() && file.renameTo(rename);
    }

    public static boolean ensureDirectory(final File outputDir) {
        // An existing non-directory at the path gives false; otherwise mkdirs also creates any
        // missing parents.
        return (outputDir != null) && (outputDir.exists() ? outputDir.isDirectory() : outputDir.mkdirs());
    }

    public static boolean copyFile(final File src, final File target) {
        // The existing target is always overwritten, because moveFile passes AlwaysAccept, and the
        // source is kept.
        return FileUtils.moveFile(src, target, false);
    }

    private static boolean moveFile(final File src, final File target, final boolean deleteSrcOnSuccess) {
        return FileUtils.transferFile(src, target, new AlwaysAccept(), deleteSrcOnSuccess);
    }

    /**
     * Copies src to target, asking onOverwrite before replacing an existing target.
     * A declined overwrite counts as success.
     */
    private static boolean transferFile(final File src, final File target, final FileUtils.Confirmation onOverwrite,
                                        final boolean deleteSrcOnSuccess) {

        if ((src == null) || (target == null))
            return false;
        // Copying a file onto itself is refused, so the target delete below cannot destroy the
        // source.
        if (src.equals(target))
            return false;

        if (!src.exists() || !src.isFile())
            return false;

        if (target.exists()) {
            // A null confirmation overwrites without asking.
            if ((onOverwrite != null) && !onOverwrite.accept())
                return true;
            // The old target is removed before copying starts, so a failed copy leaves no target
            // behind.
            if (!target.delete())
                return false;
        }

        // The parent must exist or be creatable. A bare relative name such as "x" has a null
        // parent, so this check returns false.
        if (!FileUtils.ensureDirectory(target.getParentFile()))
            return false;

        try {
            // writeStream closes the FileInputStream opened here. The source is deleted only after
            // a successful copy, and only when moving.
            if (FileUtils.writeStream(target, new FileInputStream(src))) {
                return !deleteSrcOnSuccess || FileUtils.deleteFile(src);
            }
            return false;
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses binary units: B, KB and MB are rounded to whole numbers and GB to two places, in the
     * default locale. For example, 1536 gives "2KB", 5242880 gives "5MB" and 1610612736 gives
     * "1.50GB". Negative input returns a warning text instead of a size.
     */
    public static String formatFileSize(final long spaceSize) {
        if (spaceSize < 0) {
            return "shouldn't be less than zero!";
        }
        if (spaceSize < 1024) {
            return String.format(Locale.getDefault(), "%.0fB", (double) spaceSize);
        } else if (spaceSize < (1024 * 1024)) {
            return String.format(Locale.getDefault(), "%.0fKB", (double) spaceSize / 1024);
        } else if (spaceSize < (1024 * 1024 * 1024)) {
            return String.format(Locale.getDefault(), "%.0fMB", (double) spaceSize / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", (double) spaceSize / 1073741824);
        }
    }

    /**
     * True for null, for empty text, or for text made only of whitespace characters.
     */
    private static boolean isBlank(final String in) {
        if (in == null)
            return true;
        final int len = in.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(in.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * Copies the stream into outFile and closes the stream afterwards.
     */
    private static boolean writeStream(final File outFile, final InputStream in) {

        // The stream is declared outside the try so that the finally block can close it.
        FilterOutputStream output = null;

        try {
            output = new BufferedOutputStream(new FileOutputStream(outFile));
            final byte[] buffer = new byte[8192];
            int bytesRead;
            // Copies in 8 KB chunks until read signals the end of the stream with -1.
            while (true) {
                bytesRead = in.read(buffer, 0, buffer.length);
                if (bytesRead == -1)
                    break;
                output.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The input is closed on every path, even when opening the output failed.
            try {
                in.close();
            } catch (final IOException e) {
                // Swallow
                e.printStackTrace();
            }
            if (output != null) {
                try {
                    // Closing the buffered stream flushes its last chunk to the file.
                    output.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                    // Swallow
                }
            }
        }
    }

    /**
     * Writes only to a file that already exists: its content is truncated and replaced by data. A
     * missing file gives false, and nothing is created.
     */
    public static boolean writeBytes(byte[] data, File file) {
        try {
            if (file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    out.flush();
                }
                return true;
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
        return false;
    }

    /**
     * transferFile asks this before replacing an existing target. False keeps the target, and the
     * transfer still reports success.
     */
    public interface Confirmation {
        boolean accept();
    }
}
