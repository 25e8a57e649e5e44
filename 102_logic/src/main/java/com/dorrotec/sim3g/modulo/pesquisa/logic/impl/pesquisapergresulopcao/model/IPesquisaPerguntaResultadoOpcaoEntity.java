package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.util.api.helper.AlteraInformacoes;

/**
 * Entity de PesquisaPergResulOpcao.
 */
public interface IPesquisaPerguntaResultadoOpcaoEntity extends IEntityNovo<PesquisaPergResulOpcao>
{

    /**
     * recupera id do registro na tabela de origem.
     * 
     * @return String.
     */
    String getIdRegistroTabelaOrigem();

    /**
     * recupera a resposta do cliente.
     * 
     * @return Identity<PesquisaPergResultado>.
     */
    Identity<PesquisaPergResultado> getPesquisaPergResultado();
    
    /**
     * recupera a resposta do cliente.
     * 
     * @return Identity<PesquisaPergResposta>.
     */
    Identity<PesquisaPergResposta> getPesquisaPergResposta();

    /**
     * Seta id do registro na tabela de origem.
     * @param idRegistroTabelaOrigem
     */
    @AlteraInformacoes
    void setIdRegistroTabelaOrigem(String idRegistroTabelaOrigem);
    
    /**
     * Seta a resposta do cliente.
     * 
     * @param pesquisaPergResposta
     */
    @AlteraInformacoes
    void setPesquisaPergResposta(PesquisaPergResposta pesquisaPergResposta);
    
    /**
     * Seta a resposta do cliente.
     * 
     * @param pesquisaPergResultadoEntity
     */
    @AlteraInformacoes
    void setPesquisaPergResultado(PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity);

}
