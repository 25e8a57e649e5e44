/*
 * Supplies the OperacaoCadResposta entity class and its validator to the inherited PocketDAO,
 * relying on the implicit default constructor, as part of implementing IOperacaoCadRespostaDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoCadRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.validation.api.entity.OperacaoCadRespostaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import org.apache.commons.lang.NotImplementedException;

public class OperacaoCadRespostaDAO extends PocketDAO implements IOperacaoCadRespostaDAO {

	/**
	 * Builds a new OperacaoCadRespostaValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoCadRespostaValidacao();
	}
	
	/**
	 * Returns the class literal of the entity this DAO handles, not an instance of it.
	 */
	public Class getAcessedClass() {
		return OperacaoCadResposta.class;
	}

	public OperacaoCadResposta buscaPorOperacaoCadastroEParceiro(
			OperacaoCadastro operacaoCadastro, Parceiro parceiro) {
		throw new NotImplementedException("NÃO implementado");
	}

}
