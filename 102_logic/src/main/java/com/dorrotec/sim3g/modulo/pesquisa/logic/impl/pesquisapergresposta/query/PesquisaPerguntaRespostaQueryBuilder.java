package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaRespostaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model.PesquisaPerguntaRespostaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model.PesquisaPerguntaEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * QueryBuilder para PesquisaPergResposta.
 */
public class PesquisaPerguntaRespostaQueryBuilder extends QueryBuilder<PesquisaPerguntaRespostaQueryBuilder>
{
    /**
     * C'tor.
     */
    public PesquisaPerguntaRespostaQueryBuilder() {
        super(PesquisaPergResposta.class);
    }

    /**
     * C'tor.
     * 
     * @param groupType tipo de junção.
     */
    public PesquisaPerguntaRespostaQueryBuilder(int groupType) {
        super(PesquisaPergResposta.class, groupType);
    }

    /**
     * Seta um builder dentro desse builder.
     * 
     * @param query query.
     * @return PesquisaPerguntaRespostaQueryBuilder.
     */
    public PesquisaPerguntaRespostaQueryBuilder add(PesquisaPerguntaRespostaQueryBuilder query) {
        // The other builder's whole restriction group is added as one element of this group. The
        // group type given to that builder decides how its own restrictions combine.
        this.group.add(query.group);
        return this;
    }

    /**
     * Adiciona a restrição de  pergunta.
     * @param idPergunta
     * @return PesquisaPerguntaRespostaQueryBuilder.
     */
    public PesquisaPerguntaRespostaQueryBuilder pergunta(Identity<PesquisaPerguntaEntity> idPergunta) {
        // A null id or one still marked new is ignored rather than rejected. The builder is
        // returned unchanged and the query stays unrestricted on question.
        if(idPergunta != null && !idPergunta.isNew())
        {
            // The restriction reaches the question id through the pesquisaPergunta association of
            // the answer row.
            this.group.add(new Restriction(IRestriction.EQ, "pesquisaPergunta.idPesquisaPergunta",
                    idPergunta.longValue()));
        }

        return this;
    }

    /**
     * Adiciona restrição para buscar apenas uma pesquisa resposta específica.
     * 
     * @param idPesquisaResposta id da pesquisa resposta.
     * @return PesquisaPerguntaRespostaQueryBuilder.
     */
    public PesquisaPerguntaRespostaQueryBuilder pesquisaPerguntaRespsota(Identity<PesquisaPerguntaRespostaEntity> idPesquisaResposta)
    {
        if(idPesquisaResposta != null && !idPesquisaResposta.isNew())
        {
            // This matches on the answer's own primary key, so at most one row is expected.
            this.group.add(new Restriction(IRestriction.EQ, "idPesquisaPergResposta",
                    idPesquisaResposta.longValue()));
        }

        return this;
    }    
    

    /**
     * Obtém as respostas válidas para uma pergunta.
     * 
     * @return List(respostas válidas).
     * @throws WSException Se ocorrer erro na query.
     */
    public List<PesquisaPerguntaRespostaTO> getPesquisaPerguntaRespostaTOList() throws WSException {
        // getLista may yield null. That case is handled below by returning an empty list.
        final List<PesquisaPergResposta> ppRespostaLista = getLista();

        // The result is never null. It is empty when no rows match.
        final List<PesquisaPerguntaRespostaTO> retorno = new ArrayList<PesquisaPerguntaRespostaTO>(0);

        if (ppRespostaLista != null) {

            for (PesquisaPergResposta pesquisaPergResposta : ppRespostaLista) 
            {
                retorno.add(createPesquisaPergRespostaTO(pesquisaPergResposta));
            }

            // The order is the one defined by the transfer object's compareTo, not the order in
            // which the query returned rows.
            Collections.sort(retorno);
        }

        return retorno;
    }

    /**
     * recupera uma PesquisaPergRespostaTO de acordo com os critérios de busca.
     * 
     * @return PesquisaPerguntaRespostaTO.
     * @throws WSException
     */
    public PesquisaPerguntaRespostaTO getPesquisaPergRespostaTO() throws WSException 
    {
        // Returns null when no row matches, because the conversion below passes null through.
        PesquisaPergResposta pesquisaPergResposta = (PesquisaPergResposta) getUniqueResult();

        return createPesquisaPergRespostaTO(pesquisaPergResposta);
    }

    /**
     * Cria um PesquisaPerguntaRespostaTO se o resultado da query não for null.
     * 
     * @param pesquisaPergResposta resultado da query.
     * @return PesquisaPerguntaRespostaTO.
     */
    private PesquisaPerguntaRespostaTO createPesquisaPergRespostaTO(PesquisaPergResposta pesquisaPergResposta) 
    {
        PesquisaPerguntaRespostaTO pesquisaPergRespostaTO = null;
        
        if(pesquisaPergResposta != null)
        {
            // The raw row is wrapped in the entity class to read the pk as text, the description
            // and the order used for sorting.
            PesquisaPerguntaRespostaEntity pesquisaPergRespostaEntity = 
                    EntityHelper.getEntity(pesquisaPergResposta, PesquisaPerguntaRespostaEntity.class);
            
            String pk = pesquisaPergRespostaEntity.getPkString();
            String descricao = pesquisaPergRespostaEntity.getDescricao();
            long ordem = pesquisaPergRespostaEntity.getOrdem();
           
            pesquisaPergRespostaTO = new PesquisaPerguntaRespostaTO(pk, descricao, ordem);
        }

        return pesquisaPergRespostaTO;
    }
    
}
