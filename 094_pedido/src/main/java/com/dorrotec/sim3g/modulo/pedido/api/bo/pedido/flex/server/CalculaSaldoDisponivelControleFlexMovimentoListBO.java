/*
 * Adds up getValorPrevisto over every movement in the CONTROLEFLEXMOVIMENTOLIST context list and
 * stores the total as SOMASALDODISPONIVEL.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaSaldoDisponivelControleFlexMovimentoListBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		List controleFlexMovimentoList = (List)contexto.get("CONTROLEFLEXMOVIMENTOLIST");
		// Starting from zero means an empty list stores 0 rather than null.
		BigDecimal soma = BigDecimal.valueOf(0);
		ControleFlexMovimento controleFlexMovimento;
		for (Iterator iterator = controleFlexMovimentoList.iterator(); iterator.hasNext();) {
			controleFlexMovimento = (ControleFlexMovimento) iterator.next();
			BigDecimal valor = controleFlexMovimento.getValorPrevisto();
			// BigDecimal is immutable, so the sum must be reassigned; for example, 10.50 plus 2.25
			// gives 12.75.
			soma = soma.add(valor);
		}
		contexto.set("SOMASALDODISPONIVEL", soma);
	}
}
