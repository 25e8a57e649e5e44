/*
 * Finds the next question order number for the survey under PESQUISA, split by the CABECALHO flag,
 * and publishes it as PROXIMAORDEM.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class BuscaProximaOrdemPesquisaPerguntaBO implements ICommand {

    public void execute( Context contexto ) throws Exception {

        Pesquisa pesquisa = ( Pesquisa ) contexto.get( "PESQUISA" );
        // The cast requires CABECALHO to hold a Byte; an Integer or other boxed number there
        // throws ClassCastException.
        Byte cabecalho = ( Byte ) contexto.get( "CABECALHO" );
        contexto.set( "PROXIMAORDEM", ( ( IPesquisaPerguntaDAO ) DAOFactory.getDao( PesquisaPergunta.class ) ).buscaProximaOrdemPerguntaPorPesquisaETipo( pesquisa, cabecalho ) );
    }
}
