/*
 * Declares the operations behind a route screen: reading and saving a route and its configuration,
 * its locations as RotaLocalTO and MapRotaTO, realized visits with justifications and images,
 * service types, and paged grid queries. Each facade is bound to a route id through setIdRota and
 * getIdRota, and IRotaFacadeFactory adds and creates facades keyed by that id. Many query methods
 * return void. Alongside them the facade exposes event delegators for the listener interfaces of
 * this package, which callers can subscribe to. Many methods declare the broad throws Exception,
 * so callers must handle checked failures.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTipoAtendimentoTO;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.DadosRotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IRotaFacade {
	/**
	 * The route id is a primitive long, so a facade's route can never be null.
	 */
	void setIdRota(long idRota);

	long getIdRota();

	List<RotaRealizadaTO> getRotaRealizadaTO();

	/**
	 * idRotaLocal is a boxed Long, so unlike the primitive ids elsewhere a caller can pass null.
	 */
	DadosRotaRealizadaTO getDadosRotaRealizada(Long idRotaLocal);

	void gravaRotaRealizada(RotaRealizadaTO rotaRealizada) throws Exception;

	RotaRealizadaTO getRotaRealizadaParaJustificativa(long idRotaRealizada, long idRota, Date data) throws Exception;

	RotaTO getRotaTO(Long idRota) throws Exception;

	void gravarAbaConfiguracao(RotaTO rotaTO) throws Exception;

	/**
	 * ValidationException is declared apart from Exception, so callers can catch validation
	 * failures before the general case.
	 */
	void gravarEdicaoRotaGeral(RotaTO rotaTO) throws ValidationException, Exception;

	/**
	 * Takes raw bytes, while IRotaImagemListener's matching callbacks receive
	 * RotaRealizadaImagemTO objects and id sets.
	 */
	void adicionarImagem(byte[] imagem, long idRotaImagem);

	void removerImagens(Set<Long> idRotaImagems);

	byte[] getLogoParceiro(Long idParceiro) throws Exception;

	List<ComboTO> buscarTipoFrequenciaList() throws Exception;

	/**
	 * Overloaded. This form filters by a single date and an optional service type (a null Long is
	 * allowed); the other takes a date range.
	 */
	List<RotaLocalTO> locaisPorRota(long idRota, Long idTipoAtendimento, Date data) throws Exception;

	void removeRotaLocal(Long item, String[] idsRota, String idsTipoAtendimento, Long idRota, Date data) throws Exception;

	void reorderRotaLocal(String[] idsRotaTipoAtendimento, String idsTipoAtendimento, Long idRota, Date data) throws Exception;

	void updateRotaLocal(MapRotaTO item, long idUsuario) throws Exception;

	void updateRotaLocais(String[] itens, boolean ativo) throws Exception;

	/**
	 * Receives the period as strings, before any date conversion, and reports a bad period by
	 * throwing ValidationException rather than returning a value.
	 */
	void validarPeriodo(String dataInicio, String dataFim) throws ValidationException;

	DadosRotaRealizadaTO getDadosIniciaisRotaRealizada(long idRota, long idUsuario, Date data) throws Exception;

	void atualizarFrequenciaList(RotaTO rotaTO);

	/**
	 * Declares only DAOException, narrower than the throws Exception used by many other members.
	 */
	boolean isUsuarioTemPermissaoCriarRota(long idUsuario) throws DAOException;

	void removerJustificativaRota(long idRota) throws Exception;

	/**
	 * Declares no checked exception, so failures can only surface as unchecked ones.
	 */
	long selecionar(long idUsuario, long idUsuarioCriacao, Date data);

	List<ComboTO> rotaPorLocalEVigencia(long idRota, long idLocal, Date data, Long idUsuario, Date dataFim)
			throws Exception;

	String[] buscarDiasTrabalhados(long idRota) throws Exception;

	void gravarAbaRotaTipoAtendimento() throws Exception;

	/**
	 * Overloaded. The other form adds an explicit list of dates.
	 */
	List<DadosIniciaisRotaResumoDoDiaTO> resumoMes(long idRota) throws Exception;

	List<DadosIniciaisRotaResumoDoDiaTO> resumoMes(long idRota, List<Date> listDias) throws Exception;

	ConfiguracaoRotaTO buscaConfiguracaoRotaTO(long idRota) throws Exception;

	RotaTO getRotaPorVigencia(Long tipo, Long idStatus, Date data) throws Exception;

	void updateGridLine(Long idUsuarioRota, Long idRota, long observacao) throws Exception;

	DadosIniciaisRotaResumoDoDiaTO buscarDadosIniciaisRotaResumoDoDia(long idRota, Date dataInicio, Long idUsuario, Date dataFim)
			throws Exception;

	RotaTO buscarRotaPorUsuario(long idUsuario) throws Exception;
	
	List<RotaTO> buscarRotasPorUsuario(long idUsuario) throws Exception;

	void updateRotaLocalTipoAtendimento(Long idRota, Long idTipoAtendimento) throws Exception;

	boolean isPossuiImage(Long idRotaRealizada) throws Exception;

	List<RotaLocalTO> locaisPorRota(long idRota, Date dataInicio, Date fim) throws Exception;

	/**
	 * Returns nothing despite the get prefix. Like the other void get and pesquisar methods, any
	 * data it loads is not handed back through the return value.
	 */
	void getRotaLocalListForSortable(String numPaginacao, Long idUsuario, Date data) throws Exception;

	void getRotaLocalByLocal(Long idRota, Long idLocalParceiro, Long numPaginacao, String acao, Date datainicio) throws Exception;

	MapRotaTO getRotaLocalTipoAtendimento(MapRotaTO mapRotaTO) throws Exception;

	List<MapRotaTO> getRotaLocalList(String numPaginacao, Long idUsuario, Date data) throws Exception;

	void getLocalParceiroList(String nomeFantasia, Long idRota, Date data) throws Exception;
	
	/**
	 * Takes offset before limit, while getLocalParceiroListForGrid, getRotaList and both
	 * pesquisarTipoAtendimento methods take limit before offset. The positional int arguments are
	 * easy to swap.
	 */
	void getLocalParceiroListForFilters(String nomeFantasia, Long[] idsRegiao, Long[] idsSetor, Long[] idsStatus, Long[] idsLocalAtendimento, Long[] idsLocalParceiro, String sortField,
			String sortDirection, int offset, int limit) throws Exception;

	/**
	 * Overloaded with a limit and offset form; this one takes no paging arguments.
	 */
	void getLocalParceiroListForGrid() throws Exception;
	
	void getLocalParceiroListForGrid(int limit, int offset) throws Exception;
	
	/**
	 * Dates arrive as strings and status values as boxed Byte, so conversion and null handling
	 * fall to the implementation.
	 */
	void getRotaList(String nome, String descricao, Long[] idsUsuario, String dataAtendimentoInicio, String dataAtendimentoFim, Byte[] status, int limit, int offset) throws Exception;
	
	void getColumnsGrid() throws Exception;

	void getTipoAtendimento(String nome) throws Exception;
	
	void pesquisarTipoAtendimentoVinculados(String nome, Long idUsuario, int limit, int offset) throws Exception;
	
	void pesquisarTipoAtendimentoNaoVinculados(String nome, Long idUsuario, int limit, int offset) throws Exception;
	
	void addRotaTipoAtendimento(Long idUsuario, Long[] idsTipoAtendimento) throws Exception;
	
	void removerRotaTipoAtendimento(Long[] ids) throws Exception;
	
	void atualizarLocalParceiroListCount(long idRota) throws Exception;

	void alterarRotaTipoAtendimentoPadrao(Long idRota, Long idTiposAtendimento, Long[] idsRota) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	List<RotaTipoAtendimentoTO> getTipoAtendimentoRota(long idRota) throws Exception;

	List<ComboTO> getTiposJustificativa() throws Exception;

	EventDelegatorFactory.IEventDelegator<IRotaTipoAtendimentoListener> getEventDelegatorTipoAtendimento();

	EventDelegatorFactory.IEventDelegator<IRotaListener> getEventDelegatorRota();

	EventDelegatorFactory.IEventDelegator<IRotaPainelClienteListener> getEventDelegatorPainelCliente();

	EventDelegatorFactory.IEventDelegator<IRotaImagemListener> getEventDelegatorImagem();

	EventDelegatorFactory.IEventDelegator<IRotaPopupTipoAtendimentoListener> getEventDelegatorPopupTipoAtendimento();

	EventDelegatorFactory.IEventDelegator<IRotaJustificativa> getEventDelegatorJustificativa();

	/**
	 * Returns the same delegator type as getEventDelegatorRota. Whether both return one shared
	 * instance depends on the implementation.
	 */
	EventDelegatorFactory.IEventDelegator<IRotaListener> getEventDelegator();

	void populaLocaisPorRota(List<RotaLocalTO> rotaLocalList);

	List<RotaLocalTO> getLocaisPorRota();

	void setDadosRotaRealizada(RotaRealizadaTO to, boolean isDataFutura);

}
