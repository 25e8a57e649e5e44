/*
 * Connects the TipoUsuario entity to the PocketDAO base. It reports that entity class and creates
 * a TipoUsuarioValidacao on request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.validation.api.entity.TipoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoUsuarioDAO extends PocketDAO implements ITipoUsuarioDAO {

    @Override
    public List busca(BaseConhecimento baseConhecimento) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public TipoUsuario busca(String sigla) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public Class getAcessedClass() {
        return TipoUsuario.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call constructs its own TipoUsuarioValidacao instance.
        return new TipoUsuarioValidacao();
    }

    @Override
    public List ativos() throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public List buscaTipoUsuario(Usuario usuario) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }
    
    @Override
    public List buscarTIpoUsuarioComVinculoUsuario() {
        throw new UnsupportedOperationException("Não implementado");
    }

    @Override
    public TipoUsuario getTipoUsuarioAnonimizado() {
        throw new UnsupportedOperationException("Não implementado");
    }
    
    
}
