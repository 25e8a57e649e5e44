/*
 * Deletes every flex movement the DAO finds for the PedidoProduto in the context, passing each to
 * ExcluiControleFlexMovimentacaoComRecalculosBO. Per movement the key CONTROLEFLEXMOVIMENTO is set
 * here, then read and removed by that command, so after a non-empty run the key is absent. Any
 * CONTROLEFLEX in the context is used for every deletion.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExcluiControleFlexMovimentacaoComRecalculosPorPedidoProdutoBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		//Precisa dessa lista remove no ControleFlex + ControleFlexMovimentoList
		//e o PEDIDOPRODUTO por causa da chave que sera usada no COntrFlexMovDAO 
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		List controleFlexMovimentoList = buscaControleFlexMovimentoList( pedidoProduto );
		
		// A null result does nothing, and an empty one leaves the context untouched as well.
		if(controleFlexMovimentoList != null)
		{
			// Copying into a separate ArrayList keeps the walked sequence fixed while each
			// deletion removes entries from entity lists.
			List removeList = new ArrayList( controleFlexMovimentoList.size() );
			Iterator iterator = controleFlexMovimentoList.iterator();
			while (iterator.hasNext()) {
				removeList.add( iterator.next() );
			}
			iterator = removeList.iterator();
			ControleFlexMovimento controleFlexMovimento;
			while (iterator.hasNext()) {
				controleFlexMovimento = (ControleFlexMovimento) iterator.next();						
				contexto.set( "CONTROLEFLEXMOVIMENTO", controleFlexMovimento );
				new ExcluiControleFlexMovimentacaoComRecalculosBO().execute(contexto);
			}
		}
	}

	private List buscaControleFlexMovimentoList(PedidoProduto pedidoProduto)
			throws DAOException {
		IControleFlexMovimentoDAO dao = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);		
		return dao.busca(pedidoProduto);
	}
	
}
