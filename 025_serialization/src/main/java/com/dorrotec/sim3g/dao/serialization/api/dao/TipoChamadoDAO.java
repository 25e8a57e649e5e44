/*
 * Data access object for TipoChamado, built on PocketDAO. It ties that entity class to the
 * TipoChamadoValidacao validator. The three busca overloads are told apart at compile time by the
 * static type of the argument: a TipoImpacto, a TipoUrgencia or a List of Chamado.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoChamadoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;
import com.dorrotec.sim3g.validation.api.entity.TipoChamadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoChamadoDAO  extends PocketDAO implements ITipoChamadoDAO {

	@Override
	public List busca(TipoImpacto tipoImpacto) throws DAOException{
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List busca(TipoUrgencia tipoUrgencia) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List busca(List<Chamado> chamadoList) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Class getAcessedClass() {
		return TipoChamado.class;
	}

	@Override
	public EntityValidator getValidador() {
		// Each call builds its own validator.
		return new TipoChamadoValidacao();
	}

	@Override
	public List buscaAtivosOrdenados() throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public int getCountTipoChamado(String termo, String descricao, Byte[] idnAtivo) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}
}
