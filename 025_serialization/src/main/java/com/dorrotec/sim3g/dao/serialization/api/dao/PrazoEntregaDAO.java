/*
 * Finds a PrazoEntrega in memory rather than by query: busca walks the destination city's own
 * PrazoEntrega list and picks the entry that matches origin city, local filial and cargo type.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPrazoEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.sim3g.validation.api.entity.PrazoEntregaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;
import java.util.List;

public class PrazoEntregaDAO extends PocketDAO implements IPrazoEntregaDAO {

	public Class getAcessedClass() {
		return PrazoEntrega.class;	}

	public EntityValidator getValidador() {
		return new PrazoEntregaValidacao();
	}

	/**
	 * Returns the first entry whose origin-city PK and local-filial PK equal those of cidadeOrigem
	 * and filial and whose getSglTipoEntrega equals tipocarga. A null list or no match yields
	 * null, and a null tipocarga never matches. For example, given (origin 1, filial 5, "A") and
	 * (origin 1, filial 5, "B"), tipocarga "B" returns the second entry.
	 */
	public PrazoEntrega busca(final Cidade cidadeOrigem, final Cidade cidadeDestino, 
							  final Local filial, final String tipocarga) throws DAOException {
		
		List prazos = cidadeDestino.getPrazoEntregaDestinoList();
		// Both PKs are read before the null check on the list, so cidadeOrigem and filial must be
		// non-null even when there is nothing to search.
		long idCidadeOrigem = cidadeOrigem.getPK();
		long idLocal = filial.getPK();
		if (prazos!=null) {
			Iterator it = prazos.iterator();
			while(it.hasNext()) {
				PrazoEntrega entrega = (PrazoEntrega)it.next();
				if (entrega.getCidadeOrigem().getPK()==idCidadeOrigem && 
						entrega.getLocalFilial().getPK()==idLocal &&
						(entrega.getSglTipoEntrega()!=null && entrega.getSglTipoEntrega().equals(tipocarga))){
						return entrega;
				}
			}
		}
		return null;
	}

}
