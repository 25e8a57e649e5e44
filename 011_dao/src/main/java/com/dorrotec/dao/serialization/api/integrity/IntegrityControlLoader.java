/*
 * Loads the records of every entity into the shared IntegrityControl singleton. load first checks
 * that integrity control is enabled and fetches the persistence access once. It then gets a list
 * of simple entity class names, either by scanning the classpath on Windows or from a fixed list
 * on Android. For each name it gets a DAO, reads all of its records and passes each one to
 * IntegrityControl.load, clearing framework caches every 100 entities and once more at the end.
 * reload calls clear and then load, and the loader itself is a lazily created singleton that keeps
 * the persistence access between calls.
 */
package com.dorrotec.dao.serialization.api.integrity;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.impl.storage.integrity.IIntegrityControl;
import com.dorrotec.persistence.impl.storage.integrity.IntegrityControl;
import com.dorrotec.util.api.IAmbienteService;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Single shared loader; the private constructor leaves getInstance as the only way to get one.
 */
public class IntegrityControlLoader implements IIntegrityControlLoader {

	/**
	 * Created on the first getInstance call and then kept for as long as the class is loaded.
	 */
	private static IntegrityControlLoader instance;
	/**
	 * Fetched from DAOFactory by the first load call that finds it null and reused by later calls;
	 * if that fetch throws DAOException it stays null.
	 */
	private IPersistenceFrameworkAccess persistenceFrameworkAccess;

	/**
	 * Private so that other code cannot create a second loader alongside the singleton.
	 */
	private IntegrityControlLoader() {
	}

	/**
	 * The first call creates the instance; every later call returns that same object.
	 */
	public static IntegrityControlLoader getInstance() {
		if (instance == null)
			instance = new IntegrityControlLoader();
		return instance;
	}

	@Override
	public void reload(ClassLoader classLoader) {
		// clear runs first so records from an earlier load are dropped before the entities are
		// read again. When integrity control is disabled, load does nothing, so reload then only
		// clears.
		clear();
		load(classLoader);
	}

	@Override
	public void load(ClassLoader classLoader) {
		// The whole load, including its log lines, is skipped when IntegrityControl reports itself
		// disabled.
		if (IntegrityControl.getInstance().isEnabled()) {
			long time = System.currentTimeMillis();
			System.out.println("Loading IntegrityControl...");
			IIntegrityControl integrityControl = IntegrityControl.getInstance();

			// Only fetched while still unset; on DAOException the stack trace is printed and
			// loading goes on with the field still null.
			if (this.persistenceFrameworkAccess == null) {
				try {
					this.persistenceFrameworkAccess = DAOFactory.getPersistenceFrameworkAccess();
				} catch (DAOException e) {
					e.printStackTrace();
				}
			}
			// findClassByPath throws RuntimeException when the scan fails, which ends load before
			// any entity is read. On a platform that is neither Windows nor Android the list is
			// empty, so the loop is skipped and only the final cache clear runs.
			List<String> entities = findClassByPath(classLoader);
			int counter = 0;
			int size = entities.size();
			// Holds the last list read so the finally block can print its size. It starts empty,
			// so the count is 0 if the very first getList fails. If a later entity fails, the
			// count printed is the one left from the entity before it.
			List list = new ArrayList(0);
			for (String clazzName : entities) {
				counter++;
				// Reset for each entity and set at the top of the try, so the time printed in
				// finally covers the cache clear, the DAO lookup and the loading of every record
				// of that entity.
				long start = 0L;
				try {
					start = System.nanoTime();
					System.out.println(clazzName);
					// Periodically free caches to keep memory usage bounded
					if (counter % 100 == 0) {
						// counter is raised before this test and starts at 1, so the clear runs
						// before the 100th, 200th, 300th entity and so on are read, not after
						// them.
						System.out.println("\nrealizando clean...\n");
						persistenceFrameworkAccess.clearAllCaches();
						System.gc();
					}
					// The simple class name, e.g. Pedido, is passed as it stands and DAOFactory
					// resolves the DAO from it. A DAOException here or from getList skips only
					// this entity; the loop goes on with the next name.
					IDAO dao = DAOFactory.getDao(clazzName);
					// getList returns every record of the entity at once. An OutOfMemoryError
					// raised while reading or loading them is caught below, and the loop moves on
					// to the next entity.
					list = dao.getList();
					for (Iterator i = list.iterator(); i.hasNext();) {
						// Each element is cast to IPrimaryKey. An element of another type raises
						// ClassCastException, which none of the catches below handles, so it ends
						// the whole load after the finally block prints its line.
						IPrimaryKey cl = (IPrimaryKey) i.next();
						integrityControl.load(cl);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (DAOException e) {
					e.printStackTrace();
				} finally {
					// Runs for success and failure alike. Seconds are whole numbers cut from
					// nanoseconds, so 1.9 s prints as 1.
					long total = System.nanoTime() - start;
					// The percentage is truncated: with counter 25 and size 200 it is
					// (int)(25/200f*100) = 12, and the last entity always shows 100.
					System.out.println(String.format("%s/%s (%s%s)                        %s segs, %s regs.",
							new Object[] { Integer.valueOf(counter), Integer.valueOf(size),
									Integer.valueOf((int) ((float) counter / size * 100.0F)), "%",
									Long.valueOf(total / 1000000000L), Integer.valueOf(list.size()) }));
				}

			}

			// This last clear covers the entities read since the last periodic clear. With 250
			// entities that is entities 200 to 250, because the clear at 200 runs before entity
			// 200 is read.
			System.out.println("\nrealizando último clean...\n");
			try {
				// Uses the same field fetched at the start of load; a DAOException here is printed
				// and the method still finishes with its timing line.
				this.persistenceFrameworkAccess.clearAllCaches();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			System.gc();
			// Elapsed time is measured in wall-clock milliseconds from the start of load and
			// printed in whole seconds, e.g. 61500 ms prints as 61.
			long time2 = System.currentTimeMillis();
			System.out.println(String.format("IntegrityControlLoader Done: %s seg", new Object[] { Long.valueOf((time2 - time) / 1000L) }));
		}
	}

	@Override
	public void clear() {
		// Delegates to IntegrityControl.clear. Unlike load, it does not check isEnabled first.
		IIntegrityControl integrityControl = IntegrityControl.getInstance();
		integrityControl.clear();
	}

	/**
	 * Turns the package name into a resource path, e.g. com.dorrotec.sim3g.entity.api.model
	 * becomes com/dorrotec/sim3g/entity/api/model. On Windows it scans every directory the class
	 * loader maps to that path. On Android it ignores the path and uses the fixed name list. Any
	 * other platform gets an empty list.
	 */
	@SuppressWarnings({ "unchecked" })
	private List getClasses(String packageName, ClassLoader classLoader)
			throws ClassNotFoundException, IOException {
		// Checked only when assertions are enabled; otherwise a null loader fails at getResources
		// on Windows and is not used on Android.
		assert (classLoader != null);
		ArrayList<String> classes = new ArrayList();
		String path = packageName.replace('.', '/');

		// ServiceManager supplies the platform check. Windows is tested first, so if both checks
		// reported true only the directory scan would run.
		IAmbienteService ias = ServiceManager.get(IAmbienteService.class);
		if (ias.isWindows()) {
			Enumeration<URL> resources = classLoader.getResources(path);
			List<File> dirs = new ArrayList();
			while (resources.hasMoreElements()) {
				URL resource = resources.nextElement();
				// getFile returns a percent-encoded path. Plus signs are turned into %2B before
				// decoding, so URLDecoder keeps them as a literal plus instead of turning them
				// into spaces: a folder named a+b stays a+b, while %20 still becomes a space.
				dirs.add(new File(URLDecoder.decode(resource.getFile().replace("+", "%2B"), "UTF-8")));
			}
			// Names from all matching directories are merged in the order the class loader
			// returned them. A class found in two directories appears twice and is then loaded
			// twice.
			for (File directory : dirs)
				classes.addAll(findClasses(directory, packageName));
		} else if (ias.isAndroid()) {
			// This path needs no class loader scan: the names come only from the fixed list below.
			getAllClasses(classes);
		}
		return classes;
	}

	// Fixed list of entity names, used where the classpath cannot be scanned
	private void getAllClasses(ArrayList<String> classes) {
		
classes.add("Agenda");
classes.add("AgendaClassificacao");
classes.add("AgendaNotificacao");
classes.add("AgendaUsuario");
classes.add("AnimalColoracao");
classes.add("AnimalEstagio");
classes.add("AnimalFinProdutiva");
classes.add("AnimalGrauSangue");
classes.add("AnimalRaca");
classes.add("BemPatrimonEquipamento");
classes.add("BemPatrimonial");
classes.add("BemPatrimonialAnimal");
classes.add("BemPatrimonialImovel");
classes.add("Cultura");
classes.add("EquipamentoMarca");
classes.add("EquipamentoMarcaModelo");
classes.add("EstadoConservacao");
classes.add("Estagio");
classes.add("FinanceiroAgricola");
classes.add("LocalArea");
classes.add("LocalAreaSubArea");
classes.add("LocalAreaSubAreaCultura");
classes.add("LocalPontoGpsAcuracia");
classes.add("NivelComprometimento");
classes.add("NivelTecnologico");
classes.add("OcorrenciaCultura");
classes.add("OcorrenciaDegenerativa");
classes.add("OcorrenciaIdentificada");
classes.add("OcorrenciaIdentImagem");
classes.add("OcorrenciaTipoVistoria");
classes.add("PacoteJalveRix");
classes.add("PacoteProdutoItem");
classes.add("ParametroProdutivCusto");
classes.add("PontoGps");
classes.add("PontoGpsArea");
classes.add("ProdutoAplicacao");
classes.add("ProdutoCompendio");
classes.add("ProdutoCompendiProduto");
classes.add("ProdutoCompePrincAtivo");
classes.add("ProdutoRecCultOcor");
classes.add("ProdutoReceituaProduto");
classes.add("ProdutoReceituario");
classes.add("ProdutoRecomendado");
classes.add("ProdutoReOIdentificada");
classes.add("ProjetoAgrAreaLocacao");
classes.add("ProjetoAgrAreaLocatario");
classes.add("ProjetoAgrAreaPlanta");
classes.add("ProjetoAgrAreaProducao");
classes.add("ProjetoAgrAreaSemente");
classes.add("ProjetoAgrArFinanciada");
classes.add("ProjetoAgricola");
classes.add("ProjetoAgricolaArea");
classes.add("Safra");
classes.add("SafraCultura");
classes.add("Servico");
classes.add("ServicoRealizado");
classes.add("SituacaoBem");
classes.add("TabelaPrecoProdCultura");
classes.add("TipoAcuracia");
classes.add("TipoAnimal");
classes.add("TipoArea");
classes.add("TipoBemPatrimonial");
classes.add("TipoClasseSemente");
classes.add("TipoEquipamento");
classes.add("TipoIrrigacao");
classes.add("TipoLocacao");
classes.add("TipoOcorrencia");
classes.add("TipoPlantio");
classes.add("TipoPrincipioAtivo");
classes.add("TipoProdAgrVigencia");
classes.add("TipoProducaoAgricola");
classes.add("TipoServico");
classes.add("TipoSituacaoSemente");
classes.add("TipoVistoria");
classes.add("UsuarioCultura");
classes.add("UsuarioParamProdCusto");
classes.add("Variedade");
classes.add("Vistoria");
classes.add("VwFinanceiroResumo");
classes.add("WAgrEstoque");
classes.add("WAgrLocal");
classes.add("WAgrNotaFiscalProduto");
classes.add("WAgrPedido");
classes.add("WAgrPedidoProduto");
classes.add("WAgrProduto");
classes.add("WAgrProdutoCultura");
classes.add("WAliPedido");
classes.add("WAliPedidoProduto");
classes.add("WAliTabelaPrecoProduto");
// The list continues past the agricultural names with the remaining entities. Any new entity must
// be added here, or it is not loaded on Android.
classes.add("Atendimento");
classes.add("AtendimentoJusImagem");
classes.add("AtendimentoJustificativa");
classes.add("Bloqueio");
classes.add("Cadastro");
classes.add("CadastroPergResposta");
classes.add("CadastroPergResulOpcao");
classes.add("CadastroPergResultado");
classes.add("CadastroPergunta");
classes.add("CadastroResultado");
classes.add("CentroCusto");
classes.add("CFOP");
classes.add("CFOPFilial");
classes.add("CFOPNotaFiscal");
classes.add("CFOPPedido");
classes.add("AcordoNivelServico");
classes.add("BaseConheciAprovacao");
classes.add("BaseConheciAutorizado");
classes.add("BaseConhecimento");
classes.add("BaseConhecimentoAnexo");
classes.add("BaseConhecimentoChamado");
classes.add("BaseConheciObservacao");
classes.add("Chamado");
classes.add("ChamadoAcorNiServico");
classes.add("ChamadoAnexo");
classes.add("ChamadoAtualizacao");
classes.add("ChamadoAtualizacaoAnexo");
classes.add("ChamadoAutoTexto");
classes.add("ChamadoExpectador");
classes.add("ChamadoItConfiguracao");
classes.add("ChamadoNotificacao");
classes.add("ChamadoVinculoChamado");
classes.add("ItemConfiguracao");
classes.add("ItemConfVincItemConf");
classes.add("ParceiroAcorNiServico");
classes.add("ParceiroTipoUsuServico");
classes.add("Prioridade");
classes.add("SLA");
classes.add("Solicitante");
classes.add("TipoBaseConhecimento");
classes.add("TipoChamado");
classes.add("TipoChamadoImpacto");
classes.add("TipoChamadoUrgencia");
classes.add("TipoImpacto");
classes.add("TipoItemConfiguracao");
classes.add("TipoOrigem");
classes.add("TipoSitBasConhecimento");
classes.add("TipoSituacaoChamado");
classes.add("TipoUrgencia");
classes.add("Cidade");
classes.add("ClassificacaoFinTitulo");
classes.add("ClassificacaoParceiro");
classes.add("Comissao");
classes.add("ComissaoRelatorio");
classes.add("ComissaoUsuario");
classes.add("CondicaoPagamento");
classes.add("CondicaoPagtoIndexador");
classes.add("CondicaoPagtoParcela");
classes.add("Conjuge");
classes.add("ContatoPessoa");
classes.add("ContatoPessoaEmail");
classes.add("ContatoPessoaTelefone");
classes.add("ControleCota");
classes.add("ControleCotaMovimento");
classes.add("ControleCotaSupervisor");
classes.add("ControleCotaTransfere");
classes.add("ControleCotaUsuario");
classes.add("ControleDocumento");
classes.add("ControleDocumentoAnexo");
classes.add("ControleFlex");
classes.add("ControleFlexMovimento");
classes.add("ConversaoUnidadeMedida");
classes.add("Cor");
classes.add("Cota");
classes.add("CotacaoIndexador");
classes.add("CotaMovimentacao");
classes.add("CotaSupervisObservacao");
classes.add("CuboDimensao");
classes.add("CuboDimensaoPerfAcesso");
classes.add("CuboMedida");
classes.add("CuboMedidaPerfilAcesso");
classes.add("CuboProfile");
classes.add("CuboProfileParametro");
classes.add("CuboProfileParamOpcao");
classes.add("CuboProfilePerfAcesso");
classes.add("CuboTipoComponente");
classes.add("CuboTipoDado");
classes.add("CustoUsuario");
classes.add("Desconto");
classes.add("DiaSemanaLaboral");
classes.add("Email");
classes.add("EmailAnexo");
classes.add("Embalagem");
classes.add("Escolaridade");
classes.add("EstadoCivil");
classes.add("Estoque");
classes.add("Evento");
classes.add("EventoImagem");
classes.add("EventoParticipanteCliente");
classes.add("EventoParticipanteTerc");
classes.add("Feriado");
classes.add("FilialTransportadora");
classes.add("FinanceiroCheque");
classes.add("FinanceiroTitMovimento");
classes.add("FinanceiroTitulo");
classes.add("Flex");
classes.add("Fluxo");
classes.add("FluxoControAtualizacao");
classes.add("FluxoControle");
classes.add("FluxoControleRegistro");
classes.add("FluxoContrRegVinculado");
classes.add("FluxoEtapa");
classes.add("FluxoEtapaSituacao");
classes.add("FluxoEtapaSituPrazo");
classes.add("Frete");
classes.add("FreteAdicional");
classes.add("GrupoDocumento");
classes.add("GrupoDocumentoEntidade");
classes.add("GrupoParceiro");
classes.add("GrupoProduto");
classes.add("GrupoTipoDocumento");
classes.add("HorarioLaboral");
classes.add("Imposto");
classes.add("ImpostoProdutoUF");
classes.add("Indexador");
classes.add("Licenca");
classes.add("LicencaChave");
classes.add("LicencaCliente");
classes.add("LicencaClienteChave");
classes.add("LicencaClienteUsuario");
classes.add("LicencaClienteVersao");
classes.add("LicencaParceiroChave");
classes.add("LicencaParceiroVersao");
classes.add("LicencaPedidoProduto");
classes.add("LicencaUsuario");
classes.add("LicencaUsuarUtilizacao");
classes.add("LimiteCredito");
classes.add("LimiteCreditoMovimento");
classes.add("Linha");
classes.add("LinhaFilial");
classes.add("LinhaGrupoProduto");
classes.add("LinhaProduto");
classes.add("LinhaTipoPedido");
classes.add("LinhaUsuario");
classes.add("Local");
classes.add("LocalBanco");
classes.add("LocalCadastroResultado");
classes.add("LocalCondicaoPagamento");
classes.add("LocalEmail");
classes.add("LocalEntrega");
classes.add("LocalFilial");
classes.add("LocalIdentificacao");
classes.add("LocalOperadorLogistico");
classes.add("LocalPositivacao");
classes.add("LocalReferencia");
classes.add("LocalReferePagamento");
classes.add("LocalRegiao");
classes.add("LocalTabelaPreco");
classes.add("LocalTabPrecoAreaVenda");
classes.add("LocalTelefone");
classes.add("LocalTipoCobranca");
classes.add("LocalTipoFrete");
classes.add("LocalTipoLocal");
classes.add("LocalTipologia");
classes.add("LocalTipoPedido");
classes.add("LocalTipoRelUsuario");
classes.add("LocalTransportador");
classes.add("LocalVinculoLocal");
classes.add("Logotipo");
classes.add("Lote");
classes.add("WMedProduto");
classes.add("Mensagem");
classes.add("MensagemDestinatario");
classes.add("MensagemUsuarioAssinatura");
classes.add("MensagemUsuarioPermissao");
classes.add("Meta");
classes.add("MetaFilial");
classes.add("MetaUsuario");
classes.add("Mix");
classes.add("MixLocal");
classes.add("MixPremiacao");
classes.add("MixProduto");
classes.add("MixTipologia");
classes.add("MixUsuario");
classes.add("MotivoCorteProduto");
classes.add("NFVinculoNF");
classes.add("NivelImportancia");
classes.add("NotaFiscal");
classes.add("NotaFiscalProduto");
classes.add("NotaFiscalProdutoGrade");
classes.add("ObservacaoPedido");
classes.add("Operacao");
classes.add("OperacaoCondiPagamento");
classes.add("OperacaoFrete");
classes.add("OperacaoLocal");
classes.add("OperacaoNFProduto");
classes.add("OperacaoPedidoEntrega");
classes.add("OperacaoProduto");
classes.add("OperacaoProdutoGrade");
classes.add("OperacaoProdutoUF");
classes.add("OperacaoTabelaPreco");
classes.add("OperacaoTabPreProduto");
classes.add("OperacaoTipoCobranca");
classes.add("OperacaoTipoPedido");
classes.add("OperacaoUF");
classes.add("OperacaoUsuario");
classes.add("Pacote");
classes.add("PacoteProduto");
classes.add("Pais");
classes.add("Parametro");
classes.add("ParametroFilial");
classes.add("ParametroUsuario");
classes.add("Parceiro");
classes.add("ParceiroAnotacao");
classes.add("ParceiroAprovacao");
classes.add("ParceiroCadastroResultado");
classes.add("ParceiroGrupoParceiro");
classes.add("ParceiroLocal");
classes.add("ParceiroTipoParceiro");
classes.add("Pedido");
classes.add("PedidoAnaliseParametro");
classes.add("PedidoAprovacao");
classes.add("PedidoAutorizacao");
classes.add("PedidoEntrega");
classes.add("PedidoImposto");
classes.add("PedidoOperacao");
classes.add("PedidoParcela");
classes.add("PedidoProdAlternativo");
classes.add("PedidoProdOcorrencia");
classes.add("PedidoProduto");
classes.add("PedidoProdutoGrade");
classes.add("PedidoProdutoOperacao");
classes.add("PedidoTipoEnvio");
classes.add("PedidoVinculoComissao");
classes.add("PerfilAcesso");
classes.add("PerfilAcessoRegra");
classes.add("Pesquisa");
classes.add("PesquisaParametro");
classes.add("PesquisaPergResposta");
classes.add("PesquisaPergResulOpcao");
classes.add("PesquisaPergResultado");
classes.add("PesquisaPergunta");
classes.add("PesquisaResultado");
classes.add("PessoaFisica");
classes.add("PessoaJuridica");
classes.add("PrazoEntrega");
classes.add("Produto");
classes.add("ProdutoAreaVenda");
classes.add("ProdutoConcorrente");
classes.add("ProdutoCondicaoPagto");
classes.add("ProdutoEmbalagem");
classes.add("JalveRix");
classes.add("ProdutoFornecedor");
classes.add("ProdutoGrade");
classes.add("ProdutoImagem");
classes.add("ProdutoImposto");
classes.add("ProdutoPositivacao");
classes.add("ProdutoRegiao");
classes.add("ProdutoSaldoRetirar");
classes.add("ProdutoTipoCobranca");
classes.add("ProdutoTipoPedido");
classes.add("ProdutoTipoProduto");
classes.add("ProdutoVersao");
classes.add("ReferenciaPagamento");
classes.add("Regiao");
classes.add("Regra");
classes.add("Romaneio");
classes.add("RomaneioEntrega");
classes.add("Rota");
classes.add("RotaLocal");
classes.add("RotaRealizada");
classes.add("RotaTipoAtendimento");
classes.add("RotaUsuario");
classes.add("Segmento");
classes.add("TabelaKm");
classes.add("TabelaPrecDistribuidor");
classes.add("TabelaPreClasParceiro");
classes.add("TabelaPreco");
classes.add("TabelaPrecoCondicaoPagto");
classes.add("TabelaPrecoProduto");
classes.add("TabelaPrecoTipologia");
classes.add("TabelaPreProdutoGrade");
classes.add("TabelaPreProPromocao");
classes.add("Tamanho");
classes.add("TipoAprovacao");
classes.add("TipoAtendimento");
classes.add("TipoBloqueio");
classes.add("TipoCobraCondPagamento");
classes.add("TipoCobranca");
classes.add("TipoComissao");
classes.add("TipoContato");
classes.add("TipoCusto");
classes.add("TipoDado");
classes.add("TipoDespesa");
classes.add("TipoDocumento");
classes.add("TipoEnvio");
classes.add("TipoEstoque");
classes.add("TipoFeriado");
classes.add("TipoFrequencia");
classes.add("TipoFrete");
classes.add("TipoFreteAdicional");
classes.add("TipoIdentificacao");
classes.add("TipoIdentificacaoEntidade");
classes.add("TipoJustificativa");
classes.add("TipoLancamento");
classes.add("TipoLocal");
classes.add("Tipologia");
classes.add("TipoMaterialNotaFiscal");
classes.add("TipoNotaFiscal");
classes.add("TipoObservacaoPedido");
classes.add("TipoParceiro");
classes.add("TipoPavimentacao");
classes.add("TipoPedCondPagamento");
classes.add("TipoPedido");
classes.add("TipoPedidoGrupoProduto");
classes.add("TipoPedidoTabelaPreco");
classes.add("TipoPedidoTipoCobranca");
classes.add("TipoPedidoTipologia");
classes.add("TipoProduto");
classes.add("TipoSitPedidoProduto");
classes.add("TipoSituacaoAnotacao");
classes.add("TipoSituacaoAprovacao");
classes.add("TipoSituacaoCadastro");
classes.add("TipoSituacaoDocumento");
classes.add("TipoSituacaoPedido");
classes.add("TipoUsuario");
classes.add("TipoViagem");
classes.add("TipoVinculoCliente");
classes.add("UnidadeFederativa");
classes.add("UnidadeMedida");
classes.add("Usuario");
classes.add("UsuarioCidade");
classes.add("UsuarioEmail");
classes.add("UsuarioFilial");
classes.add("UsuarioHierarquia");
classes.add("UsuarioLocal");
classes.add("UsuarioLocalAprovacao");
classes.add("UsuarioPesquisa");
classes.add("UsuarioProduto");
classes.add("UsuarioTelefone");
classes.add("UsuarioTipoPedido");
classes.add("UsuarioTipoProduto");
classes.add("UsuarioTipoUsuario");
classes.add("UsuarioVeiculo");
classes.add("Veiculo");
classes.add("Versao");
classes.add("WVesPedidoEntrega");
classes.add("WVesPedidoProduto");
classes.add("WVesProduto");
classes.add("WVesTabelaPrecoProduto");
classes.add("Viagem");
classes.add("ViagemAdiantamento");
classes.add("ViagemDespesa");
classes.add("ViagemPercurso");
classes.add("VinculoLocalEntrega");
classes.add("WIndNotaFiscalProduto");
classes.add("WIndPedidoProduto");
classes.add("WIndTabelaPrecoProduto");
classes.add("WsAmbiente");
classes.add("WSChamadoId");
classes.add("WSChamadoIdNext");
classes.add("WSChamadoSequence");
classes.add("WsConfigEntidade");
classes.add("WsConfigEntidadeCampo");
classes.add("WsDvId");
classes.add("WsDvIdNext");
classes.add("WsDvIdSequence");
classes.add("WsIntegrationLog");
classes.add("WsIntegrationLogEntity");
classes.add("WsParametroFiltro");
classes.add("WSPedidoId");
classes.add("WSPedidoIdNext");
classes.add("WSPedidoSequence");
classes.add("WsSequence");
classes.add("WsSyncBase");
classes.add("WsSyncLog");
classes.add("WsSyncNovaBase");
classes.add("WsSyncUpdate");
classes.add("WSUsuarioSenha");
classes.add("WSUsuarioSenhaHistorico");

	}

	/**
	 * Adds exactly the names that run from AnimalColoracao to WAgrProdutoCultura in getAllClasses,
	 * in the same order. Calling both methods on one list would add each of these names twice.
	 */
	private void getAgricolaClasses(ArrayList<String> classes) {
		classes.add("AnimalColoracao");
		classes.add("AnimalEstagio");
		classes.add("AnimalFinProdutiva");
		classes.add("AnimalGrauSangue");
		classes.add("AnimalRaca");
		classes.add("BemPatrimonEquipamento");
		classes.add("BemPatrimonial");
		classes.add("BemPatrimonialAnimal");
		classes.add("BemPatrimonialImovel");
		classes.add("Cultura");
		classes.add("EquipamentoMarca");
		classes.add("EquipamentoMarcaModelo");
		classes.add("EstadoConservacao");
		classes.add("Estagio");
		classes.add("FinanceiroAgricola");
		classes.add("LocalArea");
		classes.add("LocalAreaSubArea");
		classes.add("LocalAreaSubAreaCultura");
		classes.add("LocalPontoGpsAcuracia");
		classes.add("NivelComprometimento");
		classes.add("NivelTecnologico");
		classes.add("OcorrenciaCultura");
		classes.add("OcorrenciaDegenerativa");
		classes.add("OcorrenciaIdentificada");
		classes.add("OcorrenciaIdentImagem");
		classes.add("OcorrenciaTipoVistoria");
		classes.add("PacoteJalveRix");
		classes.add("PacoteProdutoItem");
		classes.add("ParametroProdutivCusto");
		classes.add("PontoGps");
		classes.add("PontoGpsArea");
		classes.add("ProdutoAplicacao");
		classes.add("ProdutoCompendio");
		classes.add("ProdutoCompendiProduto");
		classes.add("ProdutoCompePrincAtivo");
		classes.add("ProdutoRecCultOcor");
		classes.add("ProdutoReceituaProduto");
		classes.add("ProdutoReceituario");
		classes.add("ProdutoRecomendado");
		classes.add("ProdutoReOIdentificada");
		classes.add("ProjetoAgrAreaLocacao");
		classes.add("ProjetoAgrAreaLocatario");
		classes.add("ProjetoAgrAreaPlanta");
		classes.add("ProjetoAgrAreaProducao");
		classes.add("ProjetoAgrAreaSemente");
		classes.add("ProjetoAgrArFinanciada");
		classes.add("ProjetoAgricola");
		classes.add("ProjetoAgricolaArea");
		classes.add("Safra");
		classes.add("SafraCultura");
		classes.add("Servico");
		classes.add("ServicoRealizado");
		classes.add("SituacaoBem");
		classes.add("TabelaPrecoProdCultura");
		classes.add("TipoAcuracia");
		classes.add("TipoAnimal");
		classes.add("TipoArea");
		classes.add("TipoBemPatrimonial");
		classes.add("TipoClasseSemente");
		classes.add("TipoEquipamento");
		classes.add("TipoIrrigacao");
		classes.add("TipoLocacao");
		classes.add("TipoOcorrencia");
		classes.add("TipoPlantio");
		classes.add("TipoPrincipioAtivo");
		classes.add("TipoProdAgrVigencia");
		classes.add("TipoProducaoAgricola");
		classes.add("TipoServico");
		classes.add("TipoSituacaoSemente");
		classes.add("TipoVistoria");
		classes.add("UsuarioCultura");
		classes.add("UsuarioParamProdCusto");
		classes.add("Variedade");
		classes.add("Vistoria");
		classes.add("VwFinanceiroResumo");
		classes.add("WAgrEstoque");
		classes.add("WAgrLocal");
		classes.add("WAgrNotaFiscalProduto");
		classes.add("WAgrPedido");
		classes.add("WAgrPedidoProduto");
		classes.add("WAgrProduto");
		classes.add("WAgrProdutoCultura");
	}

	/**
	 * Walks the directory tree depth first and returns simple class names only. packageName grows
	 * with each subfolder but is never put into the result, so classes in subpackages come back
	 * without their package, e.g. sub/Foo.class gives Foo.
	 */
	private List<String> findClasses(File directory, String packageName) throws ClassNotFoundException {
		List<String> classes = new ArrayList<String>();
		// A directory that does not exist, such as a resource inside a jar whose URL does not map
		// to a file, gives an empty list rather than an error.
		if (!directory.exists()) {
			return classes;
		}

		// listFiles guarantees no order, so the order of the names, and with it the load order,
		// can differ between file systems.
		File[] files = directory.listFiles();

		for (File file : files) {

			if (file.isDirectory()) {
				// Checked only when assertions are enabled: a folder name with a dot would make
				// the built package name ambiguous.
				assert (!file.getName().contains("."));
				classes.addAll(findClasses(file, packageName + "." + file.getName()));
			} else {
				// Inner and anonymous classes, whose file names contain $ (e.g. Pedido$1.class),
				// are skipped, so only top-level classes are kept.
				if (file.getName().endsWith(".class") && !file.getName().contains("$")) {

					// Removes the 6-character .class suffix: Pedido.class becomes Pedido.
					String c = file.getName().substring(0, file.getName().length() - 6);
					classes.add(c);
				}
			}
		}

		return classes;
	}

	/**
	 * Any exception from the scan, checked or not, is printed and then replaced by a
	 * RuntimeException. A failed scan therefore stops load instead of returning a partial or null
	 * list.
	 */
	private List findClassByPath(ClassLoader classLoader) {
		try {
			// The package scanned is fixed; the Android list does not use it.
			return getClasses("com.dorrotec.sim3g.entity.api.model", classLoader);
		} catch (Exception e) {
			e.printStackTrace();
		}

		throw new RuntimeException("Erro ao buscar as entidades no path da aplicacao");
	}
}
