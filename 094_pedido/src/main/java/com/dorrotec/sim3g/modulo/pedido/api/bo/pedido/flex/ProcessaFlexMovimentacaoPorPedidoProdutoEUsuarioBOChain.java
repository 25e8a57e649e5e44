/*
 * Registers five commands on the chain. MultiplicaFlexNecessarioComQuantidadeBO is added before
 * ValidaDescontoControleFlexBO, which reads the FLEXNECESSARIO value it rewrites.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;

public class ProcessaFlexMovimentacaoPorPedidoProdutoEUsuarioBOChain extends ACommandChain {

	@Override
	protected void prepare() 
	{
		try {
			
			new Context();
			
			add( new CalculaFlexNecessarioPorPedidoProdutoBO() );
			
			add( new MultiplicaFlexNecessarioComQuantidadeBO() );
			
			add( new CalculaSaldoDisponivelBOChain() );
			
			add( new ValidaDescontoControleFlexBO() );
			
			add( new DebitaOuCreditaSaldoDisponivelControleFlexMovimentoBO() );		
			
		} catch (Exception e) {
			// An exception while building the commands is printed and swallowed, so only the
			// commands added before it stay on the chain.
			e.printStackTrace();
		}
	}

}
