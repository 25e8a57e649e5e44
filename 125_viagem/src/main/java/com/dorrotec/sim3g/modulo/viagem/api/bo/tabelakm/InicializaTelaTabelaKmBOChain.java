package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

/**
 * Tem por finalidade efetuar toda a inicialização da tela de tabela KM: <br>
 * 
 * - Datas do período de vigência. <br>
 * 
 * - Combo de TipoViagem. <br>
 * 
 * - Combo de TipoPavimentacao. <br>
 * 
 * Entradas: <br>
 * 
 * Nenhum... <br>
 * 
 * Saídas: <br>
 * 
 * DATAINICIAL - Date representando o dia seguinte da data atual. <br>
 * 
 * DATAFINAL - Date representando 30 dias após a DATAINICIAL. <br>
 * 
 * TIPOVIAGEMLIST - Lista de Tipo de Viagens. <br>
 * 
 * TIPOPAVIMENTACAOLIST - Lista de Tipo de Pavimentação. <br>
 * 
 */
public class InicializaTelaTabelaKmBOChain extends ACommandChain {

    /**
     * Tem por finalidade efetuar toda a inicialização da tela de tabela KM: <br>
     * 
     * - Datas do período de vigência. <br>
     * 
     * - Combo de TipoViagem. <br>
     * 
     * - Combo de TipoPavimentacao. <br>
     * 
     */
    protected void prepare() {

        // Inicializa as datas com o dia seguinte e 30 dias após
        add(new InicializaDatasPeriodoVigenciaBO());

        // Inicializa os combos de Tipos de Viagem e Tipos de Pavimentação
        add(new BuscaListPorClasseBO(TipoViagem.class, true));
        // These steps fill TIPOVIAGEMLIST and TIPOPAVIMENTACAOLIST for the screen's combos.
        // Neither step reads the dates set just before.
        add(new BuscaListPorClasseBO(TipoPavimentacao.class, true));
    }
}
