package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model.PesquisaPerguntaRespostaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;

/**
 * Fornece métodos para criação de query.
 */
public class BuscasPesquisaPerguntaResposta
{

    /**
     * Cria uma query para busca da pergunta.
     * 
     * @param idPergunta id da pergunta.
     * @return PesquisaPerguntaRespostaQueryBuilder.
     */
    public static PesquisaPerguntaRespostaQueryBuilder pergunta(Identity<PesquisaPerguntaEntity> idPergunta)
    {
        PesquisaPerguntaRespostaQueryBuilder query = new PesquisaPerguntaRespostaQueryBuilder();
        // A null or unsaved id adds no restriction, so the returned query is not filtered by
        // question.
        query.pergunta(idPergunta);
        return query;
    }
        
    /**
     * Cria uma query para uma pesquisa resposta específica.
     * 
     * @param idPesquisaResposta id da pesquisa resposta.
     * @return PesquisaPerguntaRespostaQueryBuilder.
     */
    public static PesquisaPerguntaRespostaQueryBuilder pesquisaPerguntaRespsota(Identity<PesquisaPerguntaRespostaEntity> idPesquisaResposta)
    {
        PesquisaPerguntaRespostaQueryBuilder query = new PesquisaPerguntaRespostaQueryBuilder();
        // A null or unsaved id adds no restriction, so this does not narrow the query to a single
        // answer.
        query.pesquisaPerguntaRespsota(idPesquisaResposta);
        return query;
    }    
            
}
