/*
 * Callbacks for the older facade: one for error messages, and one each to update the start date,
 * the end date, the unit text and a single CotacaoIndexadorTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;

import java.util.Date;

public interface ICotacaoIndexadorFacadeListenerDepreciado {
    public abstract void erro(String mensagem);

    public abstract void atualizaDataInicio(Date date);

    public abstract void atualizaDataFim(Date date);

    public abstract void atualizaUnidade(String unidade);

    public abstract void atualizaCotacaoIndexador(CotacaoIndexadorTO cotacaoIndexador);

}
