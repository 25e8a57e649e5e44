/*
 * Binds the PocketDAO base to OperacaoSegmento with OperacaoSegmentoValidacao as its validator,
 * with no constructor or lookups beyond those two methods.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoSegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoSegmento;
import com.dorrotec.sim3g.validation.api.entity.OperacaoSegmentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoSegmentoDAO extends PocketDAO implements IOperacaoSegmentoDAO {

	public EntityValidator getValidador(){
		return new OperacaoSegmentoValidacao();
	}

	public Class getAcessedClass(){
		return OperacaoSegmento.class;
	}

}
