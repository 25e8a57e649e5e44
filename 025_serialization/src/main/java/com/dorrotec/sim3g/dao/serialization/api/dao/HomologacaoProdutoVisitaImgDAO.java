/*
 * Binds HomologacaoProdutoVisitaImg to PocketDAO by supplying its class and a validator. The
 * lookup by visit id yields null for any id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoVisitaImgDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.validation.api.entity.HomologacaoProdutoVisitaImgValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class HomologacaoProdutoVisitaImgDAO extends PocketDAO implements IHomologacaoProdutoVisitaImgDAO {

	@Override
	public EntityValidator getValidador() {
		// A new validator instance is returned on each call.
		return new HomologacaoProdutoVisitaImgValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return HomologacaoProdutoVisitaImg.class;
	}

	@Override
	public List<HomologacaoProdutoVisitaImg> getListByIdVisita(Long idHomologacaoVisita) {
		// Returns null whatever idHomologacaoVisita holds, so no list is produced here.
		return null;
	}

}
