/*
 * Prepares the project listing: sets IDNSAFRAENCERRADA to zero, loads active Safra records, picks
 * one from SAFRALIST into SAFRA, creates the current Safra, orders the list, then searches
 * projects by Local, Parceiro, year and Safra and turns them into table data.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.BuscaSafrasAtivasBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.CriaSafraVigenteBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.OrdernaSafraPorOrdemBO;

public class InicializaListagemProjetoAgricolaBOChain extends ACommandChain {

    @Override
    protected void prepare() {         
        add(new CSetBO("IDNSAFRAENCERRADA", new Byte(Byte.parseByte("0"))));
        add(new BuscaSafrasAtivasBO());
        add(new BuscaEntidadeUnicaBO("SAFRALIST","SAFRA"));
        add(new CriaSafraVigenteBO());
        add(new OrdernaSafraPorOrdemBO());
        add(new BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO());
        add(new TransListProjetoAgricolaParaDadosTabelaBO());
    }
}
