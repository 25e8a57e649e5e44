/*
 * Serves Departamento objects from the PocketDAO store and filters them in memory. findByAtivo,
 * findByDescricaoStartWith and findByDescricao each load every stored object through
 * manager.getAll() and pass that list to a BuscaByte or BuscaString filter. The filter uses a
 * comparator wrapped around a field reader that pulls one value from each object. A
 * PersistenceException during the load is rethrown as a DAOException that names the Departamento
 * class and keeps the original as its cause. getAcessedClass and getValidador report the entity
 * class and supply a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.comparator.ComparaStringsContains;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.engine.BuscaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IDepartamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.validation.api.entity.DepartamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe de acesso ao <code>Departamento</code>.
 */
public class DepartamentoDAO extends PocketDAO implements IDepartamentoDAO {

    /**
     * Construtor da classe.
     *
     * @throws DAOException Erro de acesso.
     */
    public DepartamentoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return Departamento.class;
    }

    @SuppressWarnings("unchecked")
	public List findByAtivo(byte ativo) throws DAOException {
		try {
			// The whole stored set is fetched before filtering, so cost grows with the number of
			// stored objects. ReturnIdnAtivo supplies each object's byte, and ByteComparator
			// matches it against ativo.
			return BuscaByte.filtraPorCampo(this.manager.getAll(), ativo, new ByteComparator(new ReturnIdnAtivo()));
		} catch (PersistenceException pe) {
			// The message carries the fully qualified Departamento class name, and pe is kept as
			// the cause so the persistence error stays visible.
			throw new DAOException("Erro ao recuperar objetos da classe " + Departamento.class.getName(), pe);
		}
	}
    
    @SuppressWarnings("unchecked")
	public List findByDescricaoStartWith(String descricao) throws DAOException {
		try {
			// Matching is left to ComparaStringsContains over the value that ReturnDescricao
			// reads. The true flag is passed as given, and its effect is defined in that
			// comparator.
			return BuscaString.filtraPorCampo(this.manager.getAll(), descricao, new ComparaStringsContains(new ReturnDescricao(), true));
		} catch (PersistenceException pe) {
			throw new DAOException("Erro ao recuperar objetos da classe " + Departamento.class.getName(), pe);
		}
	}

	public List findByObservacaoStartWith(String observacao)
			throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
	
    @SuppressWarnings("unchecked")
    public List findByDescricao(String descricao) throws DAOException {
        try {
            // ComparaStringsEquals compares descricao with each object's descricao value. This is
            // a stricter test than the ComparaStringsContains comparator used in
            // findByDescricaoStartWith.
            return BuscaString.filtraPorCampo(this.manager.getAll(), descricao, new ComparaStringsEquals(new ReturnDescricao()));
        } catch (PersistenceException pe) {
            throw new DAOException("Erro ao recuperar objetos da classe " + Departamento.class.getName(), pe);
        }

    }

	public EntityValidator getValidador() {
		// Each call builds a new DepartamentoValidacao, so no validator state is shared between
		// callers.
		return new DepartamentoValidacao();
	}

	public List getList(String termo, String descricao, String observacao, Byte[] idnAtivo, int first, int rowsPg, String departamentoSuperior, Long[] profissional, Class to) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	public int getCount(String termo, String descricao, String observacao,
			String departamentoSuperior, Long[] profissional, Byte[] idnAtivo) {
		throw new UnsupportedOperationException("Not implemented, yet!");
		
	}

	public List getList(String termo, String descricao, String observacao, String departamentoSuperior, Long[] profissional, Byte[] idnAtivo, int first, int rowsPg, Class to) {
        return null;
    }

	public List findByObservacao(String observacao) throws DAOException {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

    public Departamento getDepartamentoAnonimizado() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List buscaValoresParaAnonimizacao(String text, int maxResults, Class to) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public Object buscaEntidadeAnonima(Long id, Class to) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
