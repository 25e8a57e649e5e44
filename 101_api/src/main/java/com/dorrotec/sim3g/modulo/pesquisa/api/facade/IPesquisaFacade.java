/*
 * Contract for the facade behind one survey: selecting a question, loading initial-data transfer
 * objects, recording answers by question type, saving, finishing and discarding, plus change
 * observers and listener delegators for the screen. Many methods take no survey or result id, so
 * an implementation keeps the current survey, result and question between calls; getIdPesquisa
 * exposes the survey id. Each of the four discard methods has a matching change-observer getter,
 * covering the survey, the result, the question result and the question result options. Most ids
 * arrive as Strings, but one overload takes long values and permiteEditarPesquisaResulta takes a
 * Long.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaPerguntaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaResultadoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciasPesquisaTabelaOrigem;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

import java.util.List;

public interface IPesquisaFacade {
    
    void selecionarPergunta(String idPesquisaPergunta) throws Exception;
    
    PesquisaPerguntaResultadoRespostasTO buscarRespostasTO(PesquisaPerguntaTO pesquisaPergunta) throws WSException;
    
    DadosIniciaisPesquisaTO getDadosIniciaisPesquisaTO()  throws Exception;

    DadosIniciaisPesquisaTO getDadosIniciaisPesquisaTO(long idCliente, long idSafra)  throws Exception;

    DadosIniciaisPesquisaPerguntaTO getDadosIniciaisPesquisaPerguntaTO(String idPesquisaPergunta)  throws Exception;

    /**
     * Returns nothing. IPesquisaTabelaOrigemListener has a method with the same name that takes
     * the list of origin-table rows, and it is reached through getEventDelegatorTabelaOrigem.
     */
    void atualizarTabelaOrigemLista(String nomeTabela, String filtro, List<String> termos) throws WSException;

    void gravarPesquisaPergunta(PesquisaDadosTela altDadosPergunta) throws Exception;
    
    void finalizarPesquisaResultado() throws Exception;

    void gravarPesquisa() throws Exception;

    void descartarAlteracoesPesquisaPerguntaResultado() throws WSException;

    ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisaPerguntaResultado();

    void descartarAlteracoesPesquisa() throws WSException;

    ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisa();
    
    Boolean permiteEditarPesquisaResulta(Long idPesquisaResultado)throws Exception;

    EventDelegatorFactory.IEventDelegator<IPesquisaListener> getEventDelegatorPesquisa();

    DadosIniciaisPesquisaResultadoTO getDadosIniciaisPesquisaResultadoTO(String idPesquisa, String idAtendimento) throws Exception;
    
    EventDelegatorFactory.IEventDelegator<IPesquisaPerguntaListener> getEventDelegatorPergunta();

    /**
     * The four alterar...Resultado variants split answer recording by question type: list, text
     * box, single selection and multi-selection. Only the multi-selection variant also takes the
     * id of the option being changed.
     */
    void alterarPesquisaPerguntaResultadoOpcaoLista(PesquisaDadosTela altDadosPergunta) throws Exception;

    void alterarPesquisaPerguntaResultadoTextBox(PesquisaDadosTela altDadosPergunta) throws Exception;

    void alterarPesquisaPerguntaResultadoOpcaoSimplesSelecao(PesquisaDadosTela altDadosPergunta) throws Exception;

    void alterarPesquisaPerguntaResultadoOpcaoListaMultiSelecao(PesquisaDadosTela altDadosPergunta, String idPesquisaPerguntaResultadoOpcao) throws Exception;

    void removerPesquisaPerguntaResultadoOpcaoEntity(String idPesquisaPergunta) throws Exception;

    void removerPesquisaResultado(String idPesquisa, String idPesquisaResultado) throws Exception;

    /**
     * Takes no arguments, so the options it deletes come from state held by the facade rather than
     * from the caller.
     */
    void deletarPergunaResultadoOpcaoRemovidos() throws Exception;

    void descartarAlteracoesPesquisaPerguntaResultadoOpcao() throws Exception;

    EventDelegatorFactory.IEventDelegator<IPesquisaTabelaOrigemListener> getEventDelegatorTabelaOrigem();
    
    DadosIniciasPesquisaTabelaOrigem getDadosIniciaisPesquisaTabelaOrigem(String pk,String strBusca,String codigoBusca) throws Exception;

    void descartarAlteracoesPesquisaResultado() throws Exception;

	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisaResultado();

    void alterarPesquisaPerguntaResultadoObservacao(String idPesquisaPerguntaResultado, String observacao) throws Exception;

	void alterarPesquisaResultadoDescricao(String descricao) throws Exception;

	String getIdPesquisa();

	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoesPesquisaPerguntaResultadoOpcao();

	EventDelegatorFactory.IEventDelegator<IPesquisaResultadoListener> getEventDelegatorResultado();

	/**
	 * Declared apart from finalizarPesquisaResultado, so validation is a separate call; it returns
	 * nothing and can report a problem only by throwing.
	 */
	void validaFinalizarPesquisaResultado() throws Exception;
	
	PesquisaResultadoTO buscarPesquisaResultadoTO(String idPesquisaResultado) throws WSException;
}
