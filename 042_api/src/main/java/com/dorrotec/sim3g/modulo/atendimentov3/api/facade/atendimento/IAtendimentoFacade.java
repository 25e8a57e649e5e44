/*
 * Facade for querying attendance records, their orders and their reports.
 * IAtendimentoFacadeFactory.acessar returns it, while novo, editar and novoAtendimento return the
 * separate IAtendimentoEdicaoFacade. Most queries return AtendimentoResumoTO or other TO lists
 * directly. The two pesquisar overloads and alteraUf return void, and the interface declares only
 * three outbound channels: the general, pedido-list and listagem event delegators. Declared
 * failures differ by method: most declare Exception, some narrow to WSException, DAOException or
 * RepositoryException, and controlaIdsWeb, getDadosAtendimento and the delegator getters declare
 * none.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoListagemListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.listener.IAtendimentoPedidoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoValidacaoRelatorioTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosBuscaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisPesquisaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AcaoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PrioridadeAcaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.TipoProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.ContextoRelatorioAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio.RelatorioAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.ContextoRelatorioEstatistico;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.RelatorioEstatisticoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.ContextoRelatorioAtendimentoPorJustificativa;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.RelatorioAtendimentoPorJustificativaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public interface IAtendimentoFacade {
	
	/**
	 * Takes a cidadeId and returns void, so any effect has to be read back through another method
	 * or a delegator.
	 */
	public void alteraUf(Long cidadeId) throws Exception;

	/**
	 * The primitive isNovo flag must always be supplied, and it selects which attendances come
	 * back for the client.
	 */
	public List<AtendimentoResumoTO> atendimentos(long idCliente, boolean isNovo) throws Exception;

	public List<AtendimentoResumoTO> atendimentosNaoFinalizados(long idCliente) throws Exception;

	public List<AtendimentoResumoTO> atendimentosNaoFinalizadosPorUsuario(long idLoja)throws Exception;

	/**
	 * teAtendenteFixo and isPrincipal are primitives, so every caller must decide both filters
	 * explicitly.
	 */
	public List<AtendimentoResumoTO> atendimentosPorPeriodoEClienteELocalESituacao(Date dataInicial, Date dataFinal,
			long idCliente, long idLoja, boolean teAtendenteFixo, boolean isPrincipal)throws Exception;

	/**
	 * Same kind of search as the previous method, but the criteria are bundled in
	 * DadosBuscaAtendimentoTO and the declared failure narrows to WSException.
	 */
	public List<AtendimentoResumoTO> atendimentosPorPeriodoEClienteELocalESituacaoOrigemStatus(
			DadosBuscaAtendimentoTO dados)throws WSException;

	public List<AtendimentoResumoTO> atendimentosPorPeriodoELocal(Date dataInicial, Date dataFinal, long idLoja)throws Exception;

	public List<AtendimentoResumoTO> atendimentosPorUsuarioECliente(long idUsuario, long idCliente)throws Exception;

	/**
	 * This is the only atualizarLista* method without an id. The four that follow each take a long
	 * id and return a list of their own TO type.
	 */
	public List<AcaoConcorrenciaTO> atualizarListaAcaoConcorrencia()throws Exception;

	public List<PrioridadeAcaoTO> atualizarListaAcaoPreferencial(long id)throws Exception;

	public List<PedidoSugestaoTO> atualizarListaPedidoSugestao(long id)throws Exception;

	public List<TipoProdutoRupturaTO> atualizarListaRuptura(long id)throws Exception;

	public List<ProdutoValidadeTO> atualizarListaValidadeProduto(long id)throws Exception;

	public int controlaIdsWeb();

	public AtendimentoResumoTO getAtendimento(long id) throws Exception;

	/**
	 * Two overloads: this one takes no argument and the next takes an id. Both return an
	 * AtendimentoConfig.
	 */
	public AtendimentoConfig getAtendimentoConfig() throws Exception;

	public AtendimentoConfig getAtendimentoConfig(long id) throws Exception;

	/**
	 * Each of the three report methods takes its own contexto type and returns the matching report
	 * TO.
	 */
	public RelatorioEstatisticoTO getAtendimentosEstatisticoReport(ContextoRelatorioEstatistico contexto)
			throws Exception;

	public RelatorioAtendimentoPorJustificativaTO getAtendimentosPorJustificativaReport(
			ContextoRelatorioAtendimentoPorJustificativa contexto) throws Exception;

	public RelatorioAtendimentoTO getAtendimentosReport(ContextoRelatorioAtendimento contexto) throws Exception;

	/**
	 * Takes only a perfil string, while getDadosIniciaisAtendimentoTO takes a perfil plus a boxed
	 * idCliente that may be null.
	 */
	public DadosIniciaisPesquisaAtendimentoTO getDadaosIniciaisPesquisa(String perfil) throws Exception;

	/**
	 * Returns an untyped Object with no declared exception, so callers must cast the result
	 * themselves.
	 */
	public Object getDadosAtendimento();

	public DadosIniciaisAtendimentoTO getDadosIniciaisAtendimentoTO(String perfil, Long idCliente)throws Exception;

	/**
	 * Three delegators, one per listener type. Callers register on the one that matches the events
	 * they need.
	 */
	public EventDelegatorFactory.IEventDelegator<IAtendimentoFacadeListener> getEventDelegator();

	public EventDelegatorFactory.IEventDelegator<IAtendimentoPedidoListener> getEventDelegatorListPedido();

	public EventDelegatorFactory.IEventDelegator<IAtendimentoListagemListener> getEventDelegatorListagem();

	/**
	 * Of the three report id getters, this one declares DAOException and the other two declare
	 * WSException.
	 */
	public Long getIdRelatorioAtendimento() throws DAOException;

	public Long getIdRelatorioAtendimentoJustificativa() throws WSException;

	public Long getIdRelatorioDetalhado() throws WSException;

	/**
	 * Returns only a boolean for the client. Pedido data otherwise comes from the three
	 * PedidoAtendimentoTO list methods or the IAtendimentoPedidoListener delegator.
	 */
	public boolean getListPedidos(Long idCliente) throws WSException;

	/**
	 * Six getters, this one and the five after it, each take an idAtendimento and return their
	 * count as a String rather than a number.
	 */
	public String getNumeroDeAplicacoes(long idAtendimento) throws Exception;

	public String getNumeroDeOcorrencias(long idAtendimento) throws Exception;

	public String getNumeroDeRecomendacoes(long idAtendimento) throws Exception;

	public String getNumeroImagensAtendimento(long idAtendimento) throws Exception;

	public String getNumeroProjetosAgricola(long idAtendimento) throws Exception;

	public String getNumeroServicos(long idAtendimento) throws Exception;

	public List<ComboTO> getParceiroSuperiorList() throws RepositoryException;

	/**
	 * Has the same signature and return type as ultimoAtendimento further down.
	 */
	public AtendimentoResumoTO getUltimoAtendimento(long idLoja, long idCliente) throws Exception;

	/**
	 * This overload returns a boxed Boolean and takes three primitive ids, so callers that unbox
	 * the result must handle null. The next overload returns a primitive boolean for an idCliente
	 * alone.
	 */
	public Boolean isAtendimentosNaoFinalizados(long idUsuario, long localId, long produtoId)throws Exception;

	public boolean isAtendimentosNaoFinalizados(long idCliente) throws Exception;

	public List<PedidoAtendimentoTO> listaPedidosAtendimento(long id) throws Exception;

	public List<PedidoAtendimentoTO> pedidosDoAtendimento(long id) throws Exception;

	public List<PedidoAtendimentoTO> pedidosUltimoAtendimento(long idCliente, long idLoja) throws Exception;

	public List<ComboTO> pesquisaJustificativas(String nome) throws Exception;

	/**
	 * Filters arrive mostly as Long or Byte id arrays, and the call ends with isDetalhado and the
	 * ints inicio and fim. By comparison, ITipoJustFacade pages with a start and a maximum count.
	 * The call returns void and declares only WSException.
	 */
	public void pesquisar(Date dataInicial, Date dataFinal, Long clienteId, Long[] usuarioIds, Long[] localIds, String tipoAtendimento, Long[] produtoIds, Long[] categoriaIds, Long[] grupoIds, Long[] justificativaIds, String origem, String status, String tipo, Byte[] situacaoIds, Long[] parceirosIds, Long[] regioesIds, boolean isDetalhado, int inicio, int fim)throws WSException;

	/**
	 * Takes text filters plus boxed estado, cidadeId, parceiroId and regiaoId, any of which may be
	 * null at the type level. Unlike the array overload, it declares a generic Exception.
	 */
	public void pesquisar(Date dataInicial, Date dataFinal, String cliente, String usuario, String local,String produto, String categoria, String grupo, String justificativa, String tipoAtendimento, Long estado, Long cidadeId, String tipo, String status, Long parceiroId, Long regiaoId) throws Exception;

	public String retornaDescricaoTipoJustificativa(long idTipoJustificativa) throws Exception;

	public AtendimentoResumoTO ultimoAtendimento(long idLoja, long idCliente) throws Exception;

	/**
	 * Takes a whole AtendimentoResumoTO and returns void, so the outcome shows up only through
	 * later reads, delegators or a thrown exception.
	 */
	public void updateDadosAtendimento(AtendimentoResumoTO atendimento) throws Exception;

	/**
	 * Both validators take the same AtendimentoValidacaoRelatorioTO and return void, so they can
	 * report a problem only by throwing or by changing the TO they are given.
	 */
	void validarAtendimentoData(AtendimentoValidacaoRelatorioTO atendimento) throws Exception;

	void validarProfessionalAtendimento(AtendimentoValidacaoRelatorioTO atendimento)throws Exception;

	
}
