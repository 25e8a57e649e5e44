package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Business Object responsável por remover uma entidade {@link PesquisaResultado}.
 * <p>
 * PESQUISARESULTADO - Entrada: {@link PesquisaResultado}, obrigatório.
 *
 */
public class ExcluirPesquisaResultadoBO implements ICommand {

    /**
     * Executa a ExcluirPesquisaResultadoBO.
     */
    public void execute( Context contexto ) throws Exception {
        
        // The result list of PESQUISARESULTADO must not be null. Option lists may be null and are
        // then skipped.
        PesquisaResultado pesquisaResultado = ( PesquisaResultado ) contexto.get( "PESQUISARESULTADO" );

        // Removendo os objetos PesquisaPergResultado
        List pesqPergResultadoCopia = new ArrayList( pesquisaResultado.getPesqPergResultadoList() );
        
        Iterator iterator = pesqPergResultadoCopia.iterator();
        while ( iterator.hasNext() ) {
            
            PesquisaPergResultado ppr = ( PesquisaPergResultado ) iterator.next();
            
            // Excluindo opcoes de respostas da PesquisaPergResultado
            if ( ppr.getPesqPergResultOpcList() != null ) {
                
                List opcCopia = new ArrayList( ppr.getPesqPergResultOpcList() );

                Iterator opcIterator = opcCopia.iterator();
                while ( opcIterator.hasNext() ) {
                    
                    PesquisaPergResulOpcao ppro = ( PesquisaPergResulOpcao ) opcIterator.next();
                    
                    // Excluindo a PesquisaPergResulOpcao
                    DAOFactory.getDao( PesquisaPergResulOpcao.class ).remove( ppro );
                }
            }
            
            // Options are deleted before their result, and all results are deleted before the
            // survey result.
            DAOFactory.getDao( PesquisaPergResultado.class ).remove( ppr );
        }
        
        // Chama o DAO para exclusao de uma entidade PesquisaResultado no banco de dados
        DAOFactory.getDao( PesquisaResultado.class ).remove( pesquisaResultado );
    }
    
    /**
     * Exclui uma lista de entidades {@link PesquisaPergResultado}, removendo-as das suas perguntas e excluindo
     * suas opcoes de respostas.
     *  
     * @param pesqPergResultadoList Objeto a ser manipulado
     * @throws Exception
     */
    private void excluirPesqPergResultado( List pesqPergResultadoList ) throws Exception {
        
        Iterator i = pesqPergResultadoList.iterator();
        while ( i.hasNext() ) {
            PesquisaPergResultado pesqPergResultado = ( PesquisaPergResultado ) i.next();
            
            PesquisaPergunta pesquisaPergunta = pesqPergResultado.getPesquisaPergunta();
            
            EntityListUtils.removeEntityFromList( pesqPergResultado, pesquisaPergunta.getPesqPergResultadoList() );
            DAOFactory.getDao( PesquisaPergunta.class ).persist( pesquisaPergunta );
            
            if ( pesqPergResultado.getPesqPergResultOpcList() != null ) {
                
                Iterator j = pesqPergResultado.getPesqPergResultOpcList().iterator();
                
                while ( j.hasNext() ) {
                    
                    PesquisaPergResulOpcao pesqPergResultOpc = ( PesquisaPergResulOpcao ) j.next();
                    
                    DAOFactory.getDao( PesquisaPergResulOpcao.class ).remove( pesqPergResultOpc );
                }
            }
            
            // Chama o DAO para exclusao de uma entidade PesquisaPergResultado no banco de dados
            DAOFactory.getDao( PesquisaPergResultado.class ).remove( pesqPergResultado );
        }
    }
}
