/*
 * Registers three NotNullValidator rules for a ChamadoItConfiguracao: its id, wrapped in a new
 * Long, and its chamado and itemConfiguracao links. Each one is built by get with the property
 * name, add with the validator and value with the current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoItConfiguracao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoItConfiguracaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		ChamadoItConfiguracao chamadoItemconfiguracao = (ChamadoItConfiguracao) obj;

		get("idChamadoItConfiguracao").add(new NotNullValidator()).value(
				new Long(chamadoItemconfiguracao.getIdChamadoItConfiguracao()));

		get("chamado").add(new NotNullValidator()).value(
				chamadoItemconfiguracao.getChamado());

		get("itemConfiguracao").add(new NotNullValidator()).value(
				chamadoItemconfiguracao.getItemConfiguracao());

	}
}
