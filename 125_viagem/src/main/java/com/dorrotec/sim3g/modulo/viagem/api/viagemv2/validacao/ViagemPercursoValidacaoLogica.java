/*
 * Validates a trip route: vehicle, trip type and paving type are required, the refund flag goes
 * through IdnValidator, and km rules are added depending on which values are present.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

import java.math.BigDecimal;

public class ViagemPercursoValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Implemente nesse metodo as validacoes a serem executadas
     */
    protected void configure(Object obj) {
        ViagemPercurso ent = (ViagemPercurso) obj;
        get("veiculo").add(new NotNullValidator()).value(ent.getVeiculo());
        get("tipoViagem").add(new NotNullValidator()).value(ent.getTipoViagem());
        get("tipoPavimentacao").add(new NotNullValidator()).value(ent.getTipoPavimentacao());
        get("idnReembolso").add(new IdnValidator()).value(new Byte(ent.getIdnReembolso()));
        // Overlap checking needs the vehicle, so kmInicial is tested against other routes and a
        // minimum of 0 only when a vehicle is set.
        if (ent.getVeiculo() != null) {
            /*
             * Faz a verificacao de percursos com km intercalados.
             */
            get("kmInicial").add(new ValidaIntercalacaoPercursos().setPercurso(ent))
            .value(new Long(ent.getKmInicial()))
            .add(new RangeDecimalValidator().min(BigDecimal.valueOf(0)));
        }
        // A kmFinal of 0 is treated as not given. Otherwise kmFinal gets a minimum of kmInicial +
        // 1 (a start of 100 gives 101) and is also checked for overlap.
        if(ent.getKmFinal() != 0 && ent.getVeiculo() != null){
            /*
             * Valida Range do KM Final
             */
            get("kmFinal").add(new RangeLongValidator().min(ent.getKmInicial() + 1))
            .add(new ValidaIntercalacaoPercursos().setPercurso(ent)).value(new Long(ent.getKmFinal()));
        }
        // This range check runs whenever both km values are nonzero, even when no vehicle is set.
        if (ent.getKmInicial() != 0 && ent.getKmFinal() != 0) {
            /*
             * Valida Range do KM Final
             */
            get("kmFinal")
            .add(new RangeDecimalValidator().min(ent.getKmInicial() + 1))
            .value(new Long(ent.getKmFinal()));
        }
    }    
}
