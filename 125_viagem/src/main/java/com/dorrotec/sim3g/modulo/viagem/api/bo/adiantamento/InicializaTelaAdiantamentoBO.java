/*
 * Builds an unsaved advance for the trip in VIAGEM and places it under ADIANTAMENTO for the
 * screen.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

import java.math.BigDecimal;

/**
 * Cria um adiantamento novo para ser exibido na tela.
 */
public class InicializaTelaAdiantamentoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Viagem viagem = (Viagem) contexto.get("VIAGEM");

        ViagemAdiantamento adiantamento = new ViagemAdiantamento();
        // The defaults are the trip's departure date, a value of zero and a link back to the trip;
        // the advance is not added to the trip's list here.
        adiantamento.setData(viagem.getDataSaida());
        adiantamento.setValor(BigDecimal.valueOf(0));
        adiantamento.setViagem(viagem);
        
        contexto.set("ADIANTAMENTO", adiantamento);
    }
}
