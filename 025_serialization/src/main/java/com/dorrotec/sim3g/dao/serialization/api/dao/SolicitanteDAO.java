/*
 * Binds the PocketDAO base to Solicitante records from the chamado model package. getAcessedClass
 * reports Solicitante.class, and getValidador returns a new SolicitanteValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISolicitanteDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;
import com.dorrotec.sim3g.validation.api.entity.SolicitanteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class SolicitanteDAO extends PocketDAO implements ISolicitanteDAO {

    public Class getAcessedClass() {
        return Solicitante.class;
    }

    public EntityValidator getValidador() {
        return new SolicitanteValidacao();
    }

    public List busca(Parceiro parceiro) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    public List busca(Usuario usuario) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }
}
