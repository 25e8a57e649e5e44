/*
 * Binds ProdutoImagemFile to the PocketDAO base. It names the entity class and returns a new
 * ProdutoImagemFileValidacao on every getValidador call, with no searches of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoImagemFileDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.validation.api.entity.ProdutoImagemFileValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoImagemFileDAO extends PocketDAO implements IProdutoImagemFileDAO{

	@Override
	public EntityValidator getValidador() {
		return new ProdutoImagemFileValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoImagemFile.class;
	}

}
