package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaImagemDAO;
import com.dorrotec.sim3g.entity.api.model.RotaRealizadaImagem;
import com.dorrotec.sim3g.validation.api.entity.RotaRealizadaImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco de dados
 * de RotaRealizadaImagem.
 *
 */
public class RotaRealizadaImagemDAO extends PocketDAO implements IRotaRealizadaImagemDAO {

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// This DAO adds no queries of its own. It only supplies this validator, built fresh on
		// each call, and the entity class below.
		return new RotaRealizadaImagemValidacao();
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		// Always RotaRealizadaImagem.class, the type this DAO reports through the template method.
		return RotaRealizadaImagem.class;
	}
}
