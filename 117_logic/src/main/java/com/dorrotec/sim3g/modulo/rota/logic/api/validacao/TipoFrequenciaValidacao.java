/*
 * Validates a TipoFrequenciaTO by registering a not-null check and a value under each field key.
 * Empty strings and a zero valorFrequencia are turned into null so that the check rejects them.
 * Which fields are checked depends on sglTipoFrequencia: "DIA" also requires valorFrequencia, and
 * "SMN" also requires diasSemana.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.validacao;

import com.dorrotec.sim3g.modulo.rota.api.to.TipoFrequenciaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Classe de validação do TipoFrequencia
 * 
 */
public class TipoFrequenciaValidacao extends EntityValidatorTemplate
{

	@Override
    protected void configure(final Object entidade) 
	{
		final String semValor = null;
		
		// The cast throws ClassCastException if the entity is not a TipoFrequenciaTO.
		final TipoFrequenciaTO to = (TipoFrequenciaTO)entidade;
		
		// Descrição
		get("descricao")
			.add(new NotNullValidator()).value(to.getDescricao() == null || to.getDescricao().length() == 0 ? null : to.getDescricao());
		
		// A valorFrequencia of 0 counts as missing, so a "DIA" frequency with value 0 fails.
		if("DIA".equals(to.getSglTipoFrequencia()))	
		{
			// Valor frequencia
			get("valorFrequencia").add(new NotNullValidator()).value(to.getValorFrequencia() == 0 ? null : to.getValorFrequencia());
		}
		
		// Sigla do tipo de frequencia
		if(to.getSglTipoFrequencia() != null )
		{
			get("sglTipoFrequencia")
			.add(new NotNullValidator()).value(to.getSglTipoFrequencia()!=null && !to.getSglTipoFrequencia().equals("") ? to.getSglTipoFrequencia() : null);
		}
		
		if("SMN".equals(to.getSglTipoFrequencia()))	
		{
			// Dias da Semana
			get("diasSemana")
			.add(new NotNullValidator()).value((to.getDiasSemana() != null) && (to.getDiasSemana().length() != 0) ? to.getDiasSemana() : semValor);
		}
	}

}
