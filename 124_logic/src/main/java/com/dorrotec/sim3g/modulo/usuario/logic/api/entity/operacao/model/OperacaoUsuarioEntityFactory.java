/*
 * Converts a DAO OperacaoUsuario row into an OperacaoUsuarioEntity. The value and limit fields are
 * packed into an OperacaoValorVO, the start and end dates into a VigenciaVO, and the user into an
 * Identity.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.operacao.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Para criar um objeto OperacaoUsuarioEntity imutável, a partir de um objeto do DAO.
 */
public class OperacaoUsuarioEntityFactory {
	public OperacaoUsuarioEntity createFrom(OperacaoUsuario operacaoUsuario) {
		OperacaoUsuarioEntity entity = null;
		// A null row yields a null entity rather than an exception.
		if(operacaoUsuario != null) {
			OperacaoValorVO operacaoValorVO = new OperacaoValorVO(operacaoUsuario.getValor(), operacaoUsuario.getValorMinimo(), operacaoUsuario.getValorMaximo(), null);
			VigenciaVO vigencia = new VigenciaVO(operacaoUsuario.getDataInicioVigencia(), operacaoUsuario.getDataFimVigencia());
			Identity<UsuarioEntity> usuario = Identity.createFrom(operacaoUsuario.getUsuario());
			// The code and id are read from the linked operation, so a row whose getOperacao()
			// returns null throws NullPointerException here.
			entity = new OperacaoUsuarioEntity(operacaoUsuario.getPK(), operacaoUsuario.getOperacao().getSglOperacao(), operacaoValorVO, vigencia, usuario, operacaoUsuario.getOperacao().getIdOperacao());
		}
		return entity;
	}
}
