/*
 * IEntity for catalogue permissions that holds no state; its getId returns null.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogopermissao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class CatalogoPermissaoEntity implements IEntity<CatalogoPermissaoEntity> {
	
	public Identity<CatalogoPermissaoEntity> getId() {
		return null;
	}
	
}
