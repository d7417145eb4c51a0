/*
 * Wraps a Drive REST service, and every public method runs its work on one shared background
 * thread through Tasks.call. Each method returns a Task that completes with the request result, or
 * fails with whatever the work throws. Folders are created in, and listings restricted to, the
 * appDataFolder space. The id of a folder from createFolder can be passed to uploadFile and
 * listChildren, and listings supply the ids that downloadFile and deleteFile take.
 * readFileNameAndContent uses the same thread to read a local document through a ContentResolver.
 */
package com.elvonix.bip_app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.util.Pair;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A utility for performing read/write operations on Drive files via the REST API.
 */
public class DriveHelper {
    /**
     * There is only one worker thread, so queued calls run strictly one after another in
     * submission order, and a slow request delays every later one.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive drive;

    public DriveHelper(Drive driveService) {
        drive = driveService;
    }

    /**
     * Lists app data folders whose name contains "backup". Only the first page of at most 10
     * entries is fetched; nextPageToken is requested but not followed. Each entry carries only its
     * id, name and createdTime.
     */
    public Task<FileList> listBackupFolders() {
        return Tasks.call(executor, () -> {
            Drive.Files.List request = drive.files().list();
            FileList attachments = request.setSpaces("appDataFolder")
                    .setFields("nextPageToken, files(id, name, createdTime)")
                    .setQ("mimeType='application/vnd.google-apps.folder' and name contains 'backup'")
                    .setPageSize(10)
                    .execute();
            // Each match is printed to standard output, and the list is returned unchanged.
            for (com.google.api.services.drive.model.File file : attachments.getFiles()) {
                System.out.printf("Found file: %s (%s)\n", file.getName(), file.getId());
            }
            return attachments;
        });
    }

    /**
     * Lists the direct children of the given item within the app data space. As with the backup
     * listing, only one page of at most 10 entries is returned, each with its id, name and
     * createdTime.
     */
    public Task<FileList> listChildren(String id) {
        return Tasks.call(executor, () -> {
            Drive.Files.List request = drive.files().list();
            request.setSpaces("appDataFolder");
            request.setQ("'" + id + "' in parents");
            FileList attachments = request.setFields("nextPageToken, files(id, name, createdTime)")
                    .setPageSize(10)
                    .execute();
            for (com.google.api.services.drive.model.File file : attachments.getFiles()) {
                System.out.printf("Found file: %s (%s)\n", file.getName(), file.getId());
            }
            return attachments;
        });
    }

    /**
     * Downloads the file specified by id.
     *
     * @return a Task that returns the file metadata and a byte array of the file contents
     * if the download was successful.
     */
    public Task<Pair<File, byte[]>> downloadFile(String fileId) {
        return Tasks.call(executor, () -> {
            // This makes two requests: the media request streams the bytes, and a second metadata
            // request fills the File half of the pair. The whole content is read into memory, and
            // the stream is closed by try-with-resources.
            try (InputStream in = drive.files().get(fileId).executeMediaAsInputStream()) {
                File attachment = drive.files().get(fileId).execute();

                return new Pair<>(attachment, IOUtils.readInputStreamFully(in));
            }
        });
    }

    /**
     * Deletes the item with this id; the Task's result is null on success.
     */
    public Task<Void> deleteFile(String fileId) {
        return Tasks.call(executor, () -> drive.files().delete(fileId).execute());
    }

    /**
     * Reads the document referred to by the given uri via SAF.
     *
     * @param contentResolver The content resolver to open the document through SAF.
     * @param uri             The {@link Uri} of the document to open.
     * @return A {@link Task} that opens the file and returns the name and content as a d_2.
     */
    public Task<Pair<String, String>> readFileNameAndContent(ContentResolver contentResolver, Uri uri) {
        // The display name comes from a metadata query, then the full content is read. A null or
        // empty cursor fails the Task with an IOException before the content is opened.
        return Tasks.call(executor, () -> {
            String fileName = "";
            String fileContent = "";

            // Retrieve the document's display name from its metadata.
            try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    fileName = cursor.getString(nameIndex);
                } else {
                    throw new IOException("Empty cursor returned for file.");
                }
            }

            // Read the document's contents as a String.
            try (InputStream is = contentResolver.openInputStream(uri);
                 InputStreamReader streamReader = new InputStreamReader(is);
                 BufferedReader reader = new BufferedReader(streamReader)) {
                StringBuilder builder = new StringBuilder();
                char[] buffer = new char[4096];
                int read;
                // Read in blocks, so line terminators stay as in the file. The reader decodes
                // with the platform default charset.
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                fileContent = builder.toString();
            }

            return Pair.create(fileName, fileContent);
        });
    }

    /**
     * Only the id field is requested, so the returned File has little besides its id set. Drive
     * allows duplicate names, so repeated calls with one name create separate folders.
     */
    public Task<File> createFolder(String name) {
        return Tasks.call(executor, () -> {
            File file = new File();
            file.setName(name);
            file.setParents(Collections.singletonList("appDataFolder"));
            file.setMimeType("application/vnd.google-apps.folder");

            return drive.files().create(file).setFields("id").execute();
        });
    }

    /**
     * Uploads a local file into folderId, choosing the MIME type by a case-sensitive extension
     * check. "x.db" is sent as application/octet-stream and "x.xml" as application/xml; anything
     * else, such as "x.DB", is sent as application/vnd.google-apps.unknown. The returned File
     * carries only its id and parents.
     */
    public Task<File> uploadFile(String folderId, java.io.File backup) {
        return Tasks.call(executor, () -> {
            if (backup.getName().endsWith(".db")) {
                File metadata = new File()
                        .setName(backup.getName())
                        .setParents(Collections.singletonList(folderId));
                FileContent mediaContent = new FileContent(
                        "application/octet-stream",
                        backup);

                File file = drive.files().create(metadata, mediaContent)
                        .setFields("id, parents")
                        .execute();
                return file;
            } else if (backup.getName().endsWith(".xml")) {
                File metadata = new File()
                        .setName(backup.getName())
                        .setParents(Collections.singletonList(folderId));
                FileContent mediaContent = new FileContent(
                        "application/xml",
                        backup);

                File file = drive.files().create(metadata, mediaContent)
                        .setFields("id, parents")
                        .execute();
                return file;
            } else {
                File metadata = new File()
                        .setName(backup.getName())
                        .setParents(Collections.singletonList(folderId));
                FileContent mediaContent = new FileContent(
                        "application/vnd.google-apps.unknown",
                        backup);

                File file = drive.files().create(metadata, mediaContent)
                        .setFields("id, parents")
                        .execute();
                return file;
            }
        });
    }
}
