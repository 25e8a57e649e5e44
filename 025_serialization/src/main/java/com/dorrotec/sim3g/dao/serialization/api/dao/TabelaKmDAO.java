/*
 * Finds mileage tables valid on a given date for a travel type and paving type. It loads every
 * stored TabelaKm through the inherited manager, filters by the date interval, then drops rows
 * whose travel or paving type id differs. Other lookups, the count and the listing do no work and
 * return a fixed result or throw.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDataNoIntervalo;
import com.dorrotec.entity.util.api.engine.BuscaDate;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnTabelaKmDataFim;
import com.dorrotec.sim3g.entity.api.field.ReturnTabelaKmDataInicio;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.validation.api.entity.TabelaKmValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TabelaKmDAO extends PocketDAO implements ITabelaKmDAO {
	
	/**
	 * buscaPorData returns a list that may be empty, never null. A PersistenceException from
	 * loading is wrapped in a DAOException.
	 */
	@Override
	public List buscaPorData(TipoViagem tipoViagem, TipoPavimentacao tipoPavimentacao, Date data) throws DAOException{
		
		try {
			// Both ids are read before any loading, so a null tipoViagem or tipoPavimentacao
			// raises a NullPointerException, which the catch below does not wrap.
			long idTipoViagem		 = tipoViagem.getIdTipoViagem();
			long idTipoPavimentacao	 = tipoPavimentacao.getIdTipoPavimentacao();
			
			// BuscaDate.filtraPorCampo tests data against each table's interval, using a
			// ComparaDataNoIntervalo built from ReturnTabelaKmDataInicio and
			// ReturnTabelaKmDataFim. The loop below removes from the resulting list, so that list
			// must support Iterator.remove.
			List tabelasKm = BuscaDate.filtraPorCampo(this.manager.getAll(), data, 
					new ComparaDataNoIntervalo(new ReturnTabelaKmDataInicio(), new ReturnTabelaKmDataFim()));
			
			// mantém apenas as tabelas do tipo de viagem e pavimentação informados
			for (Iterator it = tabelasKm.iterator(); it.hasNext();) {
				TabelaKm tabelaKm = (TabelaKm) it.next();
				
				// Ids are compared as primitive longs. Example: with idTipoViagem 1 and
				// idTipoPavimentacao 2, a table of (1, 2) is kept, while (1, 3) or (4, 2) is
				// removed. A table with a null travel or paving type throws a NullPointerException
				// here.
				if(tabelaKm.getTipoViagem().getIdTipoViagem() != idTipoViagem					|| 
				   tabelaKm.getTipoPavimentacao().getIdTipoPavimentacao() != idTipoPavimentacao	){
					// Removing through the iterator rather than the list avoids a
					// ConcurrentModificationException during the loop.
					it.remove();
				}
			}
			
			return tabelasKm;
			
		} catch (PersistenceException e) {
			// The cause is kept, and the message key "exception.dao" gets the table label as its
			// single argument.
			throw new DAOException("exception.dao", new Object[] {"Tabela de Quilometragem"}, e);
		}
	}

	/**
	 * Every call, with any percurso, throws an unchecked UnsupportedOperationException that is not
	 * a DAOException.
	 */
	@Override
	public TabelaKm busca(ViagemPercurso viagemPercurso) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
		
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class getAcessedClass() {
		return TabelaKm.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TabelaKmValidacao();
	}

	/**
	 * This and the dated busca overloads below throw UnsupportedOperationException for any
	 * argument, so only buscaPorData filters by date here.
	 */
	@Override
	public List busca(TipoViagem tipoViagem, TipoPavimentacao tipoPavimentacao) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
		
	}

	@Override
	public List busca(TipoViagem tipoViagem, TipoPavimentacao tipoPavimentacao, Date data) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
		
	}

	@Override
	public List busca(TipoViagem tipoViagem, TipoPavimentacao tipoPavimentacao, Date dataInicial, Date dataFinal)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");	
	}

	/**
	 * Always returns 0 and reads none of the filters, so paging built on this count shows no rows.
	 */
	@Override
	public int getCountTabelaKm(String termo, Date dataInicioVigencia,
			Date dataFimVigencia, Long faixaKmInicial, Long faixaKmFinal, Long[] tipoPavimentacao,
			Long[] tipoViagem, BigDecimal valorKm, Byte[] idnAtivo) {
		return 0;
	}

	/**
	 * Returns null whatever the filters or paging, so callers must check for null before
	 * iterating.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List getList(String termo, Date dataInicioVigencia, Date dataFimVigencia,
			Long faixaKmInicial, Long faixaKmFinal, Long[] tipoPavimentacao, Long[] tipoViagem,
			BigDecimal valorKm, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
		return null;
	}

}
