/*
 * Links the PocketDAO serialization base to AtendimentoAcaoCon and reads those objects through
 * Search instances created from the inherited manager. Both lookups follow the same path: create a
 * search, optionally add an equality criterion, list the results, and wrap any
 * PersistenceException in a DAOException with the key "exception.dao" and the entity name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoAcaoConDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoAcaoConValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação dos métodos DAO basicos para a entidade AtendimentoAcaoCon através de DAO
 * &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api.ObjectManager&gt;
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AtendimentoAcaoConDAO extends PocketDAO implements IAtendimentoAcaoConDAO {

	@Override
	public EntityValidator getValidador() {
		return new AtendimentoAcaoConValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return AtendimentoAcaoCon.class;
	}

	@Override
	public List busca() throws DAOException {
		try {
			Search search = this.manager.createSearch();
			// With no criteria added, the search lists every stored AtendimentoAcaoCon; the
			// generic cast does not check element types at runtime.
			return (List<AtendimentoAcaoCon>)search.list();
		} catch (PersistenceException ex) {
			// The PersistenceException is kept as the cause so the underlying failure stays
			// visible.
			throw new DAOException("exception.dao", new Object[] {"AtendimentoAcaoCon"}, ex);
		}				
	}

	@Override
	public List buscaPorAtendimento(Atendimento atendimento) throws DAOException {
		
		try {
				Search search = this.manager.createSearch();
				// Equality on the atendimento property limits the result to actions tied to the
				// given Atendimento.
				search.add(CriterionUtil.eq("atendimento", atendimento));
				return search.list();

			} catch (PersistenceException ex) {

				throw new DAOException("exception.dao", new Object[] { "AtendimentoAcaoCon" }, ex);
			}
		}

	@Override
	public List getListResumo(Long idAtendimento, Class<?> clazz) {
		//TODO - Verificar implementação
		return null;
	}

}
