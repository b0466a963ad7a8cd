/*
 * Holds the raw pay result and, once parse has run, its resultStatus value. getResultStatus
 * returns null before parse, for null input, or when no item matches.
 */
package com.j365.finance.event;

/**
 * Reads the string PayTask.pay returns, e.g. resultStatus={9000};memo={...};result={...}.
 */
public class AlipayResultParser {
    public static final String TAG = AlipayResultParser.class.getSimpleName();

    final String raw;
    String resultStatus;

    public AlipayResultParser(String raw) {
        this.raw = raw;
    }

    public void parse() {
        if (raw == null) {
            return;
        }
        for (String item : raw.split(";")) {
            if (item.startsWith("resultStatus={") && item.endsWith("}")) {
                // resultStatus={9000} gives 9000. If several items match, a later one overwrites
                // an earlier one.
                resultStatus = item.substring("resultStatus={".length(), item.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
