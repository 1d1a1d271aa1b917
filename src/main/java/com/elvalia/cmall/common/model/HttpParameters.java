/*
 * Builds a URL query string one key=value pair at a time and keeps the growing text in mParams.
 * Each value is URL-encoded as UTF-8; keys are added as given.
 */
package com.elvalia.cmall.common.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpParameters {
    public String mParams;

    public void addParam(String key, Object param) {

        try {
            param = URLEncoder.encode(param.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String paramStr = key + "=" + param;

        // The first pair opens the string with "?" and later pairs are joined with "&", e.g.
        // addParam("a", 1) then addParam("b", "x y") gives ?a=1&b=x+y.
        if (mParams == null) {
            mParams = "?";
        } else {
            mParams += "&";
        }
        mParams += paramStr;

    }

    /**
     * Returns null if addParam has never been called.
     */
    @Override
    public String toString() {
        return mParams;
    }


}
