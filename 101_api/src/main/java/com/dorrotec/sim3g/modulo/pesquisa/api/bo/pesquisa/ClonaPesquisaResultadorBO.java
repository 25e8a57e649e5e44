/*
 * Copies the PesquisaResultado found under PESQUISARESULTADO and assigns the copy to the user
 * under USUARIO. It resets the ids of the copy, of each nested question result and of each option
 * result to 0, and sets the interview start and end dates and times from the current clock. When
 * the command is built with gravar set to true, it replaces PESQUISARESULTADO with the copy and
 * runs GravarEntrevistaBO on the same context to store it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Iterator;

/**
 * Business Object responsável por clonar uma entidade {@link PesquisaResultado}.
 * <p>
 * PESQUISARESULTADO - Entrada: {@link PesquisaResultado}, obrigatório.
 *
 */
public class ClonaPesquisaResultadorBO implements ICommand {

    /**
     * Set once at construction; the no-argument constructor leaves it false.
     */
    private boolean gravar = false;
    public ClonaPesquisaResultadorBO() {
        this.gravar = false;
    }
    
    /***
     * Construtor com parametro para indicar se a pesquisa deve ou não ser gravada
     * @param gravar
     */
    public ClonaPesquisaResultadorBO(boolean gravar) {
        this.gravar = gravar;
    }

    /**
     * Executa a ClonaPesquisaResultadorBO.
     */
    public void execute( Context contexto ) throws Exception {

        PesquisaResultado pesquisaResultado = ( PesquisaResultado ) contexto.get( "PESQUISARESULTADO" );

        PesquisaResultado clone = ( PesquisaResultado ) pesquisaResultado.clone();
        Usuario usuario = ( Usuario ) contexto.get( "USUARIO" );

        clone.setUsuario( usuario );

        // Id 0 is set here and on every nested item below, so the copy keeps none of the source
        // record's identifiers.
        clone.setIdPesquisaResultado( 0L );
        clone.setDataInicioEntrevista( DateUtil.newDate() );
        clone.setDataFimEntrevista( DateUtil.newDate() );
        clone.setHoraInicioEntrevista( TimeUtils.newTime() );
        clone.setHoraFimEntrevista( TimeUtils.newTime() );

        // A null list is skipped, and an empty one simply gives no iterations.
        if ( clone.getPesqPergResultadoList() != null ) {

            Iterator iteratorPpr = clone.getPesqPergResultadoList().iterator();

            while ( iteratorPpr.hasNext() ) {

                PesquisaPergResultado ppr = ( PesquisaPergResultado ) iteratorPpr.next();
                ppr.setIdPesquisaPergResultado( 0L );

                if ( ppr.getPesqPergResultOpcList() != null ) {

                    Iterator iteratorOpc = ppr.getPesqPergResultOpcList().iterator();

                    while ( iteratorOpc.hasNext() ) {

                        PesquisaPergResulOpcao ppro = ( PesquisaPergResulOpcao ) iteratorOpc.next();
                        ppro.setIdPesquisaPergResulOpcao( 0L );
                    }
                }
            }
        }

        // Without gravar, the copy is neither put back into the context nor saved.
        if (this.gravar) {
            contexto.set( "PESQUISARESULTADO", clone );
            
            // Salva no banco de dados
            new GravarEntrevistaBO().execute( contexto );
        }
        
    }
}
