/*
 * Links PlanejamentoMetrica entities and their validator to the PocketDAO base.
 * getListPorPlanejamento, getListTabelaFato, removeBatchPorPlanejamento and
 * gravarCorMetricaPlanejamento each throw a RuntimeException on every call.
 * gravarConfiguracaoInterfacePlanejamento returns without effect, so no metric method declared
 * here touches storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoMetricaDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoMetricaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Map;

public class PlanejamentoMetricaDAO extends PocketDAO implements IPlanejamentoMetricaDAO{
	
	public PlanejamentoMetricaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PlanejamentoMetrica.class;
	}
	
	public EntityValidator getValidador() {
		return new PlanejamentoMetricaValidacao();
	}
	
	public List getListPorPlanejamento(long idPlanejamento, Integer rowStart, Integer rowCount, Class classePesquisada) {
		throw new RuntimeException("Não implementado!");
	}

	public List getListTabelaFato(long idPlanejamento, Class classePesquisada) {
		throw new RuntimeException("Não implementado!");
	}
	
	/**
	 * DAOException is declared, but the failure is an unchecked RuntimeException instead.
	 */
	public void removeBatchPorPlanejamento(long idPlanejamento) throws DAOException {
		 throw new RuntimeException("Não implementado!");
	}

	@Override
	public void gravarCorMetricaPlanejamento(String cor, long planMidId) {
		throw new RuntimeException("Não implementado!");
	}

	/**
	 * The empty body ignores columnList and entId and writes nothing, and no exception tells the
	 * caller so.
	 */
	@Override
	public void gravarConfiguracaoInterfacePlanejamento(Map<String, String> columnList, long entId) {
		
	}
}
