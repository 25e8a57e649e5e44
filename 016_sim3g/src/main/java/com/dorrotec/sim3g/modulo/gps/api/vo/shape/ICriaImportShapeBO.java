package com.dorrotec.sim3g.modulo.gps.api.vo.shape;

/**
 * Lets callers ask whether processing is still running.
 */
public interface ICriaImportShapeBO {
    boolean isProcessando();
}
