/*
 * Checks a ControleFlexTO for required references that are missing, where the set of required
 * references depends on its parametro code. configure first registers one validator on each of the
 * four fields localfilial, local, cliente and usuario, and each validator throws when it is given
 * true. It then picks the fields that are required for the parametro, raises the flag of each one
 * whose reference is null, and passes the four flags to the fields through value(). If the
 * parametro matches no branch, no flag is raised and nothing fails.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.validacao;

import com.dorrotec.sim3g.entity.api.enums.EnumParametrosFlex;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class ControleFlexValidacaoLogica extends EntityValidatorTemplate {
	
	/**
	 * One flag per checked field, where true means the field is required for the parametro but its
	 * reference is null. They start false and are only ever set to true here.
	 */
	boolean enabledFilial = false;
	boolean enabledCliente = false;
	boolean enabledLocal = false;
	boolean enabledUsuario = false;


	@Override
	protected void configure(Object entity) {
		
		//localfilial
		get("localfilial").add(new FieldValidator() {
			// The value is cast to Boolean, so this validator expects the flag passed through
			// value() at the end of configure, not the field's own content. A true value fails
			// with the shared flex message key.
			public void isValid(Object value) throws FieldValidationException {
				if ((Boolean)value) throw new FieldValidationException("cadastro.modulo.venda.flex.validacao", value);
			}
		});

        //local
        get("local").add(new FieldValidator() {
            // Same check and message key as the localfilial validator, applied to the local flag.
            public void isValid(Object value) throws FieldValidationException {
                if ((Boolean)value) throw new FieldValidationException("cadastro.modulo.venda.flex.validacao", value);
            }
        });
        
        //cliente
        get("cliente").add(new FieldValidator() {
            public void isValid(Object value) throws FieldValidationException {
                if ((Boolean)value) throw new FieldValidationException("cadastro.modulo.venda.flex.validacao", value);
            }
        });
        
        //usuario
        get("usuario").add(new FieldValidator() {
            public void isValid(Object value) throws FieldValidationException {
                if ((Boolean)value) throw new FieldValidationException("cadastro.modulo.venda.flex.validacao", value);
            }
        });
        
		
        // Throws ClassCastException if the entity given to the validator is not a ControleFlexTO.
        ControleFlexTO to = (ControleFlexTO) entity;
        String parametro = to.getParametro();

            // A missing parametro is treated as PARC, so only cliente is then required.
            if(parametro == null){
                parametro = EnumParametrosFlex.PARC.toString();
            }
            // Every branch requires cliente except USUA. The other branches add localfilial, local
            // or usuario in different combinations.
            if(parametro.equals(EnumParametrosFlex.PARC.toString())){ 
                if(to.getCliente() == null)
                    enabledCliente = true;
            }
            else if(parametro.equals(EnumParametrosFlex.PAFI.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getLocalfilial() == null)
                    enabledFilial = true;
            }
            else if(parametro.equals(EnumParametrosFlex.PAUS.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getUsuario() == null)
                    enabledUsuario = true;
            }
            else if(parametro.equals(EnumParametrosFlex.PFUS.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getUsuario() == null)
                    enabledUsuario = true;
                if(to.getLocalfilial() == null)
                    enabledFilial = true;
            }
            else if(parametro.equals(EnumParametrosFlex.LOPA.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getLocal() == null)
                    enabledLocal = true;
            }
            else if(parametro.equals(EnumParametrosFlex.LPFI.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getLocal() == null)
                    enabledLocal = true;
                if(to.getLocalfilial() == null)
                    enabledFilial = true;
            }
            else if(parametro.equals(EnumParametrosFlex.LPUS.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getLocal() == null)
                    enabledLocal = true;
                if(to.getUsuario() == null)
                    enabledUsuario = true;
            }
            else if(parametro.equals(EnumParametrosFlex.LPFU.toString())){
                if(to.getCliente() == null)
                    enabledCliente = true;
                if(to.getLocal() == null)
                    enabledLocal = true;
                if(to.getUsuario() == null)
                    enabledUsuario = true;
                if(to.getLocalfilial() == null)
                    enabledFilial = true;
            }
            else if(parametro.equals(EnumParametrosFlex.USUA.toString())){
            	if(to.getUsuario() == null)
                    enabledUsuario = true;
            }

        get("localfilial").value(enabledFilial);
        get("local").value(enabledLocal);
        get("cliente").value(enabledCliente);
        get("usuario").value(enabledUsuario);
		
	}

}
