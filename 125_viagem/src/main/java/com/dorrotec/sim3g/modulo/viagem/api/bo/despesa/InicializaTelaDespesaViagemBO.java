package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/*
 * Esta classe tem a responsabilidade de inicializar {@link ViagemDespesa}
 * e colocando no contexto, chama-ado-a de "VIAGEMDESPESA".
 */
public class InicializaTelaDespesaViagemBO implements ICommand {

    public InicializaTelaDespesaViagemBO() {}

    public void execute(Context contexto) throws Exception {
    	// VIAGEM is required, because its departure date is read below.
    	Viagem viagem = (Viagem)contexto.get("VIAGEM");

    	ViagemDespesa dv = new ViagemDespesa();
    	dv.setViagem(viagem);
    	//a data da despesa inicia com a data de saida da viagem
    	dv.setData(viagem.getDataSaida());
    	// Valor, quantidade and km start at zero rather than null, so later arithmetic on this
    	// despesa does not hit null.
    	dv.setValor(BigDecimal.valueOf(0));
    	dv.setQuantidade(BigDecimal.valueOf(0));
    	dv.setKm(DecimalUtils.zero());
    	contexto.set("VIAGEMDESPESA", dv);
    }
}
