/*
 * Connects PocketDAO to MensagemGrupoPermissao and adds a factory method for a query object that
 * works against the same inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMensagemGrupoPermissaoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.MensagemGrupoPermissaoConsulta;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.validation.api.entity.MensagemGrupoPermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MensagemGrupoPermissaoDAO extends PocketDAO implements IMensagemGrupoPermissaoDAO {

    @Override
    public Class getAcessedClass() {
        return MensagemGrupoPermissao.class;
    }

    /**
     * Returns a new MensagemGrupoPermissaoValidacao on each call.
     */
    @Override
    public EntityValidator getValidador() {
        return new MensagemGrupoPermissaoValidacao();
    }

    /**
     * Each call builds a new MensagemGrupoPermissaoConsulta bound to this DAO's inherited manager,
     * so the query reads the same storage the DAO uses.
     */
    public IConsulta criaConsulta() throws DAOException {
        return new MensagemGrupoPermissaoConsulta(manager);
    }
}
