/*
 * Data access object for TipoCobranca records on the PocketDAO base, which supplies the manager
 * used for reads. Active records are not found by a query: every record is loaded through
 * manager.getAll and only those whose idnAtivo byte equals 1 are kept. Lookups by Local read the
 * list already held on the Local object and touch no storage. Persistence failures surface as
 * DAOException with the exception.dao message key and the label Tipo de Cobrança.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TipoCobrancaDAO extends PocketDAO implements ITipoCobrancaDAO {

    /**
     * The constructor body is empty, but it declares the checked DAOException, so code that
     * instantiates this class directly must catch or rethrow it.
     */
    public TipoCobrancaDAO() throws DAOException {
    }

    @Override
    public List buscaAtivos() throws DAOException {
        try {
            // Filters in memory: the ByteComparator reads each record's idnAtivo through
            // ReturnIdnAtivo and compares it with 1, so a record with idnAtivo 0, or with any
            // value other than 1, is dropped.
            List localList = BuscaByte.filtraPorCampo(manager.getAll(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
            return localList;
        } catch (PersistenceException e) {
            // The PersistenceException is kept as the cause, and the label is passed as the
            // argument for the exception.dao message.
            throw new DAOException("exception.dao", new Object[] { "Tipo de Cobrança" }, e);
        }

    }

    @Override
    public Class getAcessedClass() {
        return TipoCobranca.class;
    }

    @Override
    public EntityValidator getValidador() {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List busca(Local local) throws DAOException {
        // Returns the Local's own TipoCobranca list, or a new empty list when that list is null,
        // so callers can iterate without a null check; a null local raises NullPointerException.
        return (local.getLocalTipoCobrancaList() == null) ? new ArrayList<TipoCobranca>(0) : local.getLocalTipoCobrancaList();
    }

    @Override
    public List busca(CondicaoPagamento condicaoPagamento) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(long idPessoa) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public TipoCobranca buscaPadrao() throws DAOException {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getList(String codigo, String descricao, BigDecimal valorMinimo, Byte[] idnAtivo, Byte[] idnRequerBanco, Byte[] idnReembolsavel,
            Byte[] idnValidaValorLimite, Byte[] idnPermiteAlterarReembolso, Byte[] idnRequerAprovacao, Byte[] idnPadrao, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public int getCountTipoCobranca(String codigo, String descricao, BigDecimal valorMinimo, Byte[] idnAtivo, Byte[] idnRequerBanco, Byte[] idnReembolsavel,
            Byte[] idnValidaValorLimite, Byte[] idnPermiteAlterarReembolso, Byte[] idnRequerAprovacao, Byte[] idnPadrao) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

	@Override
	public List buscaValoresParaAnonimizacao(String campo, int count,
			Class clazz) {
		return null;
	}

	@Override
	public Object buscaEntidadeAnonima(Long idEntidade,
			Class clazz) {
		return null;
	}

}
