/*
 * Parses the same item JSON 500 times on each of 8 pool threads and checks both dates each time,
 * so any parsing state shared between threads shows up as a wrong date or an exception. read.get()
 * rethrows a worker's assertion failure wrapped in an ExecutionException, which fails the test on
 * the main thread.
 */
package com.welmevia.api.converter;

import static org.junit.Assert.assertEquals;

import com.bluelinelabs.logansquare.LoganSquare;
import com.welmevia.api.json.ItemJson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ItemDateTypeConverterTest {

    /** Pages of items are read on several worker threads at once (the Archive's reloads, a sync): each keeps its dates. */
    @Test
    public void itemsReadOnSeveralThreadsAtOnceKeepTheirDates() throws Exception {
        // The end date has a +0100 offset: 00:30 there is 23:30 UTC, 1,800,000 ms after the start,
        // so both offsets must be applied.
        String json = "{\"start_date\":\"2026-12-17T23:00:00.000+0000\",\"end_date\":\"2026-12-18T00:30:00.000+0100\"}";
        ExecutorService threads = Executors.newFixedThreadPool(8);
        try {
            List<Future<?>> reads = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                reads.add(threads.submit(() -> {
                    for (int n = 0; n < 500; n++) {
                        ItemJson item = LoganSquare.parse(json, ItemJson.class);
                        assertEquals(1797548400000L, item.start_date.getTime());
                        assertEquals(1797550200000L, item.end_date.getTime());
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
