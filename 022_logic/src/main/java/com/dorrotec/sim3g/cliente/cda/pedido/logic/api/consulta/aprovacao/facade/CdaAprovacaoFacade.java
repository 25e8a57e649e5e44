/*
 * Serves approval screens by sending each query or status change either to a remote approval REST
 * service through Retrofit or to the local repository, depending on a flag fixed at construction.
 * For a key-based status change, the local path builds a data TO, loads the user and branches on
 * the type sigla to aprovarPedido or aprovarCota. Each of these loads the approval record by key,
 * applies at most one allowed transition through a consultation facade, confirms, and returns a
 * refreshed TO. downloadPDF uses the remote service whatever the flag is, and saves the returned
 * body as a PDF under the configured root folder. Combos, existence checks and pending counts go
 * to the repository every time.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoOnlineService;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.retrofit.RetrofitRequest;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.slf4j.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class CdaAprovacaoFacade implements ICdaAprovacaoFacade {
	private final transient Logger logger = Log.getLogger(CdaAprovacaoFacade.class);

	// repository e atributos
	private final CdaAprovacaoRepository repository;
	/**
	 * Runs the Retrofit calls built by service and returns their result; used only on the online
	 * branches.
	 */
	private final RetrofitRequest request;
	/**
	 * Chooses the online or the repository branch in each dual-path method; it is set once from
	 * the constructor argument.
	 */
	private boolean utilizaAprovacaoOnline = false;

	/**
	 * Client scope for the list query; buscarQuantidadeAprovacoesPendentes takes its own idCliente
	 * and ignores this one.
	 */
	private Long idCliente;

	/**
	 * Every remote call and most repository queries are scoped to this user id, taken from the
	 * Usuario given at construction.
	 */
	private final long idUsuarioLogado;

	/**
	 * Retrofit proxy authenticated with the logged user's login and password; it is built even
	 * when the online flag is false, because downloadPDF needs it.
	 */
	private ICdaAprovacaoOnlineService service;

	// properties
	private final boolean isRequerObservacaoAprovacao;

	/**
	 * usuario must be non-null, since its id, login and password are read here.
	 */
	public CdaAprovacaoFacade(Usuario usuario, Long idCliente, boolean utilizaAprovacaoOnline) throws WSException {
		this.repository = new CdaAprovacaoRepository();
		this.request = new RetrofitRequest();
		this.idCliente = idCliente;
		this.idUsuarioLogado = usuario.getIdUsuario();
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// cliente remoto para execucao na API de aprovacao online
		String login = usuario.getLogin();
		String senha = usuario.getSenha();
		RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);

		this.service = retrofitUtil.getService(ICdaAprovacaoOnlineService.class);
		// Read once per facade; a missing parameter yields false.
		this.isRequerObservacaoAprovacao = getParam.getBoolean("sim3gm.aprovacao.requer.observacao", false);
		this.utilizaAprovacaoOnline = utilizaAprovacaoOnline;
	}
	
	@Override
	public CdaAprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws Exception {
		return this.utilizaAprovacaoOnline
				? this.request.execute(this.service.getAprovacaoOnlineFiltroTO(this.idUsuarioLogado))
				: this.repository.getAprovacaoOnlineFiltroTO(this.idUsuarioLogado);
	}

	@Override
	public List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(CdaAprovacaoOnlineFiltroTO filtrosTO) throws Exception {
		// A null filter becomes an empty TO, so both branches always receive a non-null filter.
		if (filtrosTO == null) {
			filtrosTO = new CdaAprovacaoOnlineFiltroTO();

		}
		return this.utilizaAprovacaoOnline
				? this.request.execute(this.service.buscarPedidoAprovacaoList(this.idUsuarioLogado, this.idCliente, filtrosTO))
				: this.repository.getPedidoAprovacaoList(this.idUsuarioLogado, this.idCliente, filtrosTO);
	}

	@Override
	public CdaAprovacaoOnlineTO getPedidoAprovacao(long idPedidoAprovacao) throws Exception {
		
		return this.utilizaAprovacaoOnline
				? this.request.execute(this.service.buscarPedidoAprovacao(this.idUsuarioLogado, idPedidoAprovacao))
				: this.repository.getPedidoAprovacao(this.idUsuarioLogado, idPedidoAprovacao);
	}
	
	@Override
	public List<CdaObservacaoAprovacaoTO> buscarAprovacaoHistoricoList(long idPedidoAprovacao) throws Exception {
		return this.utilizaAprovacaoOnline
				? this.request.execute(this.service.buscarAprovacaoHistoricoList(this.idUsuarioLogado, idPedidoAprovacao))
				: this.repository.getObservacaoAprovacaoTOList(idPedidoAprovacao);
	}

	/**
	 * Both branches build the same data TO with the fixed source "SIM3GAND" and the logged user
	 * id; offline, the TO goes to the overload that validates the key and applies the change
	 * locally.
	 */
	@Override
	public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(String sglTipo, String sglTipoSituacaoAprovacao,
			String chaveAprovacao, String observacao) throws Exception {
		
		CdaAprovacaoOnlineDadosTO dados;
		CdaAprovacaoOnlineTO to;
		// Both paths forward the requested situation.
		if(this.utilizaAprovacaoOnline)
		{
			dados = CdaAprovacaoOnlineDadosTO.createFrom(sglTipo, "SIM3GAND", sglTipoSituacaoAprovacao,
					this.idUsuarioLogado, chaveAprovacao, observacao);
			to = this.request.execute(this.service.alterarSituacaoAprovacaoPorChave(this.idUsuarioLogado, dados));
		}
		else
		{
		    dados = CdaAprovacaoOnlineDadosTO.createFrom(sglTipo, "SIM3GAND", sglTipoSituacaoAprovacao,
		    		this.idUsuarioLogado, chaveAprovacao, observacao);
			to = this.alterarSituacaoAprovacaoPorChave(dados);
		}
		return to;
	}

	public boolean verificaPedidoExiste(String numeroPedido) throws WSException {
		return this.repository.verificaPedidoExiste(numeroPedido);
	}

	@Override
	public boolean verificaCotacaoExiste(String numeroCotacao) throws WSException {
		return this.repository.verificaCotacaoExiste(numeroCotacao);

	}

	// combos
	@Override
	public List<ComboTO> buscarClienteList() throws WSException {
		// Client combo is scoped to the logged user, while the type and situation combos below are
		// global.
		return this.repository.buscarClienteList(this.idUsuarioLogado);
	}

	@Override
	public List<ComboTO> buscarTipoAprovacaoList() throws WSException {
		return this.repository.buscarTipoAprovacaoList();
	}

	@Override
	public List<ComboTO> buscarSituacaoList() throws WSException {
		return this.repository.buscarSituacaoList();
	}

	@Override
	public List<ComboTO> buscarProfissional() throws WSException {
		return this.repository.buscarProfissional(this.idUsuarioLogado);
	}

	@Override
	public boolean isRequerObservacaoAprovacao() {
		return this.isRequerObservacaoAprovacao;
	}

	@Override
	public int buscarQuantidadeAprovacoesPendentes(Long idCliente) throws WSException {
		// Uses the parameter, not the field, so callers can count for a client other than the one
		// given at construction.
		return this.repository.buscarQuantidadeAprovacoesPendentes(this.idUsuarioLogado, idCliente);
	}
	
	/**
	 * Any failure here returns null: an unknown type sigla, a missing report id, a response
	 * outside 2xx, or an exception, which is printed and swallowed. Siglas are matched without
	 * regard to case.
	 */
	@Override
	public File downloadPDF(String sglTipo, String numero) {
		File file = null;
		try {
			IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
			// busca id relatorio de pedido
			if (EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(sglTipo)) {
				Long id = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VENDA_PEDIDO.getKey());
				if (id != null) {
					Call<ResponseBody> downloadPDF = this.service.generateReportPedido(id, numero);
					// Synchronous call; the current thread blocks until the report is generated.
					Response<ResponseBody> execute = downloadPDF.execute();
					if (execute.isSuccessful()) {
						// Trailing underscore separates the number from the timestamp appended in
						// writeResponseBodyToDisk, giving for example
						// "pedido_123_<day>_<month>_<year>_<hour>_<minute>.pdf".
						String nome = "pedido_" + numero + "_";
						file = this.writeResponseBodyToDisk(execute, nome);
					}
				}
			} else if (EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(sglTipo)) {
				// busca id relatorio de cota
				Long id = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VENDA_COTACAO.getKey());
				if (id != null) {
					Call<ResponseBody> downloadPDF = this.service.generateReportCota(id, numero);
					Response<ResponseBody> execute = downloadPDF.execute();
					
					if (execute.isSuccessful()) {
						String nome = "cotacao_" + numero + "_";
						file = this.writeResponseBodyToDisk(execute, nome);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	
	/**
	 * A failed read, write or close returns null.
	 */
	private File writeResponseBodyToDisk(Response<ResponseBody> response, String nome) {
		
		File arquivoPDF = null;
		try {
			Calendar instance = Calendar.getInstance();
			
			// Minute resolution only, so two downloads of the same number within one minute write
			// to the same file name and the later one overwrites it.
			String nomeArquivo = nome + instance.get(Calendar.DAY_OF_MONTH) + "_" + instance.get(Calendar.MONTH) + "_" + instance.get(Calendar.YEAR) + "_" + instance.get(Calendar.HOUR) + "_" + instance.get(Calendar.MINUTE);
			IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
			// cria as pastas se nao existirem
			String path = fileConfigService.getRootDir() + File.separator + "relatorios";

			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				File dir = new File(path);
				if (!dir.exists()) {
					// mkdir creates only the last folder and its result is ignored; if the folder
					// is still missing, opening the stream throws an IOException and the method
					// returns null.
					dir.mkdir();
				}

				arquivoPDF = new File(path + File.separator + nomeArquivo + ".pdf");
				// Copies the body in 4096-byte chunks until read returns -1.
				final byte[] fileReader = new byte[4096];

				inputStream = response.body().byteStream();
				outputStream = new FileOutputStream(arquivoPDF);
				while (true) {
					final int read = inputStream.read(fileReader);
					if (read == -1) {
						break;
					}
					outputStream.write(fileReader, 0, read);
				}
				outputStream.flush();
			} catch (IOException e) {
				// falha na escrita: repassa o erro
				throw e;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}

		} catch (IOException e) {
			// The partly written file, if any, is left on disk; only the returned reference is
			// cleared.
			arquivoPDF = null;
		}
		return arquivoPDF;
	}
	
	/**
	 * Always uses the repository with the given ids, bypassing the online flag and the fields.
	 */
	@Override
	public List<CdaAprovacaoOnlineTO> getPedidoAprovacaoList(Long idUsuarioLogado, Long idCliente,
			CdaAprovacaoOnlineFiltroTO filtros) throws Exception {
		return this.repository.getPedidoAprovacaoList(idUsuarioLogado, idCliente, filtros);
	}

	@Override
	public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(CdaAprovacaoOnlineDadosTO to) throws Exception {
		// An empty key is rejected before any lookup, so no user or approval record is loaded.
		if(StringUtil.isEmpty(to.getChaveAprovacao()))
		{
			throw new WSException("Chave de aprovação nao informada!");
		}
		
		// The user comes from the TO's id; on the offline path that is the logged user, because
		// the caller built the TO with idUsuarioLogado.
		Usuario usuario = this.repository.buscarusuario(to.getIdUsuario());
		// Any type sigla that is neither PEDIDO nor COTA returns null without changing anything.
		return EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(to.getSglTipo())
				? this.aprovarPedido(to, usuario)
				: EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(to.getSglTipo())
					? this.aprovarCota(to, usuario)
					: null;
	}

	@SuppressWarnings("unchecked")
	private CdaAprovacaoOnlineTO aprovarPedido(CdaAprovacaoOnlineDadosTO to, Usuario usuario)
			throws DAOException, Exception {
		
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) PedidoAprovacaoQueryBuilder.and().chave(to.getChaveAprovacao()).getUniqueResult(true, true, true);
		// The order is reloaded by primary key from the approval record, and that reloaded entity
		// is used for confirmation and for the returned TO.
		Pedido pedido = DAOFactory.getDao(Pedido.class).findByPk(pedidoAprovacao.getPedido().getIdPedido());
		long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao();
		String sglTipoSituacaoAprovacaoAtual = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
		ICdaConsultaAprovacaoFacadeFactory factory = ServiceManager.get(ICdaConsultaAprovacaoFacadeFactory.class);
		ICdaConsultaAprovacaoFacade facade = factory.create(to.getIdUsuario());
		
		// A record already in AP gets no transition and no confirmation, but the current TO is
		// still returned.
		if("AP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual))
		{
			logger.warn("Registro já foi aprovado!");
		}
		else
		{
			long idPedido = pedido.getIdPedido();
			// Called for the order before any transition is attempted.
			facade.buscaPedidoAprovacao(idPedido);
			
			String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();
			String observacao = to.getObservacao();
			// Allowed moves: AP, RP and SA only from PD or CT, and CT only from RP. Any other
			// pair, such as a request for AP on a record in RP, changes nothing but still reaches
			// the confirmation below.
			if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual) || "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.aprovar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if (!"RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual) || "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
						facade.reprovar(idPedidoAprovacao, usuario, observacao);
					}
				}
			} else if ("CT".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.contestar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("SA".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual) || "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.subirAlcadaAprovacao(idPedidoAprovacao, usuario, observacao);
				}
			}
			// Confirmation runs after every branch that was not skipped by the AP check, including
			// when no transition applied.
			if (pedido != null) {
				facade.confirmarAprovacao(idPedido, idPedidoAprovacao, usuario);
			}
		}
		
		// Built from the order loaded before the transition; any changes are visible only if the
		// repository reads the current state.
		return this.repository.getPedidoAprovacaoOnlineTO(to.getIdUsuario(), pedido);
	}
	
	@SuppressWarnings("unchecked")
	private CdaAprovacaoOnlineTO aprovarCota(CdaAprovacaoOnlineDadosTO to, Usuario usuario)
			throws DAOException, Exception {
		
		// Same flow as aprovarPedido, except that AP is also allowed from RP and confirmation
		// takes no user.
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) PedidoAprovacaoQueryBuilder.and().chave(to.getChaveAprovacao()).getUniqueResult(true, true, true);
		
		// The cota is taken from the approval record itself, not reloaded by key.
		Cota cota = pedidoAprovacao.getCota();
		long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao();
		String sglTipoSituacaoAprovacaoAtual = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
		ICotacaoAprovacaoFacadeFactory factory = ServiceManager.get(ICotacaoAprovacaoFacadeFactory.class);
		ICotacaoAprovacaoFacade facade = factory.create(to.getIdUsuario());
		
		if("AP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual))
		{
			logger.warn("Registro ja foi aprovado!");
		}
		else
		{
			long idCota = cota.getIdCota();
			facade.buscaPedidoAprovacao(idCota);
			
			String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();
			String observacao = to.getObservacao();
			if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				// Unlike orders, a rejected (RP) cota can be approved directly.
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.aprovar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if (!"RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual) || "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
						facade.reprovar(idPedidoAprovacao, usuario, observacao);
					}
				}
			} else if ("CT".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.contestar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("SA".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual) || "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.subirAlcadaAprovacao(idPedidoAprovacao, usuario, observacao);
				}
			}
			if (cota != null) {
				// Confirms by cota id and approval id only.
				facade.confirmarAprovacao(idCota, idPedidoAprovacao);
			}
		}
		
		// Returns the TO for the cota reference read from the approval record.
		return this.repository.getCotaAprovacaoOnlineTO(to.getIdUsuario(), cota);
	}

	@Override
	public void carregarDadosIniciaisFiltroAvancado(CdaAprovacaoOnlineFiltroTO filtrosTO) {
		// A null filter becomes an empty TO, so the repository always receives an instance to work
		// on.
		CdaAprovacaoOnlineFiltroTO to = filtrosTO == null ? new CdaAprovacaoOnlineFiltroTO() : filtrosTO;
		this.repository.carregarDadosIniciaisFiltroAvancado(this.idUsuarioLogado, to);
		
	}
}
