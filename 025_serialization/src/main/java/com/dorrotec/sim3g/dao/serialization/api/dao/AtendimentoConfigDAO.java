package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAtendimentoConfigDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação dos métodos DAO básicos para a entidade AtendimentoConfig através
 * de DAO &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api.ObjectManager&gt;
 */
public class AtendimentoConfigDAO extends PocketDAO implements IAtendimentoConfigDAO {

	@Override
	public EntityValidator getValidador() {
		// A new validator is created on each call, so no instance is shared between validations of
		// AtendimentoConfig.
		return new AtendimentoConfigValidacao();
	}

	@Override
	public Class getAcessedClass() {
		// Reports AtendimentoConfig as the entity class this DAO handles.
		return AtendimentoConfig.class;
	}

	@Override
	public List<AtendimentoConfig> buscaConfigsPadraoList() throws DAOException {
		//TODO - Verificar implementação
		return null;
	}

	@Override
	public SearchReturn getList(String termo, String descricao, int first, int rowsPg, Class clazz) {
		//TODO - Verificar implementação
		return null;
	}

}
