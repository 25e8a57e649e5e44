/*
 * Empty class; it declares no members and holds no state.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.service;

public class IBotaoClienteLocalEdicao {

}
