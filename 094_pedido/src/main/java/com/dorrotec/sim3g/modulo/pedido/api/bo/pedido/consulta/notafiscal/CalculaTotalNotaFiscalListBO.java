/*
 * Sums the billed value of the notes in NOTAFISCALLIST, leaving out cancelled ones. The BigDecimal
 * result goes under VALORTOTAL, and an empty list gives zero.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaTotalNotaFiscalListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        List notas = (List) contexto.get("NOTAFISCALLIST");
        BigDecimal total = BigDecimal.valueOf(0);
        NotaFiscal pedido;
        for (Iterator it = notas.iterator(); it.hasNext();) {
            pedido = (NotaFiscal) it.next();
            // notas canceladas nao entram no total
            if (pedido.getIdnCancelada() != 1)
                total = total.add(pedido.getValorFaturado());
        }
        contexto.set("VALORTOTAL", total);
    }

}
