/*
 * Serves the Modulo entity through the inherited PocketDAO behaviour. It names Modulo as the
 * accessed class and returns a new ModuloValidacao for each validation request, together with the
 * search and count methods that IModuloDAO requires.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IModuloDAO;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.validation.api.entity.ModuloValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ModuloDAO extends PocketDAO implements IModuloDAO {

	@Override
	public EntityValidator getValidador() {
		// A fresh validator per call keeps validation state from leaking between entities.
		return new ModuloValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return Modulo.class;
	}

	@Override
	public List pesquisar(String descricao, Byte[] idnAtivo,
			Long[] idWsAmbiente, Class clazz, String locale, int first, int rowsPg) {
		return null;
	}

	@Override
	public int getListCount(String descricao, Byte[] idnAtivo,
			Long[] idWsAmbiente) {
		return 0;
	}

	@Override
	public List buscarModuloPorModuloAmbiente(long idAmbiente) {
		return null;
	}

}
