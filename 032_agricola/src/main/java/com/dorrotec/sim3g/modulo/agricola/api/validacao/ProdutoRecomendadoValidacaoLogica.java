/*
 * Checks a ProdutoRecomendado after the parent's rules. produto, or failing that produtoCompendio,
 * must be set, and tamanhoArea and dosagem must be present and non-zero. A unit is required, and
 * the date may not be after now.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRecomendadoValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoRecomendadoValidacaoLogica extends ProdutoRecomendadoValidacao {

	/**
	 * Upper bound for the area, taken from the constructor or setTamanhoArea; the no-argument
	 * constructor leaves it null.
	 */
	private BigDecimal tamanhoArea;

	public ProdutoRecomendadoValidacaoLogica(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	public ProdutoRecomendadoValidacaoLogica() {
		this(null);
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		ProdutoRecomendado r = (ProdutoRecomendado) obj;
		r.getProjetoAgricolaArea();

		Object prod = r.getProduto();
		if (prod == null) {
			prod = r.getProdutoCompendio();
		}
		get("produto_selecionado").add(new NotNullValidator()).value(prod);

		get("tamanhoArea").add(new NotNullValidator()).add(new NotZeroValidator()).value(r.getTamanhoArea());

		// With no bound given, the record's own tamanhoArea is the maximum. Given a bound of 30, a
		// tamanhoArea of 35 breaks it.
		BigDecimal decimal = (tamanhoArea != null) ? tamanhoArea : r.getTamanhoArea();
		get("tamanhoArea").add(new RangeDecimalValidator().max(decimal));

		get("unidadeMedida").add(new NotNullValidator("standard.agricola.mensagem.aviso.nenhumaunidademedida"))
				.value(r.getUnidadeMedida());
		get("dosagem").add(new NotNullValidator()).add(new NotZeroValidator()).value(r.getDosagem());
		get("data").add(new RangeDateValidator().max(new Date())).value(r.getData());
	}
}
