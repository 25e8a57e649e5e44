/*
 * Adds one more not-null rule on tipoChamado on top of the inherited AcordoNivelServico rules, and
 * offers validaMinuto, which checks the minute part of a time string.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AcordoNivelServicoValidacaoLogica extends AcordoNivelServicoValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);
		
		AcordoNivelServico bean = (AcordoNivelServico) obj;

		get("tipoChamado").add(new NotNullValidator()).value(bean.getTipoChamado() == null ? null : bean.getTipoChamado());

	}

	// Returns true when the minute part of the time ("hh:mm" or "hh,mm") is greater than 59
	protected boolean validaMinuto(String tempo) {
		boolean valido = true;
		// An empty string skips the check and returns false; a non-empty one without ':' or ','
		// throws ArrayIndexOutOfBoundsException at minutos[1], and a non-numeric minute throws
		// NumberFormatException.
		if(tempo.length() > 0){
			String dataCompleta = tempo;
			// For "08,75" the comma becomes ':' and split gives "08" and "75"; 75 > 59 makes
			// valido false, so the method returns true, while "08:30" returns false.
			String tem = (dataCompleta.contains(",")) ? dataCompleta.replace(",", ":") : dataCompleta;
			String[] minutos = tem.split(":");
			String minut = minutos[1];
			if(minut == null || Integer.parseInt(minut) > 59){
				valido = false;
			}
		}
		return !valido;
	}

	
	

}
