/*
 * Static helpers that read and write the production records (ProjetoAgrAreaProducao) of
 * agricultural project areas, keyed by production type codes such as "PV", "PO" and "PE". gravar
 * persists one record per selected area, computing production as productivity times area size, and
 * can also set each area's stage. atualizarUltimaEstimativa scales the newest "PV" record of an
 * area down by an occurrence's loss percentage and appends a note built by criaNovaObservacao. The
 * other methods run queries that feed screens and validations, build summary rows, or look up
 * stage ids. The class holds no state: every method gets its own DAOs and query builders on each
 * call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.ESglEstimativas;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.DadosIniciaisEstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstimativaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProducaoEntregueTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstagioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstimativaProducaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgrAreaProducaoBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class EstimativaLogic {
	
	/**
	 * Grava a estimativa para as aareas selecionadas.
	 * 
	 * @param dados
	 *            Dados da estimativa.
	 * @param facade
	 *            Fachada utilizada.
	 * @param isAtualizaEstagio
	 *            Indica se o estágio deve ser atualizado.
	 * @throws Exception
	 */
	public static void gravar(EstimativaTO dados,
			ProjetoAgricolaFacade facade, boolean isAtualizaEstagio) throws Exception {
		// The three DAOs are fetched once and reused for every area in the loop below.
		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		IEstagioDAO estagioDAO = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
		IProjetoAgricolaAreaDAO projAreaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		
		//regras especiais para previsão de safra
		IQueryBuilder query = new QueryBuilder(TipoProducaoAgricola.class);
		// The production type is loaded once, before the loop, because its code decides the
		// per-area rule for every selected area.
		query.field("idTipoProducaoAgricola", dados.getTipoProducao().getIdLong());
		TipoProducaoAgricola tpProducaoAgricola =  (TipoProducaoAgricola) query.getUniqueResult(false,true,false);
		
		boolean isEdicao;
		if(dados.getIdEstimativa() != null) {
			isEdicao = true;
		} else {
			isEdicao = false;
		}
		
		// The same EstimativaTO is reused and mutated for each area. A field set for one area
		// carries over to the next unless it is overwritten here.
		for (Long idProjetoAgricolaArea : dados.getAreas()) {
			// For "PV" records the rule is one record per area and date. If the area already has
			// one on this date, its id is placed on the TO so the persist below writes that
			// record. For example, with areas A and B, A holding record 7 on the date and B
			// holding none, a new estimate gives A id 7 and then resets B's id to null.
			if(tpProducaoAgricola.getSglTipoProducaoAgricola().equals("PV")){
				Set<Long> idEstimativaAtual = getProducaoEstimadaArea(idProjetoAgricolaArea, dados.getDataEstimativa());
				if(idEstimativaAtual != null &&!idEstimativaAtual.isEmpty()){
					//ja existe uma estimativa para este dia
					dados.setIdEstimativa((Long)idEstimativaAtual.toArray()[0]);
				} else if(!isEdicao){
					// This runs only for a new estimate. It clears an id that a previous area's
					// iteration may have set, so that area's record is not written under this
					// area.
					dados.setIdEstimativa(null);
				}
			}
			
			// The size comes from the area itself, so each area gets its own production. For
			// example, a productivity of 60 on an area of 12.5 gives a production of 750.
			dados.setTamanhoArea(facade.getArea(idProjetoAgricolaArea).getTamanhoArea());
			dados.setProducaoSC(EstimativaLogic.calcularProducao(dados
					.getProdutividadeHA(), dados.getTamanhoArea()));
			// The entity is built from the TO's current state, so it must come after the id, size
			// and production have been set for this area.
			ProjetoAgrAreaProducao paap = dados.parseEntity(idProjetoAgricolaArea);
			dao.persist(paap);
			
			// The area is fetched again and its stage is replaced. A TO stage with a null id
			// clears the area's stage; any other id is loaded by primary key. dados.getEstagio()
			// must not be null here.
			if (isAtualizaEstagio) {
				ProjetoAgricolaArea area = facade.getArea(idProjetoAgricolaArea);
				if(dados.getEstagio().getId() != null){
					area.setEstagio((Estagio) estagioDAO.findByPk(dados.getEstagio().getIdLong()));
				}else {
					area.setEstagio(null);
				}
				
				projAreaDAO.persist(area);
			}
		}
		
		
	}

	/**
	 * Pega as estimativas de produção para as áreas fornecidas.
	 * 
	 * @param facade
	 *            Fachada de projeto agrícola.
	 * @param idAreas
	 *            Id´s das áreas.
	 * @return Lista de estimativas de produção.
	 * @throws Exception
	 */
	public static List<ProjetoAgrAreaProducao> getEstimativa(
			ProjetoAgricolaFacade facade, Set<Long> idAreas) throws Exception {
		// Returns every "PV" record of the given areas.
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idAreas);
		query.sglTipoProducaoAgricola("PV");
		return query.getLista();
	}

	/**
	 * Pega a produção obtida para as áreas fornecidas.
	 * 
	 * @param facade
	 *            Fachada de projeto agrícola.
	 * @param idAreas
	 *            Id´s das áreas.
	 * @return Lista de produção obtida.
	 * @throws Exception
	 */
	public static List<ProjetoAgrAreaProducao> getObtida(
			ProjetoAgricolaFacade facade, Set<Long> idAreas) throws Exception {
		// Returns every "PO" record of the given areas.
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idAreas);
		query.sglTipoProducaoAgricola("PO");
		return query.getLista();
	}

	/**
	 * Fills the two combo lists of the estimate form: the active production types, and the active
	 * stages of the project's culture. projetoAgricola and its culture must not be null.
	 */
	public static DadosIniciaisEstimativaTO getDadosIniciais(
			ProjetoAgricola projetoAgricola) throws DAOException {
		DadosIniciaisEstimativaTO dadosIniciaisTO = new DadosIniciaisEstimativaTO();

		// carrega a combo de Tipo de Produção
		IQueryBuilder query = new QueryBuilder(TipoProducaoAgricola.class);
		query.somenteAtivos();
		dadosIniciaisTO.setTipoProducao(ModelUtil.configureComboToList(query
				.getComboList(), false, true));

		//carrega o combobox de Estagio Fenológico
		EstagioQueryBuilder estagioQuery = new EstagioQueryBuilder();
		estagioQuery.somenteAtivos()
				.cultura(projetoAgricola.getCultura().getIdCultura());
		dadosIniciaisTO.setEstagio(ModelUtil.configureComboToList(estagioQuery.getComboList(),true,true));

		return dadosIniciaisTO;
	}

	/**
	 * Loads the record by primary key and converts it to a TO. When the record's area belongs to a
	 * project, it also attaches the deliveries recorded for that project's culture, safra, partner
	 * and local.
	 */
	@SuppressWarnings("unchecked")
	public static EstimativaTO buscar(Long idEstimativa) throws Exception {
		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		ProjetoAgrAreaProducao estimativa = (ProjetoAgrAreaProducao) dao
				.findByPk(idEstimativa);

		EstimativaTO retorno = new EstimativaTO().parseTO(estimativa);

		ProjetoAgricolaArea projetoAgricolaArea = estimativa
				.getProjetoAgricolaArea();
		ProjetoAgricola projetoAgricola = projetoAgricolaArea.getProjetoAgricola();

		// Without a project, the TO keeps only what parseTO filled in, and the delivery fields
		// stay unset.
		if(projetoAgricola != null) {
			Identity<CulturaEntity> idCultura = Identity.createFrom(projetoAgricola.getCultura());
			Identity<SafraEntity> idSafra = Identity.createFrom(projetoAgricola.getSafra());
			Identity<ClienteEntity> idCliente = Identity.createFrom(projetoAgricola.getParceiro());
			Identity<LocalAggregate> idLocal = Identity
					.createFrom(projetoAgricola.getLocal());

			// This selects the RomaneioEntrega rows whose romaneio matches all four of the
			// project's identifiers.
			IQueryBuilder query = new QueryBuilder(RomaneioEntrega.class).in("romaneio.idRomaneio", new QueryBuilder(Romaneio.class)
					.field("cultura.idCultura", idCultura.longValue())
					.field("safra.idSafra", idSafra.longValue())
					.field("parceiro.idParceiro", idCliente.longValue())
					.field("local.idLocal", idLocal.longValue()).getQueryObject());

			List<RomaneioEntrega> lista = query.getLista();
			// Deliveries are grouped by receipt date. For example, deliveries of 10 and 5 on one
			// day and 8 on another give entries of 15 and 8 and a total of 23.
			Map<Date, ProducaoEntregueTO> map = new HashMap<Date, ProducaoEntregueTO>();

			BigDecimal total = BigDecimal.ZERO;
			for (RomaneioEntrega re : lista) {
				Date dataRecebimento = re.getDataRecebimento();
				ProducaoEntregueTO value = map.get(dataRecebimento);
				BigDecimal quantidadeEntregue = re.getQuantidadeBruta();
				if (value == null) {
					// A date's entry keeps the id of the first delivery seen on that date. Later
					// deliveries on the same date only add their quantity.
					value = new ProducaoEntregueTO(re.getIdRomaneioEntrega(),re.getDataRecebimento(), quantidadeEntregue);
				} else {
					value.setQuantidadeEntregue(DecimalUtils.somar(quantidadeEntregue,
							value.getQuantidadeEntregue()));
				}

				map.put(dataRecebimento, value);
				// The total sums every gross quantity, whatever its date.
				total = DecimalUtils.somar(total, quantidadeEntregue);
			}
			retorno.setProducaoRecebida(total);

			// The area's getProducaoEntregue value is copied into the percentualAreaColhida field
			// of the TO.
			retorno.setPercentualAreaColhida(projetoAgricolaArea
					.getProducaoEntregue());
			retorno.setEstimativaEntregar(projetoAgricolaArea
					.getEstimativaEntrega());

			// The list is built from a HashMap, so its order by date is not guaranteed.
			retorno.setProducaoEntregueList(new ArrayList<ProducaoEntregueTO>(map
					.values()));
		}

		return retorno;
	}

	/**
	 * Deletes each record and then removes it from its area's in-memory list. The area is
	 * persisted afterwards so that its collection no longer refers to the deleted record.
	 */
	public static void remove(List<ProjetoAgrAreaProducao> entity)
			throws Exception {
		for (ProjetoAgrAreaProducao estimativa : entity) {
			IProjetoAgrAreaProducaoDAO paEstimativaDAO
					= (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
			paEstimativaDAO.remove(estimativa);
			
			ProjetoAgricolaArea area = estimativa.getProjetoAgricolaArea();
			area.getProjetoAgrAreaProducaoList().remove(estimativa);
			
			DAOFactory.getDao(ProjetoAgricolaArea.class).persist(area);
		}
	}

	/**
	 * Calcula o total de produção com base na produtividade por TAREFA ou H.
	 * 
	 * @param produtividade
	 *            A produtividade.
	 * @param tamanhoArea
	 *            O tamanho da área.
	 * @return
	 */
	public static BigDecimal calcularProducao(BigDecimal produtividade,
			BigDecimal tamanhoArea) {
		// If either argument is null, the result is zero rather than an exception.
		return (produtividade != null && tamanhoArea != null) ?
			DecimalUtils.multiplicar(produtividade, tamanhoArea) :
			DecimalUtils.zero();
	}

	/**
	 * Calcula o total de produtividade.
	 * 
	 * @param producao
	 *            A produção.
	 * @param tamanhoArea
	 *            O tamanho da área.
	 * @return A produtividade.
	 */
	public static BigDecimal calcularProdutividade(BigDecimal producao,
			BigDecimal tamanhoArea) {
		// Inverse of calcularProducao: production divided by area size. If either argument is
		// null, the result is zero.
		return (producao != null && tamanhoArea != null) ?
			DecimalUtils.dividir(producao, tamanhoArea) :
			DecimalUtils.zero();

	}

	/**
	 * Only the newest "PV" record of the occurrence's area is changed. Its productivity becomes
	 * old × (1 − loss/100) and its production becomes the new productivity × the record's area
	 * size. For example, 60 with a 15% loss gives 51, and on an area of 10 that is 510.
	 */
	public static void atualizarUltimaEstimativa(
			final OcorrenciaIdentificada ocorrencia) throws ValidationException,
			WSException {
		BigDecimal percentualPerda = ocorrencia.getPercentualPerda();

		//busca a estimativa mais recente
		EstimativaProducaoQueryBuilder query = new EstimativaProducaoQueryBuilder();
		query.projetoAgricolaArea(ocorrencia.getProjetoAgricolaArea().getPK());
		query.sglTipoProducao("PV");
		
		List<ProjetoAgrAreaProducao> list = query.getLista();
		
		// The comparator puts o2 before o1, so the list is sorted by date in descending order and
		// index 0 is the most recent record.
		Collections.sort(list, new Comparator<ProjetoAgrAreaProducao>() {
			@Override
			public int compare(ProjetoAgrAreaProducao o1,
					ProjetoAgrAreaProducao o2) {
				return DateUtil.compareTo((o2.getData()),(o1.getData()));
			}
		});

		// When the area has no "PV" record, nothing is changed or persisted.
		if (list != null && list.size() != 0) {
			ProjetoAgrAreaProducao prod = list.get(0);

			//calcula a nova estimativa
			BigDecimal um = BigDecimal.ONE;
			BigDecimal novaProdutividade = DecimalUtils.mul(
					prod.getProdutividade(),
					um.subtract(DecimalUtils.div(percentualPerda, DecimalUtils.cem())));

			BigDecimal novaProducao = DecimalUtils.mul(novaProdutividade, prod.getTamanhoArea());

			StringBuffer observacao = new StringBuffer();
			// The existing observation is kept and the new note is appended after it.
			observacao.append(prod.getObservacao() != null ? prod.getObservacao() : "");
			// The note is built before the setters below run, so it reads the record's previous
			// productivity and production as the "before" values.
			observacao.append(criaNovaObservacao(prod, ocorrencia.getProjetoAgricolaArea().getProjetoAgricola().getCultura(),
					ocorrencia.getUsuario(),ocorrencia.getOcorrenciaDegenerativa(),percentualPerda,novaProdutividade,novaProducao));
			prod.setProdutividade(novaProdutividade);
			prod.setProducao(novaProducao);
			prod.setObservacao(observacao.toString());
			// The text is cut to its first 4000 characters. Once the limit is reached, the newest
			// notes at the end are the ones dropped.
			prod.setObservacao((prod.getObservacao().length() > 4000) ? prod
					.getObservacao().substring(0, 4000) : prod.getObservacao());

			DAOFactory.getDao(ProjetoAgrAreaProducao.class).persist(prod);
		}
	}

	/**
	 * Builds a multi-line note with the current date, the user's name, the occurrence description,
	 * the previous and updated productivity and production with their units, and the loss
	 * percentage. A missing unit is logged as a warning and printed as an empty string. Any
	 * NullPointerException, such as one from a null user or occurrence, is logged and an empty
	 * buffer is returned, so the caller still updates the numbers, just without a note.
	 */
	private static StringBuffer criaNovaObservacao(ProjetoAgrAreaProducao prod,
			Cultura cultura, Usuario usuario, OcorrenciaDegenerativa ocorrencia,
			BigDecimal percentual, BigDecimal novaProdutividade,
			BigDecimal novaProducao) {
		try {
			UnidadeMedida unidadeMedida = cultura.getUnidadeMedida();
			UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();

			String undMedida = unidadeMedida != null ? unidadeMedida.getSglUnidadeMedida() : "";
			String sglUnidadeArea = unidadeMedidaArea != null ? unidadeMedidaArea.getSglUnidadeMedida() : "";

			// The productivity unit reads "<production unit>/<area unit>". With both units missing
			// it is just "/".
			StringBuffer undMedProd = new StringBuffer()
					.append(undMedida).append("/").append(sglUnidadeArea);

			StringBuffer buffer = new StringBuffer();

			if (unidadeMedida == null) {
				Log.getLogger(EstimativaLogic.class).warn("A Cultura de idCultura=" + cultura.getPK() + " está sem idUnidadeMedida!!!");
			}

			if (unidadeMedidaArea == null) {
				Log.getLogger(EstimativaLogic.class).warn("A Cultura de idCultura=" + cultura.getPK() + " está sem idUnidadeMedidaArea!!!");
			}

			buffer.append(AppMessages.get("data")).append(": ");
			buffer.append(DateUtil.dateToString(DateUtil.newDate())).append("\n");
			buffer.append(AppMessages.get("profissional")).append(": ");
			buffer.append(usuario.getNome()).append("\n");
			buffer.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.ocorrencia")).append(" ");
			buffer.append(ocorrencia.getDescricao()).append("\n");
			buffer.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.anterior")).append(": ");
			// The "previous" values are read from prod, which the caller has not yet overwritten.
			buffer.append(DecimalUtils.formatar(prod.getProdutividade()))
					.append(" ").append(undMedProd).append(" - ");
			buffer.append(DecimalUtils.formatar(prod.getProducao())).append(" ").append(undMedida)
					.append("\n");
			buffer.append(AppMessages.get("projetoagricola.produtividade.form.produtividade.atualizada")).append(": ");
			buffer.append(DecimalUtils.formatar(novaProdutividade))
					.append(" ").append(undMedProd).append(" - ");
			buffer.append(DecimalUtils.formatar(novaProducao)).append(" ").append(undMedida)
					.append("\n");
			buffer.append(AppMessages.get("projetoagricola.ocorrenciaidentificada.form.percentquebraproducao")).append(" ");
			// The percentage is appended through BigDecimal's own string form, not through
			// DecimalUtils.formatar as the other numbers are.
			buffer.append(percentual).append("%\n\n");

			return buffer;
		}catch(NullPointerException e){
			Log.getLogger(EstimativaLogic.class).error("",e);
			return new StringBuffer();
		}
	}

	/**
	 * Returns true when the area has any "PO" record, whatever its date.
	 */
	public static boolean validaProducaoObtida(Long idTipoProducao, Long idArea) throws Exception {
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idArea.longValue());
		query.sglTipoProducaoAgricola("PO");
		return query.getLista().size() > 0;
	}

	/**
	 * Validar o tipo de produção estimada. Só pode existir uma produção estimada por dia e por área.
	 * @param idTipoProducao
	 * @param idArea
	 * @param data
	 * @param idEstimativa
	 * @return
	 * @throws Exception
	 */
	public static boolean validaProducaoEstimada(Long idTipoProducao, Long idArea, Date data, Long idEstimativa) throws Exception {
		// Returns true when another "PV" record exists for the same area and date. When an
		// existing id is given, that record is excluded so it does not conflict with itself, and
		// zero is treated like null.
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idArea.longValue());
		query.data(data);
		if (idEstimativa != null && idEstimativa != 0) {
			query.fieldNE("idProjetoAgrAreaProducao", idEstimativa);
		}
		query.sglTipoProducaoAgricola("PV");
		return query.getLista().size() > 0;
	}

	/**
	 * Returns the ids of the "PV" records of the area on the given date. gravar uses this set to
	 * find the record it should write over.
	 */
	public static Set<Long> getProducaoEstimadaArea(Long idArea, Date data) throws Exception {
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idArea.longValue());
		query.data(data);
		query.sglTipoProducaoAgricola("PV");
		return query.getIds();
	}

	/**
	 * Checks for a "PV" record on the area dated today.
	 */
	public static boolean isPossueProducaoPrevistaHoje(Long idArea) throws Exception {
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idArea.longValue());
		query.data(DateUtil.newDate());
		query.sglTipoProducaoAgricola("PV");
		return query.getUniqueResult(false,true,false) != null;
	}

	/**
	 * Checks for a "PO" record on the area, whatever its date.
	 */
	public static boolean isPossueProducaoObtida(Long idArea) throws Exception {
		ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
		query.projetoAgricolaArea(idArea.longValue());
		query.sglTipoProducaoAgricola("PO");
		return query.getUniqueResult(false,true,false) != null;
	}

	/**
	 * A null or empty id gives false without running a query. A non-numeric id makes
	 * Long.parseLong throw NumberFormatException.
	 */
	public static boolean isTipoProducaoSelecionado(String id, String sgl) throws Exception {
		return StringUtils.isEmpty(id) ? false : isTipoProducaoSelecionado(Long.parseLong(id), sgl);
	}

	/**
	 * Returns true only when an active production type has both this id and this code.
	 */
	public static boolean isTipoProducaoSelecionado(Long id, String sgl) throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoProducaoAgricola.class);
		query.fieldEQ("sglTipoProducaoAgricola", sgl);
		query.field("idTipoProducaoAgricola", id);
		query.somenteAtivos();
		return query.getUniqueResult(false,true,false) != null;
	}

	/**
	 * Método que pega estimativas para o dia, para ser agrupada e exibida na
	 * tela.
	 *
	 * @param idProjetoAgricolaArea Id da área do projeto agrícola.
	 * @return Lista resumida das estimativas do dia.
	 * @throws Exception
	 */
	public static List<ProjetoAgricolaResumidoTO> getEstimativaHoje(Long idProjetoAgricolaArea) throws Exception {
		// A null area id gives an empty list without running a query. No production type filter is
		// applied, so records of every type dated today are returned.
		List<ProjetoAgrAreaProducao> retorno = new ArrayList<ProjetoAgrAreaProducao>(0);
		if(idProjetoAgricolaArea != null) {
			ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea.longValue());
			query.dataDeHoje(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteEstimativaTO(retorno, idProjetoAgricolaArea);
	}

	/**
	 * Maps each record to a summary row marked ESTIMATIVA. The row's combo list holds a single
	 * entry, the record's own type, or a single null when the record has none. The area id comes
	 * from the parameter, not from the record.
	 */
	private static List<ProjetoAgricolaResumidoTO> converteEstimativaTO(List<ProjetoAgrAreaProducao> list
			, Long idProjetoAgricolaArea) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		for (ProjetoAgrAreaProducao pAAP : list) {
			ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();
			to.setIdEntidade(pAAP.getPK());
			to.setTamanhoArea(pAAP.getTamanhoArea());
			to.setToGenerico(pAAP.getTipoProducaoAgricola() != null ?
					new ComboTO(pAAP.getTipoProducaoAgricola().getPK(),
							pAAP.getTipoProducaoAgricola().getDescricao())
					: null);

			List<ComboTO> listTo = new ArrayList<ComboTO>(0);
			listTo.add(pAAP.getTipoProducaoAgricola() != null ?
					new ComboTO(pAAP.getTipoProducaoAgricola().getPK(), pAAP.getTipoProducaoAgricola().getDescricao())
					: null);

			to.setListComboTo(listTo);
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			to.setProducaoTotal(pAAP.getProducao());
			to.setProducaoHa(pAAP.getProdutividade());
			to.setIdUsario(pAAP.getUsuario() != null ? pAAP.getUsuario().getPK() : null);
			to.setType(EParamsProjetoAgricolaResumoList.ESTIMATIVA);
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * Returns the active production types with the given code as combo entries.
	 */
	private static List<ComboTO> getListTipoProducao(String sgl) throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoProducaoAgricola.class);
		query.fieldEQ("sglTipoProducaoAgricola", sgl);
		query.somenteAtivos();
		return ModelUtil.configureComboToList(query.getComboList(), false,false);
	}

	/**
	 * Only the "PE" type is checked. It returns true when any of the selected areas already has a
	 * record of that type. Any other code, or an id that matches no type, returns false.
	 */
	public static boolean validaTipoProducaoEntregueJaExistente(Long idTipoProducao, Set<Long> areasSelecionadas) throws DAOException {
		boolean possuiRegistro = true;
		boolean resultado = false;
		TipoProducaoAgricola tipoProducao = (TipoProducaoAgricola) new QueryBuilder(TipoProducaoAgricola.class)
			.field("idTipoProducaoAgricola", idTipoProducao).getUniqueResult(false,true,false);
		if (tipoProducao != null && tipoProducao.getSglTipoProducaoAgricola().equals("PE")) {
			List<ProjetoAgrAreaProducao> lista = ProjetoAgrAreaProducaoBuilder.and()
					.projetoAgricolaArea(areasSelecionadas)
					.tipoProducaoAgricola(idTipoProducao).getLista();
			// possuiRegistro is never reassigned, so this reduces to whether the list is
			// non-empty.
			resultado = lista.size() > 0 ? possuiRegistro : false;
		}
		return resultado;
	}

	/**
	 * Same as getEstimativaHoje, but the builder's dataHistorico filter replaces the today filter.
	 */
	public static List<ProjetoAgricolaResumidoTO> getEstimativaHistorico(Long idProjetoAgricolaArea) throws Exception {
		List<ProjetoAgrAreaProducao> retorno = new ArrayList<ProjetoAgrAreaProducao>(0);
		if(idProjetoAgricolaArea != null) {
			ProjetoAgrAreaProducaoBuilder query = new ProjetoAgrAreaProducaoBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea.longValue());
			query.dataHistorico(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteEstimativaTO(retorno,idProjetoAgricolaArea);
	}

	/**
	 * Builds a single blank row for a new record: id 0, zero production and productivity, the
	 * types with the given code as its options, and the first of them preselected, or null when
	 * there are none.
	 */
	public static List<ProjetoAgricolaResumidoTO> addEstimativa(Long idProjetoAgricolaArea, String sgl) throws Exception {
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		List<ComboTO> listTipoProducao = getListTipoProducao(sgl);
		ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();

		to.setType(EParamsProjetoAgricolaResumoList.ESTIMATIVA);
		to.setIdEntidade(0l);
		to.setProducaoTotal(DecimalUtils.zero());
		to.setProducaoHa(DecimalUtils.zero());
		to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
		to.setListComboTo(listTipoProducao);
		to.setToGenerico(!listTipoProducao.isEmpty() ? listTipoProducao.get(0) : null);
		retorno.add(to);

		return retorno;
	}

	/**
	 * Pega o id da cultura, e devolve o id do estagio colheita.
	 * @param idCultura
	 * @return
	 * @throws DAOException
	 */
	public static Long getIdEstagioColheita(Long idCultura) throws DAOException {
		// Looks up the stage through the SGL_COLHEITA code of ESglEstimativas.
		return getIdEstagioPorCulturaESgl(idCultura, ESglEstimativas.SGL_COLHEITA.toString());
	}

	/**
	 * Pega o id da cultura, e devolve o id do estagio pós colheita.
	 * @param idCultura
	 * @return
	 * @throws DAOException
	 */
	public static Long getIdEstagioPosColheita(Long idCultura) throws DAOException{
		// Looks up the stage through the SGL_POS_COLHEITA code of ESglEstimativas.
		return getIdEstagioPorCulturaESgl(idCultura, ESglEstimativas.SGL_POS_COLHEITA.toString());
	}

	/**
	 * Pega o id da cultura, e devolve o id do estagio pré colheita.
	 * @param idCultura
	 * @return
	 * @throws DAOException
	 */
	public static Long getIdEstagioPreColheita(Long idCultura) throws DAOException{
		// Looks up the stage through the SGL_PRE_COLHEITA code of ESglEstimativas.
		return getIdEstagioPorCulturaESgl(idCultura, ESglEstimativas.SGL_PRE_COLHEITA.toString());
	}

	/**
	 * Pega o id da cultura, sgl do estagio, e devolve o id do estagio.
	 * @param idCultura opcional
	 * @param sgl
	 * @return
	 * @throws DAOException
	 */
	public static Long getIdEstagioPorCulturaESgl(Long idCultura, String sgl) throws DAOException {
		// The query matches an active stage on both the code and the culture.
		EstagioQueryBuilder eqb = new EstagioQueryBuilder();
		eqb.fieldEQ("sglEstagio", sgl);
		eqb.cultura(idCultura);
		eqb.somenteAtivos();
		Estagio e = (Estagio) eqb.getUniqueResult(false, true, false);
		// When no stage matches, 0 is returned instead of null, so callers must compare the result
		// against 0.
		return e == null ? 0 : e.getPK();
	}
}
