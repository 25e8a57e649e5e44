/*
 * Computes the available flex balance in order. First it looks up the active ControleFlex, then
 * reads its SALDODISPONIVEL, then totals the active debits, then subtracts them. Each step reads
 * context keys set by the previous steps, so the order cannot change.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.ACommandChain;

public class CalculaSaldoDisponivelBOChain extends ACommandChain
{
	protected void prepare()
	{
		add(new BuscaControleFlexAtivoPorUsuarioEFlexVigenteBO());
		add(new BuscaSaldoDisponivelControleFlexBO());
		add(new CalculaDebitoControleFlexMovimentoBO());
		add(new CalculaSaldoDisponivelControleFlexEControleFlexMovimentoBO());
	}
}
