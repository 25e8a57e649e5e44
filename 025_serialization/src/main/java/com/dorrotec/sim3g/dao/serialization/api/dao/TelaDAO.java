/*
 * Ties the inherited PocketDAO behaviour to the Tela entity and pairs it with TelaValidacao as its
 * validator. Queries over Tela go through a TelaConsulta that shares this DAO's manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITelaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.TelaConsulta;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.sim3g.validation.api.entity.TelaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TelaDAO extends PocketDAO implements ITelaDAO{
	
	/**
	 * A new validator is created on every call.
	 */
	public EntityValidator getValidador() {
		return new TelaValidacao();
	}

	public Class getAcessedClass() {
		return Tela.class;
	}

	@Override
	public List pesquisarTelaPorFuncionalidade(Long idFuncionalidade,
			String termo, String locale) {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public IConsulta criaConsulta() throws DAOException {
		// Each call builds a new TelaConsulta on this DAO's manager.
		return new TelaConsulta(this.manager);
	}

	@Override
	public String getCodigoById(String id) {
		// TODO Auto-generated method stub
		return null;
	}

}
