/*
 * Builds TipoIdentificacaoEntity instances, either as a new active type or by copying a persisted
 * TipoIdentificacao.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model;

import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class TipoIdentificacaoEntityFactory {
	public TipoIdentificacaoEntity createNew() {
		TipoIdentificacaoEntity tipo = new TipoIdentificacaoEntity();
		tipo.ativo = true;
		return tipo;
	}
	
	public TipoIdentificacaoEntity createFrom(TipoIdentificacao tipo) {
		TipoIdentificacaoEntity entity = new TipoIdentificacaoEntity();
		// Only idnAtivo equal to 1 counts as active; the sigla is lowercased, so a null sigla
		// throws NullPointerException.
		entity.ativo = (tipo.getIdnAtivo() == 1);
		entity.descricao = tipo.getDescricao();
		entity.pk = tipo.getPK();
		entity.sigla = tipo.getSigla().toLowerCase();
		return entity;
	}
}
