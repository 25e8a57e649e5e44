/*
 * Replaces a pedido's stored installments with the PEDIDOPARCELALIST from the context. Previous
 * parcels selected by EntityListUtils.disjuncao against the new list are removed. Each new parcel
 * is then linked to the pedido and persisted, and the pedido itself is persisted last.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoParcelaDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravaPedidoParcelaListBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Pedido pedido = (Pedido) contexto.get("PEDIDO");
		// The previous list must be read here, before setPedidoParcelaList overwrites it further
		// down.
		List parcelasAnteriores = pedido.getPedidoParcelaList();
		List parcelas = (List) contexto.get("PEDIDOPARCELALIST");

		// A pedido with no previous list skips removal entirely.
		if (parcelasAnteriores != null) {
			parcelasAnteriores = EntityListUtils.disjuncao(parcelasAnteriores, parcelas);
			IPedidoParcelaDAO parcelaDao = (IPedidoParcelaDAO) DAOFactory.getDao(PedidoParcela.class);
			for (Iterator it = parcelasAnteriores.iterator(); it.hasNext();) {
				PedidoParcela parcela = (PedidoParcela) it.next();
				parcelaDao.remove(parcela);
			}
		}

		pedido.setPedidoParcelaList(parcelas);

		IPedidoParcelaDAO parcelaDao = (IPedidoParcelaDAO) DAOFactory.getDao(PedidoParcela.class);
		IPedidoDAO pedidoDao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
		for (Iterator it = parcelas.iterator(); it.hasNext();) {
			PedidoParcela parcela = (PedidoParcela) it.next();
			// The back-reference is set before persist, so each stored parcel points at its
			// pedido.
			parcela.setPedido(pedido);
			parcelaDao.persist(parcela);
		}
        
        pedidoDao.persist(pedido);
	}
}
