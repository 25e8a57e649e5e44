/*
 * Applies the outcome of DebitaOuCreditaSaldoDisponivelControleFlexMovimentoPorPedidoBO by reading
 * CONTROLEFLEXMOVIMENTO and IDTIPOMOVIMENTACAO. For a debit or credit it saves and links the
 * movement; for type 4 it hands the context to ExcluiControleFlexMovimentacaoComRecalculosBO so an
 * existing movement is deleted. Saving persists the movement and the ControleFlex, while the
 * NotaFiscalProduto, PedidoProduto and reloaded Pedido lists are only changed in memory.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;

public class GravaControleFlexEControleFlexMovimentacaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		ControleFlexMovimento controleFlexMovimento = (ControleFlexMovimento)contexto.get("CONTROLEFLEXMOVIMENTO");
		
		// This value is unboxed below whenever a movement exists, so a movement in the context
		// without this key ends in a NullPointerException.
		Byte idTipoMovimentacao = (Byte)contexto.get("IDTIPOMOVIMENTACAO");
		
		// No movement means there is nothing to save or delete; for type 4 this happens when no
		// earlier movement matched.
		if(controleFlexMovimento != null)
		{
			if(idTipoMovimentacao.byteValue() != 4)
				grava(contexto, controleFlexMovimento);
			else
				new ExcluiControleFlexMovimentacaoComRecalculosBO().execute(contexto);				
		}
	}	
		
	//Grava o ControleFlexMovimento e o vincula às listas do ControleFlex, NotaFiscalProduto, PedidoProduto e Pedido.
	private void grava(Context contexto, ControleFlexMovimento controleFlexMovimento) throws DAOException, ValidationException {
		
		ControleFlex controleFlex = (ControleFlex)contexto.get("CONTROLEFLEX");		
		
		IControleFlexMovimentoDAO controleFlexMovimentoDAO = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);
		
		// Every movement saved through this path gets origin SIM3GWIN, replacing any earlier
		// value.
		controleFlexMovimento.setSglOrigem("SIM3GWIN");
		
		// The movement is persisted before any list is touched, so the lists receive the saved
		// instance.
		controleFlexMovimentoDAO.persist( controleFlexMovimento );
		
		//Garante que o ControleFlex está atualizado.
		if(controleFlex != null ) {			
			IControleFlexDAO controleFlexDAO = (IControleFlexDAO)DAOFactory.getDao(ControleFlex.class);
			
			if( controleFlex.getControleFlexMovimentoList() == null )
				controleFlex.setControleFlexMovimentoList( new ArrayList(1) );
			
			// The contains check avoids a duplicate entry when a reused movement is saved again;
			// the ControleFlex is then persisted so the list change is stored.
			if( !EntityListUtils.contains( controleFlexMovimento, controleFlex.getControleFlexMovimentoList() ) )
				controleFlex.getControleFlexMovimentoList().add( controleFlexMovimento );
			
			controleFlexDAO.persist(controleFlex);
		}
		
		NotaFiscalProduto nfp = controleFlexMovimento.getNotaFiscalProduto();
		
		if(nfp != null )
		{
			if( nfp.getControleFlexMovimentoList() == null )
				nfp.setControleFlexMovimentoList( new ArrayList(1) );
			
			if( !EntityListUtils.contains( controleFlexMovimento, nfp.getControleFlexMovimentoList() ) )
				nfp.getControleFlexMovimentoList().add( controleFlexMovimento );
		}
		
		PedidoProduto pp = controleFlexMovimento.getPedidoProduto();
		
		if(pp != null ) {
			if( pp.getControleFlexMovimentoList() == null )
				pp.setControleFlexMovimentoList( new ArrayList(1) );
			
			if( !EntityListUtils.contains( controleFlexMovimento, pp.getControleFlexMovimentoList() ) )
				pp.getControleFlexMovimentoList().add( controleFlexMovimento );
		}
		
		Pedido p = controleFlexMovimento.getPedido();
		
		if(p != null) {
			// As in the delete command, the Pedido is reloaded by PK and must exist, because the
			// result is used without a null check; the list change applies to the reloaded
			// instance.
			Pedido pedidoRecarregado = (Pedido)DAOFactory.getDao(Pedido.class).findByPk(p.getPK());
			if( pedidoRecarregado.getControleFlexMovimentoList() == null )
				pedidoRecarregado.setControleFlexMovimentoList( new ArrayList(1) );
			
			if( !EntityListUtils.contains( controleFlexMovimento, pedidoRecarregado.getControleFlexMovimentoList() ) )
				pedidoRecarregado.getControleFlexMovimentoList().add( controleFlexMovimento );			
		}
		
	}
	
}
