package com.dorrotec.sim3g.modulo.sync.android.api;

/**
 * A Runnable that also reports whether it is ready and which StepView holds its result.
 */
public interface RunnableResult extends Runnable {
    boolean getReady();

    StepView getStepViewResult();
}
