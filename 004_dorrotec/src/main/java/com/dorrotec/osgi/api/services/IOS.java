/*
 * A contract over the host operating system that covers the manufacturer, release, model and
 * serial, network state and type, battery charge, time zone and clock setting, running a command,
 * and restarting. Most of these calls may throw IOException.
 */
package com.dorrotec.osgi.api.services;

import java.io.IOException;

public interface IOS {

    String getManufacturer();

    String getVersionRelease();

    String getModel();

    String getSerial() throws IOException;

    boolean isConnectionActive();

    void setTimezone(int timezone) throws IOException;

    String getTypeNetwork() throws IOException;

    Long getBatteryCharge() throws IOException;

    void execute(String cmd, String param, boolean s) throws IOException;

    void setSystemTime(int year, int month, int day, int hour, int minute, int second) throws IOException;

    void restart() throws IOException;
}
