/*
 * Validates a ProjetoAgricolaAggregate. configure registers not-null checks on its safra, culture,
 * user, local and client under field keys, and also checks the area size when one was given to the
 * constructor.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;

public class ValidarProjetoAgricola  extends EntityValidatorTemplate {

	/**
	 * When null, no size rule is registered at all.
	 */
	private final BigDecimal tamanhoAreaProjeto;

	public ValidarProjetoAgricola(BigDecimal tamanhoAreaProjeto) {
		this.tamanhoAreaProjeto = tamanhoAreaProjeto;
	}

	@Override
	protected void configure(Object obj) {
		// The cast requires the validated object to be a ProjetoAgricolaAggregate; any other type
		// throws ClassCastException.
		ProjetoAgricolaAggregate projetoAgricola = (ProjetoAgricolaAggregate) obj;
		get("anoAgricola").add(new NotNullValidator()).value(projetoAgricola.getSafra());
		get("cultura").add(new NotNullValidator()).value(projetoAgricola.getCultura());
		get("usuario").add(new NotNullValidator()).value(projetoAgricola.getUsuario());
		get("local").add(new NotNullValidator()).value(projetoAgricola.getLocal());
		get("cliente").add(new NotNullValidator()).value(projetoAgricola.getCliente());
		// The size must be present and nonzero, and the range validator bounds it below by zero.
		if(tamanhoAreaProjeto != null) {
			get("tamanho").add(new NotNullValidator()).add(new NotZeroValidator())
			.add(new RangeDecimalValidator("standard.agricola.projetoagricola.validation.decimal.valorminimonaoatingido",
					"validation.decimal.valormaximoexcedido").min(DecimalUtils.zero()))
			.value(tamanhoAreaProjeto);
		}
	}
}
