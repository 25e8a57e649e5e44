/*
 * Callback that receives a new cotacao date as a Date.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade;

import java.util.Date;

public interface IPedidoCotacaoIndexadorListener {

    public abstract void atualizarDataCotacao(Date data);

}
