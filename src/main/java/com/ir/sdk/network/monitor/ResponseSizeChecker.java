package com.ir.sdk.network.monitor;

import java.util.Map;

public class ResponseSizeChecker {

    /**
     * These offsets come from a sample out-of-memory message; report() uses the prefix length and
     * finds the other positions in the real message. For example, the start is 21 and the end is 30, giving
     * "506286436". Fixed cuts would match only when the numbers have as many digits as in the sample.
     */
    private static int ALLOCATE_START = "Failed to allocate a ".length();
    private static int ALLOCATE_END = "Failed to allocate a 506286436 byte allocation with 16777216 free bytes and 251MB until OOM".indexOf(" byte allocation");
    private static int FREE_START = "Failed to allocate a 506286436 byte allocation with 16777216 free bytes and 251MB until OOM".indexOf("with ") + "with ".length();
    private static int FREE_END = "Failed to allocate a 506286436 byte allocation with 16777216 free bytes and 251MB until OOM".indexOf(" free bytes");

    private long limit;
    private boolean outOfLimit;
    private ReportLog mLog;

    public ResponseSizeChecker(String url, Map<String, String> params) {
        mLog = new ReportLog(url);
        mLog.setParams(params);
        this.limit = OOMReporter.singleton().memLimit();
    }

    public boolean checkBytesLimit(long checkSize) {
        long memCanBeAllocated = OOMReporter.singleton().memCanBeAllocated();
        // A response is over the limit only when it is strictly larger than the smaller of the
        // configured limit and the memory still free. A size equal to that bound passes.
        outOfLimit = checkSize > Math.min(limit, memCanBeAllocated);
        if (outOfLimit) {
            mLog.setBytes(checkSize, memCanBeAllocated);
            mLog.sizeLimit=limit;
        }
        return outOfLimit;
    }

    public void dump(long size) {

    }

    public boolean isOutOfLimit() {
        return outOfLimit;
    }

    public void report(OutOfMemoryError... e) {
        ReportLog log = mLog;
        if (e != null && e.length > 0) {
            String message = e[0].getMessage();
            // Only the first error's message is read; any further errors are ignored.
            if (message != null && message.startsWith("Failed to allocate a ")) {
                int allocateEnd = message.indexOf(" byte allocation", ALLOCATE_START);
                int with = allocateEnd < 0 ? -1 : message.indexOf("with ", allocateEnd);
                int freeEnd = with < 0 ? -1 : message.indexOf(" free bytes", with + "with ".length());
                if (freeEnd >= 0) {
                    log.setBytes(message.substring(ALLOCATE_START, allocateEnd), message.substring(with + "with ".length(), freeEnd));
                }
            }
        }
        OOMReporter.singleton().report(log);
    }

    public Throwable throwable() {
        return new Throwable("Response length out of limit: " + mLog.url);
    }

}
