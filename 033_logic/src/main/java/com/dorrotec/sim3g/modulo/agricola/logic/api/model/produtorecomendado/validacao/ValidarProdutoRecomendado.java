/*
 * Validates a recommended-product entity against the size of its project area, which is given at
 * construction. In configure, tamanho must be non-null, non-zero and at most tamanhoArea. Dosagem
 * must be non-null and non-zero, and data is only bounded above by the current date.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class ValidarProdutoRecomendado extends EntityValidatorTemplate
{

	private final BigDecimal tamanhoArea;

	public ValidarProdutoRecomendado(BigDecimal tamanhoArea)
	{
		this.tamanhoArea = tamanhoArea;
	}

	protected void configure(Object obj)
	{
		ProdutoRecomendadoEntity entity = (ProdutoRecomendadoEntity) obj;

		get("tamanho")
				.add(new NotNullValidator())
				.add(new NotZeroValidator())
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
