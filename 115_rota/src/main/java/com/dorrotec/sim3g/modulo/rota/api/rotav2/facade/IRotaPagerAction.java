/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

public interface IRotaPagerAction {
}
