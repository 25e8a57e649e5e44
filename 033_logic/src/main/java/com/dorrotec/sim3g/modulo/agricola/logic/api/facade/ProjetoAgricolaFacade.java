package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.AtendimentoRelatorioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaMultiploTO;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.querybuilder.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.querybuilder.OcorrenciaDegenerativaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.querybuilder.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico.querybuilder.ServicoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipopagamento.TipoPagamentoVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico.TipoServicoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.FabricanteEntityQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Facade for one agricultural project. Every method that filters by crop (buscarEstagios,
 * buscarOcorrenciaDegenerativa(String), buscarOcorrencias, buscarUnidadeMedidaLocacao) uses the
 * crop of the aggregate given here, so that aggregate must already have one.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {

	private AtendimentoRelatorioTO atendimentoRelatorioTO;
	private ProjetoAgricolaAggregate projetoAgricolaAggregate;
	private IProjetoAgricolaFacadeListener listener;

	/**
	 * Serviço para consultar, adicionar e atualizar um determinado projeto agrícola
	 * 
	 * @param aggregate
	 *            projeto agrícola
	 */
	public ProjetoAgricolaFacade(final ProjetoAgricolaAggregate aggregate) {
		super();
		this.projetoAgricolaAggregate = aggregate;
		// The delegator is created for the listener interface and kept as the listener;
		// getEventDelegator hands back this same object, cast to the delegator type.
		this.listener = (IProjetoAgricolaFacadeListener) EventDelegatorFactory
				.createEventDelegator(IProjetoAgricolaFacadeListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}

	@Override
	public List<ProjetoAgricolaTO> buscarProjetosAgricola(final String idCliente, final String idLocal,
			final String idCultura, final String idSafra) throws Exception {
		final List<ProjetoAgricolaTO> retorno = new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTOList(
				idCliente, idLocal, idCultura, idSafra);

		return retorno;
	}

	@Override
	public List<ProjetoAgricolaTO> buscarProjetosAgricola(final Long idUsuario, final String idCliente,
			final String idLocal, final Set<Long> idsCulturas, final Set<Long> idsSafras, final int tipoBusca,
			final Date dataInicio, final Date dataFim) throws Exception {
		final List<ProjetoAgricolaTO> retorno = new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTOList(
				idUsuario, idCliente, idLocal, idsCulturas, idsSafras, tipoBusca, dataInicio, dataFim,
				buscarParametroUsuarioOuFilial());

		return retorno;
	}

	@Override
	public ProjetoAgricolaTO buscarProjetosAgricola(final String idProjetoAgricola) throws Exception {
		// The id string is turned into a typed identity before the repository lookup.
		final Identity<ProjetoAgricolaAggregate> identity = Identity.createFrom(idProjetoAgricola);
		return new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTO(identity);
	}

	@Override
	public ProjetoAgricolaTO buscarUltimoProjetoAgricola(final String idCliente, final String idLocal)
			throws Exception {
		final Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		final Identity<LocalAggregate> local = Identity.createFrom(idLocal);

		final ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
		query.cliente(cliente);
		query.local(local);

		final List<ProjetoAgricolaTO> projetos = new ProjetoAgricolaAggregateRepository().getProjetoAgricolaTO(query);

		final ProjetoAgricolaTO to;
		// With no projects for this client and location, callers get an empty transfer object
		// instead of null.
		if (projetos == null || projetos.size() == 0) {
			to = new ProjetoAgricolaTO();
		} else {
			// Sorts newest first, because o2 is compared with o1. The sort reorders the
			// repository's list in place, and every returned project needs a non-null date.
			Collections.sort(projetos, new Comparator<ProjetoAgricolaTO>() {

				@Override
				public int compare(final ProjetoAgricolaTO o1, final ProjetoAgricolaTO o2) {
					return o2.getData().compareTo(o1.getData());
				}
			});

			to = projetos.get(0);
		}

		return to;
	}

	@Override
	public List<ComboTO> buscarSafras(final boolean exibirSomenteVigentes, final boolean exibirSelecione)
			throws Exception {
		// The query always uses today's date, active entries and entries not closed, whatever the
		// flags say.
		final Date vigencia = DateUtil.newDate();
		final String descricao = null;
		final boolean ativo = true;
		final Boolean iniciaCom = null;
		final boolean idnEncerrado = false;

		final SafraQueryBuilder query = SafraQueryBuilder.SafraQueris.safra(vigencia, descricao, ativo, iniciaCom,
				idnEncerrado);
		final List<ComboTO> retorno = query.getComboList();

		// The flag does not narrow the query; it only appends one extra entry. Its id
		// "-1000000000" must match whatever the callers test for.
		if (exibirSomenteVigentes) {
			retorno.add(new ComboTO(String.valueOf(-1000000000), AppMessages
					.getString("projetoagricola.safravigente"), true));
		}

		return ModelUtil.configureComboToList(retorno, true, exibirSelecione);
	}

	@Override
	public List<ComboTO> buscarCulturas(final Boolean idnAtivo, final String idSafra, final String idCliente,
			final String idLocal, final String idUsuario) throws Exception {
		try {
			final List<ComboTO> retorno;
			// Without a harvest no query runs, and the empty list still goes through the same
			// combo configuration.
			if (idSafra == null) {
				retorno = new ArrayList<ComboTO>(0);
			} else {
				final Boolean idnPadrao = null;
				final Boolean iniciaCom = null;
				final String ocorrencia = null;
				final String descricao = null;

				retorno = CulturaQueryBuilder.CulturaQueries.cultura(idnAtivo, idnPadrao, iniciaCom, ocorrencia,
						idSafra, idUsuario, descricao).getComboList();

				// Crops already used by a project for the same client, location and harvest are
				// dropped, but only when both client and location are given.
				if (idCliente != null && idLocal != null) {
					// Removendo as culturas que já estão em uso
					final ProjetoAgricolaQueryBuilder projetoQuery = ProjetoAgricolaQueryBuilder.ProjetoAgricolaQueries
							.projetoAgricola(idCliente, idLocal, null, idSafra);

					final List<Identity<CulturaEntity>> culturas = new CulturaEntityRepository()
							.getCulturasUtilizadasProjetoAgricola(projetoQuery);

					// Removing through the iterator keeps the loop from failing with a
					// ConcurrentModificationException.
					final Iterator<ComboTO> iterator = retorno.iterator();
					while (iterator.hasNext()) {
						// Matching relies on Identity equality between the combo id and the
						// identities the repository returns.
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

		if (idnAtivo != null) {
			// A null flag leaves the active filter off; true maps to 1 and false to 0.
			query.idnAtivo((byte) (idnAtivo ? 1 : 0));
		}

		query.safras(idsSafra);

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
		// This overload always lists active crops only, and no leading entry is added (last flag
		// false).
		query.idnAtivo((byte) 1);

		if (idUsuario != null) {
			final Identity<UsuarioEntity> usuarioIdentity = Identity.createFrom(idUsuario);
			query.usuario(usuarioIdentity);
		}

		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	@Override
	public List<ComboTO> buscarTiposEstimativas() throws Exception {
		final IQueryBuilder query = new QueryBuilder(TipoProducaoAgricola.class);
		List<ComboTO> tiposEstimativas;

		tiposEstimativas = query.somenteAtivos().getComboList();
		return ModelUtil.configureComboToList(tiposEstimativas, true, true);
	}

	@Override
	public List<ComboTO> buscarEstagios() throws Exception {
		final EstagioQueryBuilder query = new EstagioQueryBuilder();
		((EstagioQueryBuilder) query.somenteAtivos()).cultura(this.projetoAgricolaAggregate.getCultura());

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
		// A null occurrence type yields the configured empty list without querying.
		if (idTipoOcorrencia == null) {
			ocorrenciasDegenerativa = new ArrayList<ComboTO>(0);
			return ModelUtil.configureComboToList(ocorrenciasDegenerativa, true, true);
		} else {
			final Identity<TipoOcorrenciaEntity> tipoOcorrencia = Identity.createFrom(idTipoOcorrencia);
			final OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
			((OcorrenciaDegenerativaQueryBuilder) query.somenteAtivos()).tipoOcorrencia(tipoOcorrencia)
					.cultura(this.projetoAgricolaAggregate.getCultura());
			ocorrenciasDegenerativa = query.getComboList();
		}

		return ModelUtil.configureComboToList(ocorrenciasDegenerativa, true, true);
	}

	@Override
	public List<ComboTO> buscarOcorrenciaDegenerativa(final String idTipoOcorrencia, final String cultura)
			throws Exception {
		final List<ComboTO> ocorrenciasDegenerativa;
		// Unlike the one-argument overload, missing input throws with a message key. The result is
		// also returned without combo configuration.
		if (idTipoOcorrencia == null || cultura == null) {
			throw new LogicException("projetoagricola.clonagem.alerta.selecao");
		} else {
			final Identity<TipoOcorrenciaEntity> tipoOcorrencia = Identity.createFrom(idTipoOcorrencia);
			final OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
			final Identity<CulturaEntity> identtCultura = Identity.createFrom(cultura);

			((OcorrenciaDegenerativaQueryBuilder) query.somenteAtivos()).tipoOcorrencia(tipoOcorrencia)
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
		if (idTipoServico == null) {
			servicos = new ArrayList<ComboTO>(0);
			return ModelUtil.configureComboToList(servicos, true, true);
		} else {
			final Identity<TipoServicoEntity> tipoServico = Identity.createFrom(idTipoServico);
			final ServicoQueryBuilder query = new ServicoQueryBuilder();
			((ServicoQueryBuilder) query.somenteAtivos()).tipoServico(tipoServico);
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
		final List<ComboTO> tiposPagamento = new ArrayList<ComboTO>(0);

		// The payment-type abbreviation becomes the combo id, and buscarUnidadeMedidaLocacao later
		// matches it against "TV", "TQ" and "TP".
		for (final TipoPagamentoVO tipoPagamento : TipoPagamentoVO.buscarTodos()) {
			tiposPagamento.add(new ComboTO(tipoPagamento.getSglTipoPagamento(), tipoPagamento.getDescricao()));
		}

		return ModelUtil.configureComboToList(tiposPagamento, true, true);
	}

	@Override
	public String buscarUnidadeMedidaLocacao(final String idTipoPagamento) throws LogicException {
		try {
			// Loads the crop of the aggregate to read its units. A repository failure surfaces as
			// LogicException.
			final Identity<CulturaEntity> identity = this.projetoAgricolaAggregate.getCultura();
			final CulturaEntity cultura = (CulturaEntity) new EntityRepository(Cultura.class,
					new CulturaEntityFactory()).get(identity);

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
		// Ids "2" (name) and "1" (code) are returned in this order and are not passed through
		// combo configuration.
		final List<ComboTO> pesquisarPor = new ArrayList<ComboTO>(2);
		pesquisarPor.add(new ComboTO("2",
				AppMessages.get("standard.produto.nomeproduto")));
		pesquisarPor.add(new ComboTO("1",
				AppMessages.get("standard.produto.codigoproduto")));

		return pesquisarPor;
	}

	@Override
	public List<ComboTO> getPesquisarPara(final boolean isProdutoCompendio) {
		// Ids "3", "4" and "5" must match the branches in getPesquisaExtra. Compendium products
		// offer only the manufacturer option.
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
			// An unknown or null id falls through every branch and returns the configured empty
			// list.
			List<ComboTO> pesquisaExtra = new ArrayList<ComboTO>(0);

			// Verdadeiro se for Fabricante
			if ("3".equals(idPesquisaPara)) {
				final FabricanteEntityQueryBuilder query = new FabricanteEntityQueryBuilder();
				query.somenteAtivos();

				pesquisaExtra = new FabricanteEntityRepository().getComboTOList(query);
			} else

			// Verdadeiro se for Grupo de Produto
			if ("4".equals(idPesquisaPara)) {
				final GrupoProdutoQueryBuilder query = new GrupoProdutoQueryBuilder();
				query.somenteAtivos();

				pesquisaExtra = new GrupoProdutoEntityRepository().busca(query);
			} else

			// Verdadeiro se for Linha de Produto
			if ("5".equals(idPesquisaPara)) {
				// Product lines use the generic builder on the Linha entity, unlike the two
				// dedicated repositories above.
				final IQueryBuilder query = new QueryBuilder(Linha.class);
				query.somenteAtivos();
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
		final OcorrenciaDegenerativaQueryBuilder query = new OcorrenciaDegenerativaQueryBuilder();
		query.somenteAtivos();

		// A null type searches occurrences of every type, still limited to the aggregate's crop.
		if (idTipoOcorrencia != null) {
			final Identity<TipoOcorrenciaEntity> tipoOcorrencia = Identity.createFrom(idTipoOcorrencia);
			query.tipoOcorrencia(tipoOcorrencia);
		}

		query.cultura(this.projetoAgricolaAggregate.getCultura());

		// Whether the description must match from the start depends on iniciaCom.
		query.descricao(descricao, iniciaCom);

		final List<OcorrenciaDegenerativa> ocorrenciasDegenerativa;

		try {
			// DAO failures are rethrown as LogicException so the declared exception stays
			// LogicException.
			ocorrenciasDegenerativa = query.getLista();
		} catch (DAOException e) {
			throw new LogicException(e);
		}

		final List<OcorrenciaMultiploTO> multiplos = new ArrayList<OcorrenciaMultiploTO>(
				ocorrenciasDegenerativa.size());
		for (final OcorrenciaDegenerativa od : ocorrenciasDegenerativa) {
			// The first constructor argument is always null here. Numeric ids are turned into
			// strings by concatenation.
			final OcorrenciaMultiploTO om = new OcorrenciaMultiploTO(null, od.getIdOcorrenciaDegenerativa() + "",
					od.getDescricao(), od.getTipoOcorrencia().getIdTipoOcorrencia() + "", od.getTipoOcorrencia()
							.getDescricao());

			multiplos.add(om);
		}

		// Results are ordered ascending by getOcorrenciaDegenerativa, using that value's natural
		// ordering.
		Collections.sort(multiplos, new Comparator<OcorrenciaMultiploTO>() {

			@Override
			public int compare(final OcorrenciaMultiploTO o1, final OcorrenciaMultiploTO o2) {
				return o1.getOcorrenciaDegenerativa().compareTo(o2.getOcorrenciaDegenerativa());
			}
		});

		return multiplos;
	}

}
