/*
 * Extends IDAO with lookups of CotacaoIndexador records by indexer, start date, date range or
 * Local; every method declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;
import java.util.List;

public interface ICotacaoIndexadorDAO extends IDAO {

	/**
	 * Takes the indexer as a primitive long id, whereas the other lookups take the Indexador
	 * entity.
	 */
	CotacaoIndexador buscaUltimaCotacao(long indexador) throws DAOException;

	CotacaoIndexador busca(Indexador indexador, Date dataInicio) throws DAOException;

	List busca(Indexador indexador, Date dataMenor, Date dataMaior) throws DAOException;

	List busca(Date dataMenor, Date dataMaior, Local propriedadeRural) throws DAOException;

	List buscaAceitandoNull(List indexadores) throws DAOException;

}
