/*
 * Gathers harvest and crop option lists, one user-level parameter and a list of agricultural
 * project summaries. buscarProjetosAgricola reads a configuration value (default "LOC") and passes
 * it with the filters to getProjetoAgricolaTOList. That method builds a
 * ProjetoAgricolaQueryBuilder, runs it through the DAO, sorts the projects and converts each one
 * with getProjetoAgricolaTO. The conversion sums area sizes and production figures, derives
 * productivity, and loads the project's areas with getAreasByProjetoAgricola, so each converted
 * project costs one more query. Every method is static and no state is shared between calls.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra.querybuilder.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AgricolaAtendimentoLogic {

	/**
	 * Reads the flag for the logged user, falling back to false when it is not set; it needs a
	 * session with a logged user to get the user id.
	 */
	public static boolean buscarIsFiltrarCulturaPorUsuario() throws Exception {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		long idUsuario = loginController.getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
		boolean sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(idUsuario)
				.getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
		return sim3gAgricolaCulturaFiltroPorusuario;
	}

	/**
	 * Returns active harvests that are not closed and are valid on today's date. exibirSelecione
	 * is passed straight to ModelUtil.configureComboToList.
	 */
	public static List<ComboTO> buscarSafras(boolean exibirSomenteVigentes, boolean exibirSelecione) throws Exception {
		Date vigencia = DateUtil.newDate();
		String descricao = null;
		boolean ativo = true;
		Boolean iniciaCom = null;
		boolean idnEncerrado = false;
		SafraQueryBuilder query = SafraQueryBuilder.SafraQueris.safra(vigencia, descricao, ativo, iniciaCom,
				idnEncerrado);
		List<ComboTO> retorno = query.getComboList();
		// The extra entry uses the fixed key -1000000000 instead of a harvest id. It is appended
		// after the query rows and before configureComboToList.
		if (exibirSomenteVigentes) {
			retorno.add(new ComboTO(String.valueOf(-1000000000L), AppMessages.getString("projetoagricola.safravigente"),
					true));
		}
		return ModelUtil.configureComboToList(retorno, true, exibirSelecione);
	}

	/**
	 * Only active crops are returned (idnAtivo 1). With a null idUsuario no user filter is added,
	 * so every active crop is listed.
	 */
	public static List<ComboTO> buscarCulturas(Long idUsuario) throws Exception {
		CulturaQueryBuilder query = new CulturaQueryBuilder();
		query.idnAtivo((byte) 1);
		if (idUsuario != null) {
			query.usuario(idUsuario);
		}
		return ModelUtil.configureComboToList(query.getComboList(), true, false);
	}

	public static List<ProjetoAgricolaTO> buscarProjetosAgricola(Long idUsuario, String idCliente, String idLocal,
			Set<Long> idsCulturas, Set<Long> idsSafras, int tipoBusca, Date dataInicio, Date dataFim) throws Exception {

		List<ProjetoAgricolaTO> retorno = getProjetoAgricolaTOList(idUsuario, idCliente, idLocal, idsCulturas,
				idsSafras, tipoBusca, dataInicio, dataFim, buscarParametroUsuarioOuFilial());
		return retorno;
	}

	/**
	 * Only "FIL" and "USU" change the project query in getProjetoAgricolaTOList. "LOC", the
	 * default, or any other value adds no user restriction.
	 */
	private static String buscarParametroUsuarioOuFilial() throws Exception {
		return ServiceManager.get(IGetParam.class).getString("sim3gm.agricola.projetoagricola.modelo", "LOC");
	}

	private static List<ProjetoAgricolaTO> getProjetoAgricolaTOList(Long idUsuario, String idCliente, String idLocal,
			Set<Long> idCultura, Set<Long> idSafra, int tipoBusca, Date dataInicio, Date dataFim,
			String sglUsuarioOuFilial) throws Exception {
		try {
			ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
			if (idLocal != null) {
				query.local(Identity.createFrom(idLocal));
			}
			query.cultura(idCultura);
			// tipoBusca 2 filters by the given harvest ids and 1 by harvest validity between
			// dataInicio and dataFim. Any other value adds no harvest filter, and the unused
			// arguments are ignored.
			if (tipoBusca == 2) {
				query.safra(idSafra);
			} else if (tipoBusca == 1) {
				query.vigenciaSafra(dataInicio, dataFim);
			}
			// equals is called on the parameter value, so it must be non-null. A user restriction
			// is applied only when idUsuario is also present.
			if (sglUsuarioOuFilial.equals("FIL") && idUsuario != null) {
				query.usuarioFilial(idUsuario);
			}
			if (sglUsuarioOuFilial.equals("USU") && idUsuario != null) {
				query.usuarioHierarquia(idUsuario);
			}

			List<ProjetoAgricola> projetos;
			projetos = DAOFactory.getDao(ProjetoAgricola.class).execute(query.getQueryObject());

			// The first sort orders projects by harvest description followed by crop description,
			// ignoring case. For example, "2023Milho" comes before "2023soja".
			Collections.sort(projetos, new Comparator<ProjetoAgricola>() {
				public int compare(ProjetoAgricola o1, ProjetoAgricola o2) {
					String item1 = o1.getSafra().getDescricao() + o1.getCultura().getDescricao();
					String item2 = o2.getSafra().getDescricao() + o2.getCultura().getDescricao();
					return item1.compareToIgnoreCase(item2);
				}
			});

			// Collections.sort is stable. Projects whose harvests start on the same date therefore
			// keep the description order from the previous sort, so the order of the two sorts
			// matters.
			Collections.sort(projetos, new ComparaDatas(new IRetornaDate() {
				@Override
				public Date getDate(Object objeto) {
					ProjetoAgricola pa = (ProjetoAgricola) objeto;
					return pa.getSafra().getDataInicio();
				}
			}, true));

			List<ProjetoAgricolaTO> retorno = new ArrayList<ProjetoAgricolaTO>(0);
			for (ProjetoAgricola projeto : projetos) {
				retorno.add(getProjetoAgricolaTO(projeto));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	private static ProjetoAgricolaTO getProjetoAgricolaTO(ProjetoAgricola projeto) throws Exception {
		ProjetoAgricolaTO to = new ProjetoAgricolaTO();
		to.setChave(String.valueOf(projeto.getPK()));
		to.setAnoAgricola(projeto.getSafra().getDescricao());

		BigDecimal tamanhoTotal = DecimalUtils.zero();
		BigDecimal totalObtido = DecimalUtils.zero();
		BigDecimal totalPrevisto = DecimalUtils.zero();

		// The area total is the sum of tamanhoArea over every area of the project, and it is the
		// divisor for both productivity values.
		List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		for (ProjetoAgricolaArea area : areas) {
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, area.getTamanhoArea());
			List<ProjetoAgrAreaProducao> producoes = area.getProjetoAgrAreaProducaoList();
			// Sorts the area's own production list in place, newest date first. This makes the
			// first "PV" row reached the latest forecast.
			Collections.sort(producoes, new Comparator<ProjetoAgrAreaProducao>() {
				@Override
				public int compare(ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2) {
					return o2.getData().compareTo(o1.getData());
				}
			});
			boolean encontradoPrevisao = false;
			// Only the latest forecast per area is added, while every "PO" row is summed. For
			// example, PV 100 (March), PV 80 (January), PO 30 and PO 20 give a forecast of 100 and
			// an obtained total of 50. A later PV matches neither branch and is skipped.
			for (ProjetoAgrAreaProducao producao : producoes) {
				if (!encontradoPrevisao
						&& "PV".equals(producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola())) {
					totalPrevisto = DecimalUtils.somar(totalPrevisto, producao.getProducao());
					encontradoPrevisao = true;
				} else if ("PO".equals(producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola())) {
					totalObtido = DecimalUtils.somar(totalObtido, producao.getProducao());
				}
			}
		}
		to.setArea(tamanhoTotal);
		to.setCultura(projeto.getCultura().getDescricao());
		to.setObtida(totalObtido);
		to.setPrevista(totalPrevisto);
		to.setData(projeto.getData());
		// The result is an empty string when the project has no atendimento.
		to.setIdAtendimento(projeto.getAtendimento() != null ? String.valueOf(projeto.getAtendimento().getPK()) : "");
		to.setIdCliente(String.valueOf(projeto.getParceiro().getPK()));
		to.setIdlocal(String.valueOf(projeto.getLocal().getPK()));
		to.setIdUsuario(String.valueOf(projeto.getUsuario().getPK()));
		// A unit stays empty when the crop has none, so the productivity unit can come out as
		// "sc/" or "/". With both units set, sc and ha give "sc/ha".
		String unMedArea = "";
		String unMed = "";

		if (projeto.getCultura().getUnidadeMedidaArea() != null) {
			unMedArea = projeto.getCultura().getUnidadeMedidaArea().getSglUnidadeMedida();
			to.setSglUnidadeMedidaArea(unMedArea);
		}
		if (projeto.getCultura().getUnidadeMedida() != null) {
			unMed = projeto.getCultura().getUnidadeMedida().getSglUnidadeMedida();
			to.setUnidadeMedidaProducao(unMed);
		}
		to.setUnidadeMedidaProdutividade(unMed + "/" + unMedArea);
		// Productivity is total divided by total area: a forecast of 300 over 10 area units gives
		// 30.
		to.setProdutividadePrevista(DecimalUtils.div(totalPrevisto, tamanhoTotal));
		to.setProdutividadeObtida(DecimalUtils.div(totalObtido, tamanhoTotal));

		to.setAnoAgricola(projeto.getSafra().getDescricao());

		// The areas are read again by project id through a separate query and do not come from the
		// list summed above.
		to.setTalhoesList(getAreasByProjetoAgricola(projeto.getPK()));

		return to;
	}

	/**
	 * Returns every ProjetoAgricolaArea whose project id equals idProjetoAgricola.
	 */
	public static List<ProjetoAgricolaArea> getAreasByProjetoAgricola(Long idProjetoAgricola) throws DAOException {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(ProjetoAgricolaArea.class);
		query.field("projetoAgricola.idProjetoAgricola", idProjetoAgricola);
		return query.getLista();
	}

}
