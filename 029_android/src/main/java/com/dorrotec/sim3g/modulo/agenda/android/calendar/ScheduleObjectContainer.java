/*
 * Holds Schedule objects in a mutable public HashMap keyed by Integer, which starts empty.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import java.util.HashMap;

public class ScheduleObjectContainer {

    public HashMap<Integer, Schedule>	Schedules;

    public ScheduleObjectContainer() {
        Schedules = new HashMap<Integer, Schedule>();
    }

}
