/*
 * Validates a recommended product. On top of the inherited checks, it requires a catalog or
 * compendium product, a non-zero area size and dosage, a unit, a date no later than now, and a
 * project area. It also caps the area size and applies the same flow-rate rule used for
 * applications. The cap comes from the constructor or setTamanhoArea and falls back to the
 * recommendation's own area size.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRecomendadoValidacao;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DecimalValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoRecomendadoValidacaoLogica extends ProdutoRecomendadoValidacao {
	
	/**
	 * The maximum area size supplied by the caller; null means the recommendation's own size is
	 * used as the cap.
	 */
	private BigDecimal tamanhoArea;
	public ProdutoRecomendadoValidacaoLogica(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	
	/**
	 * Delegates with null, so the cap falls back to the entity's value.
	 */
	public ProdutoRecomendadoValidacaoLogica() {
		this(null);
	}
	
	public void setTamanhoArea(BigDecimal tamanhoArea){
		this.tamanhoArea = tamanhoArea;
	}

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) obj;

		// Prefers the catalog product and otherwise uses the compendium one, so
		// produto_selecionado is null only when both are missing.
		Object produto = produtoRecomendado.getProduto();
		if (produto == null) {
			produto = produtoRecomendado.getProdutoCompendio();
		}

		this.get("produto_selecionado").add(new NotNullValidator()).value(produto);
		this.get("tamanhoArea").add(new NotNullValidator()).add(new NotZeroValidator()).value(produtoRecomendado.getTamanhoArea());

		/* Valida o tamanho da área contra o tamanho máximo informado ou, na falta dele, o do próprio produto */
		BigDecimal tamanhoAreaMaximo = this.tamanhoArea != null ? this.tamanhoArea : produtoRecomendado.getTamanhoArea();

		// With no caller limit, the cap equals the value being checked. For example, a size of 30
		// with no limit gets a cap of 30, while with a limit of 20 a size of 30 exceeds it.
		this.get("tamanhoArea").add(new RangeDecimalValidator().maxNoFormat(tamanhoAreaMaximo));

		this.get("unidadeMedida").add(new NotNullValidator("standard.agricola.mensagem.aviso.nenhumaunidademedida")).value(produtoRecomendado.getUnidadeMedida());
		this.get("dosagem").add(new NotNullValidator()).add(new NotZeroValidator()).value(produtoRecomendado.getDosagem());
		this.get("data").add(new RangeDateValidator().max(new Date())).add(new NotNullValidator()).value(produtoRecomendado.getData());
		this.get("projetoAgricolaArea").add(new NotNullValidator()).value(produtoRecomendado.getProjetoAgricolaArea());

		// Only when both products are missing are separate produto and produtoCompendio checks
		// added, on top of produto_selecionado.
		if (produtoRecomendado.getProduto() == null && produtoRecomendado.getProdutoCompendio() == null) {
			this.get("produto").add(new NotNullValidator()).value(produtoRecomendado.getProduto());
			this.get("produtoCompendio").add(new NotNullValidator()).value(produtoRecomendado.getProdutoCompendio());

		}

		/* Vazão pode ficar em branco; se informada, não pode estar entre zero e um */
		this.get("vazao").add(new DecimalValidator() {
			@Override
			public void validate(BigDecimal valor) throws FieldValidationException {
				if (valor != null) {
					if (valor.compareTo(BigDecimal.ZERO) > 0 && valor.compareTo(BigDecimal.ONE) < 0) {
						throw new FieldValidationException("agricola.validacao.maiorigual.um", valor);
					}
				}
			}
		}).value(produtoRecomendado.getVazao());
	}
}
