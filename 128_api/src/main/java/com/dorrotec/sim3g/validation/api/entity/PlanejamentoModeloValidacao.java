/*
 * Sets up validation for a PlanejamentoModelo, where every field key obtained through get receives
 * only a NotNullValidator and then the entity's value for that field. No length or string rules
 * are added. The id and ordem are wrapped with new Long, and the three idn flags with new Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PlanejamentoModeloValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Passing an entity of another class fails at this cast with ClassCastException.
		final PlanejamentoModelo planejamentoModelo = (PlanejamentoModelo) entity;
		this.get("idPlanejamentoModelo").add(new NotNullValidator()).value(
				new Long(planejamentoModelo.getIdPlanejamentoModelo()));
		this.get("ordem").add(new NotNullValidator()).value(new Long(planejamentoModelo.getOrdem()));
		this.get("planejamento").add(new NotNullValidator()).value(planejamentoModelo.getPlanejamento());
		this.get("planejamentoEntModelo").add(new NotNullValidator()).value(
				planejamentoModelo.getPlanejamentoEntModelo());
		this.get("dataCadastro").add(new NotNullValidator()).value(planejamentoModelo.getDataCadastro());
		this.get("usuarioCadastro").add(new NotNullValidator()).value(planejamentoModelo.getUsuarioCadastro());
		this
				.get("idnAgrupamento").add(new NotNullValidator()).value(
						new Byte(planejamentoModelo.getIdnAgrupamento()));
		this.get("idnExibeCodigo").add(new NotNullValidator()).value(new Byte(planejamentoModelo.getIdnExibeCodigo()));
		this.get("idnSomenteHierarquia").add(new NotNullValidator()).value(
				new Byte(planejamentoModelo.getIdnSomenteHierarquia()));

	}
}
