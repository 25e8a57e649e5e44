/*
 * Three task lifecycle states: instantiated, running and completed.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

public enum TaskStatus {
    Instantiated,
    Running,
    Completed
}
