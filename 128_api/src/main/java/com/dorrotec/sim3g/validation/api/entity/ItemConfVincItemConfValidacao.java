/*
 * Registers the checks for an ItemConfVincItemConf: the Long-boxed id, the itemConfiguracao and
 * itemConfVinculado references with a NotNullValidator each, and idnAtivo with IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfVincItemConf;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ItemConfVincItemConfValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object theObject)
	{
		// Other types fail with ClassCastException; null fails with NullPointerException at the
		// first getter.
		ItemConfVincItemConf theEntity = (ItemConfVincItemConf) theObject;
		
		get("idItemConfVincItemConf").
			add(new NotNullValidator()).value(new Long(theEntity.getIdItemConfVincItemConf()));
		
		get("itemConfiguracao").
			add(new NotNullValidator()).value(theEntity.getItemConfiguracao());
		
		get("itemConfVinculado").
			add(new NotNullValidator()).value(theEntity.getItemConfVinculado());
		
		get("idnAtivo").add(new IdnValidator()).value(new Byte(theEntity.getIdnAtivo()));
	
	}
}
