/*
 * Validates the trip form: professional, departure date and departure time are required, and the
 * arrival date gets the departure date as its minimum.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemCadastroTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.HoraValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;
import com.dorrotec.validation.api.type.RangeTimeValidator;

public class ViagemValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Implemente nesse metodo as validacoes a serem executadas
     */
    protected void configure(Object obj) {
        ViagemCadastroTO to = (ViagemCadastroTO) obj;
        get("profissional").add(new NotNullValidator()).value(to.getProfissional());
        get("dataSaida").add(new NotNullValidator()).value(to.getDataSaida());
        get("dataChegada").add(new RangeDateValidator().min(to.getDataSaida())).value(to.getDataChegada());
        get("horaSaida").add(new NotNullValidator()).value(to.getHoraSaida());
        // Finalizing makes the arrival date required, and the arrival time is demanded only once
        // an arrival date is present.
        if (to.isFinalizar()) {
            get("dataChegada").add(new NotNullValidator()).value(to.getDataChegada());
            if (to.getDataChegada() != null) {
                get("horaChegada").add(new NotNullValidator()).value(to.getHoraChegada());
            }
        }

        // When DateUtil.compareTo reports departure and arrival as the same day, the arrival time
        // must pass HoraValidator and takes the departure time as its minimum, so leaving at 08:00
        // sets 08:00 as the arrival time's minimum.
        if (to.getDataSaida() != null && to.getDataChegada() != null
                && DateUtil.compareTo(to.getDataSaida(), to.getDataChegada()) == 0) {

            get("horaChegada").add(new HoraValidator()).add(new RangeTimeValidator().setTimeMin((to.getHoraSaida())))
                    .value(to.getHoraChegada());
        }
    }
}
