/*
 * Serves Cidade records in three ways. findByAtivo pulls every object from the manager and filters
 * it in memory against a byte. findByDescricao sends an ilike criterion to the manager. busca by
 * UnidadeFederativa reads the state's own city list without touching the manager. Persistence
 * failures in the first two become DAOException, each with its own message form. Lookups by Local
 * or Regiao return null, and the paging, counting and anonymization methods throw
 * UnsupportedOperationException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.ICidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.validation.api.entity.CidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;
import java.util.List;

public class CidadeDAO extends PocketDAO implements ICidadeDAO {



	@Override
	public Class getAcessedClass() {
		return Cidade.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new CidadeValidacao();
	}

	

	@Override
	public List findByAtivo(byte bAtivo) throws DAOException {
		try {
			// getAll hands back an Iterator over everything the manager returns, so the work grows
			// with the whole entity set, not with the number of matches.
			Iterator lAll = manager.getAll();
			// The iterator, the wanted byte and a ByteComparator built on ReturnIdnAtivo go to
			// BuscaByte.filtraPorCampo, and its List is returned as it is.
			return BuscaByte.filtraPorCampo(lAll, bAtivo, new ByteComparator(new ReturnIdnAtivo()));
		} catch (PersistenceException pe) {
			// The message is built from the full class name, for example "Erro ao obter os objetos
			// para a entidade com.dorrotec.sim3g.entity.api.model.Cidade", unlike the key-based
			// message in findByDescricao.
			throw new DAOException("Erro ao obter os objetos para a entidade "
					+ this.getAcessedClass().getName(), pe);
		}
	}
	
	@Override
	public List findByDescricao(String descricao, boolean iniciaCom) throws DAOException {
		 try {

	            // Both the text and iniciaCom go into the criterion, so the match mode is decided
	            // by CriterionUtil.ilike and not in this method.
	            return this.manager.search(CriterionUtil.ilike("descricao", descricao, iniciaCom));

	        } catch (PersistenceException pe) {
	            // Here the DAOException carries the message key "exception.dao" with "Cidade" as
	            // its argument, not a literal message.
	            throw new DAOException("exception.dao", new String[]{"Cidade"}, pe);
	        }
	}

	@Override
	public List busca(UnidadeFederativa unidadeFederativa) throws DAOException {
        // No manager query is made: the result is whatever getCidadeList holds on the given
        // object, and a null argument fails with NullPointerException.
        return unidadeFederativa.getCidadeList();
	}

    public List busca(Local local) throws DAOException {
        
        // Returns null for any Local, and the Regiao overload below does the same, so callers must
        // check for null before iterating.
        return null;
    }

    public List busca(Regiao regiao) throws DAOException {
        return null;
    }

	@Override
	public List getList(String termo, String descricao, String ddd, String naturalidade, Byte[] idnAtivo, Long[] unidadefederativa, int first, int rowsPg, Class toClass) {
		throw new UnsupportedOperationException("Not implemented, yet!");
    }

	public int count(Class toClass) {
		throw new UnsupportedOperationException("Not implemented, yet!");
    }

	@Override
	public int getCount(String termo, String descricao, String ddd, String naturalidade, Byte[] idnAtivo, Long[] unidadefederativa) {
		throw new UnsupportedOperationException("Not implemented, yet!");
    }

	@Override
	public Cidade getCidadeAnonimizado() {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public List buscaValoresParaAnonimizacao(String campoAnonimizado, int quantidade, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public Object buscaEntidadeAnonima(Long idnEntidadeOriginal, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
    
}
