/*
 * Declares the field rules for a TipoLimiteCreditoTO. configure casts its argument to the TO and
 * registers a validator chain for each named field, then binds the TO's value to it. descricao
 * must be non-empty and at most 80 characters. Both idn flags go through IdnValidator.
 * sglTipoLimiteCredito must be non-empty and at most 10 characters, and it must not already exist
 * in the database.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.to.TipoLimiteCreditoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class TipoLimiteCreditoValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Any argument that is not a TipoLimiteCreditoTO fails this cast. The byte flags are boxed
     * into Byte so that they can be passed as Object values.
     */
    protected void configure(Object obj) {
        final TipoLimiteCreditoTO to = (TipoLimiteCreditoTO) obj;
        
        get("descricao")
        .add(new LengthValidator().max(80))
        .add(new NotEmptyStringValidator())
        .value(to.getDescricao());

        get("idnAtivo")
        .add(new IdnValidator())
        .value(new Byte(to.getIdnAtivo()));

        get("idnPadrao")
        .add(new IdnValidator())
        .value(new Byte(to.getIdnPadrao()));        
        
        get("sglTipoLimiteCredito")
        .add(new LengthValidator().max(10))
        .add(new NotEmptyStringValidator())
        .add(new FieldValidator() {
		    			public void isValid(Object value) throws FieldValidationException {
			    			// The sigla is upper-cased before the lookup, so input "apr" is
			    			// counted as "APR".
			    			String sigla = ((String)value).toUpperCase();
			    		
			    			try {
				    			ITipoLimiteCreditoDAO dao = (ITipoLimiteCreditoDAO) DAOFactory.getDao(TipoLimiteCredito.class);
			    				// The TO's own id is passed together with the sigla. Any count
			    				// above zero rejects the value with the message key and the
			    				// upper-cased sigla as its argument.
			    				Long count = dao.getCountSglTipoLimiteCredito(to.getId(), sigla);
			    				if (count.longValue() > 0){
			    					throw new FieldValidationException("validacao.tipo.limite.credito.sigla.cadastrada", sigla);
			    				}
			    				
			    			} catch (DAOException e) {
			    				e.printStackTrace();
			    			}
		    			}
		    	})
        .value(to.getSglTipoLimiteCredito());
    }

}
