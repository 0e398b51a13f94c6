/*
 * Parses a two-entry time log answer 500 times on each of 8 pool threads and compares each entry's
 * date with values computed once beforehand; read.get() rethrows a worker's assertion failure,
 * which fails the test on the main thread.
 */
package com.welmevia.api.converter;

import static org.junit.Assert.assertEquals;

import com.bluelinelabs.logansquare.LoganSquare;
import com.welmevia.api.json.TimeLogResponseJson;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TimeLogDateTypeConverterTest {

    /** Two loads of the time logs read the server's answer at once (after a timer's stop): each keeps its dates. */
    @Test
    public void timeLogsReadOnSeveralThreadsAtOnceKeepTheirDates() throws Exception {
        String json = "{\"list\":[{\"date\":\"2026-12-17\",\"time_spent\":30},{\"date\":\"2025-01-09\",\"time_spent\":45}]}";
        // SimpleDateFormat uses the JVM's default time zone here, so the converter must read a
        // date-only string as local midnight of that day; each expected value comes from its own
        // formatter on the main thread.
        long first = new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-17").getTime();
        long second = new SimpleDateFormat("yyyy-MM-dd").parse("2025-01-09").getTime();
        ExecutorService threads = Executors.newFixedThreadPool(8);
        try {
            List<Future<?>> reads = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                reads.add(threads.submit(() -> {
                    for (int n = 0; n < 500; n++) {
                        TimeLogResponseJson answer = LoganSquare.parse(json, TimeLogResponseJson.class);
                        // Entries must keep the order of the JSON array; time_spent is not
                        // checked.
                        assertEquals(first, answer.TimeLogs[0].Date.getTime());
                        assertEquals(second, answer.TimeLogs[1].Date.getTime());
                    }
                    return null;
                }));
            }
            for (Future<?> read : reads) {
                read.get();
            }
        } finally {
            threads.shutdownNow();
        }
    }
}
