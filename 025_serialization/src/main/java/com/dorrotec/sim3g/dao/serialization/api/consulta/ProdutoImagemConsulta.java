/*
 * Product-image query built on SerializationConsulta, which receives the given EntityManager. Its
 * one filter takes two id lists, idsProduto and idsProdutoCatalogo.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoImagemConsulta;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.List;

public class ProdutoImagemConsulta extends SerializationConsulta implements IProdutoImagemConsulta {

	public ProdutoImagemConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void inProdutoOrProdutoCatalogo(List<Long> idsProduto,
			List<Long> idsProdutoCatalogo) throws DAOException {
		throw new WSRuntimeException("Nao implementado");
	}

}
