package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;

/**
 * Business Object que exclui uma PesquisaPergResultado. Tambem remove a mesma da lista da resultado e salva
 * o objeto resultado.
 * Entrada: PESQPERGRESULTADO obrigatorio, PESQUISARESULTADO obrigatorio, PESQUISAPERGUNTA obrigatorio.
 */
public class ExcluirPesqPergResultadoBO implements ICommand {

    /**
     * All three inputs must be non-null. The result is detached from the question and from the
     * survey result, and each parent is saved. Its options are deleted next, and the result itself
     * last.
     */
    public void execute( Context contexto ) throws Exception {

        PesquisaPergResultado ppr = ( PesquisaPergResultado ) contexto.get( "PESQPERGRESULTADO" );
        PesquisaPergunta pergunta = ( PesquisaPergunta ) contexto.get( "PESQUISAPERGUNTA" );
        PesquisaResultado pesquisaResultado = ( PesquisaResultado ) contexto.get( "PESQUISARESULTADO" );
        
        // Remove o objeto PPR da pergunta
        EntityListUtils.removeEntityFromList( ppr, pergunta.getPesqPergResultadoList() );
        DAOFactory.getDao( PesquisaPergunta.class ).persist( pergunta );
        
        // Remove o objeto PPR do resultado
        EntityListUtils.removeEntityFromList( ppr, pesquisaResultado.getPesqPergResultadoList() );
        
        // Fazendo o "save" do resultado
        DAOFactory.getDao( PesquisaResultado.class ).persist( pesquisaResultado );
        
        // Excluindo opcoes de respostas da PesquisaPergResultado
        if ( ppr.getPesqPergResultOpcList() != null ) {
            Iterator iterator = ppr.getPesqPergResultOpcList().iterator();
            while ( iterator.hasNext() ) {
                
                PesquisaPergResulOpcao ppropc = ( PesquisaPergResulOpcao ) iterator.next();
                
                // Excluindo a PesquisaPergResulOpcao
                DAOFactory.getDao( PesquisaPergResulOpcao.class ).remove( ppropc );
            }
        }
        
        // Excluindo
        DAOFactory.getDao( PesquisaPergResultado.class ).remove( ppr );
    }
}
