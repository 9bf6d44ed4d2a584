/*
 * HTTP client whose get, post and getLenient share one pattern. Each one builds a key-sorted query
 * string, sends it with 2-second timeouts, reads the body, and compares two response headers with
 * MD5 digests before returning the body. A throwable inside an attempt leads to a 100 ms pause and
 * a recursive call with retry + 1, so a call that starts at 0 makes at most three attempts. A null
 * result means failure or a rejected response. report saves a text to the external cache directory
 * and posts it in the background through sendReport.
 */
package app.util;

import com.cloudinject.feature.App;
import com.cloudinject.feature.ann.Dex2C;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import rxc.internal.operators.CryptoBox;

/**
 * Simple report client.
 */
@Dex2C
public class ReportClient {

    /**
     * Highest retry value still attempted: retries 0, 1 and 2 run, and 3 returns null at once.
     */
    private static int MAX_RETRY = 2;

    public static String get(String address, int retry, Map<String, String> params) {
        if (retry > MAX_RETRY) {
            return null;
        }

        BufferedReader reader = null;

        try {
            try {
                // When EmptyUtils reports params as empty, a new Hashtable is used. Hashtable
                // refuses null values, so a null from any put below throws and takes the retry
                // path.
                if (EmptyUtils.isEmpty(params)) {
                    params = new Hashtable<>();
                }

                // A non-empty map is the caller's own and gets these keys written into it; a retry
                // puts the same keys again.
                params.put(CryptoBox.decrypt("A72CE2E278B354E6"), App.APP_ID);
                params.put(CryptoBox.decrypt("31EC74384C75E1F63FD922C89EE8D82D"), DeviceInfo.getDeviceId(App.getContext()));
                params.put(CryptoBox.decrypt("1EB62CF8911978357E523AE439994787"), String.valueOf(App.PLATFORM));
                params.put(CryptoBox.decrypt("7D56DF6391744296D7BBD8A46C8E9DE4"), String.valueOf(App.API_VERSION));
                params.put(CryptoBox.decrypt("42845300EA9C1428080C68DB34E4A91A"), App.VERSION_NAME);
                params.put(CryptoBox.decrypt("0DEBA9DBCAD1CA6AD399A7F77FD21209"), String.valueOf(App.VERSION_CODE));

                // Must be built after the identity puts so they are part of the query that the
                // sign check hashes.
                final String query = buildQuery(params);
                final String reqUrl = address + CryptoBox.decrypt("62661CF6F711823A") + query;

                URL url = new URL(reqUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Connect and read each wait at most 2000 ms per attempt.
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.connect();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                        CryptoBox.decrypt("30CEBAA2240E4BC1")));
                StringBuilder body = new StringBuilder();
                String temp;
                // readLine strips line breaks, so the body, and both digests over it, use the
                // lines joined with no newlines.
                while ((temp = reader.readLine()) != null) {
                    body.append(temp);
                }

                String expectHash = connection.getHeaderField(CryptoBox.decrypt("0D8CD1352CEC94C2"));
                String expectSign = connection.getHeaderField(CryptoBox.decrypt("D39FBF41638DF016"));

                // The MD5 of the body plus a fixed suffix must equal this header. A mismatch
                // returns null with no retry, while a missing header makes equals throw, which
                // leads to a retry.
                if (!expectHash.equals(Md5Util.md5(
                        body.toString().concat(CryptoBox.decrypt("6037420E58A2AD07"))))) {
                    return null;
                }

                // The MD5 of the query followed by a long read from the JSON body must equal the
                // second header; optLong yields 0 when the field is absent. A non-JSON body throws
                // and is retried.
                if (!expectSign.equals(Md5Util.md5(
                        query + new JSONObject(body.toString()).
                                optLong(CryptoBox.decrypt("FE4893123C5D6FDA"))))) {
                    return null;
                }

                return body.toString();

            } catch (Throwable t) {
                // any failure falls through to a retry
            }

            if (EmptyUtils.isNotEmpty(address)) {
                address.contains(ReportConfig.REPORT_URL);
            }

            try {
                // An interrupt during the pause restores the thread's flag and gives up with null
                // instead of retrying.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            // Each recursion level closes its own reader in finally after the deeper call returns.
            return get(address, retry + 1, params);
        } finally {
            StreamUtils.close(reader);
        }
    }

    /**
     * Same flow and checks as get, but the query goes in the request body rather than the URL.
     */
    public static String post(String address, int retry, Map<String, String> params) {
        if (retry > MAX_RETRY) {
            return null;
        }

        BufferedReader reader = null;
        PrintWriter writer = null;

        try {
            try {
                if (EmptyUtils.isEmpty(params)) {
                    params = new Hashtable<>();
                }

                params.put(CryptoBox.decrypt("A72CE2E278B354E6"), App.APP_ID);
                params.put(CryptoBox.decrypt("31EC74384C75E1F63FD922C89EE8D82D"), DeviceInfo.getDeviceId(App.getContext()));
                params.put(CryptoBox.decrypt("1EB62CF8911978357E523AE439994787"), String.valueOf(App.PLATFORM));
                params.put(CryptoBox.decrypt("7D56DF6391744296D7BBD8A46C8E9DE4"), String.valueOf(App.API_VERSION));
                params.put(CryptoBox.decrypt("42845300EA9C1428080C68DB34E4A91A"), App.VERSION_NAME);
                params.put(CryptoBox.decrypt("0DEBA9DBCAD1CA6AD399A7F77FD21209"), String.valueOf(App.VERSION_CODE));

                URL url = new URL(address);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.setDoInput(true);
                // With doOutput set, HttpURLConnection sends the request as a POST.
                connection.setDoOutput(true);
                connection.connect();

                final String query = buildQuery(params);

                writer = new PrintWriter(connection.getOutputStream());
                // PrintWriter without a charset encodes with the platform default.
                writer.print(query);
                writer.flush();

                // Getting the input stream after flushing completes the request and waits for the
                // response.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                        CryptoBox.decrypt("30CEBAA2240E4BC1")));
                StringBuilder body = new StringBuilder();
                String temp;
                while ((temp = reader.readLine()) != null) {
                    body.append(temp);
                }

                String expectHash = connection.getHeaderField(CryptoBox.decrypt("0D8CD1352CEC94C2"));
                String expectSign = connection.getHeaderField(CryptoBox.decrypt("D39FBF41638DF016"));

                if (!expectHash.equals(Md5Util.md5(
                        body.toString().concat(CryptoBox.decrypt("6037420E58A2AD07"))))) {
                    return null;
                }

                if (!expectSign.equals(Md5Util.md5(
                        query + new JSONObject(body.toString()).
                                optLong(CryptoBox.decrypt("FE4893123C5D6FDA"))))) {
                    return null;
                }

                return body.toString();

            } catch (Throwable t) {
                // any failure falls through to a retry
            }

            if (EmptyUtils.isNotEmpty(address)) {
                address.contains(ReportConfig.REPORT_URL);
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            return post(address, retry + 1, params);
        } finally {
            StreamUtils.close(reader, writer);
        }
    }

    /**
     * Unlike get, no identity parameters are added, and each header is checked only when the
     * server sends it.
     */
    public static String getLenient(String address, int retry, Map<String, String> params) {
        if (retry > MAX_RETRY) {
            return null;
        }

        BufferedReader reader = null;

        try {
            try {
                if (EmptyUtils.isEmpty(params)) {
                    params = new Hashtable<>();
                }

                final String query = buildQuery(params);
                final String reqUrl = address + CryptoBox.decrypt("62661CF6F711823A") + query;

                URL url = new URL(reqUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.connect();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                        CryptoBox.decrypt("30CEBAA2240E4BC1")));
                StringBuilder body = new StringBuilder();
                String temp;
                while ((temp = reader.readLine()) != null) {
                    body.append(temp);
                }

                String expectHash = connection.getHeaderField(CryptoBox.decrypt("0D8CD1352CEC94C2"));
                String expectSign = connection.getHeaderField(CryptoBox.decrypt("D39FBF41638DF016"));

                // headers are only checked when the server sends them
                if (EmptyUtils.isNotEmpty(expectHash)
                        && !expectHash.equals(Md5Util.md5(
                        body.toString().concat(CryptoBox.decrypt("6037420E58A2AD07"))))) {
                    return null;
                }

                if (EmptyUtils.isNotEmpty(expectSign)) {
                    boolean isSignAck;
                    try {
                        isSignAck = expectSign.equals(Md5Util.md5(
                                query + new JSONObject(body.toString()).
                                        optLong(CryptoBox.decrypt("FE4893123C5D6FDA"))));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                    if (!isSignAck) {
                        return null;
                    }
                }

                return body.toString();

            } catch (Throwable t) {
                // any failure falls through to a retry
            }

            if (EmptyUtils.isNotEmpty(address)) {
                address.contains(ReportConfig.REPORT_URL);
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            return getLenient(address, retry + 1, params);
        } finally {
            StreamUtils.close(reader);
        }
    }


    /**
     * The text is written to the file before returning, while the network post is queued on
     * App.sExecutorService and runs later on another thread.
     */
    public static void report(final String reason, final String desc) {
        AssetFileUtils.writeText(FileUtils.getChildFile(App.getContext().getExternalCacheDir(),
                CryptoBox.decrypt("D66A7082D205A006A1A1D32CEEE0DEC6")), desc);
        App.sExecutorService.execute(() -> sendReport(reason, desc));
    }

    private static void sendReport(final String reason, final String desc) {
        // post adds the identity parameters to these three entries, and its result is discarded.
        Map<String, String> params = new Hashtable<>();
        params.put(CryptoBox.decrypt("A72CE2E278B354E6"), App.APP_ID);
        params.put(CryptoBox.decrypt("95F3AD89CB274DB4"), App.getContext().getPackageName());
        // For example, reason "crash" and desc "trace" give "crash", a blank line, then "trace".
        params.put(CryptoBox.decrypt("BC1A9F359A42BABE"), reason.concat("\n\n").concat(desc));

        post(ReportConfig.REPORT_URL, 0, params);
    }

    @Dex2C
    private static String buildQuery(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        final Map<String, String> tree = new TreeMap(params);
        StringBuffer builder = new StringBuffer();

        for (final Map.Entry<String, String> entry : tree.entrySet()) {
            builder.append(entry.getKey() + CryptoBox.decrypt("BB5F4C31F8CE015C") + entry.getValue());
            builder.append(CryptoBox.decrypt("FA166F07411F427F"));
        }
        final String before = builder.toString();
        if (before.endsWith(CryptoBox.decrypt("FA166F07411F427F"))) {
            return before.substring(0, before.length() - 1);
        }
        return before;
    }

    private static String reverse(final String origin) {
        return new StringBuilder(origin).reverse().toString();
    }

}
