/*
 * Deletes the flex movement held under CONTROLEFLEXMOVIMENTO and detaches it from the in-memory
 * lists that can hold it, reversing the linking done by
 * GravaControleFlexEControleFlexMovimentacaoBO. After the DAO removal it strips the movement from
 * the lists of the context's ControleFlex, its NotaFiscalProduto, its PedidoProduto and a Pedido
 * reloaded by primary key. With no movement in the context it does nothing.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluiControleFlexMovimentacaoComRecalculosBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		//Remove o ITEM DE ControleFlexMovimento da lista de objetos ( ControleFlexMovimentoList ) do ControleFlex ( via Context )
		ControleFlexMovimento controleFlexMovimento = (ControleFlexMovimento)contexto.get("CONTROLEFLEXMOVIMENTO");
		
		// CONTROLEFLEX is optional here; without it only the lists reached through the movement
		// itself are updated.
		ControleFlex controleFlex = (ControleFlex)contexto.getUnsafe("CONTROLEFLEX");
		
		if(controleFlexMovimento != null)
		{
			IControleFlexMovimentoDAO controleFlexMovimentoDAO = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);

			printLog(controleFlexMovimento);
			
			controleFlexMovimentoDAO.remove( controleFlexMovimento );
					
			// The key is removed right after the delete so the deleted movement is not left in the
			// context; the per-pedido and per-item loops set it again before each call.
			contexto.remove("CONTROLEFLEXMOVIMENTO");
			
			if(controleFlex != null && controleFlex.getControleFlexMovimentoList() != null) {
				EntityListUtils.removeEntityFromList( controleFlexMovimento, controleFlex.getControleFlexMovimentoList() );
			}
			
			NotaFiscalProduto nfp = controleFlexMovimento.getNotaFiscalProduto();
			
			if(nfp != null && nfp.getControleFlexMovimentoList() != null) {
				EntityListUtils.removeEntityFromList( controleFlexMovimento, nfp.getControleFlexMovimentoList() );
			}
			
			PedidoProduto pp = controleFlexMovimento.getPedidoProduto();
			
			if(pp != null && pp.getControleFlexMovimentoList() != null) {
				EntityListUtils.removeEntityFromList( controleFlexMovimento, pp.getControleFlexMovimentoList() );
			}
			
			Pedido p = controleFlexMovimento.getPedido();
			
			if(p != null) {
				// The Pedido is fetched again by PK and the movement removed from that instance's
				// list; the result is used without a null check, so the Pedido must exist.
				Pedido pedidoRecarregado = (Pedido)DAOFactory.getDao(Pedido.class).findByPk(p.getPK());
				if( pedidoRecarregado.getControleFlexMovimentoList() != null ) {
					EntityListUtils.removeEntityFromList( controleFlexMovimento, pedidoRecarregado.getControleFlexMovimentoList() );
				}
			}
		}
		
	}

	/**
	 * Prints the primary key and valorPrevisto; it runs before the DAO removal.
	 */
	private void printLog(ControleFlexMovimento controleFlexMovimento) {
		System.out.println("- FLEX: (" + controleFlexMovimento.getPK() + ") sendo removido " + controleFlexMovimento.getValorPrevisto() );		
	}
	
}
