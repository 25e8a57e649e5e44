/*
 * Builds not-null rules for every configured field of a RotaIndicador, covering the boxed id, the
 * data value, the dia, mes and ano components, eight counters and the rota reference. Each get
 * call names a field key, add attaches the check, and value hands over the entity's value, wrapped
 * in Long for the id, dia, mes, ano and the counters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RotaIndicador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Extends EntityValidatorTemplate and overrides only configure.
 */
public class RotaIndicadorValidacao extends EntityValidatorTemplate {

	/**
	 * The counters, unlike dia, mes and ano, are boxed with new Long straight from their getters
	 * with no null guard; if such a getter returned a wrapper, a null would throw
	 * NullPointerException during unboxing rather than becoming a validation result.
	 */
	protected void configure(Object object) {
		// dia, mes and ano are read as objects and converted with longValue() below. A null in any
		// of them is passed on as null so that the not-null check reports it as a validation
		// result.
		final RotaIndicador rotaIndicador = (RotaIndicador) object;
		
		get("idRotaIndicador")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getIdRotaIndicador()));

		get("data")
			.add(new NotNullValidator())
			.value(rotaIndicador.getData());

		get("dia")
			.add(new NotNullValidator())
			.value(rotaIndicador.getDia() == null ? null : new Long(rotaIndicador.getDia().longValue()));

		get("mes")
			.add(new NotNullValidator())
			.value(rotaIndicador.getMes() == null ? null : new Long(rotaIndicador.getMes().longValue()));

		get("ano")
			.add(new NotNullValidator())
			.value(rotaIndicador.getAno() == null ? null : new Long(rotaIndicador.getAno().longValue()));

		get("totalLocalPrevisto")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getTotalLocalPrevisto()));

		get("totalLocalRealizado")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getTotalLocalRealizado()));

		get("totalAtendimento")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getTotalAtendimento()));

		get("totalLocalForaDeRota")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getTotalLocalForaDeRota()));

		get("positivacaoDentroDeRota")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getPositivacaoDentroDeRota()));

		get("positivacaoForaDeRota")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getPositivacaoForaDeRota()));

		get("totalJustificado")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getTotalJustificado()));

		get("totalPedidos")
			.add(new NotNullValidator())
			.value(new Long(rotaIndicador.getTotalPedidos()));

		get("rota")
			.add(new NotNullValidator())
			.value(rotaIndicador.getRota());
	}

}
