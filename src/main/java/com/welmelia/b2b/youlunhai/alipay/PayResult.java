/*
 * Cuts the raw text at each semicolon and splits each part at its first '='. It strips one pair of
 * outer braces from the value and keeps only resultStatus and result. Other keys such as memo are
 * ignored, and keys that are absent stay as empty strings.
 */
package com.welmelia.b2b.youlunhai.alipay;

/**
 * Reads the string PayTask.pay returns: resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    private String resultStatus = "", result = "";

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            // First '=' only, so "result={a=1}" gives the key "result" and the value "{a=1}".
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim(), value = part.substring(eq + 1).trim();
            // Example: "{9000}" becomes "9000"; a value without both braces is kept as it is.
            if (value.startsWith("{") && value.endsWith("}")) value = value.substring(1, value.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
