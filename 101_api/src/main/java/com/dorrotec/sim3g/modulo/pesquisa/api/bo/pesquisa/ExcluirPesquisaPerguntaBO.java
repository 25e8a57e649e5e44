package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

/**
 * Business Object responsável por excluir uma entidade {@link PesquisaPergunta}.
 * <p>
 * PESQUISAPERGUNTA - Entrada: {@link PesquisaPergunta}, obrigatório.
 *
 */
public class ExcluirPesquisaPerguntaBO implements ICommand {

    /**
     * Executa a ExcluirPesquisaPerguntaBO.
     */
    public void execute( Context contexto ) throws Exception {
        
        // Capturando a pergunta
        PesquisaPergunta pergunta = ( PesquisaPergunta ) contexto.get( "PESQUISAPERGUNTA" );

        // Excluíndo as respostas (PesquisaPergResposta) desta pergunta

        IPesquisaPergRespostaDAO dao = ( IPesquisaPergRespostaDAO ) DAOFactory.getDao( PesquisaPergResposta.class );

        // All responses of the question are removed first. The question is deleted only after
        // that.
        dao.removeTodosPesqPergRespostaPorPergunta( pergunta );

        // Finalmente, exclui a pergunta
        DAOFactory.getDao( PesquisaPergunta.class ).remove( pergunta );
    }
}
