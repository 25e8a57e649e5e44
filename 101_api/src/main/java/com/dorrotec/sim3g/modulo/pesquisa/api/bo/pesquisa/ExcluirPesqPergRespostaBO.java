package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.util.api.EntityListUtils;

/**
 * Business Object que exclui uma PesquisaPergResposta. Tambem remove a mesma da lista da pergunta e salva
 * a entidade pergunta, que possui o controle pelas respostas.
 * Entrada: PESQPERGRESPOSTA obrigatorio, PESQUISAPERGUNTA obrigatorio.
 */
public class ExcluirPesqPergRespostaBO implements ICommand {

    /**
     * PESQUISAPERGUNTA must not be null. The question is saved with the response already taken out
     * of its list, and only then is the response row deleted.
     */
    public void execute( Context contexto ) throws Exception {

        PesquisaPergResposta resposta = ( PesquisaPergResposta ) contexto.get( "PESQPERGRESPOSTA" );
        PesquisaPergunta pergunta = ( PesquisaPergunta ) contexto.get( "PESQUISAPERGUNTA" );
        
        // Remove a resposta do PesqPergRespostaList
        EntityListUtils.removeEntityFromList( resposta, pergunta.getPesqPergRespostaList() );
        
        // Atualiza a entidade pergunta com a nova lista de respostas
        DAOFactory.getDao( PesquisaPergunta.class ).persist( pergunta );
        
        // Excluindo
        DAOFactory.getDao( PesquisaPergResposta.class ).remove( resposta );
    }
}
