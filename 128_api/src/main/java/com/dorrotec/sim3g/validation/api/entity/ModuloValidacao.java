/*
 * Registers ten checks on a Modulo: NotNullValidator for the id and idnExcluido, IdnValidator for
 * idnAtivo, and length caps on codigo (100), the three titulo fields (400) and the three descricao
 * fields (4000).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ModuloValidacao extends EntityValidatorTemplate {
	@Override
  protected void configure(final Object _entity) {
		// Only codigo, titulo1 and descricao1 also get NotEmptyStringValidator; titulo2, titulo3,
		// descricao2 and descricao3 carry just the length cap, so among the numbered fields only
		// the first of each set gets the non-empty check.
		final Modulo entity = (Modulo) _entity;

		get("idModulo").add(new NotNullValidator()).value(
				new Long(entity.getIdModulo()));

		get("idnAtivo").add(new IdnValidator()).value(
				new Byte(entity.getIdnAtivo()));

		get("idnExcluido").add(new NotNullValidator()).value(
				new Byte(entity.getIdnExcluido()));

		get("codigo").add(new LengthValidator().max(100)).add(
				new NotEmptyStringValidator()).value(entity.getCodigo());

		get("titulo1").add(new LengthValidator().max(400))
				.add(new NotEmptyStringValidator()).value(entity.getTitulo1());

		get("titulo2").add(new LengthValidator().max(400)).value(
				entity.getTitulo2());

		get("titulo3").add(new LengthValidator().max(400)).value(
				entity.getTitulo3());

		get("descricao1").add(new LengthValidator().max(4000))
				.add(new NotEmptyStringValidator()).value(
						entity.getDescricao1());

		get("descricao2").add(new LengthValidator().max(4000)).value(
				entity.getDescricao2());

		get("descricao3").add(new LengthValidator().max(4000)).value(
				entity.getDescricao3());
	}
}
