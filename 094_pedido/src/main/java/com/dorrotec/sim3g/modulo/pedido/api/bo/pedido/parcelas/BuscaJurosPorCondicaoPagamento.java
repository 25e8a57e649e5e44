/*
 * Looks up the OperacaoCondiPagamento of the current payment condition for the operation with
 * sigla AJ. It runs BuscaOperacaoCondicaoPagtoPorSiglaECondicaoPagamento on a fresh context
 * holding only the sigla, the condition and the caller's IGNORE value. It then copies
 * OPERACAOCONDICAOPAGTO back, so SGLOPERACAO never lands in the caller's context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;

public class BuscaJurosPorCondicaoPagamento implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        CondicaoPagamento condicaoPagamento = (CondicaoPagamento) contexto.get("CONDICAOPAGAMENTO");
        // IGNORE is read with getUnsafe and may be null; the inner command then treats it as
        // false.
        Context ctx = new Context().set("SGLOPERACAO", "AJ").set("CONDICAOPAGAMENTO", condicaoPagamento).set("IGNORE", contexto.getUnsafe("IGNORE"));
        new BuscaOperacaoCondicaoPagtoPorSiglaECondicaoPagamento().execute(ctx);
        contexto.set("OPERACAOCONDICAOPAGTO", ctx.get("OPERACAOCONDICAOPAGTO"));
    }
}
