/*
 * Binds the WVesProduto entity to a PocketDAO with no extra queries. getAcessedClass reports the
 * entity type, and getValidador builds a new WVesProdutoValidacao on each call, so calls share no
 * validator state.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWVesProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;
import com.dorrotec.sim3g.validation.api.entity.WVesProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para WVesProduto.
 * 
 */
public class WVesProdutoDAO extends PocketDAO implements IWVesProdutoDAO {

	@Override
	public Class getAcessedClass() {
		return WVesProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new WVesProdutoValidacao();
	}
}// class
