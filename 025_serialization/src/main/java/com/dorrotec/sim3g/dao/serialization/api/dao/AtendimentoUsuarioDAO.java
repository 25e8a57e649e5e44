/*
 * Gives PocketDAO access to AtendimentoUsuario records and pairs that type with a new
 * AtendimentoUsuarioValidacao on each call. buscaPorAtendimento takes a Search from the inherited
 * manager, narrows it by the atendimento property and lists the matches. A PersistenceException
 * becomes a DAOException keyed exception.dao, with the entity name as its argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class AtendimentoUsuarioDAO extends PocketDAO implements IAtendimentoUsuarioDAO {

    /**
     * Declares the checked DAOException, so any code that creates this DAO must catch or propagate
     * it.
     */
    public AtendimentoUsuarioDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        return new AtendimentoUsuarioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return AtendimentoUsuario.class;
    }

    @Override
    public Set<Long> getOutrosUsuarios(Long idAtendimento) {
        return null;
    }

    @Override
    public void deleteAtendimentoUsuario(Long idAtendimento) {

    }

    @Override
    public List<AtendimentoUsuario> buscaPorAtendimento(Long idAtendimento) throws DAOException {
        try {
            Search search = manager.createSearch();
            // Unlike AtendimentoRupturaDAO, the value compared with the atendimento property here
            // is the Long id, not an Atendimento entity.
            search.add(CriterionUtil.eq("atendimento", idAtendimento));
            return search.list();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{"AtendimentoUsuario"}, e);
        }
    }
}
