/*
 * Checks one ProdutoAplicacao after the parent's rules. Either produto or produtoCompendio must be
 * set, and tamanhoArea and dosagem must be present and non-zero. tamanhoArea also has an upper
 * bound, a unit is required, and the date may not be after now.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProdutoAplicacaoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoAplicacaoValidacaoLogica extends ProdutoAplicacaoValidacao {

	/**
	 * Optional upper bound set through setTamanhoAreaTotal. When it is null, configure uses the
	 * project area's size instead, which then needs getProjetoAgricolaArea to be non-null.
	 */
	private BigDecimal tamanhoArea;
	private boolean descartaValidacaoProduto;

	public void setDiscartaValidacaoProduto(boolean descartaValidacaoProduto) {
		this.descartaValidacaoProduto = descartaValidacaoProduto;
	}

	public void setTamanhoAreaTotal(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		ProdutoAplicacao r = (ProdutoAplicacao) obj;
		ProjetoAgricolaArea paa = r.getProjetoAgricolaArea();

		Object prod = r.getProduto();
		// Only the chosen field is checked: with produto null, the compendium product is validated
		// and becomes prod. As a result, produto_selecionado fails only when both are null.
		if (prod == null) {
			prod = r.getProdutoCompendio();
			get("produtoCompendio").add(new NotNullValidator()).value(r.getProdutoCompendio());
		} else {
			get("produto").add(new NotNullValidator()).value(r.getProduto());
		}

		get("produto_selecionado").add(new NotNullValidator()).value(prod);

		get("tamanhoArea").add(new NotNullValidator()).add(new NotZeroValidator()).value(r.getTamanhoArea());

		// For example, after setTamanhoAreaTotal(50) an area of 60 breaks the maximum; without
		// that call and with a project area of 40, the maximum is 40.
		BigDecimal decimal = (tamanhoArea != null) ? tamanhoArea : paa.getTamanhoArea();
		get("tamanhoArea").add(new RangeDecimalValidator().max(decimal));

		get("unidadeMedida").add(new NotNullValidator("standard.agricola.mensagem.aviso.nenhumaunidademedida"))
				.value(r.getUnidadeMedida());
		get("dosagem").add(new NotNullValidator()).add(new NotZeroValidator()).value(r.getDosagem());
		get("data").add(new RangeDateValidator().max(new Date())).value(r.getData());
	}
}
