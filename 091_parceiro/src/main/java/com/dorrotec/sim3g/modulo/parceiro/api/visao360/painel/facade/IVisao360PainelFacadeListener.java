package com.dorrotec.sim3g.modulo.parceiro.api.visao360.painel.facade;

/**
 * Listener type with no methods, so implementing it requires nothing.
 */
public interface IVisao360PainelFacadeListener {

}
