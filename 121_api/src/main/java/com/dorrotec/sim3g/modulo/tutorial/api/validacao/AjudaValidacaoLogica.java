/*
 * Registers not-null checks on the help form's title, description and the module, environment and
 * functionality ids. Blank text is turned into null so that NotNullValidator rejects it. For the
 * ids, the text "0" is also turned into null.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.validacao;

import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosIniciaisAjudaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AjudaValidacaoLogica extends EntityValidatorTemplate {
	
	@Override
	protected void configure(final Object obj) {
		
		DadosIniciaisAjudaTO a = (DadosIniciaisAjudaTO)obj;
		
		// ajuda
		this.get("titulo1").add(new NotNullValidator()).value(((a.getTitulo1() == null) || (a.getTitulo1().equals("")))?null:a.getTitulo1());
		this.get("descricao1").add(new NotNullValidator()).value(((a.getDescricao1() == null) || (a.getDescricao1().equals("")))?null:a.getDescricao1());
		
		// The null and empty tests run before Long.valueOf, which keeps empty text out of the
		// parse. "0" becomes null and fails; text that is not numeric throws NumberFormatException
		// instead of failing validation.
		this.get("idModulo").add(new NotNullValidator()).value(
				( ( a.getIdModulo() == null ) || ( a.getIdModulo().isEmpty() ) || ( Long.valueOf(a.getIdModulo()) == 0 ) ) ? null : a.getIdModulo() );		
		this.get("idAmbiente").add(new NotNullValidator()).value(
				( ( a.getIdAmbiente() == null ) || ( a.getIdAmbiente().isEmpty() ) || ( Long.valueOf(a.getIdAmbiente()) == 0 ) ) ? null : a.getIdAmbiente() );
		this.get("idFuncionalidade").add(new NotNullValidator()).value(
				( ( a.getIdFuncionalidade() == null ) || ( a.getIdFuncionalidade().isEmpty() ) || ( Long.valueOf(a.getIdFuncionalidade()) == 0 ) ) ? null : a.getIdFuncionalidade() );
		
	}

}
