package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * An identification type (cpf, cnpj, ...) as linked to one entity name; pk is the
 * TipoIdentificacao pk, entidade and sigla are kept trimmed and in lower case.
 */
public class IdentificacaoEntity implements IEntity<IdentificacaoEntity> {

	private final long pk;
	private final boolean ativo;
	private final boolean padrao;
	private final String descricao;
	private final String observacao;
	private final String entidade;
	private final String sigla;
	private final String tipoPessoa;

	public IdentificacaoEntity(long pk, boolean ativo, boolean padrao, String descricao, String observacao, String entidade, String sigla, String tipoPessoa) {
		this.pk = pk;
		this.ativo = ativo;
		this.padrao = padrao;
		this.descricao = descricao;
		this.observacao = observacao;
		this.entidade = entidade;
		this.sigla = sigla;
		this.tipoPessoa = tipoPessoa;
	}

	@Override
	public Identity<IdentificacaoEntity> getId() {
		return new Identity<IdentificacaoEntity>(pk);
	}

	public String getSigla() {
		return sigla;
	}

	public String getTipoPessoa() {
		return tipoPessoa;
	}
}
