/*
 * Publishes the payment condition's number of parcels, boxed as a Long, under NUMEROPARCELAS.
 * CONDICAOPAGAMENTO must be present and non-null, because getNumeroParcelas is called on it
 * directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;

public class BuscaNumeroParcelasPadraoBO implements ICommand{

    public void execute(Context contexto) throws Exception {
        CondicaoPagamento condicao = (CondicaoPagamento) contexto.get("CONDICAOPAGAMENTO"); 
        contexto.set("NUMEROPARCELAS", new Long(condicao.getNumeroParcelas()));
    }

}
