/*
 * Wraps a previously installed uncaught-exception handler. When a thread dies, it walks the
 * throwable and its cause chain looking for any stack frame the filter flags. If one is found, it
 * analyzes the throwable and saves a crash report. It then hands the exception to the previous
 * handler, whether or not a report was saved.
 */
package app.crashreport;

import checks.Preconditions;

import com.facebook.appevents.j_2;
import com.facebook.internal.instrument.InstrumentData$Type;

import diagnostics.StackTraceFilter;

import reports.CrashReport;

import support.CrashAnalyzer;

// Reports uncaught exceptions whose stack trace contains a tracked element, then passes them to the previous handler.
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public static final j_2 eventLogger = new j_2(12, 0);
    public static final String className;
    public static CrashHandler installedHandler;

    static {
        className = CrashHandler.class.getCanonicalName();
    }

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Preconditions.checkParameter(thread, "t");
        Preconditions.checkParameter(throwable, "e");
        boolean found = false;
        Throwable previous = null;
        // The walk stops at a null cause, or when getCause returns the same throwable it was just
        // called on, which covers an exception that names itself as its cause.
        for (Throwable current = throwable; current != null && current != previous; current = current.getCause()) {
            for (StackTraceElement element : current.getStackTrace()) {
                Preconditions.checkValue(element, "element");
                if (StackTraceFilter.isSdkRelated(element)) {
                    found = true;
                    // This break only leaves the frame loop for the current throwable; the outer
                    // loop still walks the remaining causes after a match.
                    break;
                }
            }
            previous = current;
        }
        if (found) {
            CrashAnalyzer.analyze(throwable);
            InstrumentData$Type type = InstrumentData$Type.CrashReport;
            Preconditions.checkParameter(type, "t");
            new CrashReport(throwable, type).save();
        }
        // The wrapped handler may be null, and then nothing runs after the optional report.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
