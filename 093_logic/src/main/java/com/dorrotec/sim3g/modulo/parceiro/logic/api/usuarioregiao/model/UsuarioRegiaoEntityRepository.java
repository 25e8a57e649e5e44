/*
 * Sets up the generic EntityRepository with the UsuarioRegiao persistent class and the factory
 * that builds UsuarioRegiaoEntity objects from it; building it can throw RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioregiao.model;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;

public class UsuarioRegiaoEntityRepository extends EntityRepository<UsuarioRegiaoEntity> {
	
	public UsuarioRegiaoEntityRepository() throws RepositoryException {
		super(UsuarioRegiao.class, new UsuarioRegiaoEntityFactory());
	}

}
