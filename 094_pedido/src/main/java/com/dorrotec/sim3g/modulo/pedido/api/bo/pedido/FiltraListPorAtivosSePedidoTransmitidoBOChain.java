package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.bo.api.util.entidade.FiltraListPorAtivosBO;

/**
 * Filters the transmitted lists by active items.
 */
public class FiltraListPorAtivosSePedidoTransmitidoBOChain extends ACommandChain {
    protected void prepare() {
		add(new VerificaPedidoTransmitidoBO());
		// This must stay between the check and the filter, so the check's result is mapped before
		// filtering.
		add(new ConversorBO().add("ENTIDADETRANSMITIDA", "DESABILITAFILTRO"));
        add(new FiltraListPorAtivosBO()); //filtra os vários resource transmitidos de acordo com a propriedade ativo = true desses ítens
    }
}
