/*
 * Holds one customer classification as a plain value whose fields and constructors are
 * package-private, so the factory and the repository in this package create it and update its key.
 * getId wraps pk in an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;

public class ClassificacaoClienteEntity implements IEntity<ClassificacaoClienteEntity>{
	
	/**
	 * Zero marks an entity that is not yet stored; the repository's add() then creates a record
	 * and writes the generated key back into this field.
	 */
	long pk;
	boolean ativo;
	BigDecimal desconto;
	String descricao;
	String classificacao;
	long ordem;
	String sigla;
	
	ClassificacaoClienteEntity(long pk, boolean ativo, BigDecimal desconto,
			String descricao, String classificacao, long ordem) {
		// The six-argument form leaves sigla null.
		this(pk, ativo, desconto, descricao, classificacao, ordem, null);
	}
	
	ClassificacaoClienteEntity(long pk, boolean ativo, BigDecimal desconto,
			String descricao, String classificacao, long ordem, String sigla) {
		super();
		this.pk = pk;
		this.ativo = ativo;
		this.desconto = desconto;
		this.descricao = descricao;
		this.classificacao = classificacao;
		this.ordem = ordem;
		this.sigla = sigla;
	}
	
	@Override
	public Identity<ClassificacaoClienteEntity> getId() {
		// A new, unsaved entity gives an Identity built from 0.
		return Identity.createFrom(pk);
	}

	public boolean isAtivo() {
		return ativo;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getClassificacao() {
		return classificacao;
	}

	public long getOrdem() {
		return ordem;
	}
	
	public String getSigla() {
		return sigla;
	}

	
	
}
