/*
 * Adapts PocketDAO to UsuarioTipoUsuario: getAcessedClass names the entity type and getValidador
 * hands out a validator, the two hooks this subclass supplies to its base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioTipoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;
import com.dorrotec.sim3g.validation.api.entity.UsuarioTipoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class UsuarioTipoUsuarioDAO extends PocketDAO implements IUsuarioTipoUsuarioDAO {

	/**
	 * Returns the UsuarioTipoUsuario class object.
	 */
	@Override
	public Class getAcessedClass() {
		return UsuarioTipoUsuario.class;
	}

	/**
	 * Builds a new UsuarioTipoUsuarioValidacao on every call rather than reusing one.
	 */
	@Override
	public EntityValidator getValidador() {
		return new UsuarioTipoUsuarioValidacao();
	}
        
    @Override
    public SearchReturn getList(String termo, String descricao, Long idUsuario, boolean isVinculados,
                int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
        return null;
    }
        
       
}
