package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAnsDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;
import com.dorrotec.sim3g.validation.api.entity.AnsValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação dos métodos DAO básicos para a entidade ANS através
 * de DAO &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api.ObjectManager&gt;
 */
public class AnsDAO extends PocketDAO implements IAnsDAO {


	@Override
	public Class getAcessedClass() {
		// Reports Ans as the entity class this DAO handles.
		return Ans.class;
	}
	
	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations.
		return new AnsValidacao();
	}

	@Override
	public List buscaAnsPorParceiro(Long idParceiro) {
		//TODO - Verificar implementação
		return null;
	}

}
