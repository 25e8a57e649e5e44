/*
 * Ties HomologacaoProdutoImg to the inherited PocketDAO behaviour by naming its class and
 * validator. The lookup by idHomologacao returns null for every argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoImgDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.sim3g.validation.api.entity.HomologacaoProdutoImgValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class HomologacaoProdutoImgDAO extends PocketDAO implements IHomologacaoProdutoImgDAO{

	@Override
	public EntityValidator getValidador() {
		// Builds a new validator on every call; no instance is kept between calls.
		return new HomologacaoProdutoImgValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return HomologacaoProdutoImg.class;
	}

	@Override
	public List<HomologacaoProdutoImg> getListByIdHomologacao(Long idHomologacao) {
		// Returns null whatever idHomologacao holds, so callers must test for null before
		// iterating.
		return null;
	}

}
