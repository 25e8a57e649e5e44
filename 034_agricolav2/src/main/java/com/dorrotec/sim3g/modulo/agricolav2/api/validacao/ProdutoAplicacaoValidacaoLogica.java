/*
 * Validates a product application. On top of the inherited checks, it requires the area, the date,
 * a non-zero applied size, the unit and a non-zero dosage. It caps the applied size by an area
 * limit, bounds the date by the current time, and rejects a flow rate strictly between zero and
 * one. The limit can be set beforehand through setTamanhoAreaTotal; otherwise it comes from the
 * application's project area.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProdutoAplicacaoValidacao;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DecimalValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoAplicacaoValidacaoLogica extends ProdutoAplicacaoValidacao {

	/**
	 * An optional override for the size cap. It stays null until setTamanhoAreaTotal is called and
	 * keeps its value for later configure calls on the same instance.
	 */
	private BigDecimal tamanhoArea;
	private boolean descartaValidacaoProduto;

	public void setDiscartaValidacaoProduto(boolean descartaValidacaoProduto) {
		this.descartaValidacaoProduto = descartaValidacaoProduto;
	}
	
	public void setTamanhoAreaTotal(BigDecimal tamanhoArea){
		this.tamanhoArea = tamanhoArea;
	}
	
	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		final ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) obj;
		
		final ProjetoAgricolaArea paa = produtoAplicacao.getProjetoAgricolaArea();
		BigDecimal tamanhoAreaMaximo = null;

		produtoAplicacao.getProduto();
		// The product checks are registered only when both produto and produtoCompendio are
		// missing, so either one alone is enough. For example, a compendium product with no
		// catalog product passes.
		if (produtoAplicacao.getProduto() == null && produtoAplicacao.getProdutoCompendio() == null) {
			produtoAplicacao.getProdutoCompendio();
			this.get("produtoCompendio").add(new NotNullValidator()).value(produtoAplicacao.getProdutoCompendio());
			this.get("produto").add(new NotNullValidator()).value(produtoAplicacao.getProduto());
		}
		this.get("projetoAgricolaArea").add(new NotNullValidator()).value(produtoAplicacao.getProjetoAgricolaArea());
		this.get("data").add(new NotNullValidator()).value(produtoAplicacao.getData());
		this.get("tamanhoArea").add(new NotNullValidator()).add(new NotZeroValidator()).value(produtoAplicacao.getTamanhoArea());

		// With a null paa the cap stays null. Otherwise the caller's value wins: with no override
		// and an area size of 50, the cap is 50, while an override of 20 gives a cap of 20.
		if (paa != null) {
			if(tamanhoArea != null){
				tamanhoAreaMaximo = tamanhoArea;
			}else{
				tamanhoAreaMaximo = paa.getTamanhoArea();
			}
			
		}
		// Adds to the same tamanhoArea field whose value was given at the earlier registration.
		this.get("tamanhoArea").add(new RangeDecimalValidator().max(tamanhoAreaMaximo));

		this.get("unidadeMedida").add(new NotNullValidator("standard.agricola.mensagem.aviso.nenhumaunidademedida")).value(produtoAplicacao.getUnidadeMedida());
		this.get("dosagem").add(new NotNullValidator()).add(new NotZeroValidator()).value(produtoAplicacao.getDosagem());
		this.get("data").add(new RangeDateValidator().max(new Date())).value(produtoAplicacao.getData());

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
		}).value(produtoAplicacao.getVazao());
	}
}
