/*
 * Scans the system ANR trace file for the main-thread stack of each process and keeps the last ten
 * main-thread lines in a static ring buffer. When a line matches the keyword of a queued LogItem,
 * a few more lines are read and the buffered text is sent as an ANR event. sendReport turns any
 * event into a list of quoted key/value pairs with device and network fields, picks a report type
 * from the event code and posts it through HttpSender. initBHandler and initDHandler keep a weakly
 * held cached handler and queue an upload of type b or d on a shared executor. All scan state is
 * static and is reset by each collectAnrTrace call.
 */
package app.report;

import android.content.Context;
import android.os.Build;

import codec.Logger2;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

public class AnrReporter {
    /**
     * Held weakly, so the handler can be collected when nothing else references it; the init
     * methods build a new one when get() returns null.
     */
    public static WeakReference<ReportHandler> bHandlerRef;
    public static WeakReference<ReportHandler> dHandlerRef;
    /**
     * Set once a trace line matches a queued keyword; from then on anrCount counts the extra lines
     * read.
     */
    public static boolean found = false;
    /**
     * Next slot to write in traceLines; wraps from 10 back to 0, so once the buffer has wrapped it
     * also points at the oldest line.
     */
    public static int traceIndex;
    public static String[] traceLines;
    public static boolean enabled = true;
    /**
     * Counts lines read after the match; the scan stops when it reaches 5.
     */
    public static int anrCount;
    /**
     * The LogItem whose keyword matched, used as the source of the report.
     */
    public static LogItem matchedInfo;

    static {
        AnrReporter.traceIndex = 0;
        AnrReporter.traceLines = new String[10];
        AnrReporter.anrCount = 0;
    }

    public AnrReporter() {
        super();
    }

    /**
     * Does nothing when the log queue is absent or empty, or when the trace file does not exist;
     * otherwise sends at most one ANR report per call, for the first queued item whose keyword
     * matches.
     */
    public static void collectAnrTrace(final Context context) {
        List logItems = LogQueue.getItems();
        if(logItems == null) {
            return;
        }

        Vector items = (Vector)logItems;
        if(items.size() == 0) {
            return;
        }

        // Static state is cleared here so a previous scan's lines and match never leak into this
        // one.
        AnrReporter.found = false;
        AnrReporter.anrCount = 0;
        AnrReporter.traceIndex = 0;
        AnrReporter.traceLines = new String[10];
        AnrReporter.matchedInfo = null;
        LineReader reader = null;
        String result = null;
        InputStream traceFile = null;
        try {
            File anrPath = new File("/data/anr/traces.txt");
            if(anrPath.exists()) {
                traceFile = new FileInputStream(anrPath);
                boolean mainThreadFound = false;
                int available = traceFile.available();
                // Keeps only the last 1,024,000 bytes: for a 1,500,000-byte file the first 476,000
                // are skipped, so the first line read may be partial.
                int maxTraceSize = 1000 * 1024;
                if(available > maxTraceSize) {
                    traceFile.skip(available - maxTraceSize);
                }

                reader = new LineReader(traceFile, ReportConfig.encoding);
                String line;
                // There is no normal exit besides the two breaks; any exception from the reader
                // ends the scan and is handled by the catches below, after which the buffer is
                // still used.
                while(true) {
                    line = reader.readLine().trim();
                    // A line containing pid starts a process section; lines are skipped up to the
                    // quoted main thread header, which becomes the first buffered line. Lines read
                    // by this inner loop are not trimmed.
                    if(line.contains("pid")) {
                        while(!line.startsWith("\"main\"")) {
                            line = reader.readLine();
                        }
                        mainThreadFound = true;
                    }

                    // A blank line after main-thread lines marks the end of that stack and ends
                    // the scan.
                    if(line.equals("") && mainThreadFound) {
                        break;
                    }

                    if(mainThreadFound) {
                        try {
                            // Wrapping at ten slots means the buffer always holds the ten most
                            // recent lines.
                            if(AnrReporter.traceIndex > 9) {
                                AnrReporter.traceIndex = 0;
                            }

                            AnrReporter.traceLines[AnrReporter.traceIndex] = line;
                            ++AnrReporter.traceIndex;
                        } catch(Throwable throwable) {
                            ErrorLogger2.log(throwable, "alg", "aDa");
                        }

                        // After a match, the matching line and six more are buffered: anrCount
                        // reaches 5 on the fifth line after it, and the sixth is stored before
                        // this check breaks.
                        if(AnrReporter.anrCount == 5) {
                            break;
                        }

                        if(AnrReporter.found) {
                            ++AnrReporter.anrCount;
                        } else {
                            // Only the first item whose keyword matches is kept; LogQueue.matches
                            // decides what counts as a match.
                            for(Object item : items) {
                                LogItem logItem = (LogItem)item;
                                AnrReporter.found = LogQueue.matches(logItem.keyword(), line);
                                if(AnrReporter.found) {
                                    AnrReporter.matchedInfo = logItem;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // no trace file: nothing to report
                return;
            }
        } catch(EOFException e) {
            // end of the trace file reached
        } catch(FileNotFoundException e) {
            // do nothing
        } catch(Throwable throwable) {
            ErrorLogger2.log(throwable, "alg", "getA");
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch(Throwable throwable) {
                    ErrorLogger2.log(throwable, "alg", "getA");
                }
            }

            if(traceFile != null) {
                try {
                    traceFile.close();
                } catch(Throwable throwable) {
                    ErrorLogger2.log(throwable, "alg", "getA");
                }
            }
        }

        LogItem logInfo = null;
        if(found) {
            StringBuilder builder = new StringBuilder();
            int i;
            try {
                // oldest lines of the ring buffer first
                for(i = AnrReporter.traceIndex; i < 10; ++i) {
                    if(i > 9) {
                        break;
                    }

                    builder.append(AnrReporter.traceLines[i]);
                }

                for(i = 0; i < AnrReporter.traceIndex; ++i) {
                    builder.append(AnrReporter.traceLines[i]);
                }
            } catch(Throwable throwable) {
                ErrorLogger2.log(throwable, "alg", "gLI");
            }

            result = builder.toString();
        }

        // Nothing is sent when no line matched, since result then stays null.
        if(result == null || "".equals(result)) {
            return;
        }

        logInfo = matchedInfo;
        if(logInfo == null) {
            return;
        }

        // Event type 2 maps to report type d in sendReport.
        sendReport(context, logInfo, 2, "ANR", result);
    }

    /**
     * Builds a comma-separated list of quoted fields ending in detail, which is content inserted
     * as given; returns without sending when eventType is not 0, 1 or 2.
     */
    public static void sendReport(Context context, LogItem logItem, int eventType, String classname, String content) {
        String timestamp = ConfigUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");

        StringBuilder paramStr = new StringBuilder();
        try {
            String mnc;
            try {
                // mnc first holds the SIM value and is reused further down for the network code.
                mnc = DeviceInfo.getSimNumber(context);
            } catch(Throwable throwable) {
                throwable.printStackTrace();
                mnc = "";
            }
            paramStr.append("\"sim\":\"").append(mnc)
                    .append("\",\"sdkversion\":\"").append(logItem.sdkVersion())
                    .append("\",\"product\":\"").append(logItem.product())
                    .append("\",\"ed\":\"").append(logItem.edition())
                    .append("\",\"nt\":\"");
            try {
                paramStr.append(DeviceInfo.getNetworkType(context));
            } catch(Throwable throwable) {
                throwable.printStackTrace();
                // Each device lookup falls back to -1 or an empty string, so one failure leaves
                // the other fields in place.
                paramStr.append(-1);
            }

            paramStr.append("\",\"np\":\"");
            try {
                paramStr.append(DeviceInfo.getNetworkOperator(context));
            } catch(Throwable throwable) {
                throwable.printStackTrace();
                paramStr.append("");
            }

            paramStr.append("\",\"mnc\":\"");
            // The mnc value is written only below API 29; from 29 on the field stays empty. It
            // takes the two digits after the three-digit country code, e.g. 31026 gives 26;
            // shorter values give an empty string.
            if(Build.VERSION.SDK_INT < 29) {
                try {
                    String simOperator = DeviceInfo.getSimOperator(context);
                    if(simOperator != null && simOperator.length() >= 5) {
                        mnc = simOperator.substring(3, 5);
                    } else {
                        mnc = "";
                    }
                } catch(Throwable throwable) {
                    throwable.printStackTrace();
                    mnc = "";
                }
                paramStr.append(mnc);
            }

            paramStr.append("\",\"ant\":\"");
            try {
                paramStr.append(DeviceInfo.getRadioType(context));
            } catch(Throwable throwable) {
                throwable.printStackTrace();
                paramStr.append(-1);
            }

            paramStr.append("\"");

        } catch(Throwable throwable) {
            throwable.printStackTrace();
        }

        String param = paramStr.toString();

        try {
            ApiKeys.init(context);
        } catch(Throwable throwable) {
            throwable.printStackTrace();
        }

        StringBuffer reportContent = new StringBuffer();

        reportContent.append(param).append(",\"timestamp\":\"")
                .append(timestamp).append("\",\"et\":\"")
                .append(eventType).append("\",\"classname\":\"")
                .append(classname).append("\",").append("\"detail\":\"")
                .append(content).append("\"");

        String contentStr = reportContent.toString();
        if(contentStr == null || "".equals(contentStr)) {
            return;
        }

        byte[] needSend;
        try {
            // The checksum is computed over the encoded content alone, not over the full field
            // list that is sent.
            needSend = Logger2.encode(content);
        } catch(Throwable throwable1) {
            throwable1.printStackTrace();
            needSend = new byte[0];
        }

        String type;
        String[] tags = ConfigUtil.tags;
        String checksum = null;
        try {
            checksum = ConfigUtil.digest(needSend);
        } catch(Throwable throwable) {
            ErrorLogger.log(throwable, "ut", "csb2h");
        }

        // Event codes map to report types: 1 to b, 2 to d, 0 to c; any other code returns here
        // without sending.
        if(eventType == 1) {
            Vector items = LogQueue.items;
            type = "b";
        } else if(eventType == 2) {
            Vector items = LogQueue.items;
            type = "d";
        } else {
            if(eventType != 0) {
                return;
            }
            Vector items = LogQueue.items;
            type = "c";
        }

        LogConfig config = ConfigLoader.loadConfig(null);
        ConfigLoader.applyConfig(context, config, type, 1000, 4096000, "1");
        if(config.protocol == null) {
            // A default protocol is supplied only when the loaded config has none.
            config.protocol = new Protocol(new CipherWrapper(new EncoderWrapper(new BufferWrapper(1))));
        }

        try {
            // Newlines become <br/> before conversion to bytes; send failures are ignored.
            byte[] bytes = ConfigUtil.toBytes(contentStr.replaceAll("\n", "<br/>"));
            HttpSender.send(checksum, bytes, config);
        } catch(Throwable throwable) {
            // do nothing
        }
    }

    /**
     * True only for a non-null item whose status is 1.
     */
    public static boolean isValid(LogItem logItem) {
        boolean result = logItem != null && (logItem.status == 1 ? true : false);
        return result;

    }

    /**
     * Runs on the shared executor, so callers return before the upload happens; the class-level
     * lock lets only one of these uploads run at a time.
     */
    public static void uploadAsync(Context context, ReportHandler reportHandler, String type) {
        ErrorLogger2.executor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized(AnrReporter.class) {
                        LogConfig config = ConfigLoader.loadConfig(null);
                        ConfigLoader.applyConfig(context, config, type, 1000, 4096000, "1");
                        config.handler = reportHandler;
                        // A signed service is created only when the config lacks one; it carries
                        // device and app identifiers that SignedRequest formats into each request.
                        if(config.signedService == null) {
                            config.signedService = new SignedService(new SignedRequest(context, new IdentityProvider(), new CipherWrapper(new EncoderWrapper(new BufferWrapper(1))), "QImtleSI4CoMmNzicsHugeMBuuv1dXjAthiDsy4maVuvvXJb7ZxffSAQlVOHyHTr1RiamINSjFAEqr4ojPrJlyeAkTi2qBYYnZdnnFFGfBCTqtXXuUS0iZprcTPCbBISnqIJ4KMRrlF0nNudoSUDnJFDciHH0NDWfjO5bEjtiUGWr", ApiKeys.getDeviceId(context), DeviceInfo.getAndroidId(context), DeviceInfo.getImei(context), ApiKeys.getPackageName(context), Build.MODEL, ApiKeys.getAppName(context), ApiKeys.getAppVersion(context), Build.VERSION.RELEASE));
                        }

                        config.timeout = 60 * 60 * 1000;
                        HttpSender.upload(config);
                    }
                } catch(Throwable throwable) {
                    ErrorLogger2.log(throwable, "lg", "pul");
                }
            }
        });
    }

    /**
     * Reuses the d handler while its weak reference still resolves, otherwise creates a new
     * CachedReporter with 3,600,000 and key hKey, then queues an upload of type d.
     */
    public static void initDHandler(Context context) {
        if(AnrReporter.dHandlerRef == null || AnrReporter.dHandlerRef.get() == null) {
            AnrReporter.dHandlerRef = new WeakReference(new CachedReporter(context, 1000 * 3600, "hKey", new ReporterFactory(context)));
        }

        ReportHandler reportHandler = (ReportHandler)AnrReporter.dHandlerRef.get();
        Vector items = LogQueue.items;
        AnrReporter.uploadAsync(context, reportHandler, "d");
    }

    /**
     * Same as initDHandler but with key gKey and upload type b.
     */
    public static void initBHandler(Context context) {
        if(AnrReporter.bHandlerRef == null || AnrReporter.bHandlerRef.get() == null) {
            AnrReporter.bHandlerRef = new WeakReference(new CachedReporter(context, 1000 * 3600, "gKey", new ReporterFactory(context)));
        }

        ReportHandler reportHandler = (ReportHandler)AnrReporter.bHandlerRef.get();
        Vector items = LogQueue.items;
        AnrReporter.uploadAsync(context, reportHandler, "b");
    }
}
