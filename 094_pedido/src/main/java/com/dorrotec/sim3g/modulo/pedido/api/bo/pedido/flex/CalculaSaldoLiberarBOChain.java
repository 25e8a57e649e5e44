/*
 * Computes the flex balance to release. It looks up the active ControleFlex, reads SALDOLIBERAR,
 * totals the CD credits and adds them. The order follows the context keys each step needs.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.ACommandChain;

public class CalculaSaldoLiberarBOChain extends ACommandChain
{
	protected void prepare()
	{
		add(new BuscaControleFlexAtivoPorUsuarioEFlexVigenteBO());
		add(new BuscaSaldoLiberarControleFlexBO());
		add(new CalculaCreditoLiberarControleFlexMovimentoBO());
		add(new CalculaSaldoLiberarControleFlexEControleFlexMovimentoBO());
	}
}
