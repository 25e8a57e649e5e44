/*
 * Configures validation of a Flex: the id and each validity date, dataInicioVigencia and
 * dataFimVigencia, get a NotNullValidator, and descricao is limited to 80 with a
 * NotEmptyStringValidator. No rule here relates the two dates to each other.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FlexValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		Flex flex = (Flex) entity;

		this.get("idFlex").add(new NotNullValidator()).value(new Long(flex.getIdFlex()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(flex.getDescricao());
		this.get("dataInicioVigencia").add(new NotNullValidator()).value(flex.getDataInicioVigencia());
		this.get("dataFimVigencia").add(new NotNullValidator()).value(flex.getDataFimVigencia());
	}
}
