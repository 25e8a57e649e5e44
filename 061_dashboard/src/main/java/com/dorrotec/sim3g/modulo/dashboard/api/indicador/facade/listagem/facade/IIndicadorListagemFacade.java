package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to.DadosIniciaisIndicadorListagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

/**
 * API do Facade da listagem de indicadores.
 * 
 */
public interface IIndicadorListagemFacade {

    /**
     * Recuperar os dados iniciais da tela de listagem dos indicadores.
     * 
     * @return DadosIniciaisIndicadorListagemTO
     * @throws WSException
     */
    DadosIniciaisIndicadorListagemTO getDadosIniciaisIndicadorListagemTO() throws WSException;

    /**
     * Delegator.
     * 
     * @return Delegator.
     */
    EventDelegatorFactory.IEventDelegator<IIndicadorListagemFacadeListener> getEventDelegator();

    /**
     * Pesquisar indicadores.
     * 
     * @throws WSException
     */
    void pesquisarIndicadores() throws WSException;

    /**
     * Pesquisar indicadores.
     * 
     * @param descricao Descrição.
     * @param idIndicador Id.
     * @param dataCriacaoInicial Data de criação.
     * @param dataCriacaoFinal Data de criação.
     * @param titulo Título.
     * @param tipoGrafico Tipo do gráfico.
     * @param idCategoria Id da categoria.
     * @param idnExibirlistagem Indicadores de exibição na listagem.
     * @param idnInconsistente 0 - Não; 1 - Sim
     * @param incluirInativos Incluir inativos.
     * @param perfil Id do perfil de acesso.
     * @param primeiroRegistro Primeiro registro.
     * @param quantidadeRegistros Quantidade de registros.
     * @throws WSException
     */
    void pesquisarIndicadores(String descricao, Long idIndicador, Date dataCriacaoInicial, Date dataCriacaoFinal,
            String titulo, String tipoGrafico, Long idCategoria, Byte[] idnExibirlistagem, Byte[] idnInconsistente,
            Boolean incluirInativos, Long perfil, int primeiroRegistro, int quantidadeRegistros) throws WSException;
}
