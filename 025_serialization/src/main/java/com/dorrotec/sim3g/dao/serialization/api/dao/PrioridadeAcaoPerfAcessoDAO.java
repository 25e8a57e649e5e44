/*
 * Hooks PrioridadeAcaoPerfAcesso into PocketDAO by returning its class and a
 * PrioridadeAcaoPerfAcessoValidacao; the rest of its behaviour comes from the base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPrioridadeAcaoPerfAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.sim3g.validation.api.entity.PrioridadeAcaoPerfAcessoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class PrioridadeAcaoPerfAcessoDAO extends PocketDAO implements IPrioridadeAcaoPerfAcessoDAO {

	/**
	 * Fixed result: the PrioridadeAcaoPerfAcesso class literal.
	 */
	@Override
	public Class getAcessedClass() {
		return PrioridadeAcaoPerfAcesso.class;
	}

	/**
	 * Builds a fresh validator on each call instead of reusing one.
	 */
	@Override
	public EntityValidator getValidador() {
		return new PrioridadeAcaoPerfAcessoValidacao();
	}
	@Override
	public SearchReturn getListPerfilAcesso(String codigo, String descricao,
			Byte[] codigos, long idPrioridadeAcao,
			int first, int rows, Class clazz, Set<Long> idsNotIn) {
		return null;
	}

}
