/*
 * Turns a JSON response body into a code and a message, where success means code 0. A missing code
 * counts as -1, a missing msg gives an empty string, and a null or non-JSON body gives code -1
 * with the body itself as the text, "null" when the body is null.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer {"code": 0 on success, "msg": text to show}. Anything unreadable is a failure.
 */
public final class ParsedResponse {
    private final int code;
    private final String text;

    private ParsedResponse(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public static ParsedResponse parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            return new ParsedResponse(json.optInt("code", -1), json.optString("msg"));
        } catch (JSONException | NullPointerException e) {
            return new ParsedResponse(-1, String.valueOf(body));
        }
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public ParsedResponse getResult() {
        return this;
    }

    public String getText() {
        return text;
    }
}
