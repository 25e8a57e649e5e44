/*
 * Checks a product application against an area limit fixed at construction: its size must be
 * present, non-zero and, once rounded, no larger than that limit; its dosage must be present and
 * non-zero; and its date may not fall after the current date.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class ValidarProdutoAplicado extends EntityValidatorTemplate {

	/**
	 * Upper bound for the size check, supplied by the caller rather than read from the entity.
	 */
	private final BigDecimal tamanhoArea;

	public ValidarProdutoAplicado(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	@Override
	protected void configure(Object obj) {
		// The argument must be a ProdutoAplicacaoEntity, or the cast throws ClassCastException;
		// the size chain passes the raw size to the null and zero checks and the rounded size to
		// the range check.
		ProdutoAplicacaoEntity entity = (ProdutoAplicacaoEntity) obj;

		get("tamanho")
				.add(new NotNullValidator())
				.add(new NotZeroValidator())
				.value(entity.getTamanhoArea())
				.add(new RangeDecimalValidator().max(tamanhoArea))
				.value(DecimalUtils.arrendonda(entity.getTamanhoArea()));
		
		get("dosagem")
				.add(new NotNullValidator())
				.add(new NotZeroValidator())
				.value(entity.getDosagem());

		get("data")
				.add(new RangeDateValidator().max(DateUtil.newDate()))
				.value(entity.getData());

	}
}
