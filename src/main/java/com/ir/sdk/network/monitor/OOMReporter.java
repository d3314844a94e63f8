package com.ir.sdk.network.monitor;

/**
 * Guards response sizes against the memory left, and reports responses too large to read.
 */
public class OOMReporter {
    public interface IReport {
        void report(ReportLog log);
    }

    private static final OOMReporter INSTANCE = new OOMReporter();
    private IReport reporter;

    public static OOMReporter singleton() {
        return INSTANCE;
    }

    public static void with(IReport reporter) {
        INSTANCE.reporter = reporter;
    }

    /**
     * The largest response read: a quarter of the heap.
     */
    public long memLimit() {
        return Runtime.getRuntime().maxMemory() / 4;
    }

    public long memCanBeAllocated() {
        Runtime rt = Runtime.getRuntime();
        return rt.maxMemory() - (rt.totalMemory() - rt.freeMemory());
    }

    public void report(ReportLog log) {
        if (reporter != null) {
            reporter.report(log);
        }
    }
}
