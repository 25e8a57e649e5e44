/*
 * Provides a client-side approval facade that forwards most order and quote approval calls to a
 * remote HTTP service and answers a few lookups from the local repository. The constructor builds
 * a Retrofit service authenticated with the user's login and password. The filter, list, detail,
 * history and status-change calls all run through the shared RetrofitRequest helper. The user id
 * and client id are set once per instance, so one facade serves one user and client. downloadPDF
 * resolves a report id through the report DAO, asks the remote service to render it, and stores
 * the returned bytes as a PDF under the configured root directory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineAndFacade;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineService;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.AprovacaoOnlineRepository;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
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

import retrofit2.Call;
import retrofit2.Response;

public class AprovacaoOnlineAndFacade implements IAprovacaoOnlineAndFacade {
	private final AprovacaoOnlineRepository repository = new AprovacaoOnlineRepository();
	private final RetrofitRequest request = new RetrofitRequest();

	/**
	 * Set once in the constructor and sent with every list query, so all lists from this instance
	 * are limited to the same client.
	 */
	private Long idCliente;
	private final long idUsuarioLogado;
	
	private IAprovacaoOnlineService service;
	/**
	 * Read once in the constructor from the parameter sim3gm.aprovacao.requer.observacao, with
	 * false given as the default; later changes to the parameter are not seen by an existing
	 * instance.
	 */
	private final boolean isRequerObservacaoAprovacao;

	public AprovacaoOnlineAndFacade(Usuario usuario, Long idCliente) throws WSException {
		this.idCliente = idCliente;
		this.idUsuarioLogado = usuario.getIdUsuario();
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		
		String login = usuario.getLogin();
		String senha = usuario.getSenha();

		// The service proxy is built from the user's login and password, so the full Usuario must
		// be loaded before construction, not just its id.
		RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
		service = retrofitUtil.getService(IAprovacaoOnlineService.class);
		
		isRequerObservacaoAprovacao = getParam.getBoolean("sim3gm.aprovacao.requer.observacao", false);
	}

	@Override
	public AprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws Exception {
		return request.execute(service.getAprovacaoOnlineFiltroTO(idUsuarioLogado));
	}

	@Override
	public List<AprovacaoOnlineTO> getPedidoAprovacaoList(AprovacaoOnlineFiltroTO filtrosTO) throws Exception {
		// A null filter is replaced by an empty one, so the remote call always receives a filter
		// object.
		filtrosTO = filtrosTO == null ? new AprovacaoOnlineFiltroTO() : filtrosTO;
		return request.execute(service.buscarPedidoAprovacaoList(idUsuarioLogado, idCliente, filtrosTO));
	}
	
	@Override
	public AprovacaoOnlineTO getPedidoAprovacao(long idPedidoAprovacao) throws Exception {
		return request.execute(service.buscarPedidoAprovacao(idUsuarioLogado, idPedidoAprovacao));
	}

	@Override
	public List<ObservacaoAprovacaoTO> buscarAprovacaoHistoricoList(long idPedidoAprovacao) throws Exception {
		return request.execute(service.buscarAprovacaoHistoricoList(idUsuarioLogado, idPedidoAprovacao));
	}

	@Override
	public AprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(String sglTipo, String sglTipoSituacaoAprovacao,
			String chaveAprovacao, String observacao) throws Exception {

		// Packs the request into one transfer object, tagged with the fixed value SIM3GAND and the
		// logged-in user, then sends it to the remote status-change endpoint.
		AprovacaoOnlineDadosTO dados = AprovacaoOnlineDadosTO.createFrom(sglTipo, "SIM3GAND",
				sglTipoSituacaoAprovacao, idUsuarioLogado, chaveAprovacao, observacao);

		return request.execute(service.alterarSituacaoAprovacaoPorChave(idUsuarioLogado, dados));

	}

	/**
	 * The existence checks and combo lists are answered by the local repository, not by the remote
	 * service.
	 */
	@Override
	public boolean verificaPedidoExiste(String numeroPedido) throws WSException {
		return repository.verificaPedidoExiste(numeroPedido);
	}

	@Override
	public boolean verificaCotacaoExiste(String numeroCotacao) throws WSException {
		return repository.verificaCotacaoExiste(numeroCotacao);
	}

	@Override
	public List<ComboTO> buscarClienteList() throws WSException {
		return repository.buscarClienteList(idUsuarioLogado);
	}

	@Override
	public List<ComboTO> buscarTipoAprovacaoList() throws WSException {
		return repository.buscarTipoAprovacaoList();
	}

	@Override
	public List<ComboTO> buscarSituacaoList() throws WSException {
		return repository.buscarSituacaoList();
	}

	@Override
	public List<ComboTO> buscarProfissional() throws WSException {
		return repository.buscarProfissional(idUsuarioLogado);
	}
	
	@Override
	public boolean isRequerObservacaoAprovacao() {
		return this.isRequerObservacaoAprovacao;
	}

	/**
	 * Returns null when sglTipo matches neither PEDIDO nor COTA (compared case-insensitively),
	 * when no report is configured for the matching position key, when the remote response is not
	 * successful, when the file cannot be written, or when any exception is thrown, which is only
	 * printed.
	 */
	@Override
	public File downloadPDF(String sglTipo, String numero) {
		try {
			IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
			if ((EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(sglTipo))) {
				Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VENDA_PEDIDO.getKey());
				if (idRelatorio != null) {
					// call.execute runs synchronously on the current thread, so the caller waits
					// for the remote report.
					Call<ResponseBody> call = service.generateReportPedido(idRelatorio, numero);
					Response<ResponseBody> response = call.execute();
					if (response.isSuccessful()) {
						String nome = "pedido_" + numero + "_";
						return writeResponseBodyToDisk(response, nome);
					}
				}
			} else if ((EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(sglTipo))) {
				Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VENDA_COTACAO.getKey());
				if (idRelatorio != null) {
					Call<ResponseBody> call = service.generateReportCota(idRelatorio, numero);
					Response<ResponseBody> response = call.execute();
					if (response.isSuccessful()) {
						String nome = "cotacao_" + numero + "_";
						return writeResponseBodyToDisk(response, nome);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Names the file as the prefix plus day, month, year, hour and minute joined by underscores,
	 * then .pdf, for example pedido_123_ followed by those fields. Two downloads of the same
	 * number within the same minute therefore write to the same path.
	 */
	private File writeResponseBodyToDisk(Response<ResponseBody> response, String nome) {
		File arquivoPDF = null;
		
		try {
			Calendar instance = Calendar.getInstance();
			String nomeArquivo = nome + instance.get(Calendar.DAY_OF_MONTH) + "_" + instance.get(Calendar.MONTH) + "_"
					+ instance.get(Calendar.YEAR) + "_" + instance.get(Calendar.HOUR) + "_" + instance.get(Calendar.MINUTE);
			
			IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
			String path =  fileConfigService.getRootDir() + File.separator + "relatorios";
			
			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				arquivoPDF = null;

				File dir = new File(path);
				// Creates the relatorios folder on first use; the root directory itself must
				// already exist, because mkdir creates only one level.
				if (!dir.exists()) {
					dir.mkdir();
				}

				arquivoPDF = new File(path + File.separator + nomeArquivo + ".pdf");
				
				byte[] fileReader = new byte[4096];

				inputStream = response.body().byteStream();
				outputStream = new FileOutputStream(arquivoPDF);

				// Copies the body in 4096-byte chunks until read returns -1 at the end of the
				// stream, writing only the bytes actually read each time.
				for (;;) {
					int read = inputStream.read(fileReader);

					if (read == -1) {
						break;
					}

					outputStream.write(fileReader, 0, read);
				}

				outputStream.flush();
			} catch (IOException e) {
				// a read/write failure is passed on, so no partial file is returned
				throw e;
			} finally {
				// Both streams are closed here whether or not the copy succeeded; a failure while
				// closing is also an IOException and is caught below.
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			// Any IOException from copying or closing yields null, which keeps downloadPDF's
			// null-on-failure result.
			arquivoPDF = null;
		}
		
		return arquivoPDF;
	}
}
