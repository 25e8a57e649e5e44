/*
 * Data access object for TipoEmail records on the PocketDAO base. getAcessedClass tells the
 * inherited operations which entity class to handle, and getValidador builds a new
 * TipoEmailValidacao each time it is called.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoEmailDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.validation.api.entity.TipoEmailValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoEmailDAO extends PocketDAO implements ITipoEmailDAO {

	public EntityValidator getValidador() {
		return new TipoEmailValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return TipoEmail.class;
	}

	@Override
	public List getTipoEmailList(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro,
			Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg, Class clazz) {
		return null;
	}

	@Override
	public int getCountTipoEmail(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro,
			Byte[] idnAtivo, Byte[] idnPadrao) {
		return 0;
	}

	public TipoEmail buscaTipoEmail(long idTipoEmail) {
		return null;
	}

	@Override
	public TipoEmail buscaTipoEmailPadrao() {
		return null;
	}

	@Override
	public List<ComboTO> getListComboTO(String termo) {
		return null;
	}

}
