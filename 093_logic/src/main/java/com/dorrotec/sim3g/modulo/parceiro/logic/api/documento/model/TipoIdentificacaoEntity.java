package com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * An identification document type (cpf, cnpj, ie, ...). The fields are package-private so the
 * factory fills them; sigla is kept in lower case.
 */
public class TipoIdentificacaoEntity implements IEntity<TipoIdentificacaoEntity> {

	long pk;
	boolean ativo;
	String descricao;
	String sigla;

	@Override
	public Identity<TipoIdentificacaoEntity> getId() {
		return new Identity<TipoIdentificacaoEntity>(pk);
	}

	public String getSigla() {
		return sigla;
	}
}
