/*
 * Registers validation rules for a ChamadoCronograma, one get, add, value chain per property.
 * descricao, horaInicio, horaFim and tempoDuracao only get a LengthValidator, with caps of 80, 8,
 * 8 and 18, and no emptiness or null check. The id, the chamado link and idnAcordoComCliente get a
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoCronogramaValidacao  extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// Any object other than a ChamadoCronograma makes this cast throw ClassCastException.
		ChamadoCronograma chamadoCronograma = (ChamadoCronograma) obj;

		get("idChamadoCronograma").add(new NotNullValidator())
                .value(new Long(chamadoCronograma.getIdChamadoCronograma()));

		get("chamado").add(new NotNullValidator())
                .value(chamadoCronograma.getChamado());

		get("descricao").add(new LengthValidator().max(80))
                .value(chamadoCronograma.getDescricao());

		get("horaInicio").add(new LengthValidator().max(8))
                .value(chamadoCronograma.getHoraInicio());

		get("horaFim").add(new LengthValidator().max(8))
                .value(chamadoCronograma.getHoraFim());

		get("tempoDuracao").add(new LengthValidator().max(18))
                .value(chamadoCronograma.getTempoDuracao());

		get("idnAcordoComCliente").add(new NotNullValidator())
                .value(new Byte(chamadoCronograma.getIdnAcordoComCliente()));

	}

}
