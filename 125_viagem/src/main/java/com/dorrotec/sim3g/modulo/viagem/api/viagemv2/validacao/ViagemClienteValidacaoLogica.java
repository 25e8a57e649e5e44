/*
 * Validates a trip's link to a client, with the rules chosen by the validarLocal flag given at
 * construction.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemClienteValidacaoLogica extends EntityValidatorTemplate {
   
    /**
     * False by default, so the no-argument constructor checks only the partner.
     */
    boolean validarLocal = false;
    
    public ViagemClienteValidacaoLogica() {

    }
    
    public ViagemClienteValidacaoLogica(boolean validarLocal) {
        this.validarLocal = validarLocal;
    }

    /**
     * Implemente nesse metodo as validacoes a serem executadas
     */
    protected void configure(Object obj) {
        ViagemVinculo ent = (ViagemVinculo) obj;
        
        
        // With the flag set, both partner and local must be non-null, and either failure uses the
        // validation.object.cliente.duplicate key. Otherwise only the partner is required, with
        // the validator's default message.
        if (validarLocal) {
            get("cliente")
            .add(new NotNullValidator("validation.object.cliente.duplicate"))
            .value(ent.getParceiro());

            get("local")
            .add(new NotNullValidator("validation.object.cliente.duplicate"))
            .value(ent.getLocal());               
        }else{
            
            get("cliente")
            .add(new NotNullValidator())
            .value(ent.getParceiro());            
        }
        
    }
}
