/*
 * Callback that receives a whole list of CotacaoIndexadorTO in one call.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;

import java.util.List;

public interface ICotacaoIndexadorListener {

    public abstract void atualizarCotacaoIndexadorList(List<CotacaoIndexadorTO> cotacoes);

}
