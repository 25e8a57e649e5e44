package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Business Object responsável por excluir uma entidade {@link Pesquisa}.
 * <p>
 * PESQUISA - Entrada: {@link Pesquisa}, obrigatório.
 *
 */
public class ExcluirPesquisaBO implements ICommand {

    /**
     * Executa a ExcluirPesquisaBO.
     */
    public void execute( Context contexto ) throws Exception {
        
        // Capturando a pesquisa
        Pesquisa pesquisa = ( Pesquisa ) contexto.get( "PESQUISA" );

        IPesquisaPerguntaDAO dao = ( IPesquisaPerguntaDAO ) DAOFactory.getDao( PesquisaPergunta.class );

        // Validando se pode excluí-la por causa da data
        Date hoje = DateUtil.newDate();
        
        // The checks apply only when compareTo does not return 1, that is, when the start of
        // validity is not after today.
        if ( DateUtil.compareTo( pesquisa.getDataInicioVigencia(), hoje ) != 1 ) {
            
            // A survey already in force that is finalized (flag 1) and approved ("AP") cannot be
            // deleted.
            if ( pesquisa.getIdnCadastroFinalizado() == 1 && pesquisa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao().equals( "AP" ) ) {
                throw new BusinessObjectException( "pesquisacrm.validation.pesquisa.exclusao" );
            }
        }
        
        // Capturando a lista de perguntas
        List perguntas = dao.buscaPesquisaPerguntaPorPesquisa( pesquisa );
        
        // Questions and their responses are deleted before the UsuarioPesquisa links and before
        // the survey itself. Each question is placed in PESQUISAPERGUNTA, overwriting the previous
        // value.
        Iterator iterator = perguntas.iterator();

        // Excluindo cada pergunta da lista
        while ( iterator.hasNext() ) {
            PesquisaPergunta pergunta = ( PesquisaPergunta ) iterator.next();
            contexto.set( "PESQUISAPERGUNTA", pergunta );
            new ExcluirPesquisaPerguntaBO().execute( contexto );
        }

        // Requisitando a exclusão dos registros de UsuarioPesquisa
        IUsuarioPesquisaDAO usuarioPesquisaDao = ( IUsuarioPesquisaDAO ) DAOFactory.getDao( UsuarioPesquisa.class );
        usuarioPesquisaDao.removeTodosPorPesquisa(pesquisa);
        
        // Fazendo a exclusão
        DAOFactory.getDao( Pesquisa.class ).remove( pesquisa );
    }
}
