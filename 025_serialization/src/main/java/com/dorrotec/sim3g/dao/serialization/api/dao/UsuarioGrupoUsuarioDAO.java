/*
 * Binds the PocketDAO base to UsuarioGrupoUsuario records, naming that entity class for the
 * inherited persistence logic and supplying a new UsuarioGrupoUsuarioValidacao each time
 * getValidador is called.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioGrupoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.validation.api.entity.UsuarioGrupoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class UsuarioGrupoUsuarioDAO extends PocketDAO implements IUsuarioGrupoUsuarioDAO {
    
    public UsuarioGrupoUsuarioDAO() throws DAOException {
    }
    
    /**
     * The class returned here decides which entity type the inherited PocketDAO operations act on.
     */
    public Class getAcessedClass() {
	return UsuarioGrupoUsuario.class;
    }
    
    /**
     * Built fresh on each call, so callers never share one validator instance.
     */
    public EntityValidator getValidador() {
	return new UsuarioGrupoUsuarioValidacao();
    }
    
    public List getGrupoByCampos(Long idUsuario, Long idGrupoUsuario) {
        return null;
    }
    
    public List getGrupoByCamposToRemove(List<Long> idsUsuarioGrupoUsuario, Long idUsuario) {
        return null;
    }
}
