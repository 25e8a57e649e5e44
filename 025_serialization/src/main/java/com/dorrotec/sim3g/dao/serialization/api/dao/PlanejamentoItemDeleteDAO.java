/*
 * Links PlanejamentoItemDelete to the PocketDAO base through the class's implicit no-argument
 * constructor. It names the entity class and returns a new validator per call. Its paged list and
 * count by parent item throw a RuntimeException on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoItemDeleteDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemDelete;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoItemDeleteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PlanejamentoItemDeleteDAO extends PocketDAO implements IPlanejamentoItemDeleteDAO {

	public Class getAcessedClass() {
		return PlanejamentoItemDelete.class;
	}

	public EntityValidator getValidador() {
		return new PlanejamentoItemDeleteValidacao();
	}

	/**
	 * rowStart, rowCount and classePesquisada are not read before the exception is thrown.
	 */
	public List getListPorPlanejamentoItem(long idPlanejamentoItemPai, Integer rowStart, Integer rowCount, Class classePesquisada) {
		throw new RuntimeException("Não implementado!");
	}

	public long getCountPorPlanejamentoItem(long idPlanejamentoItemPai) {
		throw new RuntimeException("Não implementado!");
	}

}
