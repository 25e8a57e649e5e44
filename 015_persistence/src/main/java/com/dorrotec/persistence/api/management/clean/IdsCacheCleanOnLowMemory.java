/*
 * Thread that every few seconds (10 by default) estimates the free heap and, when it runs low,
 * logs the values, clears search-cache ids and requests garbage collection.
 */
package com.dorrotec.persistence.api.management.clean;

import com.dorrotec.util.api.logging.Log;

public class IdsCacheCleanOnLowMemory extends AIdsCacheClean {

    int mega = 5;

    double percentual = 0.25;

    private int segundos;

    public IdsCacheCleanOnLowMemory(int segundos) {
        super();
        this.segundos = segundos;
    }

    public IdsCacheCleanOnLowMemory() {
        this(10);
    }

    @Override
    public void run() {
        super.run();

        try {
            while (true) {
                sleep(segundos * 1000);

                // Memória livre considerando o quanto a heap ainda pode crescer.
                final Runtime runtime = Runtime.getRuntime();
                long freeMemory = runtime.freeMemory();
                long maxMemory = runtime.maxMemory();
                long totalMemory = runtime.totalMemory();
                // Free memory includes the room the heap can still grow into: with max 1000 MB,
                // total 900 MB and free 100 MB, used is 800 MB, so 200 MB remain, a ratio of 0.2 <
                // 0.25, which triggers a clean; the second check fires below 5,000,000 bytes.
                float memoriaLivre = maxMemory - (totalMemory - freeMemory);

                if (memoriaLivre / maxMemory < percentual || memoriaLivre < mega * 1000000) {
                    Log.getLogger(getClass()).info(String.format("O sistema está ficando com pouca memória (KB), memoriaLivre = %s, maxMemory = %s",
                            (long) memoriaLivre / 1024, maxMemory / 1024));

                    cleanIdsOfSearchCaches();
                    System.gc();
                }
            }
        } catch (Throwable e) {
            // Interrupting the thread ends it with a RuntimeException that wraps the
            // InterruptedException.
            throw new RuntimeException(e);
        }
    }
}
