/*
 * Requires a non-empty descricao and non-null dia and mes on a DataComemorativaTO. Only presence
 * is checked, and no range is attached to dia or mes here.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DataComemorativaValidacaoLogica extends EntityValidatorTemplate {

	@Override
    protected void configure(Object obj) {

		DataComemorativaTO dataComemorativaTO = (DataComemorativaTO) obj;

		get("descricao").add(new NotEmptyStringValidator()).value(dataComemorativaTO.getDescricao());
		get("dia").add(new NotNullValidator()).value(dataComemorativaTO.getDia());
		get("mes").add(new NotNullValidator()).value(dataComemorativaTO.getMes());

    }
}
