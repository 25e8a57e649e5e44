package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.reportbeans.PerguntaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Este command recebe o id de uma pesquisa e escolhe todas as perguntas de multipla escolha dela ou uma pergunta dela.
 * Apos isso ele gera uma lista de perguntaBeans dessas perguntas.
 */
public class CriaRelatorioPesquisaEstatisticaBO implements ICommand {

    /**
     * Reads IDPESQUISA and IDPERGUNTA. It leaves a list of PerguntaBean under PERGUNTALIST,
     * replacing whatever question list was there.
     */
    public void execute(Context contexto) throws Exception {
        
        Long idPesquisa = (Long) contexto.get( "IDPESQUISA" );
        
        new BuscaEntidadePorClasseEIdBO( idPesquisa, Pesquisa.class ).execute( contexto );
        
        List perguntasBean = new ArrayList( 0 );
        
        List perguntasList = new ArrayList( 0 );
        
        // Busca a pergunta selecionada
        Long idPergunta = ( Long ) contexto.get( "IDPERGUNTA" );
        
        // A null or zero IDPERGUNTA means no single question was chosen, so all multiple choice
        // questions of the survey are used.
        if ( idPergunta != null && idPergunta != 0 ) {
            // Se a pergunta foi carregada, entao busca apenas ela e a coloca na lista
            new BuscaEntidadePorClasseEIdBO( idPergunta, PesquisaPergunta.class ).execute( contexto );
            PesquisaPergunta pergunta = ( PesquisaPergunta ) contexto.get( "PESQUISAPERGUNTA" );
            
            perguntasList.add( pergunta );
        } else {
                
            // Carrega todas as perguntas normais da pesquisa e filtra somente as de multipla escolha
            new BuscaPesquisaPerguntaNormaisPorPesquisaBO().execute( contexto );
            // The filter's result is read from PERGUNTALIST, so the normal questions are put under
            // that key before it runs.
            new ConversorBO().add( "PERGUNTASNORMAISLIST", "PERGUNTALIST" ).execute( contexto );
            new FiltraPerguntaListParaMultiplaEscolha().execute( contexto );
            perguntasList = ( List ) contexto.get( "PERGUNTALIST" );
        }
        
        // Criando o objeto PerguntaBean para cada pergunta da lista do PerguntaList
        if ( perguntasList != null ) {
        
            Iterator perguntasIterator = perguntasList.iterator();
            
            while ( perguntasIterator.hasNext() ) {
                PesquisaPergunta pesquisaPergunta = ( PesquisaPergunta ) perguntasIterator.next();
                perguntasBean.add( new PerguntaBean( pesquisaPergunta, contexto ) );
            }
        }
        
        contexto.set( "PERGUNTALIST", perguntasBean );
    }
}
