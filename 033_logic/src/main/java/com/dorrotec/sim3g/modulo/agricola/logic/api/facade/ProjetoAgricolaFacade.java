/*
 * Coordinates one editing session over an agricultural project aggregate. It fills combo lists
 * from queries and edits the aggregate's areas and their production estimates, identified
 * occurrences, recommended and applied products, services, leases, seeds, financing and GPS
 * outlines, and it builds a visit report. Most editing methods act on the aggregate held in a
 * field, often on its area in edition, and then push refreshed transfer objects to an
 * event-delegator listener so the view can redraw. New areas follow criarArea then adicionarArea.
 * Batch operations note per-area stage or last-estimate signals, still notify the listener, and
 * rethrow a single exception at the end.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarEstagioException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.AtualizarUltimaEstimativaException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.EstimativaExistenteException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.exceptions.TamanhoAreaMaiorAreaOriginalException;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.TipoPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.AtendimentoRelatorioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaMultiploTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutividadeCustoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaDivisaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioEntregaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.querybuilder.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.NivelTecnologicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.niveltecnologico.querybuilder.NivelTecnologicoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.querybuilder.OcorrenciaDegenerativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem.OcorrenciaIdentImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto.ProdutividadeCustoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto.querybuilder.ProdutividadeCustoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.pontogpsarea.IPontoGPSArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem.ProdutoAplicacaoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.ProdutoCompendioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.querybuilder.ProdutoCompendioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem.ProdutoRecomendadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.ProjetoAgrArFinanciadaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.querybuilder.EstimativaProducaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.validacao.ValidarEstimativaProducao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente.SementeEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.querybuilder.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.validacao.ValidarProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.RomaneioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico.querybuilder.ServicoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.query.ServicoRealizadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem.ServicoRealizadoImagemEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoirrigacao.TipoIrrigacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipopagamento.TipoPagamentoVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoplantio.TipoPlantioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico.TipoServicoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.querybuilder.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.service.IRemoverProjetoAgricola;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.CabecalhoClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.FabricanteEntityQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.ParceiroBancoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder.ContatoPessoaImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance wraps exactly one aggregate passed to the constructor. Lookup methods mostly build
 * a fresh query builder or repository on every call and keep no state. Editing methods mutate the
 * shared aggregate and then call the listener, so the view stays in step only if those
 * notifications are kept after the mutations.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

	/**
	 * Holds the last report built by getRelatorio, so that getAtendimentoRelatorioTO can return it
	 * without querying again. It stays null until getRelatorio completes once, and each later call
	 * to getRelatorio replaces it.
	 */
	private AtendimentoRelatorioTO atendimentoRelatorioTO;
	/**
	 * The project being edited, read by nearly every method in this class. removerProjetoAgricola
	 * sets it to null after a successful removal. From then on existeAggregate returns false, and
	 * any method that dereferences it needs a non-null value.
	 */
	private ProjetoAgricolaAggregate projetoAgricolaAggregate;
	/**
	 * Created once in the constructor by EventDelegatorFactory for the
	 * IProjetoAgricolaFacadeListener interface. The same object is returned by getEventDelegator,
	 * and every view notification in this class is a call on it.
	 */
	private IProjetoAgricolaFacadeListener listener;

	/**
	 * Serviço para consultar, adicionar e atualizar um determinado projeto agrícola
	 * 
	 * @param aggregate
	 *            projeto agrícola
	 */
	public ProjetoAgricolaFacade(final ProjetoAgricolaAggregate aggregate) {
		super();
		// The aggregate is stored by reference, not copied, so changes made through this facade
		// are visible to any other holder of the same object, and the reverse also holds.
		this.projetoAgricolaAggregate = aggregate;
		// Built before any method can run, so listener is never null inside the other methods of
		// this class.
		this.listener = EventDelegatorFactory
				.createEventDelegator(IProjetoAgricolaFacadeListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaFacadeListener> getEventDelegator() {
		// Returns the object created in the constructor, viewed as an IEventDelegator through a
		// raw cast. This relies on the factory producing an object that implements both the
		// listener interface and IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}

	@Override
	public List<ProjetoAgricolaTO> buscarProjetosAgricola(final String idCliente, final String idLocal,
			final String idCultura, final String idSafra) throws Exception {
		// Delegates the whole search to a new repository. The four string ids are forwarded
		// unchanged, so filtering and the handling of null ids are decided by the repository.
		final List<ProjetoAgricolaTO> retorno = new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTOList(
				idCliente, idLocal, idCultura, idSafra);

		return retorno;
	}

	@Override
	public List<ProjetoAgricolaTO> buscarProjetosAgricola(final Long idUsuario, final String idCliente,
			final String idLocal, final Set<Long> idsCulturas, final Set<Long> idsSafras, final int tipoBusca,
			final Date dataInicio, final Date dataFim) throws Exception {
		// Adds the project-model parameter from buscarParametroUsuarioOuFilial as the last
		// argument. Each call reads that parameter again, so a change in configuration takes
		// effect on the next search.
		final List<ProjetoAgricolaTO> retorno = new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTOList(
				idUsuario, idCliente, idLocal, idsCulturas, idsSafras, tipoBusca, dataInicio, dataFim,
				buscarParametroUsuarioOuFilial());

		return retorno;
	}

	@Override
	public ProjetoAgricolaTO buscarProjetosAgricola(final String idProjetoAgricola) throws Exception {
		// Converts the string id into a typed identity with Identity.createFrom before the
		// repository looks up a single project transfer object.
		final Identity<ProjetoAgricolaAggregate> identity = Identity.createFrom(idProjetoAgricola);
		return new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTO(identity);
	}

	@Override
	public ProjetoAgricolaTO buscarUltimoProjetoAgricola(final String idCliente, final String idLocal)
			throws Exception {
		final Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		final Identity<LocalAggregate> local = Identity.createFrom(idLocal);

		// Filters only by client and local, with no culture or harvest restriction, so projects
		// from every harvest compete for the most recent one.
		final ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
		query.cliente(cliente);
		query.local(local);

		final List<ProjetoAgricolaTO> projetos = new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTO(query);

		final ProjetoAgricolaTO to;
		// With no matching project, an empty ProjetoAgricolaTO is returned instead of null, so
		// callers can read its fields without a null check.
		if (projetos == null || projetos.size() == 0) {
			to = new ProjetoAgricolaTO();
		} else {
			// Sorts in descending date order because o2 is compared with o1. For two projects
			// dated d1 and d2 with d1 earlier, the d2 project ends up at index 0. getData must be
			// non-null on every project, because compareTo is called on it.
			Collections.sort(projetos, new Comparator<ProjetoAgricolaTO>() {

				@Override
				public int compare(final ProjetoAgricolaTO o1, final ProjetoAgricolaTO o2) {
					return o2.getData().compareTo(o1.getData());
				}
			});

			// After the descending sort, index 0 holds the project with the latest date.
			to = projetos.get(0);
		}

		return to;
	}

	@Override
	public List<ComboTO> buscarSafras(final boolean exibirSomenteVigentes, final boolean exibirSelecione)
			throws Exception {
		// Vigencia is the current date. Together with ativo true and idnEncerrado false, only
		// active, unclosed harvests valid today are requested. Description and prefix matching are
		// left null, so they are not filtered on.
		final Date vigencia = DateUtil.newDate();
		final String descricao = null;
		final boolean ativo = true;
		final Boolean iniciaCom = null;
		final boolean idnEncerrado = false;

		final SafraQueryBuilder query = SafraQueryBuilder.SafraQueris.safra(vigencia, descricao, ativo, iniciaCom,
				idnEncerrado);
		final List<ComboTO> retorno = query.getComboList();

		// When the flag is set, an extra entry is appended after the queried harvests. Its id is
		// the string form of -1000000000 and its label is the localized text for the message key.
		if (exibirSomenteVigentes) {
			retorno.add(new ComboTO(String.valueOf(-1000000000), AppMessages
					.getString("projetoagricola.safravigente"), true));
		}

		// The caller's exibirSelecione flag is forwarded as the third argument of
		// configureComboToList. The second argument is always true here.
		return ModelUtil.configureComboToList(retorno, true, exibirSelecione);
	}

	@Override
	public List<ComboTO> buscarCulturas(final Boolean idnAtivo, final String idSafra, final String idCliente,
			final String idLocal, final String idUsuario) throws Exception {
		try {
			final List<ComboTO> retorno;
			// Without a harvest id there is nothing to query, so an empty list is passed through
			// configureComboToList and returned.
			if (idSafra == null) {
				retorno = new ArrayList<ComboTO>(0);
			} else {
				final Boolean idnPadrao = null;
				final Boolean iniciaCom = null;
				final String ocorrencia = null;
				final String descricao = null;

				retorno = CulturaQueryBuilder.CulturaQueries.cultura(idnAtivo, idnPadrao, iniciaCom, ocorrencia,
						idSafra, idUsuario, descricao).getComboList();

				// The in-use filter runs only when both client and local are given. Otherwise
				// every culture of the harvest, filtered by activity and user, is offered.
				if (idCliente != null && idLocal != null) {
					// Removendo as culturas que já estão em uso
					final ProjetoAgricolaQueryBuilder projetoQuery = ProjetoAgricolaQueryBuilder.ProjetoAgricolaQueries
							.projetoAgricola(idCliente, idLocal, null, idSafra);

					// Collects the identities of cultures already used by projects of this client,
					// local and harvest. The culture argument of the project query is null, so no
					// culture is excluded from that lookup.
					final List<Identity<CulturaEntity>> culturas = new CulturaEntityRepository()
							.getCulturasUtilizadasProjetoAgricola(projetoQuery);

					// Walks the list with an explicit Iterator so that entries can be removed
					// during the walk without a ConcurrentModificationException. Each combo id is
					// turned into an Identity and matched against the used cultures with contains,
					// which relies on Identity equality.
					final Iterator<ComboTO> iterator = retorno.iterator();
					while (iterator.hasNext()) {
						final Identity<CulturaEntity> cultura = Identity.createFrom(iterator.next().getId());
						if (culturas.contains(cultura)) {
							iterator.remove();
						}
					}
				}
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public List<ComboTO> buscarCulturas(final Boolean idnAtivo, final Set<Long> idsSafra, final String idUsuario,
			final boolean exibeSeleciona) throws Exception {
		final CulturaQueryBuilder query = new CulturaQueryBuilder();

		// A null idnAtivo means no activity filter. true maps to byte 1 and false to byte 0, the
		// form the culture query expects.
		if (idnAtivo != null) {
			query.idnAtivo((byte) (idnAtivo ? 1 : 0));
		}

		// The harvest set is forwarded as given, including null or empty sets. Its effect on the
		// result is decided by CulturaQueryBuilder.
		query.safras(idsSafra);

		// Without a user id, cultures are not restricted by user.
		if (idUsuario != null) {
			final Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(idUsuario);
			query.usuario(usuarioIdentity);
		}

		final List<ComboTO> retorno = query.getComboList();

		return ModelUtil.configureComboToList(retorno, true, exibeSeleciona);
	}

	@Override
	public List<ComboTO> buscarCulturas(final String idUsuario) throws Exception {
		final CulturaQueryBuilder query = new CulturaQueryBuilder();
		// This overload always restricts to active cultures (byte 1), whatever the caller wants.
		query.idnAtivo((byte) 1);

		if (idUsuario != null) {
			final Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(idUsuario);
			query.usuario(usuarioIdentity);
		}

		// Passes false as the third argument, unlike most combo lists in this class, which pass
		// true.
		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	@Override
	public List<ComboTO> buscarTiposEstimativas() throws Exception {
		// Generic QueryBuilder over the TipoProducaoAgricola entity, limited to active rows by
		// somenteAtivos before the combo list is read.
		final IQueryBuilder query = new QueryBuilder(TipoProducaoAgricola.class);
		List<ComboTO> tiposEstimativas;

		tiposEstimativas = query.somenteAtivos().getComboList();
		return ModelUtil.configureComboToList(tiposEstimativas, true, true);
	}

	@Override
	public List<ComboTO> buscarEstagios() throws Exception {
		final EstagioQueryBuilder query = new EstagioQueryBuilder();
		// Stages are filtered by the aggregate's culture, so this needs a loaded aggregate. Only
		// active stages are listed.
		query.somenteAtivos().cultura(this.projetoAgricolaAggregate.getCultura());

		final List<ComboTO> estagios = query.getComboList();
		return ModelUtil.configureComboToList(estagios, true, true);
	}

	@Override
	public List<ComboTO> buscarTipoOcorrencia() throws Exception {
		final IQueryBuilder query = new QueryBuilder(TipoOcorrencia.class);
		query.somenteAtivos();

		final List<ComboTO> tiposOcorrencia = query.getComboList();
		return ModelUtil.configureComboToList(tiposOcorrencia, true, true);
	}

	@Override
	public List<ComboTO> buscarOcorrenciaDegenerativa(final String idTipoOcorrencia) throws Exception {
		final List<ComboTO> ocorrenciasDegenerativa;
		// A null type returns the configured empty list at once. The else branch filters by type,
		// active flag and the aggregate's culture.
		if (idTipoOcorrencia == null) {
			ocorrenciasDegenerativa = new ArrayList<ComboTO>(0);
			return ModelUtil.configureComboToList(ocorrenciasDegenerativa, true, true);
		} else {
			final Identity<TipoOcorrenciaEntity> tipoOcorrencia = Identity.createFrom(idTipoOcorrencia);
			final OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
			query.somenteAtivos().tipoOcorrencia(tipoOcorrencia)
					.cultura(this.projetoAgricolaAggregate.getCultura());
			ocorrenciasDegenerativa = query.getComboList();
		}

		return ModelUtil.configureComboToList(ocorrenciasDegenerativa, true, true);
	}

	@Override
	public List<ComboTO> buscarOcorrenciaDegenerativa(final String idTipoOcorrencia, final String cultura)
			throws Exception {
		final List<ComboTO> ocorrenciasDegenerativa;
		// Unlike the overload above, a missing type or culture raises a LogicException with the
		// message key. The result is also returned without passing through configureComboToList.
		if (idTipoOcorrencia == null || cultura == null) {
			throw new LogicException("projetoagricola.clonagem.alerta.selecao");
		} else {
			final Identity<TipoOcorrenciaEntity> tipoOcorrencia = Identity.createFrom(idTipoOcorrencia);
			final OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
			final Identity<CulturaEntity> identtCultura = Identity.createFrom(cultura);

			// Active degenerative occurrences of the given type for the culture passed in, not the
			// aggregate's culture, so this overload also works with no aggregate loaded.
			query.somenteAtivos().tipoOcorrencia(tipoOcorrencia)
					.cultura(identtCultura);

			ocorrenciasDegenerativa = query.getComboList();
		}

		return ocorrenciasDegenerativa;
	}

	@Override
	public List<ComboTO> buscarNivelComprometimento() throws Exception {
		final IQueryBuilder query = new QueryBuilder(NivelComprometimento.class);
		query.somenteAtivos();

		final List<ComboTO> niveisComprometimento = query.getComboList();
		return ModelUtil.configureComboToList(niveisComprometimento, true, true);
	}

	@Override
	public List<ComboTO> buscarTipoServico() throws Exception {
		final IQueryBuilder query = new QueryBuilder(TipoServico.class);
		query.somenteAtivos();

		final List<ComboTO> tiposServico = query.getComboList();
		return ModelUtil.configureComboToList(tiposServico, true, true);
	}

	@Override
	public List<ComboTO> buscarServico(final String idTipoServico) throws Exception {
		final List<ComboTO> servicos;
		// A null service type gives the configured empty list. Otherwise only active services of
		// that type are listed.
		if (idTipoServico == null) {
			servicos = new ArrayList<ComboTO>(0);
			return ModelUtil.configureComboToList(servicos, true, true);
		} else {
			final Identity<TipoServicoEntity> tipoServico = Identity.createFrom(idTipoServico);
			final ServicoQueryBuilder query = new ServicoQueryBuilder();
			query.somenteAtivos().tipoServico(tipoServico);
			servicos = query.getComboList();
		}

		return ModelUtil.configureComboToList(servicos, true, true);
	}

	@Override
	public List<ComboTO> buscarTipoLocacao() throws Exception {
		final IQueryBuilder query = new QueryBuilder(TipoLocacao.class);
		query.somenteAtivos();

		final List<ComboTO> tiposLocacao = query.getComboList();
		return ModelUtil.configureComboToList(tiposLocacao, true, true);
	}

	@Override
	public List<ComboTO> buscarTipoPagamento() throws LogicException {
		// Built from TipoPagamentoVO.buscarTodos rather than from a database query. Each VO's code
		// becomes the combo id and its description the label.
		final List<ComboTO> tiposPagamento = new ArrayList<ComboTO>(0);

		for (final TipoPagamentoVO tipoPagamento : TipoPagamentoVO.buscarTodos()) {
			tiposPagamento.add(new ComboTO(tipoPagamento.getSglTipoPagamento(), tipoPagamento.getDescricao()));
		}

		return ModelUtil.configureComboToList(tiposPagamento, true, true);
	}

	@Override
	public String buscarUnidadeMedidaLocacao(final String idTipoPagamento) throws LogicException {
		try {
			// Loads the aggregate's culture through a generic EntityRepository with
			// CulturaEntityFactory to read its production and area units of measure.
			final Identity<CulturaEntity> identity = this.projetoAgricolaAggregate.getCultura();
			final CulturaEntity cultura = (CulturaEntity) new EntityRepository(Cultura.class,
					new CulturaEntityFactory()).get(identity);

			// Any payment code other than TV, TQ or TP yields null. Example: for TQ, a production
			// sigla X and an area sigla Y give "X/Y". For TV, the monetary symbol message is
			// joined with the area sigla in the same way.
			final UnidadeMedidaVO unidadeMedida = cultura.getUnidadeMedida();
			final UnidadeMedidaVO unidadeMedidaAera = cultura.getUnidadeMedidaArea();

			// Valor monetário por unidade de área
			return "TV".equals(idTipoPagamento) ? AppMessages
					.get("simbolo.monetario")
					+ "/"
					+ unidadeMedidaAera.getSglUnidadeMedida() :

			// Quantidade por unidade de área
			"TQ".equals(idTipoPagamento) ? unidadeMedida.getSglUnidadeMedida()
							+ "/" + unidadeMedidaAera.getSglUnidadeMedida() :

							// Verdadeiro se for Tipo de Pagamento por Porcentagem
							"TP".equals(idTipoPagamento) ? "%" : null;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public List<ComboTO> getPesquisarProdutoPor() {
		// Fixed two-entry list. Id 2 means search by name and id 1 means search by code, matching
		// buscarProdutos, where idtipoBusca 1 selects the code filter and any other value selects
		// the description filter.
		final List<ComboTO> pesquisarPor = new ArrayList<ComboTO>(2);
		pesquisarPor.add(new ComboTO("2",
				AppMessages.get("standard.produto.nomeproduto")));
		pesquisarPor.add(new ComboTO("1",
				AppMessages.get("standard.produto.codigoproduto")));

		return pesquisarPor;
	}

	@Override
	public List<ComboTO> getPesquisarPara(final boolean isProdutoCompendio) {
		// Id 3 (manufacturer) is always present. Ids 4 and 5 (group and line) are added only for
		// non-compendium searches. The same ids drive tipoBuscar in buscarProdutos and the branch
		// in getPesquisaExtra.
		final List<ComboTO> pesquisaPara = new ArrayList<ComboTO>(4);

		pesquisaPara.add(new ComboTO("3",
				AppMessages.get("standard.produto.fabricante")));

		if (!isProdutoCompendio) {
			pesquisaPara.add(new ComboTO("4",
					AppMessages.get("standard.produto.grupoproduto")));
			pesquisaPara.add(new ComboTO("5",
					AppMessages.get("standard.produto.linhaproduto")));
		}

		return ModelUtil.configureComboToList(pesquisaPara, true, true);
	}

	@Override
	public List<ComboTO> getPesquisaExtra(final String idPesquisaPara) throws Exception {
		try {
			// Starts empty, so an id other than 3, 4 or 5, including null, yields only the
			// configured empty list.
			List<ComboTO> pesquisaExtra = new ArrayList<ComboTO>(0);

			// Verdadeiro se for Fabricante
			if ("3".equals(idPesquisaPara)) {
				final FabricanteEntityQueryBuilder query = new FabricanteEntityQueryBuilder();
				query.somenteAtivos();

				// Manufacturers come from their repository's combo method, with only active ones
				// requested.
				pesquisaExtra = new FabricanteEntityRepository().getComboTOList(query);
			} else

			// Verdadeiro se for Grupo de Produto
			if ("4".equals(idPesquisaPara)) {
				final GrupoProdutoQueryBuilder query = new GrupoProdutoQueryBuilder();
				query.somenteAtivos();

				// Product groups are read through GrupoProdutoEntityRepository.busca, which
				// returns combo entries directly.
				pesquisaExtra = new GrupoProdutoEntityRepository().busca(query);
			} else

			// Verdadeiro se for Linha de Produto
			if ("5".equals(idPesquisaPara)) {
				final IQueryBuilder query = new QueryBuilder(Linha.class);
				query.somenteAtivos();
				// Product lines use the generic QueryBuilder over the Linha entity, limited to
				// active rows.
				pesquisaExtra = query.getComboList();
			}

			return ModelUtil.configureComboToList(pesquisaExtra, true, true);
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	@Override
	public List<OcorrenciaMultiploTO> buscarOcorrencias(final String descricao, final boolean iniciaCom,
			final String idTipoOcorrencia) throws LogicException {
		// Lists active degenerative occurrences of the aggregate's culture. The type filter is
		// applied only when an id is given, and the description filter is forwarded with the
		// iniciaCom flag.
		final OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.somenteAtivos();

		if (idTipoOcorrencia != null) {
			final Identity<TipoOcorrenciaEntity> tipoOcorrencia = Identity.createFrom(idTipoOcorrencia);
			query.tipoOcorrencia(tipoOcorrencia);
		}

		query.cultura(this.projetoAgricolaAggregate.getCultura());

		query.descricao(descricao, iniciaCom);

		final List<OcorrenciaDegenerativa> ocorrenciasDegenerativa;

		try {
			// DAO failures are rewrapped as LogicException before any transfer object is built.
			ocorrenciasDegenerativa = query.getLista();
		} catch (DAOException e) {
			throw new LogicException(e);
		}

		final List<OcorrenciaMultiploTO> multiplos = new ArrayList<OcorrenciaMultiploTO>(
				ocorrenciasDegenerativa.size());
		for (final OcorrenciaDegenerativa od : ocorrenciasDegenerativa) {
			// Builds one multi-selection TO per entity. The first constructor argument is null,
			// and the numeric ids of the occurrence and its type are turned into strings by
			// concatenation with an empty string. Every entity must have a type.
			final OcorrenciaMultiploTO om = new OcorrenciaMultiploTO(null, od.getIdOcorrenciaDegenerativa() + "",
					od.getDescricao(), od.getTipoOcorrencia().getIdTipoOcorrencia() + "", od.getTipoOcorrencia()
							.getDescricao());

			multiplos.add(om);
		}

		// Sorts ascending by each TO's getOcorrenciaDegenerativa value through compareTo, so that
		// value must be non-null for every entry.
		Collections.sort(multiplos, new Comparator<OcorrenciaMultiploTO>() {

			@Override
			public int compare(final OcorrenciaMultiploTO o1, final OcorrenciaMultiploTO o2) {
				return o1.getOcorrenciaDegenerativa().compareTo(o2.getOcorrenciaDegenerativa());
			}
		});

		return multiplos;
	}



    public List<ProdutoResumoTO> buscarProdutos(String idtipoBusca, String codigo_Descricao,
    		boolean iniciaComCodigoNome, String tipoBuscar,
    		String valorBuscar) throws LogicException, DAOException, WSException
    {
        // Builds the product query, counts the matches, and refuses to fetch when the count
        // exceeds the limit for the current environment. Only then are the summaries loaded from
        // the aggregate repository.
        ProdutoQueryBuilder query = new ProdutoQueryBuilder();
        
        // idtipoBusca "1" filters by code. Any other value, including null, filters by
        // description, with iniciaComCodigoNome forwarded to either filter.
        if ("1".equals(idtipoBusca))
        {
            query.codigo(codigo_Descricao, iniciaComCodigoNome);
        }
        else
        {
            query.descricao(codigo_Descricao, iniciaComCodigoNome);
        }
        // The extra filter needs both values. tipoBuscar 3 filters by manufacturer and 4 by
        // product group; any other value falls to the line filter, so valorBuscar is then read as
        // a line id.
        if (tipoBuscar != null && valorBuscar != null)
        {
        	//fabricante
            if ("3".equals(tipoBuscar))
            {
                Identity<FabricanteEntity> idFabricante = Identity.createFrom(valorBuscar);
                query.fabricante(idFabricante);
            }
            //grupo produto
            else if ("4".equals(tipoBuscar))
            {
                Identity<GrupoProdutoEntity> idGrupoProduto = Identity.createFrom(valorBuscar);
                // The product builder takes the group as a long, while the compendium builder
                // further down takes the Identity itself.
                query.grupoProduto(idGrupoProduto.longValue());
            }
            //linha
            else
            {
                Identity<LinhaEntity> idLinha = Identity.createFrom(valorBuscar);
                query.linha(idLinha);
            }
        }
        // The active filter is added after the other filters, so inactive products are excluded
        // from both the count and the fetch.
        query.somenteAtivos();
        
        // maxResultPesquisa stays 0 when the environment is neither web nor Android. Then any
        // positive count, even 1, exceeds it and the search throws.
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
        int retornoRegistro = new DAOFactory().getDao(Produto.class).getCount(query.getQueryObject());
        int maxResultPesquisa = 0;
        if (ambiente.isWeb())
        {
            // Reads the web limit parameter, which defaults to 1000. Example: 1500 matches against
            // the default limit raise PesquisaMaxResultsException(1000, 1500), and nothing is
            // fetched.
            maxResultPesquisa =ServiceManager
                    .get(IGetParam.class).getInt(
                    "sim3g.web.pesquisas.maximoresultados", 1000);
        }
        else if(ambiente.isAndroid())
        {
            maxResultPesquisa =ServiceManager
                    .get(IGetParam.class).getInt(
                    "sim3g.android.pesquisas.maximoresultados", 1000);
        }
        // The comparison is strictly greater, so a count equal to the limit, 1000 of 1000, is
        // still fetched.
        if (retornoRegistro > maxResultPesquisa)
        {
            throw new PesquisaMaxResultsException(maxResultPesquisa, retornoRegistro);
        }
        
        ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
        List<ProdutoResumoTO> produtos = produtoRepository.busca(query);
        return produtos;
    }

    
    public List<ProdutoResumoTO> buscarProdutosCompendio(String idtipoBusca, String codigo_Descricao,
    		boolean iniciaComCodigoNome, String tipoBuscar,
    		String valorBuscar) throws LogicException, DAOException, WSException
    {
    	try
    	{
	        // Same flow as buscarProducts over the compendium entity: build the filters, count
	        // against the environment limit, then fetch summaries. Repository failures become
	        // LogicException.
	        ProdutoCompendioQueryBuilder query = new ProdutoCompendioQueryBuilder();
	        
	        if ("1".equals(idtipoBusca))
	        {
	            query.codigo(codigo_Descricao, iniciaComCodigoNome);
	        }
	        else
	        {
	            query.descricao(codigo_Descricao, iniciaComCodigoNome);
	        }
	        if (tipoBuscar != null && valorBuscar != null)
	        {	
	        	//fabricante
	            if ("3".equals(tipoBuscar))
	            {
	                Identity<FabricanteEntity> idFabricante = Identity.createFrom(valorBuscar);
	                query.fabricante(idFabricante);
	            }
	            //grupo produto
	            else if ("4".equals(tipoBuscar))
	            {
	                Identity<GrupoProdutoEntity> idGrupoProduto = Identity.createFrom(valorBuscar);
	                query.grupoProduto(idGrupoProduto);
	            }
	            //linha
	            else
	            {
	                Identity<LinhaEntity> idLinha = Identity.createFrom(valorBuscar);
	                query.linha(idLinha);
	            }
	        }
	        query.somenteAtivos();
	    
	        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
	        // Counts through the ProdutoCompendio DAO with the same query object that is used for
	        // the fetch, so the limit check and the result always share one filter set.
	        int retornoRegistro = new DAOFactory().getDao(ProdutoCompendio.class).getCount(query.getQueryObject());
	        int maxResultPesquisa = 0;
	        if (ambiente.isWeb())
	        {
	            maxResultPesquisa =ServiceManager
	                    .get(IGetParam.class).getInt(
	                    "sim3g.web.pesquisas.maximoresultados", 1000);
	        }
	        else if(ambiente.isAndroid())
	        {
	            maxResultPesquisa =ServiceManager
	                    .get(IGetParam.class).getInt(
	                    "sim3g.android.pesquisas.maximoresultados", 1000);
	        }
	        // As in buscarProdutos, a count equal to the limit passes and a larger one throws with
	        // both numbers.
	        if (retornoRegistro > maxResultPesquisa)
	        {
	            throw new PesquisaMaxResultsException(maxResultPesquisa, retornoRegistro);
	        }
	        
	        ProdutoCompendioEntityRepository produtoRepository = new ProdutoCompendioEntityRepository();
	        
	        List<ProdutoResumoTO> produtos;
	        produtos = produtoRepository.buscaProdutoResumoTOList(query);

	        return produtos;
	    }
	    catch (RepositoryException e)
	    {
            throw new com.dorrotec.model.api.exception.LogicException(e);
	    }
    }
    
    public ArrayList<ProdutoResumoTO> buscarProdutos(List<String> idCodigos) throws LogicException
    {
    	try
    	{
	    	// Each string is parsed with new Long, so a non-numeric code throws
	    	// NumberFormatException, which this catch does not handle. Duplicate codes collapse in
	    	// the set. An empty input list gives an empty id set.
	    	Set<Long> PKs = new HashSet<Long>();
	        for (String cod : idCodigos)
	        {
	            PKs.add(new Long(cod));
	        }
	        
	        ProdutoQueryBuilder query = new ProdutoQueryBuilder();
	        // Looks up by primary-key set and keeps only active products, so inactive ids in the
	        // input are silently missing from the result.
	        query.produtoPorCodigo(PKs);
	        query.somenteAtivos();
	        
	        ProdutoAggregateRepository repProduto = new ProdutoAggregateRepository();
	        ArrayList<ProdutoResumoTO> produtos = repProduto.busca(query);
	        
	        return produtos;
    	}
	    catch (RepositoryException e)
	    {
            throw new com.dorrotec.model.api.exception.LogicException(e);
	    }
    }

    public ArrayList<ProdutoResumoTO> buscarProdutosCompendio(List<String> idCodigos) throws LogicException
    {
    	try
    	{
	    	// Same parsing rules as buscarProdutos(List): non-numeric codes throw
	    	// NumberFormatException and duplicates collapse.
	    	Set<Long> PKs = new HashSet<Long>();
	        for (String cod : idCodigos)
	        {
	            PKs.add(new Long(cod));
	        }
	        
	        ProdutoCompendioQueryBuilder query = new ProdutoCompendioQueryBuilder();
	        query.somenteAtivos();
	        // Filters compendium products by id set after the active filter. The summaries come
	        // from the compendium repository.
	        query.idProdutoCompendio(PKs);
	        
	        ProdutoCompendioEntityRepository repProdutoCompendio = new ProdutoCompendioEntityRepository();
	        ArrayList<ProdutoResumoTO> produtos;
	        produtos = repProdutoCompendio.buscaProdutoResumoTOList(query);
			   
	        return produtos;
    	}
	    catch (RepositoryException e)
	    {
            throw new com.dorrotec.model.api.exception.LogicException(e);
	    }
    }

    public List<ComboTO> buscarVariedades(String idCultura) throws Exception
    {
    	// A raw List lets both branches assign a configured combo list. A null culture id yields
    	// the configured empty list.
    	List variedades = null;
    	if( idCultura == null )
    	{
    	    variedades = new ArrayList<ComboTO>(0);
    	    variedades = ModelUtil.configureComboToList(variedades, true, true);
    	}    		
    	else
    	{    	   
    	Identity<CulturaEntity> cultura = Identity.createFrom( idCultura );
        VariedadeQueryBuilder query = new VariedadeQueryBuilder();
        // Only active varieties of the given culture are listed.
        query.somenteAtivos().cultura(cultura);

        	variedades = ModelUtil.configureComboToList(query.getComboList(), true, true);
    	}  
    	
		return variedades;
    }

    public List<ComboTO> buscarSubAreas(Identity<LocalAggregate> idLocal,Identity<ProjetoAgricolaAggregate> idProjetoAgricola) throws Exception
    {   	
    	// This DAO answers, for each sub-area, whether this project already has an area built from
    	// it.
    	IProjetoAgricolaAreaDAO paaDAO = (IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
    	
        LocalQueryBuilder query = new LocalQueryBuilder();
        query.local(idLocal);        
        
    	LocalArea  localArea = null;
        List<ComboTO> areas = new ArrayList<ComboTO>(0);
        List<Local> locais = query.getLista();
        // A transient ProjetoAgricola carrying only the primary key is enough for the DAO lookup
        // by project. The project identity must be non-null for longValue.
        ProjetoAgricola pa = new ProjetoAgricola();
        pa.setPK(idProjetoAgricola.longValue());
        // Only the first local matched by the id is used to obtain the LocalArea. With no local
        // found, the result is the configured empty list.
        if ( locais != null && locais.size() > 0)
        {        	
        	localArea = ObtemLocalAreaPorLocalBO.getLocalArea(locais.get(0));
        }
        if( localArea != null )
        {
        	List localAreaSubAreaList = localArea.getLocalAreaSubAreaList();  
        	if( localAreaSubAreaList != null )
        	{
        		// Capacity is sized to the sub-area count, the largest possible result.
        		areas = new ArrayList<ComboTO>(localAreaSubAreaList.size());
        		Iterator it = localAreaSubAreaList.iterator();
        		
        		while( it.hasNext() )
            	{
        			LocalAreaSubArea lasa = (LocalAreaSubArea)it.next();
            		
        			// Sub-areas already imported into this project are skipped, so the combo
        			// offers only sub-areas not yet used. Each sub-area costs one DAO lookup.
        			ProjetoAgricolaArea paa = paaDAO.busca(lasa,pa);
            		
            		if( paa == null )           		
            			areas.add(new ComboTO(lasa
            					.getIdLocalAreaSubArea(), lasa
            					.getDescricao()));
            	}
        	}        		
        }     
        return ModelUtil.configureComboToList(areas, true, true);
    }
    
    
    public void importarArea(Long idProjetoAgricola, Long idLocalAreaSubArea) throws Exception
    {
    	// Pega a instancia de LocalAreaSubArea que dá origem ao import
    	LocalAreaSubArea lasa = buscarLocalAreaSubArea(idLocalAreaSubArea);
    	ProjetoAgricola projeto;
    	
    	// Busca o projeto agricola pela PK
    	IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
    	// Loads the persistent project by primary key, which the DAO needs to test for an existing
    	// import of this sub-area.
    	projeto = (ProjetoAgricola) dao.findByPk(idProjetoAgricola); 
    	   	
    	// Buscar no banco se este Projeto_Agricola_Area com LocalAreaSubArea origem 
    	IProjetoAgricolaAreaDAO paaDAO = (IProjetoAgricolaAreaDAO)DAOFactory.getDao(ProjetoAgricolaArea.class);
    	// A non-null result means this sub-area was already imported into the project, and the
    	// method then does nothing at all, with no listener call.
    	ProjetoAgricolaArea paa = paaDAO.busca(lasa,projeto);
    	
        ProjetoAgricolaAreaTO to = new ProjetoAgricolaAreaTO();            
    	if ( paa == null )
    	{    	
    		// Preencher o TO com o LocalAreaSubArea
    		to.setTamanho(lasa.getTamanhoArea());
    		to.setDescricaoArea(lasa.getDescricao());
    		to.setPontos(toPontoGpsTO(lasa.getPontoGpsArea()));
    		// The origin id is passed to criarArea, which records it on the new area through
    		// alterarLocalAreaSubAreaOrigem.
    		to.setIdLocalAreaSubAreaOrigem(String.valueOf(idLocalAreaSubArea));
    	
    		// mandar TO para método que cria uma área
    		criarArea(to,false,false);
    		// criarArea with both flags false, then adicionarArea, the same pair that
    		// adicionarArea(ProjetoAgricolaAreaTO) uses. Seed and financing data are therefore
    		// cleared on the new area.
    		adicionarArea();
    		
    		// The key of the area just added, which is still the area in edition, picks the GPS
    		// target for the copied points.
    		String chave = projetoAgricolaAggregate.getAreaEdicao().getId().toString();
    		
    		// Copies the sub-area's outline onto the new area through the same helper used for
    		// manual GPS edits, then sends the stored points to the listener.
    		IPontoGPSArea pontos = getPontoGPSArea(chave,null,TipoPontoGPSArea.PROJETO_AGRICOLA_AREA);
			adicionarPontoGPS(pontos, to.getPontos(), chave);
    		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
    	}
        
    }
    
    /**
     * Converts stored GPS points to transfer objects, keeping altitude, latitude, longitude and
     * point order. A null PontoGpsArea gives an empty list. Each coordinate getter must return a
     * non-null value for doubleValue.
     */
    private List<PontoGpsTO> toPontoGpsTO(PontoGpsArea pontoGpsArea)
    {
    	List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
    	if( pontoGpsArea !=  null )
    	{
    		Iterator<?> it = pontoGpsArea.getPontoGpsList().iterator();
    		
    		while( it.hasNext() )
    		{
    			PontoGps pontoGps = (PontoGps)it.next();
    			PontoGpsTO ponto = new PontoGpsTO();
    			ponto.setAltitude(pontoGps.getAltitude().doubleValue());
    			ponto.setLatitude(pontoGps.getLatitude().doubleValue());
    			ponto.setLongitude(pontoGps.getLongitude().doubleValue());
    			ponto.setOrdem(pontoGps.getOrdemPonto());
    			pontos.add(ponto);
    		}
    	}
    	return pontos;    
    }
    
    public List<ComboTO> buscarSubAreas() throws Exception
    {
    	// Uses the aggregate's local and id, so a loaded aggregate with a non-null id is required.
    	return buscarSubAreas(this.projetoAgricolaAggregate.getLocal(),this.projetoAgricolaAggregate.getId());
    }
 
    public LocalAreaSubArea buscarLocalAreaSubArea(Long id) throws Exception
    {
    	// Filters on the idLocalAreaSubArea field and returns the first match, or null when
    	// nothing or a null list comes back.
    	LocalAreaSubAreaQueryBuilder query = new LocalAreaSubAreaQueryBuilder();
        query.field("idLocalAreaSubArea",id);
        
        List<LocalAreaSubArea> list = query.getLista();
        return ( list != null && list.size() > 0) ? list.get(0) : null;
    }

    public List<ComboTO> buscarVariedades() throws Exception
    {
    	// Reuses the culture identity's string form as the id string for the overload, so the
    	// aggregate must have a culture.
    	return buscarVariedades(this.projetoAgricolaAggregate.getCultura().toString());
    }

    public List<ComboTO> buscarNiveisTecnologicos() throws Exception
    {
        // Only active technology levels, configured with both flags true.
        NivelTecnologicoQueryBuilder query = new NivelTecnologicoQueryBuilder();
        query.somenteAtivos();
        
        List<ComboTO> niveis = ModelUtil.configureComboToList(query.getComboList(), true, true);
        return niveis; 
    }

    public List<ComboTO> buscarTipoPlantio() throws Exception
    {
        IQueryBuilder query = new QueryBuilder(TipoPlantio.class);
        query.somenteAtivos();
        
        List<ComboTO> tiposPlantio = ModelUtil.configureComboToList(query.getComboList(), true, true);
        return tiposPlantio;
    }    
 
    public List<ComboTO> buscarUnidadeMedidaComFatorConversao(Long idUnidadeMedidaProduto) throws Exception
    {
        List<ComboTO> unidadeMedidasList = new ArrayList<ComboTO>(0);
        // The product's own unit must exist, because the result of buscarUnidadeMedida is
        // dereferenced right away. It becomes the first entry.
        UnidadeMedidaTO unidadeMedidaProduto = buscarUnidadeMedida(idUnidadeMedidaProduto);
        
        unidadeMedidasList.add(new ComboTO(unidadeMedidaProduto.getId(), unidadeMedidaProduto.getDescricao()));
        
        ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
        
        // Lists every conversion whose origin is the product's unit. Each destination unit is
        // appended after the product's own unit.
        queryCUM.unidadeMedidaOrigem(idUnidadeMedidaProduto);
        
        List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
        
        for(ConversaoUnidadeMedida item : conversaoUM)
        {
            unidadeMedidasList.add(new ComboTO(item.getUnidadeMedidaDestino().getPK(), item.getUnidadeMedidaDestino().getDescricao()));
        }
        
        
        // The third argument is false, as in buscarCulturas(String).
        unidadeMedidasList = ModelUtil.configureComboToList(unidadeMedidasList, true, false);
        return unidadeMedidasList;
        
    }
    
    /**
     * Returns the first conversion for the exact origin and destination pair, copied into a TO
     * with factor, unit ids, destination description and pk. With none, it returns null.
     */
    public ConversaoUnidadeMedidaTO buscaConversaoUnidadeMedida(Long idUnidadeMedidaOrigem, Long idUnidadeMedidaDestino) throws Exception
    {
        ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
        queryCUM.unidadeMedidaOrigem(idUnidadeMedidaOrigem);
        queryCUM.unidadeMedidaDestino(idUnidadeMedidaDestino);
        
        List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
        ConversaoUnidadeMedidaTO conversaoUnidadeMedidaTO;
        if ( conversaoUM.size() > 0 )
        {
            ConversaoUnidadeMedida item = conversaoUM.get(0);
            conversaoUnidadeMedidaTO = new ConversaoUnidadeMedidaTO();
            conversaoUnidadeMedidaTO.setDescricaoUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getDescricao());
            conversaoUnidadeMedidaTO.setFatorConversao(item.getFatorConversao());
            conversaoUnidadeMedidaTO.setIdUnidadeMedidaDestino(item.getUnidadeMedidaDestino().getPK());
            conversaoUnidadeMedidaTO.setIdUnidadeMedidaOrigem(item.getUnidadeMedidaOrigem().getPK());
            conversaoUnidadeMedidaTO.setPk(item.getPK());
        }
        else
        {
            conversaoUnidadeMedidaTO = null;
        }
        return conversaoUnidadeMedidaTO;
    }
    
    // Busca unidade de medida por PK
    
    public UnidadeMedidaTO buscarUnidadeMedida(Long pk) throws Exception{
        
        UnidadeMedidaEntityRepository unidadeMedidaEntityRepository = new UnidadeMedidaEntityRepository();
        // getByPk returns null for an unknown key, and then this method also returns null instead
        // of throwing.
        UnidadeMedidaEntity unidadeMedidaEntity = unidadeMedidaEntityRepository.getByPk(pk);
        
        UnidadeMedidaTO unidadeMedidaTO;
        if (unidadeMedidaEntity!=null)
        {
            unidadeMedidaTO = new UnidadeMedidaTO();
            unidadeMedidaTO.setId(unidadeMedidaEntity.getId().longValue());
            unidadeMedidaTO.setDescricao(unidadeMedidaEntity.getDescricao());
            unidadeMedidaTO.setSglUnidadeMedida(unidadeMedidaEntity.getSglUnidadeMedida());
            unidadeMedidaTO.setIdnAtivo(unidadeMedidaEntity.getSituacao());
        }
        else
        {
            unidadeMedidaTO = null;
        }
       
        return unidadeMedidaTO;
    }
    
    
    public ComboTO getUsuarioComboTO(long idUsuario) throws Exception
    {
        // Reads only a combo entry, meaning id and label, for the user identity built from the
        // long id.
        Identity<UsuarioEntity> pkUsuario = Identity.createFrom(idUsuario);
        UsuarioEntityRepository usuarioEntityRepository = new UsuarioEntityRepository();
        ComboTO usuarioComboTO = usuarioEntityRepository.getUsuarioComboTO(pkUsuario);
        return usuarioComboTO;
    }
       
    public List<ComboTO> buscarBancos() throws Exception
    {
        ParceiroBancoQueryBuilder query = new ParceiroBancoQueryBuilder();
        query.somenteAtivos();
        
        query.getQueryObject();
        BancoEntityRepository bancoEntityRepository = new BancoEntityRepository();
        // Active bank partners through BancoEntityRepository, configured with both flags true.
        List<ComboTO> bancos = ModelUtil.configureComboToList(bancoEntityRepository.getComboTOList(query), true, true);
        return bancos;
    }
    
    public List<ComboTO> buscarAgenciaBancaria(String idBanco) throws Exception
    {
        List<ComboTO> agencias = new ArrayList<ComboTO>(0);
        // A null or empty bank id skips the query and yields the configured empty list.
        if (idBanco != null && !idBanco.equals(""))
        {
            LocalQueryBuilder queryLocal = new LocalQueryBuilder(); 
            // Agencies are active locals of the bank partner with local type code AGB. The bank id
            // must parse as a long, because new Long throws otherwise.
            queryLocal.cliente(new Long(idBanco));
            queryLocal.tipoLocal("AGB");
            queryLocal.somenteAtivos();
            
            queryLocal.getQueryObject();
            
            LocalAggregateRepository repository = new LocalAggregateRepository();
            agencias = repository.buscaComboTo(queryLocal);
            
        }
        agencias = ModelUtil.configureComboToList(agencias, true, true);
        return  agencias;
        
    }    
    
    public void atualizarAgenciasBancarias(String idBanco) throws Exception
    {
        // Loads the agency list and pushes it to the listener. alterarFinanciamentoBanco calls
        // this once a bank is set on the area in edition.
        List<ComboTO> agencias =buscarAgenciaBancaria(idBanco);
        listener.atualizarProjetoAgrAreaAgenciasBancarias(agencias);
    }
    
	
	
	
	
	public List<ComboTO> buscarUnidades(String idUsuario) throws LogicException {
		try {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			FilialQueryBuilder query = new FilialQueryBuilder();
			// Filters branches by user with the flag true. Repository failures become
			// LogicException.
			query.usuario(usuario, true);
			return ModelUtil.configureComboToList(new FilialEntityRepository().getListPorQueryBuilder(query), true, true);
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	
	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarClasseSemente() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoClasseSemente.class);
		query.somenteAtivos();
		List<ComboTO> classesSemente = query.getComboList();
		return ModelUtil.configureComboToList(classesSemente, true, true);
	}
	
	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarTipoSituacaoSemente() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoSituacaoSemente.class);
		query.somenteAtivos();
		List<ComboTO> tiposSituacao = query.getComboList();
		return ModelUtil.configureComboToList(tiposSituacao, true, true);
	}
	

	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarTipoIrrigacao() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoIrrigacao.class);		
		query.somenteAtivos();
		List<ComboTO> retorno = query.getComboList();		
		return ModelUtil.configureComboToList(retorno,true,true);
	}
	
	public List<ProdutividadeCustoTO> buscarParametroProdutividade(String idUsuario) throws LogicException {
		try {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			ProdutividadeCustoQueryBuilder query = new ProdutividadeCustoQueryBuilder();
			query.somenteAtivos();
			query.usuario(usuario.longValue());
			// Filters productivity and cost parameters by user, the aggregate's culture and
			// today's date, active ones only. The user id must be parseable by
			// Identity.createFrom.
			query.cultura(projetoAgricolaAggregate.getCultura().longValue()).vigencia(DateUtil.newDate());
			return new ProdutividadeCustoEntityRepository().getProdutividadeCustoTO(query);
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public List<ProdutividadeCustoTO> buscarParametroProdutividade(String idUsuario,String idCultura) throws LogicException {
		try {
			List<ProdutividadeCustoTO> list;
			// A null culture gives an empty list without querying. Otherwise the filters match the
			// overload above, except that the culture comes from the argument.
			if (idCultura == null) {
				list = new ArrayList<ProdutividadeCustoTO>(0);
			}else{
					Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
					ProdutividadeCustoQueryBuilder query = new ProdutividadeCustoQueryBuilder();
					query.somenteAtivos();
					query.usuario(usuario.longValue()); 
					query.cultura(Identity.createFrom(idCultura).longValue());
					query.vigencia(DateUtil.newDate());
					list = new ProdutividadeCustoEntityRepository().getProdutividadeCustoTO(query); 
				}
			
			return list;
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public ClienteLocalTO getClienteLocal() throws LogicException {
		return projetoAgricolaAggregate.getClienteLocalTO();
	}
	
	public ClienteLocalTO getClienteLocal(String idCliente,String idLocal) throws LogicException {
		try {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			// Both lookups must find a record. The client combo's long id becomes the first
			// constructor argument of ClienteLocalTO.
			ComboTO clienteTO = new ClienteEntityRepository().getComboTOList(cliente);
			ComboTO localTO = new LocalAggregateRepository().getLocalComboTO(local);
			ClienteLocalTO to = new ClienteLocalTO(clienteTO.getIdLong(), clienteTO, localTO);
			return to;
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public List<RomaneioEntregaTO> buscarRomaneiosEntrega(String idRomaneio) throws LogicException {
		try {
			// A null shipment id gives an empty list. Otherwise the romaneio repository returns
			// the delivery entries.
			return idRomaneio == null ? new ArrayList<RomaneioEntregaTO>(0) : new RomaneioEntityRepository().getRomaneioEntregaTOList(idRomaneio);		
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public Boolean isCulturaCafe() throws LogicException {
		return projetoAgricolaAggregate.isCulturaCafe();
	}
	
	public ProjetoAgricolaTO getProjetoAgricola() throws Exception{
		// Returns null when the project was removed, instead of failing.
		return projetoAgricolaAggregate != null ? projetoAgricolaAggregate.getProjetoAgricolaTO() : null;
	}
	
	public void removerProjetoAgricola(String idProjetoAgricola) throws LogicException {
		// Validate.notNull rejects a null id before any lookup. The id must also parse as a long
		// for the movement check below.
		Validate.notNull(idProjetoAgricola, "Id do projeto agricola não pode ser nulo");
		Identity<ProjetoAgricolaAggregate> projetoIdentity = Identity.createFrom(idProjetoAgricola);
		try {
			// The string "projetoagricola" selects the project-level message keys in
			// validaDonoArea and validaExclusaoAreaComMovimento. Any failure there or in the
			// removal service is wrapped in LogicException, and the field is then left unchanged.
			permiteRemoverAreaComMovimentacao(Long.parseLong(idProjetoAgricola), "projetoagricola");
			IRemoverProjetoAgricola removerProjeto = ServiceManager.get(IRemoverProjetoAgricola.class);
			removerProjeto.remover(projetoIdentity);
		} catch (Exception e) {
			throw  new LogicException(e);
		}
		// Set to null only after a successful removal. removerArea reads the project id before
		// calling this for that reason.
		projetoAgricolaAggregate = null;
	}
	
	public void permiteRemoverAreaComMovimentacao(long id, String remove) throws Exception {
		// Needs a logged-in session. Its user defines the hierarchy used for the ownership check.
		ILoginController loginController = ServiceManager.get(ILoginController.class);
	    long idUsuario = loginController.getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
	    
	    Identity<UsuarioEntity> usuarioEntity = Identity.createFrom(idUsuario);
	     
	    IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
	    ProjetoAgricola projetoAgricola = (ProjetoAgricola) dao.findByPk(id);
	    // The project must exist, because its area list is read directly from the loaded entity.
	    List<ProjetoAgricolaArea> projetoAgricolaAreaList = projetoAgricola.getProjetoAgricolaAreaList();
	     
	    // Ownership is checked before movements, so a user outside the hierarchy gets the
	    // ownership message even when movements also exist.
	    validaDonoArea(usuarioEntity, remove, projetoAgricolaAreaList);
	    validaExclusaoAreaComMovimento(remove, projetoAgricolaAreaList);
	  }
	
	public void validaDonoArea(Identity<UsuarioEntity> identity, String remove, List<ProjetoAgricolaArea> areas) throws Exception {
	    
	    // The query builder returns the ids of users in the hierarchy of the given user. Whether
	    // that set includes the user is decided by the builder.
	    UsuarioQueryBuilder query = new UsuarioQueryBuilder().hierarquia(identity);
	    
	    Set<Long> idsSub = query.getIds();
	    Set<Long> usuarios = new HashSet<Long>();
	    
	    // Areas without a user are ignored, and duplicate owners collapse in the set, so each
	    // owner is checked once.
	    for (ProjetoAgricolaArea area : areas){
	      Usuario user = area.getUsuario();
	      if(user != null){
	        usuarios.add(user.getPK());
	      }
	    }
	     
	    // The first owner not in the hierarchy raises a WSException. Its key depends on remove:
	    // "projetoagricola", "area", or any other value for the generic permission message.
	    for(Long userPK : usuarios){
	      if(!idsSub.contains(userPK)){
	          if (remove.equals("projetoagricola")) { 
	            throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.dono");
	          } 
	          else if (remove.equals("area")) { 
	            throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.dono");
	          } 
	          else {
	            throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
	          } 
	      }
	    }
	  }
	
	public void validaExclusaoAreaComMovimento(String remove, List<ProjetoAgricolaArea> areas) throws Exception {
	    boolean permiteExclusao;
	    // Movements are any child records found by existeMovimentosArea over all the given areas.
	    boolean existeMovimentacao = existeMovimentosArea(areas);
	     
	    if (!existeMovimentacao){
	      permiteExclusao = true;
	    } 
	    else {
	      permiteExclusao = false;
	    } 
	    
	    // With movements present, the parameter
	    // sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento, default false, can still allow
	    // the removal.
	    if (!permiteExclusao) {
	     permiteExclusao = ServiceManager.get(IGetParam.class).getBoolean("sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento", false);
	    }
	    
	    // Throws only when movements exist and the parameter did not allow removal. The message
	    // key is chosen by remove, as in validaDonoArea.
	    if(existeMovimentacao && !permiteExclusao){
	      if (remove.equals("projetoagricola")) { 
	        throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.com.vinculos");
	      }
	      else if (remove.equals("area")) {
	        throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.com.vinculos");
	      }
	      else{
	        throw new WSException("standard.agricola.mensagem.remover.area.com.movimentacao");
	      } 
	    }
	  }
	
	public boolean existeMovimentosArea(List<ProjetoAgricolaArea> areas) throws Exception {
	    boolean temMovimentacao = false;
	    // Area primary keys are collected into a set that all five child queries share.
	    Set<Long> idsArea = new HashSet<Long>();
	     
	    for(ProjetoAgricolaArea area : areas){
	      idsArea.add(area.getPK());
	    }
	     
	    // Checks five kinds of child record in turn: estimates, identified occurrences,
	    // recommended products, applied products and services. Because || short-circuits, once one
	    // kind is found the later queries are skipped. Example: with estimates present, the other
	    // four counts never run.
	    temMovimentacao = containsChildrens(new EstimativaProducaoQueryBuilder(), idsArea);
	     
	    if((temMovimentacao) || (containsChildrens(new OcorrenciaIdentificadaQueryBuilder(), idsArea))) {
	      temMovimentacao = true;
	    }
	    else{
	      temMovimentacao = false;
	    } 
	     
	    if((temMovimentacao) || (containsChildrens(new ProdutoRecomendadoQueryBuilder(), idsArea))) {
	      temMovimentacao = true;
	    } 
	    else{
	      temMovimentacao = false;
	    } 
	     
	    if((temMovimentacao) || (containsChildrens(new ProdutoAplicacaoQueryBuilder(), idsArea))) {
	      temMovimentacao = true;
	    } 
	    else{
	      temMovimentacao = false;
	    } 
	     
	    if((temMovimentacao) || (containsChildrens(new ServicoRealizadoQueryBuilder(), idsArea))){
	      temMovimentacao = true;
	    } 
	    else{
	      temMovimentacao = false;
	    } 
	    
	    return temMovimentacao;
	  }
	
	@SuppressWarnings("rawtypes")
	protected boolean containsChildrens(IProjetoAgricolaCacheQuery query, Set<Long> idsArea) throws Exception {
	    // Any non-zero count over the given area ids means that children exist. The id set is
	    // passed as is, including an empty set.
	    return query.cache(idsArea).getCount().intValue() != 0;
	  }

	
	
	public void gravarProjetoAgricola() throws ValidationException, WSException {
		// Validation runs first, so a ValidationException leaves the repository untouched. The
		// aggregate is added as a whole.
		new ValidarProjetoAgricola(null).isValid(projetoAgricolaAggregate);
		new ProjetoAgricolaAggregateRepository().add(projetoAgricolaAggregate);
	}

	public void clonarProjetoAgricola(ProjetoAgricolaCloneTO clone) throws Exception {
		
		// Begin and commit wrap the clone. If the empty-selection check or clonar throws, the
		// commit is not reached.
		new BeginTransactionBO().execute(null);
			// At least one source project id is required. Otherwise a LogicException with the
			// selection message is thrown inside the open transaction.
			if(clone.getIdsProjetosAgricola() == null || clone.getIdsProjetosAgricola().size() == 0){
				throw new LogicException("projetoagricola.clonagem.alerta.selecao");
			}
			
			ProjetoAgricolaAggregate projetoAgricolaAggregate;
			// The clone works on a newly created aggregate held in a local variable that hides the
			// field, so the facade's current project is not changed by cloning.
			projetoAgricolaAggregate = new ProjetoAgricolaAggregateFactory().createNew();
			projetoAgricolaAggregate.clonar(clone);
			new CommitTransactionBO().execute(null);
	}
	
	/**
	 * Cria a área para projeto agrícola em edição por meio dos dados previamente definidos em um
	 * objeto ProjetoAgricolaAreaTO.
	 * @param area objeto que contém todos os dados necessários para criar uma área para projeto
	 * agrícola
	 * @param semente indica se o objeto ProjetoAgricolaAreaTO populado com as informações da semente
	 * deve ser utilizado.
	 * @param financiada indica se o objeto ProjetoAgricolaAreaTO populado com as informações da
	 * financiada deve ser utilizado.
	 * @throws Exception
	 */
	public void criarArea(ProjetoAgricolaAreaTO area, boolean semente, boolean financiada) throws Exception {
		// A null or blank key becomes "0" through verificaChave before the aggregate creates the
		// area in edition. Every alterar call below then acts on that area, so this step must come
		// first.
		String idArea = verificaChave(area.getChave());
		projetoAgricolaAggregate.criarArea(idArea);
		alterarTamanhoArea(area.getTamanho());
		alterarDescricao(area.getDescricaoArea());
		alterarVariedade(area.getIdVariedade());
		alterarNivelTecnologico(area.getIdNivelTecnologico());
		alterarNumeroArt(area.getNumeroArt());
		// The date setters get false, so the dates are applied as given rather than recalculated.
		// alterarFimColheita has no flag and always notifies all four dates.
		alterarInicioPlantio(area.getInicioPlantio(), false);
		alterarInicioColheita(area.getInicioColheita(), false);
		alterarFimPlantio(area.getFimPlantio(), false);
		alterarFimColheita(area.getFimColheita());
		alterarTipoPlantio(area.getIdTipoPlantio());
		alterarEstagio(area.getIdEstagio());
		alterarTipoIrrigacao(area.getIdTipoIrrigacao());
		alterarLocalAreaSubAreaOrigem(area.getIdLocalAreaSubAreaOrigem());
		alterarEspacamentoLinha(area.getEspacamentoLinha());
		alterarSemeadura(area.getSemeadura());
		alterarStand(area.getStand());
		alterarMetroLinear(area.getMetroLinear());
		alterarPlantas(area.getPlantas());
		alterarCorMapeada(area.getCorAreaMapeada());
		alterarValorCustoMedioArea(area.getValorCustoMedioArea());
		// With a flag false, seed or financing is cleared through the null branch of the helper,
		// which also resets that form in the listener.
		if (semente) {
			adicionarSemente(projetoAgricolaAggregate.getAreaEdicao(), area.getSementeTO());
		} else {
			adicionarSemente(projetoAgricolaAggregate.getAreaEdicao(), null);
		}
		if (financiada) {
			adicionarFinanciada(projetoAgricolaAggregate.getAreaEdicao(), area.getFinaciamentoTO());
		} else {
			adicionarFinanciada(projetoAgricolaAggregate.getAreaEdicao(), null);
		}
		// The listener gets the fully populated area after every field and the seed and financing
		// choices are applied.
		listener.atualizarArea(projetoAgricolaAggregate.getAreaEdicao().getAreaTO());
	}

	public void criarArea(String idArea) throws WSException {
		// Lighter variant: it creates the area in edition from a key and notifies only the area
		// form and its financing form, with no other fields set.
		projetoAgricolaAggregate.criarArea(verificaChave(idArea));
		listener.atualizarArea(projetoAgricolaAggregate.getAreaEdicao().getAreaTO());
		listener.atualizarProjetoAgrAreaFinanciada(projetoAgricolaAggregate.getAreaEdicao().getAreaTO().getFinaciamentoTO());
	}

	/**
	 * Adiciona uma nova área ao projeto agrícola logo após uma área for criada por meio da chamada do método
	 * criarArea().
	 * @see criarArea(String)
	 * @throws Exception
	 */
	public void adicionarArea() throws Exception {
		// The area in edition becomes part of the aggregate. The listener then receives the area,
		// the listing, the combo list and the financing, in that order.
		projetoAgricolaAggregate.adicionarArea(projetoAgricolaAggregate.getAreaEdicao());
		listener.atualizarArea(projetoAgricolaAggregate.getAreaEdicao().getAreaTO());
		listener.atualizarListagemAreas(projetoAgricolaAggregate.getAreasTO());

		listener.atualizarAreas(projetoAgricolaAggregate.getAreasComboTO());
		listener.atualizarProjetoAgrAreaFinanciada(projetoAgricolaAggregate.getAreaEdicao().getAreaTO().getFinaciamentoTO());
	}

	/**
	 * Adiciona ao projeto agrícola em edição uma nova área previamente definida em um objeto ProjetoAgricolaAreaTO.
	 * Internamente, este método aciona o método criarArea() seguido de adicionarArea().
	 * @see criarArea(String)
	 * @see adicionarArea()
	 * @throws Exception
	 */
	public void adicionarArea(ProjetoAgricolaAreaTO areaTO) throws Exception {
		// Creates the area with seed and financing cleared and adds it immediately.
		criarArea(areaTO, false, false);
		adicionarArea();
	}

	public void removerArea(String idArea, String idUsuario) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		projetoAgricolaAggregate.removerArea(idArea, usuario);
		// When the last area is removed, the whole project is removed and the listener is told by
		// project id. Otherwise only the listing and the combo list are refreshed.
		if (projetoAgricolaAggregate.getAreas().isEmpty()) {
			// The id is captured before removal, because removerProjetoAgricola sets the aggregate
			// field to null on success.
			String idProjeto = projetoAgricolaAggregate.getId().toString();
			removerProjetoAgricola(idProjeto);
			listener.projetoAgricolaRemovido(idProjeto);
		} else {
			listener.atualizarListagemAreas(projetoAgricolaAggregate.getAreasTO());
			listener.atualizarAreas(projetoAgricolaAggregate.getAreasComboTO());
		}
	}
	
	public List<ResumoAreaTO> getResumoProjetoAgricolaAreaTO(List<String> idAreas) throws Exception {
		List<ResumoAreaTO> resumosAreaTOList = new ArrayList<ResumoAreaTO>(0);
		// A null list means every area of the aggregate. The copy is made before the cache is
		// built so that both use the same ids.
		if( idAreas == null ) {
			idAreas = new ArrayList<String>(projetoAgricolaAggregate.getIdAreas());
		}
		ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
		// One cache is loaded with occurrences and products for all the areas. Each area then
		// builds its summary from it, and unknown ids are skipped.
		cache.loadOcorrencia().loadProduto();
		for (String idArea : idAreas) {
			ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
			if( areaEntity != null ) {
				resumosAreaTOList.add(areaEntity.getResumoTO(cache));
			}
		}
		
		// The cache is emptied and a collection is requested once all summaries are built, since
		// the summaries no longer need the cached data.
		cache.cleanAll(); //Limpa o cache
		System.gc(); //Aciona o coletor de lixo
		return resumosAreaTOList;
	}
	
	public List<ProjetoAgricolaAreaDivisaoTO> dividirArea(String idArea, BigDecimal divisor) throws LogicException {
		// A zero divisor is refused with a message key before the area is touched. The divisor
		// must be non-null for compareTo.
		if( divisor.compareTo(DecimalUtils.zero()) == 0 ) {
			throw new LogicException("projetoagricola.validation.dividir.area.zero");
		}
		ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
		List<ProjetoAgricolaAreaDivisaoTO> list;
		if( areaEntity != null ) {
			// Only a simulation: the listener shows the proposed splits, and the aggregate changes
			// only in confirmarDivisao.
			list = areaEntity.simularDivisaoArea(divisor);
			listener.atualizarDivisaoArea(list);
		}
		else {
			list = new ArrayList<ProjetoAgricolaAreaDivisaoTO>(0);
		}
		
		return list;
	}


	
	public void validarTamanhoAreaDivisao(String idArea, List<ProjetoAgricolaAreaDivisaoTO> novasAreas) throws TamanhoAreaMaiorAreaOriginalException, LogicException{
		 // Validation applies only to an existing area. An unknown id passes silently.
		 ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
		 if (areaEntity != null) {
			 areaEntity.validarDividisaoArea(novasAreas);
		 }
	}

	public void confirmarDivisao(String idArea, List<ProjetoAgricolaAreaDivisaoTO> novasAreas, boolean validarDivisaoArea) throws TamanhoAreaMaiorAreaOriginalException, ValidationException, WSException, Exception {
		

		// Drops the original area from the selection, adds each split to the aggregate and to the
		// selection, saves the selection, then removes the original from the aggregate and
		// notifies the listener.
		ProjetoAgricolaAreaEntity areaOriginalEntity = projetoAgricolaAggregate.getArea(idArea);
		List<ProjetoAgricolaAreaTO> areaSelecionadas = projetoAgricolaAggregate.getAreasSelecionadas();
		for (ProjetoAgricolaAreaTO area : areaSelecionadas) {
			// The list is changed inside a for-each loop and followed at once by break, so the
			// iterator is never advanced after the change.
			if (area.getChave().equals(idArea)){
				areaSelecionadas.remove(area);
				break;
			}
		}
		
		
		// Validation against the original size is optional. With false, the splits are accepted as
		// given.
		if(validarDivisaoArea){
			if (areaOriginalEntity != null){
				areaOriginalEntity.validarDividisaoArea(novasAreas);
			}
		}
		
		// Divide a área
		for (ProjetoAgricolaAreaDivisaoTO divisaoTO : novasAreas) {
			// Each split carries its own technology level and stage, and keeps or drops estimates,
			// operations, leases and GPS mapping according to its four flags.
			Identity<NivelTecnologicoEntity> nivel = Identity.createFrom(divisaoTO.getIdNivelTecnologico());
			Identity<EstagioEntity> estagio = Identity.createFrom(divisaoTO.getIdEstagio());
			
			ProjetoAgricolaAreaEntity areaNovaEntity = null;
			// With an unknown original id, no split is created and the loop only builds
			// identities.
			if(areaOriginalEntity != null){
				areaNovaEntity = areaOriginalEntity.dividirArea(nivel, estagio, divisaoTO.getTamanhoArea(), divisaoTO.getDescricaoArea(), divisaoTO.isManterEstimativas(), divisaoTO.isManterOperacoes(), divisaoTO.isManterLocacoes(), divisaoTO.isManterMapeamentoGps());
			}
			
			if(areaNovaEntity != null){
				projetoAgricolaAggregate.adicionarArea(areaNovaEntity);
			
				areaSelecionadas.add(areaNovaEntity.getAreaTO());
			}
		}
		
		// The saved selection now names the new areas instead of the original.
		selecionarAreasTO(areaSelecionadas);
		
		// The original is removed only after its splits are added to the aggregate.
		if (areaOriginalEntity != null) {
			projetoAgricolaAggregate.removerArea(areaOriginalEntity);
		}
		
		listener.atualizarListagemAreas(projetoAgricolaAggregate.getAreasTO());
		listener.atualizarAreas(projetoAgricolaAggregate.getAreasComboTO());
		
		// The selection is read back from the aggregate, and only its keys are sent to the
		// listener.
		ArrayList<String> areasSelecionadas = new ArrayList<>();
		for (ProjetoAgricolaAreaTO a : getAreasSelecionadasCroqui()) {
			areasSelecionadas.add(a.getChave());
		}
		listener.atualizarAreasSelecionadas(areasSelecionadas);
	}
	
	private void selecionarAreasTO(List<ProjetoAgricolaAreaTO> areaSelecionadas) throws Exception {
		List<ComboTO> areaSelecionadaComboTO = new ArrayList<>();
		// Converts area transfer objects to key and description combo entries for
		// setAreasSelecionadas.
		for (ProjetoAgricolaAreaTO area : areaSelecionadas) {
			areaSelecionadaComboTO.add(new ComboTO(area.getChave(), area.getDescricaoArea()));
		}
		
		projetoAgricolaAggregate.setAreasSelecionadas(areaSelecionadaComboTO);
	}
	
	public BigDecimal getTamanhoTotalAreas(){
		return projetoAgricolaAggregate.getTamanhoTotalAreas();
	}
	
	public BigDecimal getTamanhoTotalArea(List<String> idAreas){
		// Sums the sizes of the listed areas that exist. A null list or unknown ids add nothing.
		// Example: areas of 10.5 and 4.5 plus an unknown id give 15.0.
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		
		if (idAreas != null) {
			for (String idArea : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
				
				if (areaEntity != null) {
					tamanhoTotal = DecimalUtils.somar(tamanhoTotal, areaEntity.getTamanhoArea());
				}
			}
		}
		
		return tamanhoTotal;
	}
	
	public void alterarValorCustoMedioArea(BigDecimal valorCustoMedioArea) throws LogicException{
		// The listener is notified with the value passed in, before the area in edition is
		// changed.
		listener.atualizarInvestimento(valorCustoMedioArea);
		projetoAgricolaAggregate.getAreaEdicao().alterarValorCustoMedioArea(valorCustoMedioArea);
	}
	
	public void alterarTamanhoArea(BigDecimal novoTamanho) throws LogicException{
		// Acts on the area in edition, so criarArea must have run first.
		projetoAgricolaAggregate.getAreaEdicao().alterarTamanhoArea(novoTamanho);
	}
	
	public void rollbackInformacoes(){
		// Delegates the undo of the edited fields to the area in edition.
		projetoAgricolaAggregate.getAreaEdicao().rollbackInformacoes();
	}
	
	public void alterarDescricao(String novaDescricao) throws LogicException{
		
		projetoAgricolaAggregate.getAreaEdicao().alterarDescricaoArea(novaDescricao);
	}

	public void alterarVariedade(String idVariedade) throws LogicException {
		// Blank ids are handled by Identity.createFrom. The same pattern is used by the other
		// identity setters here.
		Identity<VariedadeEntity> variedade = Identity.createFrom(idVariedade);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarVariedade(variedade);
	}
	
	public void alterarNivelTecnologico(String idNivel) throws LogicException{
		Identity<NivelTecnologicoEntity> nivel = Identity.createFrom(idNivel);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarNivelTecnologico(nivel);
		
		if(projetoAgricolaAggregate.getAreaEdicao().getNivelTecnologico() != null){
			projetoAgricolaAggregate.getAreaEdicao().getNivelTecnologico().toString();
		}
		
		// The listener receives the id string passed in, not a value read back from the area.
		listener.atualizarNivelTecnologico(idNivel);
	}
	
	public void alterarNumeroArt(String numeroART) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarNumeroART(numeroART);
	}
	
	public void alterarInicioPlantio(Date dataInicio, boolean calcularDatas) throws LogicException, ValidationException{
		
		// With calcularDatas true the area may recompute related dates, so all four dates are sent
		// to the listener. With false, only the changed one is sent.
		if(calcularDatas){
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioPlantio(dataInicio, true);
			
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
			listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
		}else{
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioPlantio(dataInicio, false);
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
		}
		
	}
	
	public void alterarFimPlantio(Date dataFim, boolean calcularDatas) throws LogicException, ValidationException{
		
		// Same pattern as alterarInicioPlantio: the flag decides between notifying all four dates
		// and notifying only the end of planting.
		if(calcularDatas){
			projetoAgricolaAggregate.getAreaEdicao().alterarFimPlantio(dataFim, true);
			
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
			listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
		}else{
			projetoAgricolaAggregate.getAreaEdicao().alterarFimPlantio(dataFim, false);
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
		}
		
	}
	
	public void alterarInicioColheita(Date dataInicio, boolean calcularDatas) throws LogicException, ValidationException{
		
		// Same pattern again, with only the start of harvest notified when calcularDatas is false.
		if(calcularDatas){
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioColheita(dataInicio, true);
			
			listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
			listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
			listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
		}else{
			projetoAgricolaAggregate.getAreaEdicao().alterarInicioColheita(dataInicio, false);			
			listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
		}
		
	}
	
	public void alterarFimColheita(Date dataFim) throws LogicException, ValidationException{
		// Has no recalculation flag, and the listener always receives all four dates read back
		// from the area.
		projetoAgricolaAggregate.getAreaEdicao().alterarFimColheita(dataFim);
		
		listener.atualizarInicioPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getInicio());
		listener.atualziarFimPlantio(projetoAgricolaAggregate.getAreaEdicao().getPlantio().getFim());
		listener.atualziarInicioColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getInicio());
		listener.atualziarFimColheita(projetoAgricolaAggregate.getAreaEdicao().getColheita().getFim());
	}
	
	public void alterarTipoPlantio(String idTipoPlantio) throws LogicException{
		
		Identity<TipoPlantioEntity> tipoPlantio = Identity.createFrom(idTipoPlantio);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarTipoPlantio(tipoPlantio);
	}
	
	public void alterarEstagio(String idEstagio) throws LogicException{
		
		Identity<EstagioEntity> estagio = Identity.createFrom(idEstagio);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarEstagio(estagio);
	}
	
	public void alterarTipoIrrigacao(String idTipoIrrigacao) throws LogicException{
		
		Identity<TipoIrrigacaoEntity> tipoIrrigacao = Identity.createFrom(idTipoIrrigacao);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarTipoIrrigacao(tipoIrrigacao);
	}
	
	private void alterarLocalAreaSubAreaOrigem(String idLocalAreaSubAreaOrigem) throws LogicException{
		
		// Stores the sub-area this area was built from. It is private because only criarArea uses
		// it.
		Identity<LocalAreaSubAreaEntity> localAreaSubArea = Identity.createFrom(idLocalAreaSubAreaOrigem);
		
		projetoAgricolaAggregate.getAreaEdicao().alterarLocalAreaSubAreaEntity(localAreaSubArea);
	}
	
	public void atualizarEstagio(List<String> idAreas, String idEstagio) throws WSException, ValidationException{
		
		// Every id must match an area, since the result of getArea is dereferenced. Each updated
		// area is passed to adicionarArea again.
		Identity<EstagioEntity> estagio = Identity.createFrom(idEstagio);
		
		for (String idArea : idAreas) {
			ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
			areaEntity.alterarEstagio(estagio);
			
			projetoAgricolaAggregate.adicionarArea(areaEntity);
		}
	}
	
	public void alterarEspacamentoLinha(BigDecimal espacamentoLinha) throws LogicException{
		// A change of row spacing can change stand, size and linear meters, so all three are read
		// back for the listener.
		projetoAgricolaAggregate.getAreaEdicao().alterarEspacamentoLinha(espacamentoLinha);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
		listener.atualizarTamanoArea(projetoAgricolaAggregate.getAreaEdicao().getTamanhoArea());
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarEstapamentoRua(BigDecimal espacamentoRua) throws LogicException{
		// Street spacing triggers the same three read-backs as row spacing.
		projetoAgricolaAggregate.getAreaEdicao().alterarEspacamentoRua(espacamentoRua);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
		listener.atualizarTamanoArea(projetoAgricolaAggregate.getAreaEdicao().getTamanhoArea());
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarSemeadura(BigDecimal semeadura) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarSemeadura(semeadura);
	}
	
	public void alterarStand(BigDecimal stand) throws LogicException{
		// Changing stand refreshes only linear meters, and changing linear meters refreshes only
		// stand, mirroring each other.
		projetoAgricolaAggregate.getAreaEdicao().alterarStand(stand);
		
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarMetroLinear(BigDecimal metroLinear) throws LogicException{
		projetoAgricolaAggregate.getAreaEdicao().alterarMetroLinear(metroLinear);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
	}

	public void alterarPlantas(BigDecimal plantas) throws LogicException{
		// A change in the number of plants refreshes stand, size and linear meters.
		projetoAgricolaAggregate.getAreaEdicao().alterarPlantas(plantas);
		
		listener.atualizarStand(projetoAgricolaAggregate.getAreaEdicao().getStand());
		listener.atualizarTamanoArea(projetoAgricolaAggregate.getAreaEdicao().getTamanhoArea());
		listener.atualizarMetroLinear(projetoAgricolaAggregate.getAreaEdicao().getMetroLinear());
	}
	
	public void alterarCorMapeada(String cor) throws LogicException{
		
		projetoAgricolaAggregate.getAreaEdicao().alterarCor(cor);
		
	}

	public List<ComboTO> getAreas() throws Exception{
		// The aggregate's areas as combo entries, configured with the third argument false.
		return ModelUtil.configureComboToList(projetoAgricolaAggregate.getAreasComboTO(), true, false);
		
	}
	
	public List<ProjetoAgricolaAreaTO> getAreasTO() throws LogicException{
		// Returns an empty list once the project has been removed.
		return projetoAgricolaAggregate == null? new ArrayList<ProjetoAgricolaAreaTO>(0) :projetoAgricolaAggregate.getAreasTO();
	}
	
	public ProjetoAgricolaAreaTO getAreaTO(String idArea) throws LogicException{
		ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
		
		return areaEntity != null ? areaEntity.getAreaTO() : null;
	}
	
	public ArrayList<String> getIdAreas() throws LogicException{
		
		ArrayList<String> idAreas = new ArrayList<String>();
		
		// Areas with a null key are skipped, so unsaved areas without a key are not listed.
		for(ProjetoAgricolaAreaTO projetoAgricolaArea : getAreasTO()){
			if(projetoAgricolaArea.getChave() != null){
				idAreas.add(projetoAgricolaArea.getChave());
			}
		}
		
		return idAreas;
	}
	
	public HashMap<String, ArrayList<String>> getProdutoAgricolaPorArea(ArrayList<ProdutoAgricolaTO> produtoAgricolaList, ArrayList<String> idAreas, ProdutoAgricolaTO produtoAgricolaTO) throws LogicException {
		
		// Groups the keys of products whose product id equals produtoAgricolaTO's, by area id.
		// Empty ids or a null reference product give an empty map. Example: two entries of one
		// product in area A and one in area B give A with two keys and B with one.
		HashMap<String, ArrayList<String>> produtoAgricolaPorArea = new HashMap<String, ArrayList<String>>();
		
		if(idAreas != null && idAreas.size() > 0 && produtoAgricolaTO != null){
			for (ProdutoAgricolaTO produtoAgricola : produtoAgricolaList) {
				for (String idArea : idAreas) {
					// Entries with a null key are skipped. getIdArea must be non-null for equals.
					if (produtoAgricola.getChave() != null && produtoAgricola.getIdArea().equals(idArea) 
							&& produtoAgricolaTO.getIdProduto() != null && produtoAgricolaTO.getIdProduto().equals(produtoAgricola.getIdProduto())) {
						ArrayList<String> list = produtoAgricolaPorArea.get(idArea);
						
						if (list == null) {
							list = new ArrayList<String>();
						}
						list.add(produtoAgricola.getChave());
						
						produtoAgricolaPorArea.put(idArea, list);
					}
				}
			}
		}
		
		return produtoAgricolaPorArea;
	}
	
	/**
	 * FINANCIAMENTO
	 * @param areaEntity
	 * @param financiadaTO
	 * @throws LogicException
	 */
	protected void adicionarFinanciada(ProjetoAgricolaAreaEntity areaEntity, ProjetoAgrArFinanciadaTO financiadaTO) throws LogicException{
		
		// Null clears the financed flag and sends an empty TO, so the financing form in the
		// listener is reset.
		if(financiadaTO == null){
			areaEntity.alterarAreaFinanciada(false);
			listener.atualizarProjetoAgrAreaFinanciada(new ProjetoAgrArFinanciadaTO());
		}else{
			String chave = financiadaTO.getChave();
			
			// Blank key becomes "0" and is written back to the TO before the entity is built from
			// it.
			chave = verificaChave(chave);
			
			financiadaTO.setChave(chave);
			
			ProjetoAgrArFinanciadaEntityFactory factory = new ProjetoAgrArFinanciadaEntityFactory();
			ProjetoAgrArFinanciadaEntity areaFinanciada = factory.createNew(financiadaTO);
			
			Identity<BancoEntity> banco = Identity.createFrom(financiadaTO.getIdBanco());
			Identity<LocalBancoEntity> agencia = Identity.createFrom(financiadaTO.getIdAgenciaBancaria());
			
			// Size, value, bank and agency are set on the area before the financing entity is
			// attached.
			areaEntity.alterarFinanciadaTamanhoArea(financiadaTO.getTamanhoArea());
			areaEntity.alterarFinanciadaValor(financiadaTO.getValorArea());
			areaEntity.alterarFinanciadaBanco(banco);
			areaEntity.alterarFinanciadaAgencia(agencia);
			
			areaEntity.adicionarFinanciada(areaFinanciada);
			
			// The TO sent to the listener is read back from the area, not the one passed in.
			ProjetoAgrArFinanciadaTO to = areaEntity.getFinanciada().getProjetoAgrAreFinanciadaTO();
			
			listener.atualizarProjetoAgrAreaFinanciada(to);
			
		}
	}
	
	public void alterarFinanciamentoBanco(String idBanco) throws Exception{
		
		Identity<BancoEntity> banco = Identity.createFrom(idBanco);
		
		// After setting the bank, the listener gets the bank id read back from the area, or null
		// when it was cleared, and the agency combo is reloaded or cleared accordingly.
		projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaBanco(banco);
		
		String idBancoFin = null;
		if(projetoAgricolaAggregate.getAreaEdicao().getBanco() != null){
			idBancoFin = projetoAgricolaAggregate.getAreaEdicao().getBanco().toString();
		
			// carrega agências bancárias
			atualizarAgenciasBancarias(projetoAgricolaAggregate.getAreaEdicao().getBanco().toString());
		}else{
			// Null agency list when no bank is set on the area in edition.
			listener.atualizarProjetoAgrAreaAgenciasBancarias(null);
		}
		
		listener.atualizarProjetoAgrAreaBancoFinanciamento(idBancoFin);
		
	}
	
	public void alterarFinanciamentoAgenciaBancaria(String idAgencia) throws LogicException{

		Identity<LocalBancoEntity> localAgenciaBancaria = Identity.createFrom(idAgencia);
		
		// The listener gets the agency id read back from the area, or null when cleared.
		projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaAgencia(localAgenciaBancaria);
		
		String idAgenciaBancaria = null;
		
		if(projetoAgricolaAggregate.getAreaEdicao().getAgencia() != null){
			idAgenciaBancaria = projetoAgricolaAggregate.getAreaEdicao().getAgencia().toString();
		}
		
		listener.atualizarProjetoAgrAreaAgenciaBancaria(idAgenciaBancaria);
	}
	
	public void alterarFinanciamentoTamanhoArea(BigDecimal tamanho) throws LogicException{
		
		projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaTamanhoArea(tamanho);
		// The size sent back is read from the area after the change.
		listener.atualizarProjetoAgrAreaTamanhoArea(projetoAgricolaAggregate.getAreaEdicao().getFinanciadaTamanhoArea());
	}


    public void alterarFinanciamentoValorFinanciado(BigDecimal valorF) throws LogicException {
        projetoAgricolaAggregate.getAreaEdicao().alterarFinanciadaValor(valorF);
        // The value sent back is read from the area after the change.
        listener.atualizarProjetoAgrAreaValorFinanciado(projetoAgricolaAggregate.getAreaEdicao().getFinanciadaValor());
    }

    @Override
    public void alterarPontoCentral(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) {
        // A new point entity is built from the three coordinates and given the previous point's
        // primary key, or 0 when the area had none, so the replacement keeps the old key. All
        // three coordinates must be non-null.
        PontoGpsEntity pontoCentral = projetoAgricolaAggregate.getAreaEdicao().getPontoCentral();
        long pk = 0L;
        if (pontoCentral != null) {
            pk = pontoCentral.getId().longValue();
        }
        pontoCentral = new PontoGpsEntityFactory().create(latitude.doubleValue(),
                                                          longitude.doubleValue(),
                                                          altitude.doubleValue());
        pontoCentral.alterarPk(pk);
        projetoAgricolaAggregate.getAreaEdicao().alterarPontoCentral(pontoCentral);
    }

    @Override
    public PontoGpsTO getPontoCentral() throws Exception {
        PontoGpsEntity pontoCentral = projetoAgricolaAggregate.getAreaEdicao().getPontoCentral();
        // Returns null when the area in edition has no central point.
        return pontoCentral != null ? pontoCentral.getPontoGPSTO() : null;
    }

    @Override
    public PontoGpsTO getPontoSede() throws Exception {
        // Parses the current project's key as a long, so the project must exist and have a numeric
        // key.
        return new ProjetoAgricolaAggregateRepository().getPontoGpsSede(Long.parseLong(this.getProjetoAgricola()
                                                                                           .getChave()));
    }

    @Override
    public void adicionarEstimativaProducao(List<String> idAreas,
                                            EstimativaProducaoTO estimativaTO,
                                            boolean atualizarEstimativaDiaria) throws EstimativaExistenteException,
                                                                                      AtualizarEstagioException,
                                                                                      Exception {
        // A blank key becomes "0" and is written back to the TO, which is then reused for every
        // area in the loops below.
        String idEstimativa = verificaChave(estimativaTO.getChave());
        estimativaTO.setChave(idEstimativa);
        boolean atualizarEstagio = false;

        List<EstimativaProducaoTO> estimativasTOList = new ArrayList<EstimativaProducaoTO>(0);
        EstimativaProducaoEntityFactory estimativaFactory = new EstimativaProducaoEntityFactory();

        // Validação integrada
        if (!atualizarEstimativaDiaria) {
            // Only when this is not a daily update, a probe entity is validated once and checked
            // against each area before any change, so a failure leaves every area untouched.
            EstimativaProducaoEntity estimativaEntity = estimativaFactory.createNew(estimativaTO);
            new ValidarEstimativaProducao().isValid(estimativaEntity);
            for (String idArea : idAreas) {
                ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
                if (areaEntity != null) {
                    areaEntity.validaAdicionarEstimativa(estimativaEntity, true);
                }
            }
        }

        // Adicionando a estimativa a área(s)
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                try {
                    // The next order is one past the highest existing order in the area. Example:
                    // orders 1, 3 and 2 give 4. An area with no estimates gives 1.
                    List<EstimativaProducaoEntity> estimativaList = new ArrayList<EstimativaProducaoEntity>(areaEntity.getEstimativasProducao());
                    long ordem = 0L;
                    for (EstimativaProducaoEntity estimativa : estimativaList) {
                        ordem = Math.max(estimativa.getOrdem(), ordem);
                    }
                    ordem = ordem + 1;
                    estimativaTO.setOrdem(ordem);

                    // The TO gets this area's size before the entity is built, so each area's
                    // estimate carries its own size.
                    estimativaTO.setTamanhoArea(areaEntity.getTamanhoArea());
                    EstimativaProducaoEntity estimativaEntity = estimativaFactory.createNew(estimativaTO);

                    // Production is recomputed from productivity and the area's size, overriding
                    // any production value in the TO.
                    BigDecimal producao =
                        estimativaEntity.calcularProducao(estimativaTO.getProdutividade(), areaEntity.getTamanhoArea());
                    estimativaEntity.alterarProducao(producao);

                    areaEntity.adicionarEstimativaProducao(estimativaEntity, atualizarEstimativaDiaria, false);
                    estimativasTOList.addAll(areaEntity.getEstimativaTO());
                } catch (AtualizarEstagioException e) {
                    estimativasTOList.addAll(areaEntity.getEstimativaTO());
                    atualizarEstagio = true;
                }
            }
        }
        // The listener gets every estimate of the processed areas, not only the new ones.
        listener.atualizarEstimativas(estimativasTOList);
        if (atualizarEstagio) {
            throw new AtualizarEstagioException();
        }
    }

    @Override
    public void removerEstimativaProducao(String idArea, String idEstimativa, String idUsuario) throws Exception {
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            areaEntity.removerEstimativa(idEstimativa, usuario);
        }
    }

    @Override
    public BigDecimal calcularProducao(List<String> idAreas, BigDecimal produtividade) throws LogicException {
        // Totals the sizes of the listed areas that exist, then a fresh entity computes production
        // from productivity. Example: areas of 10 and 5 give a total of 15.
        BigDecimal totalArea = DecimalUtils.zero();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                totalArea = DecimalUtils.somar(totalArea, areaEntity.getTamanhoArea());
            }
        }
        EstimativaProducaoEntity entity = new EstimativaProducaoEntity();
        return entity.calcularProducao(produtividade, totalArea);
    }

    @Override
    public BigDecimal calcularProdutividade(List<String> idAreas, BigDecimal producao) throws LogicException {
        // Same total as calcularProducao, then productivity is derived from the given production
        // and that total.
        BigDecimal totalArea = DecimalUtils.zero();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                totalArea = DecimalUtils.somar(totalArea, areaEntity.getTamanhoArea());
            }
        }
        EstimativaProducaoEntity entity = new EstimativaProducaoEntity();
        return entity.calcularProdutividade(producao, totalArea);
    }

    @Override
    public List<EstimativaProducaoTO> getEstimativasProducaoTO(List<String> idAreas) throws LogicException {
        List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
        // Null means all areas. Results are sorted by the TO's natural order.
        if (idAreas == null) {
            for (ProjetoAgricolaAreaEntity areaEntity : projetoAgricolaAggregate.getAreas()) {
                estimativas.addAll(areaEntity.getEstimativaTO());
            }
        } else {
            for (String idArea : idAreas) {
                ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
                if (areaEntity != null) {
                    estimativas.addAll(areaEntity.getEstimativaTO());
                }
            }
        }
        Collections.sort(estimativas);
        return estimativas;
    }

    @Override
    public EstimativaProducaoTO getEstimativaProducao(String idArea, String idEstimativa) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        EstimativaProducaoTO estimativaTO;
        if (areaEntity != null) {
            // The estimate must exist in the area, since the returned entity is dereferenced.
            EstimativaProducaoEntity estimativaEntity = areaEntity.getEstimativa(idEstimativa);
            estimativaTO = estimativaEntity.getEstimativaTO();
        } else {
            estimativaTO = null;
        }
        return estimativaTO;
    }

    @Override
    public String getUnidadeMedida(String idCultura) throws LogicException {
        try {
            String s;
            // Returns "--" for a null id, an unknown culture, or a culture without an area unit.
            // Otherwise it returns the area unit's sigla.
            if (idCultura == null) {
                s = "--";
            } else {

                Identity<CulturaEntity> identity = Identity.createFrom(idCultura);

                CulturaEntity cultura = new CulturaEntityRepository().get(identity);
                if (cultura == null) {
                    s = "--";
                } else {
                    if (cultura.getUnidadeMedidaArea() == null) {
                        s = "--";
                    } else {
                        s = cultura.getUnidadeMedidaArea().getSglUnidadeMedida();
                    }
                }
            }
            return s;
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }

    }

    @Override
    public UnidadeMedidaTO getUnidadeMedida() throws LogicException {
        try {
            // The four unit getters read the aggregate's culture through CulturaEntityRepository.
            // They differ only in which unit's TO they return.
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }

    }

    @Override
    public UnidadeMedidaTO getUnidadeMedidaArea() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaAreaTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    @Override
    public UnidadeMedidaTO getUnidadeMedidaEspacamento() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaEspacamentoTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }

    @Override
    public UnidadeMedidaTO getUnidadeMedidaSemeadura() throws LogicException {
        try {
            Identity<CulturaEntity> identity = projetoAgricolaAggregate.getCultura();
            CulturaEntity cultura = new CulturaEntityRepository().get(identity);
            return cultura.getUnidadeMedidaSemeaduraTO();
        } catch (RepositoryException e) {
            throw new LogicException(e);
        }
    }


    @Override
    public void atualizarUltimaEstimativa(List<String> idAreas,
                                          OcorrenciaIdentificadaTO ocorrenciaTO) throws ValidationException,
                                                                                        WSException,
                                                                                        AtualizarEstagioException {
        List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
        boolean atualizarEstagio = false;
        // Applies the same occurrence to the last estimate of every listed area. A stage signal is
        // noted, the estimates are still collected, and it is rethrown once after the listener
        // update.
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                try {
                    areaEntity.atualizarUltimaEstimativa(ocorrenciaTO);
                    estimativas.addAll(areaEntity.getEstimativaTO());
                } catch (AtualizarEstagioException e) {
                    estimativas.addAll(areaEntity.getEstimativaTO());
                    atualizarEstagio = true;
                }
            }
        }
        listener.atualizarEstimativas(estimativas);
        if (atualizarEstagio) {
            throw new AtualizarEstagioException();
        }
    }

    @Override
    public void atualizarUltimaEstimativa(List<String> idAreas,
                                          List<OcorrenciaIdentificadaTO> lista) throws ValidationException,
                                                                                       WSException,
                                                                                       AtualizarEstagioException {
        List<EstimativaProducaoTO> estimativas = new ArrayList<EstimativaProducaoTO>(0);
        boolean atualizarEstagio = false;
        // Each occurrence targets its own area through getIdArea, unlike the overload above, where
        // one occurrence goes to many areas.
        for (int i = 0; i < lista.size(); i++) {
            OcorrenciaIdentificadaTO ocorrenciaTO = lista.get(i);
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(ocorrenciaTO.getIdArea());
            if (areaEntity != null) {
                try {
                    areaEntity.atualizarUltimaEstimativa(ocorrenciaTO);
                    estimativas.addAll(areaEntity.getEstimativaTO());
                } catch (AtualizarEstagioException e) {
                    estimativas.addAll(areaEntity.getEstimativaTO());
                    atualizarEstagio = true;
                }
            }
        }
        listener.atualizarEstimativas(estimativas);
        if (atualizarEstagio) {
            throw new AtualizarEstagioException();
        }

    }

    @Override
    public void adicionarOcorrenciaIdentificada(List<OcorrenciaIdentificadaTO> ocorrencias,
                                                boolean atualizarUltimaEstimativa,
                                                boolean atualizarEstagio) throws ValidationException, WSException,
                                                                                 AtualizarEstagioException,
                                                                                 AtualizarUltimaEstimativaException,
                                                                                 Exception {

        OcorrenciaIdentificadaTO ocorrenciaTO;
        try {
            // The original's zerarChave is set to false before cloning. The clone then serves as a
            // template whose fields are overwritten for each item. If cloning throws, the first TO
            // itself is used and mutated.
            ocorrencias.get(0).setZerarChave(false);
            ocorrenciaTO = (OcorrenciaIdentificadaTO)ocorrencias.get(0).clone();
        } catch (Exception e) {
            ocorrenciaTO = ocorrencias.get(0);
        }

        // Esta parte do código faz o load das imagens
        Set<Long> idsOcorrencia = new HashSet<Long>();
        // Non-zero keys are collected, and the cache loads images for those occurrences with
        // habilitaBuscaNoBanco(false) set beforehand.
        for (OcorrenciaIdentificadaTO ocorrencia : ocorrencias) {
            String chave = this.verificaChave(ocorrencia.getChave());
            if (!chave.equals("0")) {
                idsOcorrencia.add(new Long(chave));
            }
        }
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
        cache.habilitaBuscaNoBanco(false).loadImagensOcorrecia(idsOcorrencia);

        Map<String, String> ocorrenciaPorArea = new HashMap<String, String>();
        String idOcorrencia = verificaChave(ocorrenciaTO.getChave());
        ocorrenciaTO.setChave(idOcorrencia);
        boolean estagio = false;
        boolean ultimaEstimativa = false;
        OcorrenciaIdentificadaEntityFactory factory = new OcorrenciaIdentificadaEntityFactory();
        List<OcorrenciaIdentificadaTO> ocorrenciasTOList = new ArrayList<OcorrenciaIdentificadaTO>(0);
        for (int i = 0; i < ocorrencias.size(); i++) {
            // Only key, degenerative occurrence, type and area come from each item. Size is set
            // from the area, and every other field, images and points included, comes from the
            // template.
            ocorrenciaTO.setChave(ocorrencias.get(i).getChave() != null ? ocorrencias.get(i).getChave() : "0");
            ocorrenciaTO.setIdOcorrenciaDegenerativa(ocorrencias.get(i).getIdOcorrenciaDegenerativa());
            ocorrenciaTO.setIdTipo(ocorrencias.get(i).getIdTipo());
            ocorrenciaTO.setIdArea(ocorrencias.get(i).getIdArea());
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(ocorrenciaTO.getIdArea());
            // Every item must name an existing area. Otherwise Validate.notNull throws with the
            // message shown.
            Validate.notNull(areaEntity, "Area n\u00e3o pode ser null em ocorrencia");

            ocorrenciaTO.setTamanhoArea(areaEntity.getTamanhoArea());

            OcorrenciaIdentificadaEntity entity = factory.createNew(ocorrenciaTO);
            entity.alterarCor(ocorrenciaTO.getCorAreaMapeada());
            entity.alterarPontos(ocorrenciaTO.getPontos());
            try {
                areaEntity.adicionarOcorrenciaIdentificada(entity, atualizarUltimaEstimativa, atualizarEstagio, cache);
                ocorrenciasTOList.add(entity.getOcorrenciaTO());
            } catch (AtualizarUltimaEstimativaException e) {
                ocorrenciasTOList.add(entity.getOcorrenciaTO());
                ultimaEstimativa = true;
            } catch (AtualizarEstagioException e) {
                ocorrenciasTOList.add(entity.getOcorrenciaTO());
                estagio = true;
            }

            // The map is keyed by area id, so several items in one area leave only the last
            // occurrence id there.
            ocorrenciaPorArea.put(areaEntity.getId().toString(), entity.getId().toString());

            // Template images are added to each entity with harvest validation.
            for (ImagemTO imagemTO : ocorrenciaTO.getImagens()) {
                adicionarImagemOcorrenciaIdentificada(entity, imagemTO, true);
            }
        }
        // When both signals occurred, the last-estimate exception is raised before the stage one,
        // so the stage signal is not seen by the caller.
        listener.atualizarOcorrenciasIdentificadas(ocorrenciasTOList, ocorrenciaPorArea);
        if (ultimaEstimativa) {
            throw new AtualizarUltimaEstimativaException();
        }
        if (estagio) {
            throw new AtualizarEstagioException();
        }

    }

    @Override
    public void adicionarOcorrenciaIdentificada(List<String> idAreas,
                                                OcorrenciaIdentificadaTO ocorrenciaTO,
                                                boolean atualizarUltimaEstimativa,
                                                boolean atualizarEstagio) throws ValidationException, WSException,
                                                                                 AtualizarEstagioException,
                                                                                 AtualizarUltimaEstimativaException {


        // The same occurrence TO is applied to every listed area. Its size is replaced by each
        // area's size only when more than one area is given.
        Map<String, String> ocorrenciaPorArea = new HashMap<String, String>();
        String idOcorrencia = verificaChave(ocorrenciaTO.getChave());
        ocorrenciaTO.setChave(idOcorrencia);
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
        boolean estagio = false;
        boolean ultimaEstimativa = false;
        OcorrenciaIdentificadaEntityFactory factory = new OcorrenciaIdentificadaEntityFactory();
        List<OcorrenciaIdentificadaTO> ocorrenciasTOList = new ArrayList<OcorrenciaIdentificadaTO>(0);
        // Adicionando a ocorrência a área(s)
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);

            if (idAreas.size() > 1 && areaEntity != null) {
                ocorrenciaTO.setTamanhoArea(areaEntity.getTamanhoArea());
            }

            OcorrenciaIdentificadaEntity entity = factory.createNew(ocorrenciaTO);
            entity.alterarCor(ocorrenciaTO.getCorAreaMapeada());

            // Each image is added to the entity twice: here without harvest validation, before the
            // area receives the entity, and again at the end of the loop with validation.
            for (ImagemTO imagemTO : ocorrenciaTO.getImagens()) {
                adicionarImagemOcorrenciaIdentificada(entity, imagemTO, false);
            }

            // For an unknown area, the entity is still created and mapped under that area id, but
            // it is attached nowhere.
            if (areaEntity != null) {
                try {
                    areaEntity.adicionarOcorrenciaIdentificada(entity,
                                                               atualizarUltimaEstimativa,
                                                               atualizarEstagio,
                                                               cache);
                    ocorrenciasTOList.addAll(areaEntity.getOcorrenciasIdentificadasTO());
                } catch (AtualizarUltimaEstimativaException e) {
                    ocorrenciasTOList.addAll(areaEntity.getOcorrenciasIdentificadasTO());
                    ultimaEstimativa = true;
                } catch (AtualizarEstagioException e) {
                    ocorrenciasTOList.addAll(areaEntity.getOcorrenciasIdentificadasTO());
                    estagio = true;
                }
            }

            ocorrenciaPorArea.put(idArea, entity.getId().toString());
            // GPS points are copied only for a new occurrence, key "0". The helper uses the TO's
            // area id rather than the loop's id.
            if (idOcorrencia.equals("0")) {
                adicionarPontoGPS(entity, ocorrenciaTO.getPontos(), ocorrenciaTO.getIdArea());
            }

            for (ImagemTO imagemTO : ocorrenciaTO.getImagens()) {
                adicionarImagemOcorrenciaIdentificada(entity, imagemTO, true);
            }
        }
        listener.atualizarOcorrenciasIdentificadas(ocorrenciasTOList, ocorrenciaPorArea);
        if (ultimaEstimativa) {
            throw new AtualizarUltimaEstimativaException();
        }
        if (estagio) {
            throw new AtualizarEstagioException();
        }
    }

	
	@Override
	public void notificarOcorrenciasIdentificadas() throws Exception {
		
		Map<String, String> ocorrenciaPorArea = new HashMap<>();
		List<OcorrenciaIdentificadaTO> ocorrenciasSelecionadas = new ArrayList<>();
		// Gathers the occurrences of the selected areas. The map keeps one entry per area, holding
		// the last occurrence's degenerative id.
		for (ProjetoAgricolaAreaTO area : this.projetoAgricolaAggregate.getAreasSelecionadas()) {
		
			ProjetoAgricolaAreaEntity ar = this.projetoAgricolaAggregate.getArea(area.getChave());
			
			if (ar != null) {
				
				List<OcorrenciaIdentificadaTO> ocorrenciasIdentificadasTO = ar.getOcorrenciasIdentificadasTO();
				
				ocorrenciasSelecionadas.addAll(ocorrenciasIdentificadasTO);
				
				for (OcorrenciaIdentificadaTO ocr : ocorrenciasIdentificadasTO) {
					ocorrenciaPorArea.put(area.getChave(), ocr.getIdOcorrenciaDegenerativa());
				}
			}
		}
		
		this.listener.atualizarOcorrenciasIdentificadas(ocorrenciasSelecionadas, ocorrenciaPorArea);
	}
	
	@Override
	public void removerOcorrenciaIdentificada(String idArea, String idOcorrenciaIdentificada, String idUsuario) throws Exception {
	
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			// Removal is delegated to the area with the user identity. An unknown area does
			// nothing.
			areaEntity.removerOcorrenciaIdentificada(idOcorrenciaIdentificada, usuario);
			
			// After removal, the applied and recommended product lists are rebuilt with a cache
			// that has database lookup enabled and are sent to the listener. The cache is then
			// cleared.
			ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<>());
			cache.loadProduto().habilitaBuscaNoBanco(true);
			
			ArrayList<ProdutoAgricolaTO> listAplicados = areaEntity.getProdutosAplicacaoTO(cache);
			ArrayList<ProdutoAgricolaTO> listRecomendados = areaEntity.getProdutosRecomendadosTO(cache);
			
			this.listener.atualizarProdutosAplicados(listAplicados);
			this.listener.atualizarProdutosRecomendados(listRecomendados);

			cache.cleanAll();
		}
	}
	
	@Override
	public void validarImagemOcorrenciaIdentificada(ImagemTO imagemTO) throws ValidationException, WSException {
		// Builds an image entity from the TO and validates it through a blank occurrence entity
		// without attaching it anywhere, so nothing in the aggregate changes.
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);
		
		OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
		OcorrenciaIdentImagemEntity entity = factory.createNew(imagemTO);
		
		OcorrenciaIdentificadaEntity ocorrencia = new OcorrenciaIdentificadaEntity();
		
		ocorrencia.validarImagem(entity);
	}
	
	@Override
	public void adicionarImagemOcorrenciaIdentificada(String idOcorrencia, ImagemTO imagemTO) throws ValidationException, LogicException {
		
		// Searches the areas in order and stops at the first one holding the occurrence. No match
		// does nothing.
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			OcorrenciaIdentificadaEntity ocorrenciaEntity = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
			if (ocorrenciaEntity != null) {
				
				adicionarImagemOcorrenciaIdentificada(ocorrenciaEntity, imagemTO, true);
				
				break;
			}
		}
	}
	
	protected void adicionarImagemOcorrenciaIdentificada(OcorrenciaIdentificadaEntity ocorrencia, ImagemTO imagemTO, boolean validarSafra) throws LogicException, ValidationException {
		
		// A blank key becomes "0". After adding, the TO receives the entity's id, so the caller
		// sees the key the entity ended up with.
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);
		
		OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
		OcorrenciaIdentImagemEntity entity = factory.createNew(imagemTO);
		
		// With validarSafra false, adicionarImagemSemValidarSafra skips the harvest check that
		// adicionarImagem applies.
		if(validarSafra){
			ocorrencia.adicionarImagem(entity);
		}else{
			ocorrencia.adicionarImagemSemValidarSafra(entity);
		}
		imagemTO.setChave(entity.getId().toString());
		
		this.listener.atualizarImagens(ocorrencia.getImagensTO());
	}
	
	@Override
	public List<ImagemTO> getImagenOcorrenciaTO(String idOcorrencia) throws LogicException {
	
		List<ImagemTO> imagensTO = new ArrayList<>(0);
		
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			if(areaEntity.getOcorrenciaIdentificada(idOcorrencia) != null){
				// Copies the images of the first occurrence found with that id and stops. An
				// unknown id gives an empty list.
				OcorrenciaIdentificadaEntity ocorrenciaEntity = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
				
				imagensTO.addAll(ocorrenciaEntity.getImagensTO());
				
				break;
			}
		}
		
		return imagensTO;
	}
	
	@Override
	public void removerImagemOcorrencia(String idOcorrencia, ImagemTO imagemTO) throws ValidationException, LogicException {
		
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			OcorrenciaIdentificadaEntity ocorrenciaEntity = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
			if (ocorrenciaEntity != null) {
				removerImagemOcorrencia(ocorrenciaEntity, imagemTO);
				break;
			}
		}
	}

	public void removerImagemOcorrencia(OcorrenciaIdentificadaEntity ocorrencia, ImagemTO imagemTO) throws LogicException, ValidationException {
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);

		OcorrenciaIdentImagemEntityFactory factory = new OcorrenciaIdentImagemEntityFactory();
		factory.createNew(imagemTO);

		// Removes by the key after verificaChave, so a blank image key becomes "0".
		ocorrencia.removerImagem(imagemTO.getChave());

		// The listener gets the occurrence's remaining images.
		this.listener.atualizarImagens(ocorrencia.getImagensTO());
	}

	@Override
	public List<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaTO(List<String> idAreas) throws LogicException {
	
		return getOcorrenciaIdentificadaTO(idAreas, false);
	}
	
	public ArrayList<OcorrenciaIdentificadaTO> getOcorrenciaIdentificadaTO(List<String> idAreas, boolean lowQuality) throws LogicException {
		
		ArrayList<OcorrenciaIdentificadaTO> ocorrencias = new ArrayList<>(0);
		
		// Null ids means all areas. The result is sorted by the TO's natural order.
		if (idAreas == null) {

			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				ocorrencias.addAll(areaEntity.getOcorrenciasIdentificadasTO());
			}
			
		} else {
			
			for (String idArea : idAreas) {
				
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
				if (areaEntity != null) {
					
					ocorrencias.addAll(areaEntity.getOcorrenciasIdentificadasTO());
				}
			}
		}
		
		Collections.sort(ocorrencias);
		
		return ocorrencias;
	}
	
	@Override
	public boolean contemOcorrencia(String idArea, String idOcorrencia) {
		
		ProjetoAgricolaAreaEntity area = this.projetoAgricolaAggregate.getArea(idArea);
		
		// False when the area is unknown or does not hold the occurrence.
		return (area != null && area.getOcorrenciaIdentificada(idOcorrencia) != null);
	}
	
	@Override
	public OcorrenciaIdentificadaTO getOcorrenciaIdentificadaTO(String idArea, String idOcorrencia) throws LogicException {
	
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			OcorrenciaIdentificadaEntity ocorrencia = areaEntity.getOcorrenciaIdentificada(idOcorrencia);
			
			if (ocorrencia != null) {
				
				return ocorrencia.getOcorrenciaTO();
			}
		}
		
		// Null for an unknown area or occurrence.
		return null;
	}
	
	@Override
	public BigDecimal calcularTotalRecomendado(BigDecimal tamanhoArea, BigDecimal dosagem) throws Exception {
		
		// Zero ids mean no unit, product or compendium override on the probe entity.
		return calcularTotalRecomendado(tamanhoArea, dosagem, 0, 0, 0);
	}

	public BigDecimal calcularTotalRecomendado(BigDecimal tamanhoArea, BigDecimal dosagem, long idUnidadeMedida, long idProduto, long idProdutoCompendio) throws Exception {
		
		ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<>());
		cache.habilitaBuscaNoBanco(true);
		
		// A transient recommended-product entity is filled with size and dosage, an optional unit,
		// and either a product or a compendium product. Its total is computed with a cache allowed
		// to query storage. A product id takes precedence over a compendium id.
		ProdutoRecomendadoEntity produtoEntity = new ProdutoRecomendadoEntity();
		produtoEntity.alterarTamanhoArea(tamanhoArea);
		produtoEntity.alterarDosagem(dosagem);
		if (idUnidadeMedida != 0) {
			produtoEntity.alterarUnidadeMedida(new Identity<>(idUnidadeMedida));
		}
		if (idProduto != 0) {
			produtoEntity.alterarProduto(new Identity<>(idProduto));
		} else if (idProdutoCompendio != 0) {
			produtoEntity.alterarProdutoCompendio(new Identity<>(idProdutoCompendio));
		}
		return produtoEntity.getTotal(cache);
	}

	@Override
	public List<ProdutoAgricolaTO> adicionarProdutoRecomendado(List<ProdutoAgricolaTO> produtosTO) throws Exception {

			ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<>());
			cache.habilitaBuscaNoBanco(true);
			
			ArrayList<ProdutoAgricolaTO> produtosTOList = new ArrayList<>(0);
			
			ProdutoRecomendadoEntityFactory produtoRecomendadoFactory = new ProdutoRecomendadoEntityFactory();
			for (ProdutoAgricolaTO produto : produtosTO) {
				// A blank key becomes "0" and is written back before the entity is built from the
				// TO.
				String idProdutoRecomendado = verificaChave(produto.getChave());
				
				produto.setChave(idProdutoRecomendado);
				
				ProdutoRecomendadoEntity produtoRecomendadoEntity = produtoRecomendadoFactory.createNew(produto);
				produtoRecomendadoEntity.alterarCor(produto.getCorAreaMapeada());
				produtoRecomendadoEntity.alterarPontos(produto.getPontos());

				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(produto.getIdArea());

				if(areaEntity != null){
					
					// When several products are sent at once, each entity takes its area's size
					// instead of the TO's size.
					if (produtosTO.size() > 1) {
						
						produtoRecomendadoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
					}
					// quando recomenda produto de uma area especifica
					areaEntity.adicionarProdutoRecomendado(produtoRecomendadoEntity);
					
					produtosTOList.addAll(areaEntity.getProdutosRecomendadosTO(cache));
					
				}else{
					// quando recomenda produto de todas as areas selecionadas para as ocorrencias
					List<ProjetoAgricolaAreaTO> areaSelecionadas = this.projetoAgricolaAggregate.getAreasSelecionadas();
					for(ProjetoAgricolaAreaTO area : areaSelecionadas){
						areaEntity = this.projetoAgricolaAggregate.getArea(area.getChave());
						produtoRecomendadoEntity = produtoRecomendadoFactory.createNew(produto);
						produtoRecomendadoEntity.alterarCor(produto.getCorAreaMapeada());
						
						if (produtosTO.size() > 1) {
							
							produtoRecomendadoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
						}
						
						produtoRecomendadoEntity.alterarArea(areaEntity.getId());
						//atualiza os id das ocorrencias para as novas areas
						for(ProdutoRecomendadoEntity recomendado: areaEntity.getProdutosRecomendados()){
							// Matches the TO's product id string against the recommendation's
							// product identity as a string.
							if(produto.getIdProduto().equals(recomendado.getProduto().toString())){
								
								produtoRecomendadoEntity.alterarPk(recomendado.getId().longValue());
								
								for(Identity<OcorrenciaIdentificadaEntity> ocorrencias: recomendado.getOcorrencias() ){
									// Each linked occurrence is loaded by primary key and re-added
									// to the area with neither estimate nor stage updates.
									OcorrenciaIdentificadaEntity ocorrenciaEntity = new OcorrenciaIdentificadaEntityRepository().getByPk(ocorrencias.longValue());
									areaEntity.adicionarOcorrenciaIdentificada(ocorrenciaEntity, false, false, cache);
								}
								
								produtoRecomendadoEntity.alterarOcorrencia(recomendado.getOcorrencias());
								
								areaEntity.adicionarProdutoRecomendado(produtoRecomendadoEntity);
							}
							
						}
						
						produtosTOList.addAll(areaEntity.getProdutosRecomendadosTO(cache));
						
						// The area is written back to the aggregate after its recommendations
						// change.
						this.projetoAgricolaAggregate.updateArea(areaEntity);
					}
				}
				
				// The TO's key becomes the id of the last entity built. In the selected-areas
				// branch, that is the copy made for the last selected area.
				produto.setChave(produtoRecomendadoEntity.getId().toString());
				
				for (ImagemProdutoRecomendadoTO imagemTO : produto.getImagensProdutoRecomendado()) {
					adicionarImagemProdutoRecomendado(produtoRecomendadoEntity, imagemTO);
				}
				
			}

			// Sorted before the listener update. The cache is cleared afterwards.
			Collections.sort(produtosTOList);

			this.listener.atualizarProdutosRecomendados(produtosTOList);

			cache.cleanAll();

			// Returns the input list, whose keys were rewritten above. The sorted area lists go
			// only to the listener.
			return produtosTO;
	}
	
	@Override
	public void removerProdutoRecomendado(String idArea, String idProdutoRecomendado, String idUsuario) throws Exception {
		
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			areaEntity.removerProdutoRecomendado(idProdutoRecomendado, usuario);
		}
	}
	
	@Override
	public ArrayList<ProdutoAgricolaTO> getProdutosRecomendadosTO(List<String> idAreas) throws Exception {
		
		ArrayList<ProdutoAgricolaTO> produtos = new ArrayList<>(0);
		
		if (idAreas == null) {
			
			// Null means all areas, copied into a new list for the cache.
			idAreas = new ArrayList<>(this.projetoAgricolaAggregate.getIdAreas());
		}
		
		// One cache is preloaded with products, units and conversions for all the ids, used for
		// every area, and cleared at the end.
		ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
		cache
		.loadProduto()
		.loadMedidas()
		.loadConversoesMedidas();
		
		for (String idArea : idAreas) {
			
			ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
			
			if (areaEntity != null) {
				
				produtos.addAll(areaEntity.getProdutosRecomendadosTO(cache));
			}
		}
		
		Collections.sort(produtos);
		
		cache.cleanAll();

		return produtos;
	}

	@Override
	public boolean contemProdutoRecomendado(String idArea, String idProdutoRecomendado) {
		
		ProjetoAgricolaAreaEntity area = this.projetoAgricolaAggregate.getArea(idArea);
		
		// False when the area is unknown or has no such recommendation.
		return (area != null && area.getProdutoRecomento(idProdutoRecomendado) != null);
	}
	
	@Override
	public ProdutoAgricolaTO getProdutoRecomendado(String idArea, String idProdutoRecomendado) throws Exception {
	
		ProdutoAgricolaTO to = null;

		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		
		if (areaEntity != null) {
			
			// A cache for this single area with database lookup enabled. It is not cleared in this
			// method.
			ProjetoAgricolaCache cache = new ProjetoAgricolaCache(Arrays.asList(idArea));
			cache.habilitaBuscaNoBanco(true);
			
			ProdutoRecomendadoEntity produto = areaEntity.getProdutoRecomento(idProdutoRecomendado);
			
			if (produto != null) {
				
				to = produto.getProdutoTO(cache);
			}
		}
		
		return to;
	}
	
	@Override
	public ArrayList<ProdutoAgricolaTO> getProdutoRecomentadoPorAreaSelecionada() throws Exception {
	
		List<ProjetoAgricolaAreaTO> areaList = this.projetoAgricolaAggregate.getAreasSelecionadas();
		
		ArrayList<ProdutoAgricolaTO> produtosRecomendadosTO = null;
		
		// Returns null, not an empty list, when no area is selected.
		if (areaList != null && areaList.size() > 0 ) {
			
	
			List<String> idAreas = new ArrayList<>();
			for (ProjetoAgricolaAreaTO projetoAgricolaArea : areaList) {
				idAreas.add(projetoAgricolaArea.getChave());
			}

			produtosRecomendadosTO = getProdutosRecomendadosTO(idAreas);
		}
		
		return produtosRecomendadosTO;
	}
	
	@Override
	public BigDecimal calculaDoseBombaProdutoRecomendado(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem){
		
		ProdutoRecomendadoEntity entity =new ProdutoRecomendadoEntity();
		
		// Delegates to a blank entity, so the result depends only on sprayer, flow and dosage.
		return entity.calculaDoseBomba(pulverizador, vazao, dosagem);
	}
	
	@Override
	public void validarImagemProdutoRecomendado(ImagemProdutoRecomendadoTO imagemTO) throws ValidationException, WSException {
		
		// A blank key becomes "0". The image is validated through a blank recommendation without
		// attaching it to anything.
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);
		
		ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
		ProdutoRecomendadoImagemEntity entity = factory.createNew(imagemTO);
		
		
		ProdutoRecomendadoEntity produtoRecomendado = new ProdutoRecomendadoEntity();
		
		produtoRecomendado.validarImagem(entity);
	}
	
	@Override
	public void adicionarImagemProdutoRecomendado(String idProdutoRecomendado, ImagemProdutoRecomendadoTO imagemTO) throws ValidationException, LogicException {
	
		// Stops at the first area holding the recommendation. No match does nothing.
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			ProdutoRecomendadoEntity produtoRecomendadoEntity = areaEntity.getProdutoRecomento(idProdutoRecomendado);
			if (produtoRecomendadoEntity != null) {
				
				adicionarImagemProdutoRecomendado(produtoRecomendadoEntity, imagemTO);
				
				break;
			}
		}
	}
	
	protected void adicionarImagemProdutoRecomendado(ProdutoRecomendadoEntity produtoRecomendado, ImagemProdutoRecomendadoTO imagemTO) throws LogicException, ValidationException {
	
		// A blank key becomes "0". The image is attached and the listener gets the
		// recommendation's images.
		String idImagem = verificaChave(imagemTO.getChave());
		imagemTO.setChave(idImagem);

		ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
		ProdutoRecomendadoImagemEntity entity = factory.createNew(imagemTO);
		
		produtoRecomendado.adicionarImagem(entity);
		
		this.listener.atualizarImagemProdutoRecomendado(produtoRecomendado.getImagensTO());
	}
	
	@Override
	public List<ImagemProdutoRecomendadoTO> getImagemProdutoRecomendadoTO(String idProdutoRecomendado) throws LogicException {
		
		List<ImagemProdutoRecomendadoTO> imagensTO = new ArrayList<>(0);
		
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			
			// Copies the images of the first recommendation found and stops. An unknown id gives
			// an empty list.
			if (areaEntity.getProdutoRecomento(idProdutoRecomendado) != null) {
				
				ProdutoRecomendadoEntity produtoRecomendadoEntity = areaEntity.getProdutoRecomento(idProdutoRecomendado);
				
				imagensTO.addAll(produtoRecomendadoEntity.getImagensTO());
				
				break;
			}
		}
		
		return imagensTO;
	}
	


    public void removerImagemProdutoRecomendado(String idProdutoRecomendado, ImagemProdutoRecomendadoTO imagemTO) throws ValidationException, LogicException {
        // Stops at the first area holding the recommendation and removes the image there.
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ProdutoRecomendadoEntity produtoRecomendadoEntity = areaEntity.getProdutoRecomento(idProdutoRecomendado);
            if (produtoRecomendadoEntity != null){
                removerImagemProdutoRecomendado(produtoRecomendadoEntity,imagemTO);
                break;
            }
        }
    }

    public void removerImagemProdutoRecomendado(ProdutoRecomendadoEntity produtoRecomendadoEntity, ImagemProdutoRecomendadoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoRecomendadoImagemEntityFactory factory = new ProdutoRecomendadoImagemEntityFactory();
        factory.createNew(imagemTO);
        // Removes by the key after verificaChave. The listener then gets the remaining images.
        produtoRecomendadoEntity.removerImagem(imagemTO.getChave());
        listener.atualizarImagemProdutoRecomendado(produtoRecomendadoEntity.getImagensTO());
    }

    public BigDecimal calcularTotalAplicado(BigDecimal tamanhoArea, BigDecimal dosagem) throws Exception {
        // Zero ids mean no unit or product override, as in calcularTotalRecomendado.
        return this.calcularTotalAplicado(tamanhoArea, dosagem, 0L, 0L, 0L);
    }

    public BigDecimal calcularTotalAplicado(BigDecimal tamanhoArea, BigDecimal dosagem, long idUnidadeMedida, long idProduto, long idProdutoCompendio) throws Exception {
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
        cache.habilitaBuscaNoBanco(true);
        // Same probe pattern as calcularTotalRecomendado, but over an applied-product entity and
        // its getTotalDosagem. A product id takes precedence over a compendium id.
        ProdutoAplicacaoEntity produtoAplicacaoEntity = new ProdutoAplicacaoEntity();
        produtoAplicacaoEntity.alterarTamanhoArea(tamanhoArea);
        produtoAplicacaoEntity.alterarDosagem(dosagem);
        if(idUnidadeMedida != 0L) {
            produtoAplicacaoEntity.alterarUnidadeMedida(new Identity(idUnidadeMedida));
        }
        if(idProduto != 0L) {
            produtoAplicacaoEntity.alterarProduto(new Identity(idProduto));
        } else if(idProdutoCompendio != 0L) {
            produtoAplicacaoEntity.alterarProdutoCompendio(new Identity(idProdutoCompendio));
        }

        return produtoAplicacaoEntity.getTotalDosagem(cache);
    }

    public List<ProdutoAgricolaTO> adicionarProdutoAplicado(List<ProdutoAgricolaTO> produtosTO) throws Exception {
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(new ArrayList<String>());
        cache.habilitaBuscaNoBanco(true);
        ArrayList<ProdutoAgricolaTO> produtosTOList = new ArrayList<ProdutoAgricolaTO>(0);
        ProdutoAplicacaoEntityFactory produtoAplicacaoFactory = new ProdutoAplicacaoEntityFactory();
        for (ProdutoAgricolaTO produto : produtosTO) {
            String idProdutoRecomendado = verificaChave(produto.getChave());
            produto.setChave(idProdutoRecomendado);
            // The entity is built from the TO after the blank key becomes "0".
            ProdutoAplicacaoEntity produtoAplicacaoEntity = produtoAplicacaoFactory.createNew(produto);
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(produto.getIdArea());

            produtoAplicacaoEntity.alterarCor(produto.getCorAreaMapeada());
            produtoAplicacaoEntity.alterarPontos(produto.getPontos());
            if (areaEntity != null) {
                // When several products are sent at once, each entity takes its area's size.
                if (produtosTO.size() > 1) {
                    produtoAplicacaoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
                }
                areaEntity.adicionarProdutoAplicacao(produtoAplicacaoEntity);
            }
            // remove referências a produtos recomendados que não existem na área
            if(areaEntity != null && produtoAplicacaoEntity.getProdutoRecomendadoList() != null) {
                // Runs after the product is added to the area. Links to recommendations that this
                // area lacks are removed through the iterator.
                for (Iterator<Identity<ProdutoRecomendadoEntity>> it
                             = produtoAplicacaoEntity.getProdutoRecomendadoList().iterator(); it.hasNext();) {
                    Identity<ProdutoRecomendadoEntity> idRecomendado = it.next();
                    if(areaEntity.getProdutoRecomento(idRecomendado.toString()) == null) {
                        it.remove();
                    }
                }
            }


            if (areaEntity != null) {
                // Only products with a known area contribute to the list sent to the listener.
                produtosTOList.addAll(areaEntity.getProdutosAplicacaoTO(cache));
            }

            // The TO's key becomes the entity's id before its images are added.
            produto.setChave(produtoAplicacaoEntity.getId().toString());
            for (ImagemProdutoAplicacaoTO imagemTO : produto.getImagensProdutoAplicacao()) {
                this.adicionarImagemProdutoAplicacao(produtoAplicacaoEntity, imagemTO);
            }
        }

        Collections.sort(produtosTOList);
        listener.atualizarProdutosAplicados(produtosTOList);
        cache.cleanAll();
        // Returns the input list with rewritten keys. The sorted area lists go only to the
        // listener.
        return produtosTO;
    }

    public void removerProdutoAplicado(String idArea, String idProdutoAplicado, String idUsuario) throws Exception {
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            areaEntity.removerProdutoAplicado(idProdutoAplicado, usuario);
        }
    }

    public ArrayList<ProdutoAgricolaTO> getProdutosAplicadosTO(List<String> idAreas) throws Exception {
        ArrayList<ProdutoAgricolaTO> produtos = new ArrayList<ProdutoAgricolaTO>(0);
        if (idAreas == null) {
            // Null means every area id of the aggregate.
            idAreas = new ArrayList<String>(projetoAgricolaAggregate.getIdAreas());
        }
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
        // One cache is preloaded with products, units and conversions for all areas and cleared at
        // the end.
        cache.loadProduto().loadMedidas().loadConversoesMedidas();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                produtos.addAll(areaEntity.getProdutosAplicacaoTO(cache));
            }
        }
        Collections.sort(produtos);
        cache.cleanAll();
        return produtos;
    }

    public ProdutoAgricolaTO getProdutoAplicacaoTO(String idArea, String idProduto) throws Exception {
        ProjetoAgricolaCache cache = new ProjetoAgricolaCache(Arrays.asList(idArea));
        cache.habilitaBuscaNoBanco(true);       
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        ProdutoAgricolaTO produtoTO;
        if (areaEntity != null) {
            ProdutoAplicacaoEntity produto = areaEntity.getProdutoAplicado(idProduto);
            // The applied product must exist in the area, since it is dereferenced.
            produtoTO = produto.getProdutoTO(cache);
        } else {
            cache.cleanAll();
            produtoTO = null;
        }
        return produtoTO;
    }

    public BigDecimal calculaDoseBombaProdutoAplicado(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem){
        // Uses ProdutoRecomendadoEntity for the dose calculation, the same as
        // calculaDoseBombaProdutoRecomendado.
        ProdutoRecomendadoEntity entity = new ProdutoRecomendadoEntity();
        return entity.calculaDoseBomba(pulverizador, vazao, dosagem);
    }

    public void validarImagemProdutoAplicacao(ImagemProdutoAplicacaoTO imagemTO) throws ValidationException, WSException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
        ProdutoAplicacaoImagemEntity entity = factory.createNew(imagemTO);
        ProdutoAplicacaoEntity produtoAplicacao = new ProdutoAplicacaoEntity();
        // The image is validated through a blank applied-product entity without attaching it.
        produtoAplicacao.validarImagem(entity);
    }

    public void adicionarImagemProdutoAplicacao(String idProdutoAplicacao, ImagemProdutoAplicacaoTO imagemTO) throws ValidationException, LogicException {
        // Stops at the first area holding the applied product. No match does nothing.
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ProdutoAplicacaoEntity produtoAplicacaoEntity = areaEntity.getProdutoAplicado(idProdutoAplicacao);
            if (produtoAplicacaoEntity != null){
                this.adicionarImagemProdutoAplicacao(produtoAplicacaoEntity,imagemTO);
                break;
            }
        }
    }

    protected void adicionarImagemProdutoAplicacao(ProdutoAplicacaoEntity produtoAplicacao, ImagemProdutoAplicacaoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
        ProdutoAplicacaoImagemEntity entity = factory.createNew(imagemTO);
        // The image is attached, and the listener gets the product's images.
        produtoAplicacao.adicionarImagem(entity);
        listener.atualizarImagemProdutoAplicacao(produtoAplicacao.getImagensTO());
    }

    public List<ImagemProdutoAplicacaoTO> getImagenProdutoAplicacaoTO(String idProdutoAplicacao) throws LogicException {
        List<ImagemProdutoAplicacaoTO> imagensTO = new ArrayList<ImagemProdutoAplicacaoTO>(0);
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()) {
            // Copies the images of the first applied product found and stops. An unknown id gives
            // an empty list.
            if (areaEntity.getProdutoAplicado(idProdutoAplicacao) != null) {
                ProdutoAplicacaoEntity produtoAplicacaoEntity = areaEntity.getProdutoAplicado(idProdutoAplicacao);
                imagensTO.addAll(produtoAplicacaoEntity.getImagensTO());
                break;
            }
        }
        return imagensTO;
    }

    public void removerImagemProdutoAplicacao(String idProdutoAplicacao, ImagemProdutoAplicacaoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ProdutoAplicacaoEntity produtoAplicacaoEntity = areaEntity.getProdutoAplicado(idProdutoAplicacao);
            if (produtoAplicacaoEntity != null){
                this.removerImagemProdutoAplicacao(produtoAplicacaoEntity,imagemTO);
                break;
            }
        }
    }

    public void removerImagemProdutoAplicacao(ProdutoAplicacaoEntity produtoAplicacaoEntity, ImagemProdutoAplicacaoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ProdutoAplicacaoImagemEntityFactory factory = new ProdutoAplicacaoImagemEntityFactory();
        factory.createNew(imagemTO);
        // Removes by the key after verificaChave, then notifies the listener with the remaining
        // images.
        produtoAplicacaoEntity.removerImagem(imagemTO.getChave());
        listener.atualizarImagemProdutoAplicacao(produtoAplicacaoEntity.getImagensTO());
    }

    public BigDecimal calcularValorServico(String tempo, String idServicoRealizado) throws LogicException {
        // A transient service entity holding the given time and service computes the value, so
        // nothing in the aggregate changes.
        ServicoRealizadoEntity entity = new ServicoRealizadoEntity();
        entity.alterarTempo(tempo);
        entity.alterarServico(Identity.createFrom(idServicoRealizado));
        return entity.calculaValorServico();
    }

    public void adicionarServicoRealizado(List<String> idAreas, ServicoRealizadoTO servicoTO, Boolean atualizarEstagio) throws ValidationException, WSException, AtualizarEstagioException {
        // A blank key becomes "0" and is written back. The same TO then builds one entity per
        // area.
        String idServicoRealizado = verificaChave(servicoTO.getChave());
        servicoTO.setChave(idServicoRealizado);
        boolean atualizouEstagio = false;
        List<ServicoRealizadoTO> servicosRealizadosTOList = new ArrayList<ServicoRealizadoTO>(0);
        ServicoRealizadoEntityFactory servicoRealizadoFactory = new ServicoRealizadoEntityFactory();
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
            // A separate entity is built from the same TO for each area, even an unknown one.
            ServicoRealizadoEntity servicoRealizadoEntity = servicoRealizadoFactory.createNew(servicoTO);
            servicoRealizadoEntity.alterarCor(servicoTO.getCorAreaMapeada());
            if (areaEntity != null) {
                try {
                    // When more than one area is given, each entity takes its own area's size.
                    if(idAreas.size() >1){
                        servicoRealizadoEntity.alterarTamanhoArea(areaEntity.getTamanhoArea());
                    }
                    // Every area receives the caller's stage-update flag as given.
                    areaEntity.adicionarServicoRealizado(servicoRealizadoEntity, atualizarEstagio);
                    servicosRealizadosTOList.addAll(areaEntity.getServicosRealizadosTO());
                } catch(AtualizarEstagioException e) {
                    servicosRealizadosTOList.addAll(areaEntity.getServicosRealizadosTO());
                    atualizouEstagio = true;
                }
            }

            // GPS points are copied only for a new service, key "0", using the TO's area id even
            // when this area is unknown.
            if (idServicoRealizado.equals("0")) {
                this.adicionarPontoGPS(servicoRealizadoEntity, servicoTO.getPontos(), servicoTO.getIdArea());
            }

            // Images are added to every entity, with or without a known area.
            for (ImagemServicoTO imagemTO : servicoTO.getImagens()) {
                this.adicionarImagemServicoRealizado(servicoRealizadoEntity, imagemTO);
            }
        }
        // Sorted before the listener update. A noted stage signal is thrown after the update.
        Collections.sort(servicosRealizadosTOList);
        listener.atualizarServicosRealizados(servicosRealizadosTOList);
        if(atualizouEstagio) {
            throw new AtualizarEstagioException();
        }
    }

    public void removerServicoRealizado(String idArea, String idServicoRealizado, String idUsuario) throws Exception {
        Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            // Removal is delegated to the area with the user identity. An unknown area does
            // nothing.
            areaEntity.removerServicoRealizado(idServicoRealizado, usuario);
        }
    }

    public List<ServicoRealizadoTO> getServicoRealizadoTO(List<String> idAreas) throws LogicException {
        List<ServicoRealizadoTO> servicos = new ArrayList<ServicoRealizadoTO>(0);
        // Null means all areas. The result is sorted by the TO's natural order.
        if (idAreas == null) {
            for (ProjetoAgricolaAreaEntity areaEntity : projetoAgricolaAggregate.getAreas()) {
                servicos.addAll(areaEntity.getServicosRealizadosTO());
            }
        } else {
            for (String idArea : idAreas) {
                ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
                if (areaEntity != null) {
                    servicos.addAll(areaEntity.getServicosRealizadosTO());
                }
            }
        }
        Collections.sort(servicos);
        return servicos;
    }

    public ServicoRealizadoTO getServicoTO(String idArea, String idServicoRealizado) throws LogicException {
        ServicoRealizadoTO servicoRealizadoTO;
        ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
        if (areaEntity != null) {
            // The service must exist in the area. The area's description is passed into the TO.
            ServicoRealizadoEntity locacao = areaEntity.getServicoRealizado(idServicoRealizado);
            servicoRealizadoTO = locacao.getServicoRealizadoTO(areaEntity.getDescricaoArea());
        } else {
            servicoRealizadoTO = null;
        }
        return servicoRealizadoTO;
    }

    public void validarImagemServicoRealizado(ImagemServicoTO imagemTO) throws ValidationException, WSException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
        ServicoRealizadoImagemEntity entity = factory.createNew(imagemTO);
        ServicoRealizadoEntity servicoRealizado = new ServicoRealizadoEntity();
        servicoRealizado.validarImagem(entity);
    }

    public void adicionarImagemServicoRealizado(String idServicoRealizado, ImagemServicoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ServicoRealizadoEntity servicoRealizadoEntity = areaEntity.getServicoRealizado(idServicoRealizado);
            if (servicoRealizadoEntity != null){
                this.adicionarImagemServicoRealizado(servicoRealizadoEntity,imagemTO);
                break;
            }
        }
    }

    protected void adicionarImagemServicoRealizado(ServicoRealizadoEntity servicoRealizado, ImagemServicoTO imagemTO) throws LogicException, ValidationException {
        String idImagem = verificaChave(imagemTO.getChave());
        imagemTO.setChave(idImagem);
        ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
        ServicoRealizadoImagemEntity entity = factory.createNew(imagemTO);
        servicoRealizado.adicionarImagem(entity);
        listener.atualizarImagemServicoRealizado(servicoRealizado.getImagensTO());
    }

    public List<ImagemServicoTO> getImagemServicoRealizadoTO(String idServicoRealizado) throws LogicException {
        List<ImagemServicoTO> imagensTO = new ArrayList<ImagemServicoTO>(0);
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()) {
            if (areaEntity.getServicoRealizado(idServicoRealizado) != null) {
                ServicoRealizadoEntity servicoRealizadoEntity = areaEntity.getServicoRealizado(idServicoRealizado);
                imagensTO.addAll(servicoRealizadoEntity.getImagensTO());
                break;
            }
        }
        return imagensTO;
    }

    public void removerImagemServicoRealizado(String idServicoRealizado, ImagemServicoTO imagemTO) throws ValidationException, LogicException {
        for(ProjetoAgricolaAreaEntity areaEntity: projetoAgricolaAggregate.getAreas()){
            ServicoRealizadoEntity servicoRealizadoEntity = areaEntity.getServicoRealizado(idServicoRealizado);
            if (servicoRealizadoEntity!=null){
                this.removerImagemServicoRealizado(servicoRealizadoEntity,imagemTO);
                break;
            }
        }
    }


	public void removerImagemServicoRealizado(ServicoRealizadoEntity servicoRealizadoEntity, ImagemServicoTO imagemTO) throws LogicException, ValidationException {
		String idImagem = verificaChave(imagemTO.getChave());

		imagemTO.setChave(idImagem);
		ServicoRealizadoImagemEntityFactory factory = new ServicoRealizadoImagemEntityFactory();
		factory.createNew(imagemTO);
		servicoRealizadoEntity.removerImagem(imagemTO.getChave());

		listener.atualizarImagemServicoRealizado(servicoRealizadoEntity.getImagensTO());
	}

	public void criarLocacao(String idArea, LocacaoTO locacaoTO) throws ValidationException, WSException {
		// A blank key becomes "0" and is written back. An unknown area does nothing and sends no
		// notification.
		String idLocacao = verificaChave(locacaoTO.getChave());

		locacaoTO.setChave(idLocacao);
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			areaEntity.criarLocacao(locacaoTO);
			// The listener gets the tenants of the area's current lease.
			listener.atualizarLocatarios(areaEntity.getLocacao().getLocatariosTO(areaEntity.getDescricaoArea()));
		}
	}

	public void adicionarLocacao(String idArea) throws ValidationException, WSException {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			// Adds the area's current lease to its list, then notifies the listener with all of
			// the area's leases.
			areaEntity.adicionarLocacao();
			listener.atualizarLocacoes(areaEntity.getLocacaoTO());
		}
	}

	public void removerLocacao(String idArea, String idLocacao, String idUsuario) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			// Removal is delegated to the area. An unknown area does nothing.
			areaEntity.removerLocacao(idLocacao, usuario);
		}
	}

	public List<LocacaoTO> getLocacoes(List<String> idAreas) throws LogicException {
		List<LocacaoTO> locacoes = new ArrayList<LocacaoTO>(0);
		// Null means all areas. The result is not sorted.
		if (idAreas == null) {
			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				locacoes.addAll(areaEntity.getLocacaoTO());
			}
		} else {
			for (String area : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(area);
				if (areaEntity != null) {
					locacoes.addAll(areaEntity.getLocacaoTO());
				}
			}
		}
		return locacoes;
	}

	public LocacaoTO getLocacao(String idLocacao) throws Exception {
		// Searches every area. With no match, a LogicException naming the key is thrown instead of
		// returning null.
		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			LocacaoEntity locacao = areaEntity.getLocacao(idLocacao);
			if (locacao != null) {
				return locacao.getLocacaoTO();
			}
		}
		throw new LogicException("Locacao de chave = " + idLocacao + " não encontrada");
	}

	public void adicionarLocatario(String idArea, LocatarioTO locatarioTO) throws ValidationException, WSException {
		String idLocatario = verificaChave(locatarioTO.getChave());

		locatarioTO.setChave(idLocatario);
		LocatarioEntityFactory locatarioFactory = new LocatarioEntityFactory();
		ProjetoAgricolaAreaEntity entity = this.projetoAgricolaAggregate.getArea(idArea);
		if (entity != null) {
			// The area's current lease must exist, since a tenant is added to it.
			LocacaoEntity locacao = entity.getLocacao();
			LocatarioEntity locatarioEntity = locatarioFactory.createNew(locatarioTO);
			locacao.adicionarLocatario(locatarioEntity);

			listener.atualizarLocatarios(locacao.getLocatariosTO(entity.getDescricaoArea()));
		}
	}

	public void removerLocatario(String idArea, String idLocacao, String idLocatario) throws LogicException {
		ProjetoAgricolaAreaEntity entity = this.projetoAgricolaAggregate.getArea(idArea);
		if (entity != null) {
			// The lease must exist in the area, since it is dereferenced.
			LocacaoEntity locacao = entity.getLocacao(idLocacao);

			locacao.removerLocatario(idLocatario);
			listener.atualizarLocatarios(locacao.getLocatariosTO(entity.getDescricaoArea()));
		}
	}

	public List<LocatarioTO> getLocacatiosTO(String idLocacao) throws LogicException {
		List<LocatarioTO> locatarios = new ArrayList<LocatarioTO>(0);

		for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
			// Copies the tenants of the first area holding the lease and stops.
			if (areaEntity.getLocacao(idLocacao) != null) {
				LocacaoEntity locacao = areaEntity.getLocacao(idLocacao);
				locatarios.addAll(locacao.getLocatariosTO(areaEntity.getDescricaoArea()));
				break;
			}
		}
		return locatarios;
	}

	public LocatarioTO getLocatario(String idArea, String idLocacao, String idLocatario) throws LogicException {
		LocatarioTO locatarioTO;
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		if (areaEntity != null) {
			// Lease and tenant must exist in the area, since both are dereferenced.
			LocacaoEntity locacao = areaEntity.getLocacao(idLocacao);
			LocatarioEntity locatario = locacao.getLocatario(idLocatario);
			locatarioTO = locatario.getLocatarioTO();
		} else {
			locatarioTO = null;
		}
		return locatarioTO;
	}

	public void adicionarSemente(String idArea, SementeTO sementeTO) throws LogicException {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		// An unknown area does nothing.
		if (areaEntity != null) {
			adicionarSemente(areaEntity, sementeTO);
		}
	}

	protected void adicionarSemente(ProjetoAgricolaAreaEntity areaEntity, SementeTO sementeTO) throws LogicException {
		// Null clears the seed-production flag and sends an empty TO to reset the seed form.
		if (sementeTO == null) {
			areaEntity.alterarProducaoSemente(false);
			listener.atualizarProjetoAgrAreaSemente(new SementeTO());
		} else {
			String chave = sementeTO.getChave();
			// A blank key becomes "0" before the seed entity is built. The TO sent to the listener
			// is read back from the area.
			chave = verificaChave(chave);
			sementeTO.setChave(chave);
			SementeEntityFactory factory = new SementeEntityFactory();
			SementeEntity semente = factory.createNew(sementeTO);

			areaEntity.adicionarSemente(semente);
			SementeTO to = areaEntity.getSemente().getProjetoAgrAreaSementeTO();
			listener.atualizarProjetoAgrAreaSemente(to);
		}
	}

	public List<SementeTO> getSementesTO(List<String> idAreas) throws LogicException {
		List<SementeTO> sementes = new ArrayList<SementeTO>(0);

		// Null means all areas. Areas without a seed are skipped.
		if (idAreas == null) {
			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				if (areaEntity.getSemente() != null) {
					sementes.add(areaEntity.getSemente().getProjetoAgrAreaSementeTO());
				}
			}
		} else {
			for (String area : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(area);
				if ((areaEntity != null) && (areaEntity.getSemente() != null)) {
					sementes.add(areaEntity.getSemente().getProjetoAgrAreaSementeTO());
				}
			}
		}
		return sementes;
	}

	public SementeTO getSementeTO(String idArea) {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		// Falls back to the area in edition when the id is unknown. Returns null when neither
		// exists or no seed is set.
		if (areaEntity == null) {
			areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		}
		return ((areaEntity != null) && (areaEntity.getSemente() != null)) ? areaEntity.getSemente().getProjetoAgrAreaSementeTO() : null;
	}

	public ProjetoAgrArFinanciadaTO getFinanciadaTO(String idArea) {
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
		// Same fallback as getSementeTO(String), for the financing data.
		if (areaEntity == null) {
			areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		}
		return ((areaEntity != null) && (areaEntity.getFinanciada() != null)) ? areaEntity.getFinanciada().getProjetoAgrAreFinanciadaTO() : null;
	}

	public SementeTO getSementeTO() {
		// Requires an area in edition, since it is dereferenced.
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		
		return areaEntity.getSemente() != null ? areaEntity.getSemente().getProjetoAgrAreaSementeTO() : null;
	}

	public ProjetoAgrArFinanciadaTO getFinanciadaTO() {
		// Requires an area in edition, since it is dereferenced.
		ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getAreaEdicao();
		
		return areaEntity.getFinanciada() != null ? areaEntity.getFinanciada().getProjetoAgrAreFinanciadaTO() : null;
	}

	public List<PontoGpsTO> getPontoGpsTOArea(List<String> idAreas) throws LogicException {
		List<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>(0);
		// Null means all areas. The points of all areas are concatenated in one list.
		if (idAreas == null) {
			for (ProjetoAgricolaAreaEntity areaEntity : this.projetoAgricolaAggregate.getAreas()) {
				pontos.addAll(areaEntity.getPontosGPSTO());
			}
		} else {
			for (String idArea : idAreas) {
				ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
				if (areaEntity != null) {
					pontos.addAll(areaEntity.getPontosGPSTO());
				}
			}
		}
		return pontos;
	}

	public List<PontoGpsTO> getPontosGPSTO(String idArea, String subChave, TipoPontoGPSArea tipoPonto) throws Exception {
		return getPontosGPSTO(idArea, subChave, tipoPonto, false);
	}

	public List<PontoGpsTO> getPontosGPSTO(String idArea, String subChave, TipoPontoGPSArea tipoPonto, boolean forceHighQuality) throws Exception {
		// Null when the target cannot be resolved. forceHighQuality is forwarded to the target.
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		return pontos == null ? null : pontos.getPontosGPSTO(forceHighQuality);
	}

	public String getCorArea(String idArea, String subChave, TipoPontoGPSArea tipoPonto) {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		// The target must resolve, since the result of getPontoGPSArea is dereferenced.
		return pontos.getCor();
	}

	public boolean adicionarPontoGPS(String idArea, String subChave, TipoPontoGPSArea tipoPonto, List<PontoGpsTO> pontosTO, String cor) throws ValidationException, WSException {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		// Sets the color, appends and concludes the points, then updates the listener. The return
		// value tells whether the mapped size changed.
		pontos.alterarCor(cor);
		boolean retorno = adicionarPontoGPS(pontos, pontosTO, idArea);
		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
		return retorno;
	}

	protected boolean adicionarPontoGPS(IPontoGPSArea pontos, List<PontoGpsTO> pontosTO, String idArea) throws ValidationException, WSException {
		// Snapshot of the current outline taken before new points are added, for the size
		// comparison at the end.
		Point[] oldMap = CroquiUtil.convertePontoGpsTOToPointArray(pontos.getPontosGPSTO());

		PontoGpsEntityFactory factory = new PontoGpsEntityFactory();

		for (PontoGpsTO pontoTO : pontosTO) {
			// A blank point key becomes "0" and is written back to the point TO.
			String chave = verificaChave(pontoTO.getChave());
			pontoTO.setChave(chave);
			PontoGpsEntity pontoGPSEntity = factory.create(pontoTO);
			pontos.adicionarPontosGPS(pontoGPSEntity);
		}

		// concluir is called once, after all points are added.
		pontos.concluir();
		// The comparison uses the TOs passed in, not the points read back from the target.
		List<PontoGpsTO> pontosTOSalvos = pontosTO;
		Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(pontosTOSalvos);
		return isTamanhoAreaAlterado(oldMap, newMap);
	}

	public boolean isTamanhoAreaAlterado(Point[] oldMap, Point[] newMap) {
		boolean alterado = false;
		// A null on exactly one side counts as a change, and both null as no change. Otherwise
		// each computed area is divided by 10000 and the results are compared for exact double
		// equality. Example: 25000 and 25000 give no change, while 25000 and 24999 give a change.
		if ((oldMap != null) || (newMap != null)) {
			if ((oldMap == null) && (newMap != null))
				alterado = true;
			else if ((oldMap != null) && (newMap == null))
				alterado = true;
			else {
				double tamanhoAreaSalva = CroquiUtil.calculaArea(oldMap) / 10000.0D;
				double tamanhoAreaMapeada = CroquiUtil.calculaArea(newMap) / 10000.0D;
				if (tamanhoAreaMapeada != tamanhoAreaSalva) {
					alterado = true;
				}
			}
		}
		return alterado;
	}
	
	public Double getAreaProdutoGps(List<PontoGpsTO> pontosgpsTO){
		Double area = null;
		if(pontosgpsTO != null ){
			Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(pontosgpsTO);
			// The computed area is divided by 10000. Example: 12500 gives 1.25. A null list
			// returns null.
			area = CroquiUtil.calculaArea(newMap) / 10000.0D;
		}
		return area;
	}

	public BigDecimal alterarTamanhoArea(String idArea, String subChave, TipoPontoGPSArea tipoPonto, List<PontoGpsTO> pontosTO) throws ValidationException, WSException {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		Point[] points = CroquiUtil.convertePontoGpsTOToPointArray(pontosTO);

		// The outline's area is divided by 10000. Example: 35000 gives 3.5, which is stored when
		// it differs and then returned.
		double tamanhoAreaMapeada = CroquiUtil.calculaArea(points) / 10000.0D;
		// Each of the five branches does the same for its concrete type: it rejects a zero size
		// with a WSException and copies the new size when it differs. A target of another type
		// skips both but still gets concluir.
		if ((pontos instanceof OcorrenciaIdentificadaEntity)) {
			OcorrenciaIdentificadaEntity entity = (OcorrenciaIdentificadaEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}


			// Compared as doubles, so a stored 3.50 equals a computed 3.5 and is left unchanged.
			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ProdutoAplicacaoEntity)) {
			ProdutoAplicacaoEntity entity = (ProdutoAplicacaoEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ProdutoRecomendadoEntity)) {
			ProdutoRecomendadoEntity entity = (ProdutoRecomendadoEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ProjetoAgricolaAreaEntity)) {
			ProjetoAgricolaAreaEntity entity = (ProjetoAgricolaAreaEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada)
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
		} else if ((pontos instanceof ServicoRealizadoEntity)) {
			ServicoRealizadoEntity entity = (ServicoRealizadoEntity) pontos;
			if (tamanhoAreaMapeada == 0.0D) {

				throw new WSException("standard.agricola.mensagem.aviso.tamanhoareamapeadazero");
			}

			if (entity.getTamanhoArea().doubleValue() != tamanhoAreaMapeada) {
				entity.alterarTamanhoArea(BigDecimal.valueOf(tamanhoAreaMapeada));
			}
		}
		// The target must resolve, since concluir is called unconditionally.
		pontos.concluir();
		return BigDecimal.valueOf(tamanhoAreaMapeada);
	}

	public void removerPontoGPS(String idArea, String subChave, TipoPontoGPSArea tipoPonto, String idPontoGPS) throws LogicException {
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
		// Removes one point by identity, then sends the remaining points to the listener.
		pontos.removerPontoGPS(pontoGPS);
		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
	}

	public boolean removerPontoGPS(String idArea, String subChave, TipoPontoGPSArea tipoPonto, List<String> pontosGPS) throws ValidationException, WSException {
		// A null list returns false without resolving the target.
		if (pontosGPS == null) {
			return false;
		}
		IPontoGPSArea pontos = getPontoGPSArea(idArea, subChave, tipoPonto);
		// Snapshot taken before the removals, for the size comparison.
		List<PontoGpsTO> oldPontosTO =  pontos.getPontosGPSTO();
		List<PontoGpsTO> newPontosTO;
		for (String idPontoGPS : pontosGPS) {
			Identity<PontoGpsEntity> pontoGPS = Identity.createFrom(idPontoGPS);
			pontos.removerPontoGPS(pontoGPS);
		}
		// Concluded once after every removal. The listener gets the remaining points.
		pontos.concluir();
		listener.atualizarPontosGPS(pontos.getPontosGPSTO());
		newPontosTO = pontos.getPontosGPSTO();
		Point[] oldMap = CroquiUtil.convertePontoGpsTOToPointArray(oldPontosTO);
		Point[] newMap = CroquiUtil.convertePontoGpsTOToPointArray(newPontosTO);
				
		return isTamanhoAreaAlterado(oldMap, newMap);
	}


    
    
    private IPontoGPSArea getPontoGPSArea(String chave, String subChave, TipoPontoGPSArea tipo) {
        
        IPontoGPSArea pontoGPSArea = null;
        
        // Resolves the GPS holder: the area itself for PROJETO_AGRICOLA_AREA, otherwise the child
        // identified by subChave inside the area. An unknown area, child or type gives null.
        if (TipoPontoGPSArea.PROJETO_AGRICOLA_AREA.equals(tipo)) {
            pontoGPSArea = this.projetoAgricolaAggregate.getArea(chave);
        } else if (TipoPontoGPSArea.PRODUTO_APLICACAO.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getProdutoAplicado(subChave);
            }
        } else if (TipoPontoGPSArea.PRODUTO_RECOMENDADO.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getProdutoRecomento(subChave);
            }
        } else if (TipoPontoGPSArea.OCORRENCIA_IDENTIFICADA.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getOcorrenciaIdentificada(subChave);
            }
        } else if (TipoPontoGPSArea.SERVICO_REALIZADO.equals(tipo)) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(chave);
            if (areaEntity != null) {
                pontoGPSArea = areaEntity.getServicoRealizado(subChave);
            }
        }
        
        return pontoGPSArea;
    }
    
    private String verificaChave(final String chave) {
        // Null or whitespace-only keys become "0", and other keys are returned untrimmed. Example:
        // "  " gives "0", while " 12" stays " 12".
        return (chave == null || chave.trim().equals("")) ? "0" : chave;
    }
    
    public AtendimentoRelatorioTO getRelatorio(final long idUnidade, final String idContato) throws Exception {
        AtendimentoRelatorioTO to = new AtendimentoRelatorioTO();
        
        // Stamps the current time and date first. The report's sections are filled from the
        // attendance, the user, the branch, the local and the client.
        to.setHoraAtual(TimeUtils.timeToString(new Date()));
        to.setDataAtual(DateUtil.dateToString(DateUtil.newDate()));
        
        IDAO dao = DAOFactory.getDao(Atendimento.class);
        
        Identity<AtendimentoEntity> atendimento = this.projetoAgricolaAggregate.getAtendimento();
        // The attendance is optional. Without it, the visit type and date stay unset.
        Atendimento at = atendimento == null ? null : (Atendimento) dao.findByPk(atendimento.longValue());
        
        if (at != null) {
            
            to.setTipoAtendimento(at.getTipoAtendimento() != null ? at.getTipoAtendimento().getDescricao() : "");
            
            String data = DateUtil.dateToString(at.getDataCadastro());
            String hora1 = at.getHoraInicio();
            // Without an end time, the message gets an empty middle argument and the start time
            // last.
            if (at.getHoraFim() != null) {
                String hora2 = at.getHoraFim();
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim", new Object[] { data, hora1, hora2 }));
            } else {
                to.setData(AppMessages.get("inicio.data.hora.inicio.fim", new Object[] { data, "", hora1 }));
            }
            
        }
        
        dao = DAOFactory.getDao(Usuario.class);
        
        // The project's user must exist. The first default phone that has a number is masked.
        Usuario usu = (Usuario) dao.findByPk(this.projetoAgricolaAggregate.getUsuario().longValue());
        
        List<UsuarioTelefone> fonesUsuario = usu.getUsuarioTelefoneList();
        
        // A null or empty phone list sets an empty string. A list without a default phone leaves
        // the field unset.
        if ((fonesUsuario != null) && (!fonesUsuario.isEmpty())) {
            for (UsuarioTelefone fone : fonesUsuario) {
                if ((fone.getIdnPadrao() == 1) && (fone.getTelefone() != null)) {
                    to.setFoneProfissional(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
                    break;
                }
            }
        } else {
            
            to.setFoneProfissional("");
        }
        
        to.setProfissional(usu.getNome());
        
        // The branch comes from the attendance. Without an attendance, idUnidade is loaded
        // instead. An attendance without a branch gets no fallback.
        Local filial = at != null ? at.getLocalFilial() : null;
        
        if ((filial == null) && (at == null)) {
            filial = (Local) DAOFactory.getDao(Local.class).findByPk(idUnidade);
        }
        
        if (filial != null) {
            if (filial.getDescricao() != null) {
                to.setEmpresa(filial.getDescricao());
            } else {
                to.setEmpresa("");
            }
            
            if (filial.getLogradouro() != null) {
                to.setEnderecoEmpresa(filial.getLogradouro()
                    + ((filial.getNumeroLogradouro() == null) ? ""
                    : (", " + filial.getNumeroLogradouro())));
            } else {
                to.setEnderecoEmpresa("");
            }
            
            Cidade cidade = filial.getCidade();
            // The branch's city and its federative unit must be set, since both are dereferenced.
            to.setCidadeEmpresa(cidade.getDescricao() + " - "
                + cidade.getUnidadeFederativa().getSigla());
            
        }
        
        if (at != null) {
            TelefoneTO fone = null;
            // Only the first default phone of the attended local is used. The attended local must
            // exist.
            List<LocalTelefone> telefones = at.getLocalAtendido().getLocalTelefoneList();
            
            for (LocalTelefone telefone : telefones) {
                if (telefone.getIdnPadrao() == 1) {
                    fone = new TelefoneTO("1", telefone.getOperadora(),
                        telefone.getTelefone(),
                        (telefone.getIdnPadrao() == 1), telefone.getObservacao(), false);
                    break;
                }
            }
            if ((fone != null) && (fone.getTelefone() != null)) {
                to.setFoneEmpresa(EnumComponentValidation.TELEFONE.aplicaMascara(fone.getTelefone()));
            }
            
            // The attendance's contact takes precedence over idContato. An idContato that is null
            // or "0" after trimming is ignored.
            if (at.getContatoPessoa() != null) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(at.getContatoPessoa());
                ComboTO contato = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                to.setContatoCliente(contato.getDescricao());
            } else if ((idContato != null) && (!idContato.trim().equals("0"))) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
                ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                
                if (contatoEntity != null) {
                    to.setContatoCliente(contatoEntity.getDescricao());
                }
            }
        } else {
            
            if ((idContato != null) && (!idContato.trim().equals("0"))) {
                Identity<ContatoEntity> contatoIdentity = Identity.createFrom(idContato);
                ComboTO contatoEntity = new ContatoEntityRepository().getContatoCombo(contatoIdentity);
                
                if (contatoEntity != null) {
                    to.setContatoCliente(contatoEntity.getDescricao());
                }
            }
            
        }
        
        IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
        
        ILocalDAO localDAO = (ILocalDAO) daoFactory.getDaoByEntity(Local.class);
        // The project's local supplies the client's city, address, local name and phone.
        Local localFilial = (Local) localDAO.findByPk(this.projetoAgricolaAggregate.getLocal().longValue());
        
        if (localFilial != null) {
            Cidade cidade = localFilial.getCidade();
            to.setCidadeCliente(cidade.getDescricao() + " - " + cidade.getUnidadeFederativa().getDescricao());
            
            to.setPropriedade(localFilial.getLogradouro()
                + ((localFilial.getNumeroLogradouro() == null) ? ""
                : (", " + localFilial.getNumeroLogradouro())));
            
            to.setLocal(localFilial.getDescricao());
            
            String fone = "";
            List<LocalTelefone> fones = localFilial.getLocalTelefoneList();
            for (LocalTelefone telefone : fones) {
                if (telefone.getIdnPadrao() == 1) {
                    fone = telefone.getTelefone();
                    break;
                }
            }
            
            // Without a default phone, the first phone is used. Its number may still be null,
            // which skips the mask.
            if (fone.equals("") && fones.size() > 0) {
                LocalTelefone telefone = fones.get(0);
                fone = telefone.getTelefone();
            }
            
            if (fone != null) {
                to.setFoneCliente(EnumComponentValidation.TELEFONE.aplicaMascara(fone));
            }
            
        }
        
        IParceiroDAO parceiroDAO = (IParceiroDAO) daoFactory.getDaoByEntity(Parceiro.class);
        // The client partner must exist, since its name is read at once.
        Parceiro cliente = (Parceiro) parceiroDAO.findByPk(this.projetoAgricolaAggregate.getCliente().longValue());
        
        to.setCliente(cliente.getNomeParceiro());
        
        if (localFilial != null) {
            
            // The same local is read again by its own primary key for the document lookup.
            Local localCliente = (Local) localDAO.findByPk(localFilial.getPK());
            
            // For type code PJ the document is tried in this order: the partner's legal-entity id
            // when it is a CNPJ, the local's own id when it is a CNPJ, then the first CNPJ in the
            // local's identification list. Otherwise the person's CPF is tried, then the local's
            // CPF.
            if (cliente.getSglTipoPessoa().equals("PJ")) {
                if ((cliente.getPessoaJuridica().getTipoIdentificacao() != null)
                    && (EnumComponentValidation.CNPJ.isEquals(cliente.getPessoaJuridica()
                        .getTipoIdentificacao().getSigla()))) {
                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(cliente.getPessoaJuridica()
                        .getDocumentoIdentificacao()));
                } else {
                    if ((localCliente.getTipoIdentificacao() != null)
                        && (EnumComponentValidation.CNPJ.isEquals(localCliente.getTipoIdentificacao()
                            .getSigla()))) {
                        to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(localCliente.getDocumentoIdentificacao()));
                    } else {
                        List<LocalIdentificacao> lista = localCliente.getLocalIdentificacaoList();
                        if (lista != null) {
                            for (LocalIdentificacao li : lista) {
                                if ((li.getTipoIdentificacao() != null)
                                    && (EnumComponentValidation.CNPJ.isEquals(li.getTipoIdentificacao()
                                        .getSigla()))) {
                                    to.setCnpjCpfCliente(EnumComponentValidation.CNPJ.aplicaMascara(li.getDocumentoIdentificacao()));
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if ((cliente.getPessoaFisica().getDocumentoIdentificacao() != null)
                && (cliente.getPessoaFisica().getTipoIdentificacao() != null)
                && EnumComponentValidation.CPF.isEquals(cliente.getPessoaFisica()
                    .getTipoIdentificacao().getSigla())) {
                to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(cliente.getPessoaFisica()
                    .getDocumentoIdentificacao()));
            } else if ((localCliente.getTipoIdentificacao() != null)
                && (EnumComponentValidation.CPF.isEquals(localCliente.getTipoIdentificacao()
                    .getSigla()))) {
                to.setCnpjCpfCliente(EnumComponentValidation.CPF.aplicaMascara(localCliente.getDocumentoIdentificacao()));
            }
        }
        
        // Culture and agricultural year come from the current project, which must exist.
        to.setCultura(getProjetoAgricola().getCultura());
        to.setAnoAgricola(getProjetoAgricola().getAnoAgricola());
        
        // Listings for all areas (null ids) fill the report, each with its count written as a
        // string.
        List<OcorrenciaIdentificadaTO> oco = getOcorrenciaIdentificadaTO(null);
        to.setOcorrencias(oco);
        to.setNumOcorrencias("" + oco.size());
        List<ProdutoAgricolaTO> rec = getProdutosRecomendadosTO(null);
        to.setRecomendacoes(rec);
        to.setNumRecomendacoes("" + rec.size());
        List<ProdutoAgricolaTO> aplicados = getProdutosAplicadosTO(null);
        to.setAplicacao(aplicados);
        to.setNumAplicacao(String.valueOf(aplicados.size()));
        List<ServicoRealizadoTO> ser = getServicoRealizadoTO(null);
        to.setServicos(ser);
        to.setNumServicos("" + ser.size());
        
        List<EstimativaProducaoTO> est = getEstimativasProducaoTO(null);
        if (est == null) {
            est = new ArrayList<EstimativaProducaoTO>();
        }
        
        // The area unit of the aggregate's culture must exist, since its sigla is read.
        to.setUnidadeMedidaArea(getUnidadeMedidaArea().getSglUnidadeMedida());
        
        // Cached for getAtendimentoRelatorioTO.
        this.atendimentoRelatorioTO = to;
        
        return to;
    }
    
    public AtendimentoRelatorioTO getAtendimentoRelatorioTO() {
        return this.atendimentoRelatorioTO;
    }
    
    public boolean buscarIsFiltrarCulturaPorUsuario() throws Exception {
        
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        
        ILoginController loginController = ServiceManager.get(ILoginController.class);
        
        long idUsuario = loginController.getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
        
        // A per-user parameter for the logged-in user, defaulting to false.
        boolean sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(idUsuario).getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
        
        return sim3gAgricolaCulturaFiltroPorusuario;
    }
    
    public void selecionarAreas(List<ComboTO> areas) throws Exception {
        // Replaces the aggregate's selection. confirmarDivisao and adicionarProdutoRecomendado
        // read this selection.
        this.projetoAgricolaAggregate.setAreasSelecionadas(areas);
    }
    
    public List<ProjetoAgricolaAreaTO> getAreasSelecionadasCroqui() throws Exception {
        return this.projetoAgricolaAggregate.getAreasSelecionadas();
    }
    
    public boolean isProdutoAplicado(final String chaveProduto) throws LogicException {
        Identity<ProdutoRecomendadoEntity> idProdutoRecomendado = Identity.createFrom(chaveProduto);
        // Asks the aggregate whether the recommendation identified by the key has been applied.
        return this.projetoAgricolaAggregate.isProdutoAplicado(idProdutoRecomendado);
    }
    
    public boolean existeAggregate() throws LogicException {
        return this.projetoAgricolaAggregate != null;
    }
    
    public boolean isContainsEstimativa(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        // False for an unknown area, otherwise true when the area has at least one estimate. The
        // other isContains methods follow the same pattern.
        return areaEntity != null && areaEntity.getEstimativaTO().size() > 0;
    }
    
    public boolean isContainsOcorrencia(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getOcorrenciasIdentificadasTO().size() > 0;
    }
    
    public boolean isContainsRecomendacao(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getProdutosRecomendados().size() > 0;
    }
    
    public boolean isContainsAplicacao(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getProdutosAplicados().size() > 0;
    }
    
    public boolean isContainsServico(final String idArea) throws LogicException {
        ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
        return areaEntity != null && areaEntity.getServicosRealizadosTO().size() > 0;
    }
    
    public long getCultura() {
        // The aggregate must have a culture, since longValue is called on it.
        return this.projetoAgricolaAggregate.getCultura().longValue();
    }
    
    public void validarEstagios(final List<String> idAreas, final OcorrenciaIdentificadaTO ocorrenciaTO) throws AtualizarEstagioException {
        // Applies the occurrence to the last estimate of each area as a side effect. Only a stage
        // signal stops the loop, rethrown as a new instance. Validation and WS errors are printed
        // and the loop continues.
        for (String idArea : idAreas) {
            ProjetoAgricolaAreaEntity areaEntity = this.projetoAgricolaAggregate.getArea(idArea);
            if (areaEntity != null) {
                try {
                    areaEntity.atualizarUltimaEstimativa(ocorrenciaTO);
                } catch (AtualizarEstagioException e) {
                    throw new AtualizarEstagioException();
                } catch (ValidationException e) {
                    e.printStackTrace();
                } catch (WSException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public CabecalhoClienteAtendimentoVO getCabecalhoClienteAtendimentoVO(long idcliente) throws Exception {
        Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idcliente);
        
        // String.valueOf turns null fields into the text "null".
        String razaoSocial = String.valueOf(cliente.getNomeParceiro());
        String nomeFantasia = String.valueOf(cliente.getNomeParceiroFantasia());
        String website = String.valueOf(cliente.getHomePage());
        
        return new CabecalhoClienteAtendimentoVO(razaoSocial, nomeFantasia,
            website);
    }
    
    public byte[] getImagemContatoPorContatoPessoa(final long pk) {
        
        Identity<ContatoEntity> identity = Identity.createFrom(pk);
        
        ContatoPessoaImagemQueryBuilder query = new ContatoPessoaImagemQueryBuilder();
        query.contatoPessoa(identity);
        try {
            // The three flags are forwarded to getUniqueResult. A DAO error is logged as a warning
            // and null is returned, the same as when there is no image.
            ContatoPessoaImagem imagem = (ContatoPessoaImagem) query.getUniqueResult(false, true, false);
            if (imagem != null && imagem.getImagem() != null) {
                return imagem.getImagem();
            }
            
        } catch (DAOException e) {
            Log.getLogger(this.getClass()).warn("Erro ao carregar imagem do contato " + pk);
        }
        return null;
    }
    
    public List<ProjetoAgricolaArea> getAreasByProjetoAgricola(final Long idProjetoAgricola) throws DAOException {
        QueryBuilder<IQueryBuilder> query = new QueryBuilder(ProjetoAgricolaArea.class);
        // Matches areas by the nested project id field.
        query.field("projetoAgricola.idProjetoAgricola", idProjetoAgricola);
        return query.getLista();
    }
    
    public boolean isFilial() {
        // Compares the model parameter with FIL. See buscarParametroUsuarioOuFilial.
        return this.buscarParametroUsuarioOuFilial().equals("FIL");
    }
    
    public boolean isUsuario() {
        return this.buscarParametroUsuarioOuFilial().equals("USU");
    }
    
    public String buscarParametroUsuarioOuFilial() {
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        String sgl = null;
        try {
            // Reads the model parameter with default LOC. On WSException it logs the error and
            // returns null.
            sgl = getParam.getString("sim3gm.agricola.projetoagricola.modelo", "LOC");
        } catch (WSException e) {
            Log.getLogger(this.getClass()).error("Erro oao recuperar parametro");
        }
        return sgl;
    }
    
}
