/*
 * Serves Chamado records from the inherited manager, and lookup by number is the one query that
 * reaches it. buscaPorNumero builds a Search with one equality criterion on numeroChamado, and
 * load(String) takes the first element of that list. Most other lookups throw
 * UnsupportedOperationException, including load by Long key, and the eight-flag
 * consultaChamadosServiceDesk returns null. A PersistenceException from the search is rewrapped as
 * a DAOException keyed "exception.dao" with "Chamado" as its argument, so callers of
 * buscaPorNumero handle only DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IChamadoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.sim3g.validation.api.entity.ChamadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ChamadoDAO extends PocketDAO implements IChamadoDAO {

	@Override
	public List buscaChamadoExternoList(TipoSituacaoChamado situacao) throws DAOException {

		// UnsupportedOperationException is unchecked, so it passes through callers that only catch
		// the declared DAOException; the same holds for every lookup in this class that throws it.
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Chamado buscaChamadoExternoPorId(Long idChamado) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaChamadoListPorAtendenteResponsavel(Usuario atendente, TipoSituacaoChamado situacao,
			boolean externos) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaChamadoListPorExpectador(Usuario usuario, TipoSituacaoChamado situacao, boolean externos)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaChamadoListPorSolicitante(Usuario solicitante, TipoSituacaoChamado situacao, boolean externos)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaChamadoListPorTipoUsuarioResponsavel(TipoUsuario tipoUsuario, TipoSituacaoChamado situacao,
			boolean externos) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaChamadosNaoFechados(TipoSituacaoChamado situacao) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Class getAcessedClass() {
		return Chamado.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ChamadoValidacao();
	}

	
	@Override
	public List buscaRecentes(Usuario usuario, Long qtRegistros) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public void removeVinculo(Chamado chamado, Chamado chamadoVinculado) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public void limpaCache(Chamado chamado) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Chamado load(Long key) throws DAOException {
		// Loading by numeric key throws here; load(String) further down is the load that reaches
		// the manager, by way of buscaPorNumero.
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaPorNumero(String numeroChamado) throws DAOException {
		try {
		        final Search search = this.manager.createSearch();
		        // The single equality criterion returns every record whose numeroChamado equals
		        // the argument, in the order the Search lists them; load(String) relies on this
		        // list being non-null and treats an empty one as no match.
		        search.add(CriterionUtil.eq("numeroChamado", numeroChamado));
		        return search.list();
		    } catch (PersistenceException pe) {
		        // Only PersistenceException is translated: the message key, the entity name
		        // "Chamado" and the original exception are passed to the DAOException together.
		        throw new DAOException("exception.dao", new Object[] { "Chamado" }, pe);
		    }
	}

	/**
	 * Takes the first match of buscaPorNumero. With no match, it returns null. With several
	 * matches, the rest are dropped, and which one comes first depends on the search's order.
	 */
	@Override
	public Chamado load(String numeroChamado) throws DAOException {
        final List lista = this.buscaPorNumero(numeroChamado);
        return lista.isEmpty() ? null : (Chamado) lista.get(0);
	}

	public List consultaChamadosServiceDesk(boolean interno, boolean finalizado, boolean naoCategorizados, Boolean lido)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List buscaUltimaAtualizacao(long chamadoId, boolean isPrivado) throws DAOException {
		
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public List consultaChamadosServiceDesk(boolean interno, boolean finalizado,
			boolean naoCategorizados, boolean incidentes, boolean outroTiposChamado,
			boolean concluidos, boolean aguardandoCliente,
			Boolean lido) throws DAOException {
        // Returns null for every combination of flags, so callers must check for null before
        // iterating.
        return null;
	}
	
    /**
     * Its signature declares no DAOException, so the unchecked exception it throws is the only
     * failure it can report.
     */
    public List getListAgendamentoChamado(Long idUsuarioLogado, boolean hierarquia, Class toClass){
        throw new UnsupportedOperationException("Não implementado");
    }

}
