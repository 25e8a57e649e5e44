/*
 * Listener type with no methods, so implementing it requires nothing.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.visao360.financeiro.titulo.facade;

public interface IVisao360FinanceiroTituloListagemFacadeListener {

}
