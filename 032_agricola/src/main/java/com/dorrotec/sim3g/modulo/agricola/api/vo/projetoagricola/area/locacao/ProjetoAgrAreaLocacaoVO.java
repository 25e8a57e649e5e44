/*
 * Wraps a lease entity with two free-text fields, and offers three nested IRetornaString readers
 * that each take the value object as Object and return one string from it: the area description,
 * the payment type or the lease type.
 */
package com.dorrotec.sim3g.modulo.agricola.api.vo.projetoagricola.area.locacao;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgrAreaLocacaoVO {

	private ProjetoAgrAreaLocacao locacao;
	private String tipoLocacao;
	private String tipoPagamento;

	public ProjetoAgrAreaLocacao getLocacao() {
		return locacao;
	}

	public void setLocacao(ProjetoAgrAreaLocacao locacao) {
		this.locacao = locacao;
	}

	public String getTipoLocacao() {
		return tipoLocacao;
	}

	public void setTipoLocacao(String tipoLocacao) {
		this.tipoLocacao = tipoLocacao;
	}

	public String getTipoPagamento() {
		return tipoPagamento;
	}

	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}
	
	public static class GetArea implements IRetornaString {

		/**
		 * The lease and its area must both be set on the value object, since the chain reads
		 * through them without null checks; a missing one throws NullPointerException.
		 */
		public String getString(Object objeto) {
			ProjetoAgrAreaLocacaoVO locacaoVO = (ProjetoAgrAreaLocacaoVO) objeto;
			ProjetoAgrAreaLocacao locacao = locacaoVO.getLocacao();
			ProjetoAgricolaArea projetoAgricolaArea = locacao.getProjetoAgricolaArea();
			String descricao = projetoAgricolaArea.getDescricao();
			return descricao;
		}

	}

	public static class GetTipoPagamento implements IRetornaString {

		public String getString(Object objeto) {
			return ((ProjetoAgrAreaLocacaoVO) objeto).getTipoPagamento();
		}

	}

	public static class GetTipoLocacao implements IRetornaString {

		/**
		 * Like its siblings, it casts without checking, so passing any other type throws
		 * ClassCastException.
		 */
		public String getString(Object objeto) {
			return ((ProjetoAgrAreaLocacaoVO) objeto).getTipoLocacao();
		}

	}

}
