package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.operacaolocal.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/**
 * Objeto de domínio da operação local.
 */
public class OperacaoLocalEntity implements IEntity<OperacaoLocalEntity> {

	/**
	 * Fields are package-private and not final, while only the getters are public.
	 */
	long pk;

	String sglOperacao;

	OperacaoValorVO valor;

	VigenciaVO vigencia;

	Identity<LocalAggregate> local;

	String observacao;

	/**
	 * Constructors are package-private, so code outside this package cannot create instances
	 * directly. This overload leaves observacao null.
	 */
	OperacaoLocalEntity(final long pk, final String sglOperacao, final OperacaoValorVO valor, final VigenciaVO vigencia,
			final Identity<LocalAggregate> local) {
		this(pk, sglOperacao, valor, vigencia, local, null);
	}

	OperacaoLocalEntity(final long pk, final String sglOperacao, final OperacaoValorVO valor, final VigenciaVO vigencia,
			final Identity<LocalAggregate> local, final String observacao) {
		this.pk = pk;
		this.sglOperacao = sglOperacao;
		this.valor = valor;
		this.vigencia = vigencia;
		this.local = local;
		this.observacao = observacao;
	}

	@Override
	public Identity<OperacaoLocalEntity> getId() {
		// A new Identity is built from pk on every call, so two calls return distinct objects.
		return new Identity<OperacaoLocalEntity>(this.pk);
	}

	/**
	 * Sigla da operação.
	 */
	public String getSglOperacao() {
		return this.sglOperacao;
	}

	/**
	 * Valor, valor mínimo, valor máximo e percentual da base de cálculo da operação local.
	 */
	public OperacaoValorVO getValor() {
		return this.valor;
	}

	/**
	 * Período de vigência (início e fim).
	 */
	public VigenciaVO getVigencia() {
		return this.vigencia;
	}

	/**
	 * Local da operação.
	 */
	public Identity<LocalAggregate> getLocal() {
		return this.local;
	}

	/**
	 * Observação da operação local.
	 */
	public String getObservacao() {
		return this.observacao;
	}

}
