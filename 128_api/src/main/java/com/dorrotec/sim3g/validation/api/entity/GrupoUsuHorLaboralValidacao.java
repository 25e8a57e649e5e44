/*
 * Registers not-null rules for a link between a user group and a working schedule: the link id,
 * the group, the schedule and the block-access flag. The flag is checked only for presence, not
 * through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class GrupoUsuHorLaboralValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		GrupoUsuHorLaboral model = (GrupoUsuHorLaboral) value;
		get("idGrupoUsuHorLaboral").add(new NotNullValidator()).value(
				new Long(model.getIdGrupoUsuHorLaboral()));

		get("grupoUsuario").add(new NotNullValidator()).value(
				model.getGrupoUsuario());

		get("horarioLaboral").add(new NotNullValidator()).value(
				model.getHorarioLaboral());

		get("idnBloquearAcesso").add(new NotNullValidator()).value(
				new Byte(model.getIdnBloquearAcesso()));
	}
}
