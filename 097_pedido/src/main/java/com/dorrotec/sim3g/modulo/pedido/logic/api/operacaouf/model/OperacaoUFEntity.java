package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaouf.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Values of an operation in a federative unit (UF). The factory and the repository of this
 * package fill and read the fields directly; a pk of 0 marks a row not saved yet.
 */
public class OperacaoUFEntity implements IEntity<OperacaoUFEntity> {

	long pk;
	String descricao;
	Date dataInicioVigencia;
	Date dataFimVigencia;
	BigDecimal percentualBaseCalculo;
	BigDecimal valor;
	BigDecimal valorMaximo;
	BigDecimal valorMinimo;
	BigDecimal quantidadeMaxima;
	BigDecimal quantidadeMinima;
	Identity<UnidadeFederativaEntity> unidadeFederativa;

	@Override
	public Identity<OperacaoUFEntity> getId() {
		return new Identity<OperacaoUFEntity>(pk);
	}

	public long getPk() {
		return pk;
	}

	public Identity<UnidadeFederativaEntity> getUnidadeFederativa() {
		return unidadeFederativa;
	}
}
