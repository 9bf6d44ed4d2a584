/*
 * Converts between local files and URIs in both directions, using static methods that share no
 * state. Going out, a file is checked and a permission verified; then, on API 24 and above, its
 * MIME type routes it to a media-collection lookup, and some of these insert a missing row. When
 * no URI results past those checks, the method falls back to a URI built from the file's absolute
 * path. Coming back, a URI is turned into a filesystem path according to API level, document
 * authority and scheme, mostly by reading one column through the content resolver. Log tags,
 * column names, selections, authorities and schemes come from CryptoBox.decrypt at call time.
 */
package app.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

import rxc.internal.operators.CryptoBox;

public class FileUriHelper {

    private static final String TAG = "Share";
    /**
     * android 分享时会用到文件的uri地址
     * <br/>根据文件所在的地址, 伪造成属于共享那多媒体类型的地址
     * <br/>查不到对应地址时退回为文件本身的uri
     *
     * @param context  context
     * @param mimeType 类型, e.g. "image/*"
     * @param file     文件
     *
     * @return 分享所需的uri
     */
    public static Uri getContentUri(Context context, String mimeType, File file) {
        // A null context, or a null or nonexistent file, ends the call with null after logging, so
        // the path-based fallback at the end is not reached.
        if (context == null) {
            Log.e(CryptoBox.decrypt("BAC5469AC8A1A460"), CryptoBox.decrypt("C6EC87467D057F4F5F3C9F508819F6CDCBC006215D427ED73307267933E53321F3620DCA4F5CA11D"));
            return null;
        }

        if (null == file || !file.exists()) {
            Log.e(CryptoBox.decrypt("BAC5469AC8A1A460"), CryptoBox.decrypt("C6EC87467D057F4F21C3EB5CA1F72DC147E66FD203138C342B4A42D64067D9A50D741CE85F5F26B6"));
            return null;
        }

        Uri uri = null;

        // The permission name comes from CryptoBox.decrypt at runtime. Without that grant the
        // method returns null, again skipping the fallback.
        String permission = CryptoBox.decrypt("F955D6CD6E76262A08A6B83CA55F93495CAF1AB3261AAAE8A0B222126BD9EADCBF95CB40E135444E1E05B47A259BB1D9");

        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            Log.e(CryptoBox.decrypt("BAC5469AC8A1A460"), CryptoBox.decrypt("C6EC87467D057F4F5A351936A1BE499D6F17C5559E1AB4DC98EAAFE9CD73269F7EF9C5C6F1CC4E4E2EF02AFF771BAF406BE896FC7F26A83E"));
            return null;
        }

        // Below API 24 the plain file URI is used directly, and no media lookup or insert runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // < Android 7
            uri = Uri.fromFile(file);
        } else {
            // A null or empty type counts as the wildcard. Matching is exact, so "image/png" hits
            // no case, leaves uri null and goes to the fallback below.
            String mType = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
            switch (mType) {
                case "image/*" :
                    uri = getImagesUri(context, file);
                    break;
                case "audio/*" :
                    uri = getAudiosUri(context, file);
                    break;
                case "video/*" :
                    uri = getVideosUri(context, file);
                    break;
                case "*/*" :
                    // Unlike the three media cases, the wildcard case only searches and never
                    // inserts a row, so a file not found there gets null.
                    uri = getFilesUri(context, file);
                    break;
                default:
                    break;
            }
        }

        // Reached when a lookup found nothing, an insert returned null, or the type matched no
        // case. Below API 24 uri is already set from Uri.fromFile, so this is skipped.
        if (null == uri) {
            uri = getFileUri(file);
        }

        return uri;
    }

    /**
     * 获取选中文件的路径
     */
    public static String getFilePath(Context context, Uri uri) {
        // A null context or null uri logs and returns null before any API-level branching.
        if (context == null) {
            Log.e(CryptoBox.decrypt("BAC5469AC8A1A460"), CryptoBox.decrypt("F88AF004D42BE2E2A4A6B62EFDFD422A895A1421FE2D595671E7A3C18D19670D86B37AD2A58A0B66C7F39D2B88FE1093"));
            return null;
        }
        if (uri == null) {
            Log.e(CryptoBox.decrypt("BAC5469AC8A1A460"), CryptoBox.decrypt("F88AF004D42BE2E2A4A6B62EFDFD422A08F8C81710274C96947ECCEFD71ACE37"));
            return null;
        }
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// api >= 19
            // Document URIs are sorted by authority through the three authority checks below. A
            // document from any other authority matches none of them and yields null.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {// 外部存储
                    String docId = DocumentsContract.getDocumentId(uri);
                    // The document id is split on a decrypted separator, and the first piece is
                    // the type. For any type other than the one compared here, nothing is built
                    // and path stays null.
                    String[] split = docId.split(CryptoBox.decrypt("20A8FE156CD69E38"));
                    String type = split[0];
                    if (CryptoBox.decrypt("6D3CF1F37F96CC87").equalsIgnoreCase(type)) {
                        // The path is the external storage directory, a separator and the second
                        // piece of the id.
                        path = Environment.getExternalStorageDirectory() + CryptoBox.decrypt("4FDBC99B24439AE6") + split[1];
                        return path;
                    }
                } else if (isNumericIdDocument(uri) && TextUtils.isDigitsOnly(DocumentsContract.getDocumentId(uri))) {// 以数字id标识的文档
                    // A prefixed id, as newer releases give, is not a row id, and no path is
                    // looked up for it.
                    String id = DocumentsContract.getDocumentId(uri);
                    // Only all-digit ids reach this branch. The id is appended as the last segment
                    // of a decrypted base URI (id "42" becomes segment 42), and that row is asked
                    // for its path column.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(CryptoBox.decrypt("1AC4474F806E1B4FC16D4E1F235FC4558B4071AD73785E2C0A7BC05F88FB3EA395A83ADCBA41A41C")), Long.valueOf(id));
                    path = queryPathColumn(context, contentUri, null, null);
                } else if (isMediaDocument(uri)) {// 媒体文件
                    String docId = DocumentsContract.getDocumentId(uri);
                    // This uses the same split as above, but here split[1] is always read, so the
                    // id must contain the separator.
                    String[] split = docId.split(CryptoBox.decrypt("20A8FE156CD69E38"));
                    String type = split[0];
                    Uri contentUri = null;
                    // The type selects the images, video or audio collection. Any other type falls
                    // back to the files collection of a volume named by a decrypted string.
                    if (CryptoBox.decrypt("77F3793A232F2854").equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (CryptoBox.decrypt("704661021022A659").equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (CryptoBox.decrypt("5EAB49D064C70BFA").equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri(CryptoBox.decrypt("3A1669229F6BA3247BDBCACFE88765C2"));
                    }

                    String selection = CryptoBox.decrypt("E7D6D132E6EED28B");
                    // The second piece of the id is passed as the only selection argument.
                    String[] selectionArgs = new String[]{split[1]};
                    path = queryPathColumn(context, contentUri, selection, selectionArgs);
                }
            } else if (CryptoBox.decrypt("BE295176021BD4EF").equalsIgnoreCase(uri.getScheme())) {
                // A non-document URI whose scheme matches the first constant is looked up through
                // the resolver, and one matching the second uses its own path. Any other scheme
                // yields null.
                path = queryPathColumn(context, uri, null, null);
            } else if (CryptoBox.decrypt("76F5E69FE8F4D0C8").equalsIgnoreCase(uri.getScheme())) {// otherwise
                path = uri.getPath();
            }

        } else {// api < 19
            // Before API 19 the same two scheme cases are handled, with the query written inline
            // instead of going through queryPathColumn.
            if (CryptoBox.decrypt("BE295176021BD4EF").equalsIgnoreCase(uri.getScheme())) {
                String[] projection = {CryptoBox.decrypt("87CBF9E84BDD9A9D")};
                Cursor cursor = context.getContentResolver().query(uri,
                        projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex =
                                cursor.getColumnIndex(CryptoBox.decrypt("87CBF9E84BDD9A9D"));
                        path = cursor.getString(columnIndex);
                    }
                    // The cursor is closed whether or not it had a row; an empty result leaves
                    // path null.
                    cursor.close();
                }
            } else if (CryptoBox.decrypt("76F5E69FE8F4D0C8").equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        }
        return path;
    }

    /**
     * Builds the URI by joining a decrypted prefix with the absolute path as plain text, not
     * through Uri.fromFile.
     */
    private static Uri getFileUri(File file) {
        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // On API 24 and above, a no-argument static StrictMode method named by a decrypted
                // string is invoked reflectively first. Any exception is only logged, and the URI
                // is built anyway.
                Method method = StrictMode.class.getDeclaredMethod(CryptoBox.decrypt("4555CC234AECEFD08A4EE39E77E04EAA7CF5B58931E486C2D592C5E57D164E4D"));
                method.invoke(null);
            } catch (Exception e) {
                Log.e(CryptoBox.decrypt("BAC5469AC8A1A460"), Log.getStackTraceString(e));
            }
        }

        uri = Uri.parse(CryptoBox.decrypt("0BB7FC853A506591") + file.getAbsolutePath());
        return uri;
    }


    /**
     * Queries the files collection of a decrypted volume name with the absolute path as the only
     * selection argument. It returns that collection's URI for the first row's id, or null when no
     * row matches or no cursor comes back.
     */
    private static Uri getFilesUri(Context context, File file) {
        String volumeName = CryptoBox.decrypt("3A1669229F6BA3247BDBCACFE88765C2");
        String filePath = file.getAbsolutePath();

        String[] projection = {CryptoBox.decrypt("F7ABF34B88A7F0CE")};
        Uri uri = null;

        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Files.getContentUri(volumeName), projection, CryptoBox.decrypt("0E7555EE27CEEBF48EF455937EDEC3FA"),
                        new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(CryptoBox.decrypt("F7ABF34B88A7F0CE")));
                uri = MediaStore.Files.getContentUri(volumeName, id);
            }
            cursor.close();
        }
        return uri;
    }

    /**
     * Performs the same first-row lookup against the external images collection, but builds the
     * URI by appending the id as text to a decrypted base.
     */
    private static Uri getImagesUri(Context context, File file) {
        String filePath = file.getAbsolutePath();

        String[] projection = {CryptoBox.decrypt("F7ABF34B88A7F0CE")};
        Uri uri = null;

        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, CryptoBox.decrypt("0E7555EE27CEEBF48EF455937EDEC3FA"),
                        new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(CryptoBox.decrypt("F7ABF34B88A7F0CE")));
                uri = Uri.withAppendedPath(Uri.parse(CryptoBox.decrypt("1AC4474F806E1B4F1C220214BA11F9D40889D5C311620A2C7C297DBC73BF80887CAD3474CF1A78EC")), "" + id);
            }
            cursor.close();
        }

        // The insert also runs when the query gave no cursor at all, not only when it found no
        // rows. The new row holds the path, and the insert's returned URI is used.
        if (null == uri) {
            ContentValues values = new ContentValues();
            values.put(CryptoBox.decrypt("87CBF9E84BDD9A9D"), filePath);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

    /**
     * Mirrors the image variant against the external video collection, including the insert when
     * no row is found.
     */
    private static Uri getVideosUri(Context context, File file) {
        String filePath = file.getAbsolutePath();

        String[] projection = {CryptoBox.decrypt("F7ABF34B88A7F0CE")};
        Uri uri = null;

        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, CryptoBox.decrypt("0E7555EE27CEEBF48EF455937EDEC3FA"),
                        new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(CryptoBox.decrypt("F7ABF34B88A7F0CE")));
                uri = Uri.withAppendedPath(Uri.parse(CryptoBox.decrypt("1AC4474F806E1B4F1C220214BA11F9D40889D5C311620A2C7F2790D1889A1357B4FA16E8A0E82708")), "" + id);
            }

            cursor.close();
        }

        if (null == uri) {
            ContentValues values = new ContentValues();
            values.put(CryptoBox.decrypt("87CBF9E84BDD9A9D"), filePath);
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

    /**
     * Mirrors the image variant against the external audio collection. The insert's result may
     * itself be null, which getContentUri then replaces with the path-based fallback.
     */
    private static Uri getAudiosUri(Context context, File file) {
        String filePath = file.getAbsolutePath();

        String[] projection = {CryptoBox.decrypt("F7ABF34B88A7F0CE")};
        Uri uri = null;

        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, CryptoBox.decrypt("0E7555EE27CEEBF48EF455937EDEC3FA"),
                        new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(CryptoBox.decrypt("F7ABF34B88A7F0CE")));
                uri = Uri.withAppendedPath(Uri.parse(CryptoBox.decrypt("1AC4474F806E1B4F1C220214BA11F9D40889D5C311620A2C9A0292797386F0371606169553264D5F")), "" + id);
            }

            cursor.close();
        }

        if (null == uri) {
            ContentValues values = new ContentValues();
            values.put(CryptoBox.decrypt("87CBF9E84BDD9A9D"), filePath);
            uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

    /**
     * 查询uri对应记录中的文件路径
     *
     * @param uri           文件的uri地址
     * @param selection     查询条件
     * @param selectionArgs 查询参数
     * @return 返回文件路径
     */
    private static String queryPathColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // The finally block closes the cursor on the early return inside try, and also if the
        // query or the read throws.
        Cursor cursor = null;
        String column = CryptoBox.decrypt("87CBF9E84BDD9A9D");
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row counts; a null cursor or an empty result reaches the null return
            // below.
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(CryptoBox.decrypt("87CBF9E84BDD9A9D"));
                return cursor.getString(dataIndex);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is an external storage document.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        // Calling equals on the constant means a URI with no authority simply yields false.
        return CryptoBox.decrypt("DD2C12884240385216F68A69EEB652BC847162A9D1FC22B3E406544665C1C33C7A13DFAE38CBBB19").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a document identified by a numeric id.
     */
    private static boolean isNumericIdDocument(Uri uri) {
        // Uses the same null-tolerant authority comparison against a different decrypted constant.
        return CryptoBox.decrypt("DD2C128842403852E10FF0F005DEC3FCAF219861952D8A553B8B6D2940C9C01D1D7CF42F5D8584852C9381A5915F7F02").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri is a media document.
     */
    private static boolean isMediaDocument(Uri uri) {
        return CryptoBox.decrypt("DD2C128842403852E10FF0F005DEC3FC56F7EAEAD427212C95F2B5152EBC23FE229BA8D444B471CF").equals(uri.getAuthority());
    }
}
