/*
 * Data access object for TipoAprovacaoUsuario, built on PocketDAO. It declares
 * TipoAprovacaoUsuario as the accessed class and TipoAprovacaoUsuarioValidacao as the validator
 * used for these records.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.validation.api.entity.TipoAprovacaoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoAprovacaoUsuarioDAO extends PocketDAO implements ITipoAprovacaoUsuarioDAO {

	@Override
	public EntityValidator getValidador() {
		return new TipoAprovacaoUsuarioValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return TipoAprovacaoUsuario.class;
	}

	@Override
	public List getList(long idTipoAprovacao, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new RuntimeException("NOT IMPLEMENTED YET");
	}

	/**
	 * This one-argument getList is an overload distinct from the seven-argument interface method
	 * above.
	 */
	public List getList(long idUsuario) {
		throw new UnsupportedOperationException("Nao implementado");
	}
}
