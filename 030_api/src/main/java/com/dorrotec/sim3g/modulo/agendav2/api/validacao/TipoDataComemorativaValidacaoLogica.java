/*
 * Requires a non-empty description on a commemorative-date type. It also rejects marking the type
 * as an active default while another active default is present in its list. The loop sets the
 * validaIdnPadrao flag and its message. Those values are then fed to the anonymous idnPadrao
 * validator, which reads the message when it runs.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class TipoDataComemorativaValidacaoLogica extends EntityValidatorTemplate {
	
	/**
	 * configure sets these only to true, so they start empty/false and keep any earlier result if
	 * the instance is reused.
	 */
	private String messageIdnPadrao = "";
	private boolean validaIdnPadrao = false;

	@Override
	protected void configure(Object obj) {
		TipoDataComemorativaTO to = (TipoDataComemorativaTO) obj;
		get("descricao").add(new NotEmptyStringValidator()).value(to.getDescricao());
		get("idnPadrao").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException
			{
				boolean valor = ((Boolean)value).booleanValue();
				if (valor)
				{
					throw new FieldValidationException(messageIdnPadrao, value);
				}
			}
		});

	
		// size() is called on every run, so the list must be non-null even when this record is not
		// a default. The condition on to never changes inside the loop.
		for (int x = 0; x < to.getTipoDataComemorativaList().size(); x++) 
		{
			if(to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1)
			{
				// Entries whose PK differs from this record's Pk under != count as conflicts, and
				// that comparison skips the record itself. Example: entries with PK 5 and 7 are
				// both active defaults and to has Pk 5, so 7 sets the flag.
				if (	(to.getTipoDataComemorativaList().get(x).getIdnPadrao() == 1 &&
						 to.getTipoDataComemorativaList().get(x).getIdnAtivo() == 1) &&
						 to.getTipoDataComemorativaList().get(x).getPK() != to.getPk())
				{
					validaIdnPadrao = true;
					messageIdnPadrao = "validation.idnpadrao";
				}
			}
		}
		
		get("idnPadrao").value(validaIdnPadrao);
		
	}

}
