/*
 * Deletes every flex movement the DAO finds for the Pedido in the context, one at a time through
 * ExcluiControleFlexMovimentacaoComRecalculosBO. Each pass places the movement under
 * CONTROLEFLEXMOVIMENTO, which that command reads and then removes. Any CONTROLEFLEX value in the
 * context is shared by all passes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExcluiControleFlexMovimentacaoComRecalculosPorPedidoBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		//Precisa dessa lista remove no ControleFlexMovimentoList
		//PEDIDO por causa da chave que sera usada no COntrFlexMovDAO
		Pedido pedido = (Pedido)contexto.get("PEDIDO");
		List controleFlexMovimentoList = buscaControleFlexMovimentoList( pedido );
		
		// A null result does nothing, and an empty one leaves the context untouched as well.
		if(controleFlexMovimentoList != null)
		{
			// The result is copied into a separate ArrayList first, so the removeEntityFromList
			// calls each deletion makes cannot change the sequence being walked.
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

	private List buscaControleFlexMovimentoList(Pedido pedido)
			throws DAOException {
		IControleFlexMovimentoDAO dao = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);		
		return dao.busca(pedido);
	}
	
}
