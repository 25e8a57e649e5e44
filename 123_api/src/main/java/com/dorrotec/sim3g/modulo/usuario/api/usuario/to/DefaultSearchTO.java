/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to;

public class DefaultSearchTO {
}
