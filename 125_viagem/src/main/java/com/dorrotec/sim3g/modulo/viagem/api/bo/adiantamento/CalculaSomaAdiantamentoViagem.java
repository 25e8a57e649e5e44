/*
 * Adds up the valor of every advance in ADIANTAMENTOLIST and writes the sum, its formatted text
 * and the count back to the context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Recebe uma lista de adiantamentos e calcula a soma de todo o valor.
 * 
 */
public class CalculaSomaAdiantamentoViagem implements ICommand {

    public void execute(Context contexto) throws Exception {
        List adiantamentos = (List) contexto.get("ADIANTAMENTOLIST");
        // Starting at zero means a null or empty list yields a sum of 0 and a count of 0.
        BigDecimal soma = BigDecimal.valueOf(0);
        if (adiantamentos != null && adiantamentos.size() > 0) {
            Iterator it = adiantamentos.iterator();
            while (it.hasNext()) {
                ViagemAdiantamento a = (ViagemAdiantamento) it.next();
                // For example, advances of 100.00 and 50.50 give 150.50; a null valor makes
                // BigDecimal.add throw.
                soma = soma.add(a.getValor());
            }
        }
        contexto.set("SOMAADIANTAMENTO", soma);
        // The raw BigDecimal stays under SOMAADIANTAMENTO, and only this copy is formatted for
        // display.
        contexto.set("SOMAADIANTAMENTOFORMATADO", DecimalUtils.formatar(soma));
        contexto.set("QUANTIDADEADIANTAMENTOS", new Integer(adiantamentos == null ? 0 : adiantamentos.size()));
    }
}
