/*
 * Thread that clears search-cache ids at a fixed interval, 30 minutes by default (1,800,000 ms);
 * an interrupt prints the stack trace and ends the loop.
 */
package com.dorrotec.persistence.api.management.clean;

public class IdsCacheCleanOnTime extends AIdsCacheClean {

    private int minutos;

    public IdsCacheCleanOnTime(int minutos) {
        super();
        this.minutos = minutos;
    }

    public IdsCacheCleanOnTime() {
        this(30);
    }

    @Override
    public void run() {
        super.run();
        try {
            while (true) {
                sleep(60000 * minutos);
                cleanIdsOfSearchCaches();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
