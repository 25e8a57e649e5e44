/*
 * Declares the client-screen operations: selection of client, local and branch, searches,
 * registration, GPS sede and mapping, groups, attachments and prospect permissions. The search
 * methods return void, and the two nested listener interfaces carry the result lists; the facade
 * hands out these listeners through getEventDelegator and getEventDelegatorList. Failures surface
 * as checked exceptions that differ by layer: DAOException, RepositoryException, LogicException,
 * WSException for the V2 and CNPJ calls, and ValidationException from validaTO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Facade of the client (parceiro) screens: selection and search of clients and locals, their
 * registration, GPS sede point and mapping, attachments and the listener interfaces through
 * which results reach the screens. Instances come from IClienteFacadeFactory.
 */
public interface IClienteFacade {

	/**
	 * How clients are searched, chosen by the FILTRO_PESQUISA_CLIENTE_POR parameter.
	 */
	interface TipoBusca {
		/**
		 * Int codes rather than an enum; 0 and 1 are the only values declared.
		 */
		int PARCEIRO = 0;
		int LOCAL = 1;
	}

	/**
	 * Receiver of single-client and search-result updates, obtained through getEventDelegator.
	 */
	interface IClienteControllerListener {

		void atualizaClienteSelecionado(ClienteTO cliente);

		/**
		 * The only callback in this listener that may throw, so a delegator calling it must handle
		 * a checked exception.
		 */
		void atualizaLocalSelecionado(String idLocal) throws Exception;

		void atualizaResultadoPesquisaClientes(List<ClienteTO> clientes, long quantidadePesquisa, long quantidadeTotal);

		/**
		 * Receives ParceiroTO rows, while atualizaResultadoPesquisaClientes receives ClienteTO
		 * rows together with two counts.
		 */
		void atualizarResultadoPesquisa(List<ParceiroTO> clientes);

		void atualizaGruposParceiro(List<ComboTO> grupos);
	}

	/**
	 * Receiver of ParceiroListTO lists, reached through getEventDelegatorList rather than
	 * getEventDelegator.
	 */
	interface IClienteListControllerListener {

		void atualizarResultadoPesquisa(List<ParceiroListTO> clientes, boolean ordenar);
	}

	void selecionarFilial(String filial);

	ClienteParametrosTO getParametros();

	Object getPontoSede() throws Exception;

	PontoGpsAreaTO getMapeamentoLocal() throws Exception;

	/**
	 * Takes the point list as an Object and the removed ids as text, with the area colour as a
	 * string.
	 */
	void alterarMapeamentoLocal(Object lista, List<String> removidos, String cor) throws Exception;

	void selecionarCliente(ClienteTO clienteTO) throws Exception;

	/**
	 * Overload by id, for callers that hold no ClienteTO.
	 */
	void selecionarCliente(long idParceiro) throws Exception;

	void atualizaDadosCliente() throws Exception;

	void selecionaLocal(String id) throws Exception;

	DadosIniciaisClienteTO getDadosIniciaisClienteTO() throws Exception;

	boolean isLocalAtivo(long idLocal) throws Exception;

	PesquisaAvancadaListasTO getPesquisaAvancadaListasTO() throws Exception;

	ClienteTO getClienteTO();

	ClienteTO getClienteTO(Long idClienteSelecionado) throws Exception;

	boolean isClienteExportado() throws Exception;

	void pesquisaClientes(int tipo, String strBusca, boolean idnIniciaCom, boolean idnFiltrarResponsavel) throws Exception;

	/**
	 * Adds the alterado flag to the four-argument form.
	 */
	void pesquisaClientes(int tipo, String strBusca, boolean idnIniciaCom, boolean idnFiltrarResponsavel, boolean alterado) throws Exception;

	EventDelegatorFactory.IEventDelegator<IClienteFacade.IClienteControllerListener> getEventDelegator();

	long getIdUsuarioSelecionado();

	long getIdFilialEntity();

	/**
	 * Signals invalid data by throwing ValidationException rather than through a return value.
	 */
	void validaTO() throws ValidationException;

	DadosCadastroTO getDadosCadastro() throws Exception;

	void validaDadosObrigatorioCadastro(DadosCadastroTO dados) throws Exception;

	void gravaCliente(DadosCadastroTO dados) throws Exception;

	DadosIniciaisCadastroClienteTO getDadosIniciaisCadastroTO() throws Exception;

	DadosIniciaisCadastroClienteTO getDadosIniciaisCadastroTO(boolean isCampoParceiroSuperiorVisivel) throws Exception;

	ConfigEntidadeTO getEntidadeTO(String nomeEntidade) throws LogicException;

	ConfigEntidadeTO getEntidadeTO(String nomeEntidade, String documento) throws LogicException;

	List<ComboTO> getGruposParceiro() throws LogicException;

	void adicionaGrupoParceiro(String idGrupoParceiro) throws LogicException;

	void removeTodosGrupoParceiro() throws LogicException;

	/**
	 * Removes points by a list of ids given as text; the overload below names one local and its
	 * point instead.
	 */
	void removePontoSede(List<String> removidos) throws Exception;

	void removePontoSede(long idLocal, PontoGps pontoGps) throws Exception;

	List<ComboTO> getLocais() throws Exception;

	/**
	 * The order is altitude, latitude, longitude, unlike buscarClientes, which takes latitude and
	 * then longitude.
	 */
	void alterarPontoSede(double alt, double lat, double lng) throws Exception;

	boolean permiteAtendimentoClienteProspect() throws Exception;

	boolean permitePedidoClienteProspect() throws Exception;

	boolean permiteProjetoAgricolaClienteProspect() throws Exception;

	boolean isParceiroTipoProspect(long idCliente) throws Exception;

	boolean isPermiteAtendimentoClienteProspect(long idCliente) throws Exception;

	/**
	 * Takes no id, unlike isParceiroTipoProspect and the other per-client checks, which take
	 * idCliente.
	 */
	boolean isParceiroAtivo();

	boolean isPermitidoPedidoParaParceiroTipoProspect(long idCliente) throws Exception;

	boolean permiteCadastroTipoParceiro(String sgl) throws RepositoryException;

	boolean permiteEdicaoCampos() throws Exception;

	void buscarClientes(FiltrosListagemClientesTO filtros, double latitude, double longitude) throws Exception;

	List<LocalTO> buscaLocais(Long idParceiro) throws Exception;

	void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosFacade);

	List<ComboTO> buscaCidadesPorUF(Set<Long> ids) throws Exception;

	List<LocalTO> buscaLocaisComFiltro(Long idParceiro) throws Exception;

	boolean permiteCadastrarParceiro();

	boolean permiteCadastrarLocal();

	boolean isFaixaExtraIds() throws DAOException;

	boolean isJornadaTrabalhoIniciada(long idUsuario);

	void selecionarFiliais(Set<Long> set);

	void updateLeadEParceiro(String idCliente, Long idLead) throws DAOException;

	void populaParceiroAnexoTOMap(long idParceiro) throws DAOException;

	void addAnexo(String key, ParceiroAnexoTO to) throws IOException, DAOException;

	/**
	 * Same as the overload above, with a File to attach alongside the TO.
	 */
	void addAnexo(String key, ParceiroAnexoTO to, File file) throws IOException, DAOException;

	ArrayList<ParceiroAnexoTO> getAnexos();

	void getList(String descricao, int first, int rowsPg) throws Exception;

	void removerAnexosSelecionados(Set<Long> idsAnexosSelecionados) throws IOException;

	boolean isUsuarioTemPermissaoVisualizarEditarAnexo(long idUsuario) throws RepositoryException;

	boolean isUsuarioTemPermissaoAdicionarEditarAnexo(long idUsuario) throws RepositoryException;

	List<ComboTO> buscaCidadeList(List<ComboTO> list) throws DAOException;

	List<ComboTO> buscarUnidadeFederativaList() throws DAOException;

	/**
	 * The V2 searches throw only WSException, unlike the other searches, which declare Exception.
	 */
	void buscaClientesListV2() throws WSException;

	void buscaClientesListV2(FiltrosListagemClientesTO filtros) throws WSException;

	void buscaClientesAvancadoV2(FiltrosListagemClientesTO dados, double latitude, double longitude) throws WSException;

	EventDelegatorFactory.IEventDelegator<IClienteFacade.IClienteListControllerListener> getEventDelegatorList();

	String getNomeParceiro(Long idParceiro) throws RepositoryException;

	/**
	 * Besides the boolean result, it takes a map of extra field values, with strings as both keys
	 * and values.
	 */
	boolean validarCNPJ(String cnpj, Map<String, String> dadosCamposAdicionaisParaPersistir) throws WSException;

	/**
	 * CNPJ lookup whose result comes back already processed; like validarCNPJ, it fails with
	 * WSException.
	 */
	ConsultaClienteRespostaProcessadaTO consultarDadosClienteReceitaMobile(String cnpj) throws WSException;

	boolean permiteCadastrarParceiroOnline();

	String getIdCliente();

	/**
	 * Counterpart of removePontoSede(long, PontoGps), taking the same arguments.
	 */
	void gravarPontoSede(long idLocal, PontoGps pontoGps) throws Exception;

	/**
	 * Takes both the client id and the LocalTO whose contacts are wanted.
	 */
	List<ContatoLocalTO> buscarContatos(Long idParceiro, LocalTO localTO) throws DAOException;

}
