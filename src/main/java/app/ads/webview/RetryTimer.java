package app.ads.webview;

public final class RetryTimer {
    public final BufferPool stateLock;
    public long initialTimeoutNanos;
    public long maxTimeoutNanos;
    public long shortTimeoutNanos;
    public long longTimeoutNanos;
    public int retryCount;
    public boolean stalled;

    public RetryTimer() {
        stateLock = new BufferPool();
        initialTimeoutNanos = 15000000L;
        maxTimeoutNanos = 30000000L;
        shortTimeoutNanos = 2500000L;
        longTimeoutNanos = 5000000L;
    }

    public final void resetState(boolean withLock) {
        retryCount = 0;
        stalled = false;
        if (withLock) {
            synchronized (stateLock) {
                if (stateLock.trimPending) {
                    stateLock.trim(0);
                }
            }
        }
    }

    public final synchronized boolean isTimedOut(long elapsedNanos, boolean isLong) {
        long timeout = isLong ? longTimeoutNanos : shortTimeoutNanos;
        return timeout <= 0L || elapsedNanos >= timeout;
    }

    public final void resetWithoutLock() {
        resetState(false);
    }

    public final void resetWithLock() {
        resetState(true);
    }
}
