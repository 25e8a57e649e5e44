/*
 * Data access object for TipoBloqueio, built on PocketDAO. It names TipoBloqueio as the accessed
 * entity class and TipoBloqueioValidacao as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoBloqueioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.validation.api.entity.TipoBloqueioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class TipoBloqueioDAO extends PocketDAO implements ITipoBloqueioDAO{
	public TipoBloqueioDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return TipoBloqueio.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A fresh validator for every call.
		return new TipoBloqueioValidacao();
	}

	@Override
	public List getList(String termo, String descricao, String codigo, Set<String> idsSemaforo, Byte[] idnRequerAprovacao, Byte[] idnRequerAutorizacao, Byte[] idnPermiteIniciarPedido, Byte[] idnPermiteFinalizaPedido, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public int getCount(String termo, String descricao, String codigo, Set<String> idsSemaforo, Byte[] idnRequerAprovacao, Byte[] idnRequerAutorizacao, Byte[] idnPermiteIniciarPedido, Byte[] idnPermiteFinalizaPedido, Byte[] idnAtivo) {
		throw new UnsupportedOperationException("Not implemented, yet!");	}

	@Override
	public long getProximaOrdem() {
		return 0;
	}
}
