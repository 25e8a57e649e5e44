/*
 * Adds up getValorPrevisto over every movement in the CONTROLEFLEXMOVIMENTOLIST context list and
 * stores the total as SOMASALDOLIBERAR.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaSaldoLiberarControleFlexMovimentoListBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		List controleFlexMovimentoList = (List)contexto.get("CONTROLEFLEXMOVIMENTOLIST");
		// Starting from zero means an empty list stores 0 rather than null.
		BigDecimal soma = BigDecimal.valueOf(0);
		ControleFlexMovimento controleFlexMovimento;
		for (Iterator iterator = controleFlexMovimentoList.iterator(); iterator.hasNext();) {
			controleFlexMovimento = (ControleFlexMovimento) iterator.next();
			BigDecimal valor = controleFlexMovimento.getValorPrevisto();
			// BigDecimal is immutable, so the sum must be reassigned; for example, 3 plus 4.5
			// gives 7.5.
			soma = soma.add(valor);
		}
		contexto.set("SOMASALDOLIBERAR", soma);		
	}
}
