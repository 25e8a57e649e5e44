/*
 * Keeps the dynamic fields of one order entity (idEntidade) in memory and moves them between
 * configuration, the request and the database. Fields are loaded either from the active
 * WsConfigCampo configuration of the context (when isNew) or from the entity's stored
 * IPedidoCampoDinamico rows. Both conversions sort the result and pass it to setCampos, which
 * fills the map by field id and the map by identifier. Values are then changed through request
 * params, id maps or identifiers, validated, and written with the DAO for clazz. getCampos reads
 * the database only while the map is empty, so it must run before any update has an effect.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.camposdinamicos.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic.query.CampoRespostaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.validacao.PedidoConfigCamposDinamicosValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.to.WsConfigCampoVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.campoopcaofixo.query.WsConfigCampoOpcaoFixoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class PedidoConfigCamposDinamicosFacade implements IPedidoConfigCamposDinamicosFacade {
	/**
	 * Field id to TO; updates, validation, link checks and saves all work on these instances, so
	 * values set here are what gets persisted.
	 */
	private final Map<Long, PedidoConfigCampoDinamicoTO> mapCampos = new HashMap<Long, PedidoConfigCampoDinamicoTO>();
	IAmbienteService service = ServiceManager.get(IAmbienteService.class);
	/**
	 * Identifier to field id, filled by setCampos but never cleared by it, so lookups always go
	 * back through mapCampos for the current TO.
	 */
	private final Map<String, Long> mapIdentificador = new HashMap<String, Long>(0);
	/**
	 * Entity class used to build the DAO, to create new rows in save and to query the stored rows
	 * of the order.
	 */
	private final Class<? extends IPedidoCampoDinamico> clazz;
	private final EPedidoConfigCampoDinamicoContexto contexto;
	/**
	 * Written into every saved row and used as the pedido.idPedido filter when loading stored
	 * rows.
	 */
	private long idEntidade;
	/**
	 * Chooses the source of getCamposToContexto: true builds fields from configuration, false from
	 * rows already stored for idEntidade.
	 */
	private final boolean isNew;

	public PedidoConfigCamposDinamicosFacade(Class<? extends IPedidoCampoDinamico> clazz, EPedidoConfigCampoDinamicoContexto contexto, long idEntidade, boolean isNew) {
		this.clazz = clazz;
		this.contexto = contexto;
		this.idEntidade = idEntidade;
		this.isNew = isNew;
	}

	@Override
	public void alterarCampos(IParams params) throws Exception {
		Set<Entry> entrys = params.getParams().entrySet();
		for (Entry entry : entrys) {
			// Request keys are matched by substring; replace strips every occurrence of the
			// prefix, so the rest must parse as a long, e.g. "CD_ID_42" gives field 42, otherwise
			// parseLong throws NumberFormatException.
			String key = entry.getKey().toString();
			// Parametros dos campos vem no formato CD_ID_<idCampo>
			if (key.contains("CD_ID_")) {
				Long idCampo = Long.parseLong(key.replace("CD_ID_", ""));
				// Each param value is an array and only its first element is used; a non-array
				// value makes Array.get throw IllegalArgumentException, an empty one
				// ArrayIndexOutOfBoundsException.
				String value = Array.get(entry.getValue(), 0).toString();
				// The literal strings "undefined" and "null" sent by the client are turned into a
				// real null before the update.
				if ("undefined".equals(value) || "null".equals(value)) {
					value = null;
				}
				// Ids not loaded in mapCampos are ignored by atualizarInformacoes.
				atualizarInformacoes(idCampo, value);
			}
		}
	}

	/**
	 * Linear scan comparing getIdenficador (taken from sglIdentificador during conversion), unlike
	 * getCampoByIdentificador, which uses the identifier map; returns the first match in hash
	 * order, null if none, and throws NullPointerException if a TO has a null identifier.
	 */
	public PedidoConfigCampoDinamicoTO getCampoPeloIdentificador(String identificador) {
		if (mapCampos != null) {
			for (Entry<Long, PedidoConfigCampoDinamicoTO> entry : mapCampos.entrySet()) {
				if (entry.getValue().getIdenficador().equals(identificador)) {
					return entry.getValue();
				}
			}
		}
		return null;
	}

	@Override
	public void alterarCampos(Map<Long, String> dados) throws Exception {
		// Values pass through unchanged, without the "undefined"/"null" translation of the params
		// version; unknown ids are skipped.
		Set<Entry<Long, String>> entrySet = dados.entrySet();
		for (Entry<Long, String> entry : entrySet) {
			Long idCampo = entry.getKey();
			String value = entry.getValue();
			atualizarInformacoes(idCampo, value);
		}
	}

	/**
	 * Atualiza o valor do campo localizado pelo identificador configurado.
	 */
	public void atualizarCampo(String identificador, String valor) {
		// An unknown or empty identifier leaves everything unchanged.
		PedidoConfigCampoDinamicoTO campoByIdentificador = getCampoByIdentificador(identificador);
		if (campoByIdentificador != null) {
			long idCampo = campoByIdentificador.getIdCampo();
			// A null valor throws NullPointerException here.
			String value = valor.intern();
			// Number fields are parsed with DecimalUtils and stored as the BigDecimal's toString
			// form, so the saved value does not depend on how the caller formatted it.
			if (ECamposTipo.NUMBERFIELD.getSglCampo().equalsIgnoreCase(campoByIdentificador.getSglCampoTipo())) {
				BigDecimal vlr = DecimalUtils.parseObject(valor);
				value = vlr.toString();
			}
			atualizarInformacoes(idCampo, value);
		}
	}

	public PedidoConfigCampoDinamicoTO getCampoByIdentificador(String identificador) {
		PedidoConfigCampoDinamicoTO to = null;
		// Empty or null identifier returns null without touching the maps.
		if (!StringUtils.isEmpty(identificador)) {
			Long key = mapIdentificador.get(identificador);
			if (key != null) {
				to = mapCampos.get(key);
			}
		}
		return to;
	}

	private void atualizarInformacoes(Long idCampo, String value) {
		PedidoConfigCampoDinamicoTO to = mapCampos.get(idCampo);
		if (to != null) {
			// trimToNull stores " a " as "a" and a blank string as null, so blank input clears the
			// value.
			to.setValor(StringUtils.trimToNull(value));
			mapCampos.put(idCampo, to);
		}
	}

	@Override
	public List<PedidoConfigCampoDinamicoTO> getCampos() throws WSException {
		List<PedidoConfigCampoDinamicoTO> list;
		// With fields loaded, returns a sorted copy so pending edits are kept; the sort uses the
		// TO's natural order.
		if (mapCampos.size() != 0) {
			list = new ArrayList<PedidoConfigCampoDinamicoTO>(mapCampos.values());
			Collections.sort(list);
		} else {
			// First call loads from the database, which also fills the maps through setCampos.
			list = this.getCamposToContexto();
		}
		return list;
	}

	@Override
	public List<PedidoConfigCampoDinamicoTO> getCampos(Long idParceiro, Long idLocal) throws WSException {
		// Always reloads, replacing the map contents and any unsaved values; idParceiro and
		// idLocal only matter for linkable fields of a new entity.
		return this.getCamposToContexto(idParceiro, idLocal);
	}

	@Deprecated
	public void save() throws Exception {
		// Saves every non-label field with no link check against the order header.
		IDAO dao = DAOFactory.getDao(clazz);
		for (PedidoConfigCampoDinamicoTO to : mapCampos.values()) {
			if (!ECamposTipo.LABEL.getSglCampo().equals(to.getSglCampoTipo())) {
				save(to, dao);
			}
		}
	}

	@Override
	public void save(Object cabecalhoLogic) throws Exception {
		// Fields with no links count as linked; a field with links is saved only if
		// isPossuiVinculo finds a match, and then cabecalhoLogic must be an
		// IPedidoConfigCabecalhoLogic or the cast throws ClassCastException.
		IDAO dao = DAOFactory.getDao(clazz);
		for (PedidoConfigCampoDinamicoTO to : mapCampos.values()) {
			if (!ECamposTipo.LABEL.getSglCampo().equals(to.getSglCampoTipo())) {
				List<WsConfigCampoVinculoTO> vinculos = to.getVinculos();
				boolean isPossuiVinculo = true;
				if (ModelUtil.listNotEmpty(vinculos)) {
					isPossuiVinculo = isPossuiVinculo((IPedidoConfigCabecalhoLogic) cabecalhoLogic, vinculos);
				}
				if (isPossuiVinculo) {
					save(to, dao);
				} else {
					// An unlinked field that already has a stored row loses it, and its TO is
					// cleared so a later save inserts a fresh row.
					if (to.getIdValor() != null) {
						// Removal goes through a mock key of the DAO's class carrying only the
						// stored pk.
						dao.remove(ModelUtil.createMockIPrimaryKey(dao.getAcessedClass(), to.getIdValor()));
						to.setIdValor(null);
						to.setValor(null);
					}
				}
			}
		}
	}

	private void save(PedidoConfigCampoDinamicoTO to, IDAO dao) throws Exception {
		try {
			Long pk = to.getIdValor();
			IPedidoCampoDinamico ob;
			// A pk of null or 0 means no row yet, so a new instance of clazz is created; otherwise
			// the stored row is loaded and overwritten.
			if (pk != null && pk != 0) {
				ob = (IPedidoCampoDinamico) dao.findByPk(pk);
			} else {
				ob = clazz.newInstance();
			}
			ob.setIdCampo(to.getIdCampo());
			ob.setIdEntidade(idEntidade);
			ob.setValor(to.getValor());
			IPrimaryKey element = dao.persist((IPrimaryKey) ob);
			// Storing the generated pk back makes the next save update this row instead of
			// inserting another.
			to.setIdValor(element.getPK());
			mapCampos.put(to.getIdCampo(), to);
		} catch (DAOException e) {
			// Only DAOException is wrapped; other exceptions propagate unchanged.
			throw new Exception(e);
		}
	}

	/**
	 * Cria o mapa de campos
	 * 
	 * @param list
	 */
	public void setCampos(List<PedidoConfigCampoDinamicoTO> list) {
		// Clearing first makes the map reflect only this list; a later TO with the same idCampo
		// replaces an earlier one.
		mapCampos.clear();
		for (PedidoConfigCampoDinamicoTO to : list) {
			long idCampo = to.getIdCampo();
			mapCampos.put(idCampo, to);
			mapIdentificador.put(to.getIdentificadorCampo(), idCampo);
		}
	}

	@Override
	public void validaCampos() throws ValidationException {
		// The validator receives a copy of the current values.
		List<PedidoConfigCampoDinamicoTO> campos = new ArrayList<PedidoConfigCampoDinamicoTO>(mapCampos.values());
		new PedidoConfigCamposDinamicosValidacaoLogica(campos).isValid(null);
	}

	// Consultas
	private List<WsConfigCampo> getWsConfigCampoList() throws DAOException {
		IQueryBuilder queryWsconfigCampo = new QueryBuilder(WsConfigCampo.class);
		// Active configuration fields whose entity matches the context's sgl.
		queryWsconfigCampo.fieldEQ("sglEntidade", contexto.getSgl());
		queryWsconfigCampo.idnAtivo((byte) 1);
		return queryWsconfigCampo.getLista();
	}

	private List getPedidoCampoDinamicoList() throws DAOException {
		// Raw Class cast lets QueryBuilder accept the wildcard type; returns every stored row of
		// this class for order idEntidade.
		IQueryBuilder queryCampos = new QueryBuilder((Class) clazz);
		queryCampos.field("pedido.idPedido", idEntidade);
		return queryCampos.getLista();
	}

	public List<PedidoConfigCampoDinamicoTO> getCamposToContexto() throws WSException {
		// Both branches end in setCampos, so calling this replaces the in-memory fields.
		return isNew ? convertFromWsConfigCampo(getWsConfigCampoList(), null, null) : convertIPedidoCampoDinamico(getPedidoCampoDinamicoList(), null, null);
	}

	public List<PedidoConfigCampoDinamicoTO> getCamposToContexto(Long idParceiro, Long idLocal) throws WSException {
		return isNew ? convertFromWsConfigCampo(getWsConfigCampoList(), idParceiro, idLocal) : convertIPedidoCampoDinamico(getPedidoCampoDinamicoList(), idParceiro, idLocal);
	}

	private List<PedidoConfigCampoDinamicoTO> convertIPedidoCampoDinamico(List campos, Long idParceiro, Long idLocal) throws WSException {
		List<PedidoConfigCampoDinamicoTO> retorno = new ArrayList<PedidoConfigCampoDinamicoTO>();
		if (ModelUtil.listNotEmpty(campos)) {
			for (Object object : campos) {
				IPedidoCampoDinamico respostaCampo = (IPedidoCampoDinamico) object;
				long idCampo = respostaCampo.getIdCampo();
				// Rows with field id 0 are skipped.
				if (idCampo != 0) {
					// One query per stored row to read its configuration.
					WsConfigCampo wsConfigCampo = DAOFactory.getDao(WsConfigCampo.class).findByPk(idCampo);
					PedidoConfigCampoDinamicoTO to = new PedidoConfigCampoDinamicoTO();
					to.setIdCampo(idCampo);
					CampoTipo campoTipo = wsConfigCampo.getCampoTipo();
					String sglCampoTipo = campoTipo.getSglCampoTipo();
					// A linkable field shows the type of its linked Campo; with no linked Campo
					// its sglCampoTipo stays unset.
					if (ECamposTipo.CAMPO_VINCULAVEL.getSglCampo().equalsIgnoreCase(sglCampoTipo)) {
						Campo campo = wsConfigCampo.getCampo();
						if (campo != null) {
							CampoTipo cpTipo = campo.getCampoTipo();
							String sgl = cpTipo.getSglCampoTipo();
							to.setSglCampoTipo(sgl);
						}
					} else {
						to.setSglCampoTipo(sglCampoTipo);
					}
					to.setValorPadrao(wsConfigCampo.getValorPadrao());
					// Value and pk come from the stored row, so a later save updates that row.
					to.setValor(respostaCampo.getValor());
					to.setIdValor(respostaCampo.getPK());
					// The option test uses the configuration's own type, so a linkable field gets
					// no options here even when its linked Campo is a combo box.
					if (ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(sglCampoTipo) || ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(sglCampoTipo)) {
						List<WsConfigCampoOpcaoFixo> list = wsConfigCampo.getWsConfigCampoOpcaoFixoList();
						to.setListOpcoes(ModelUtil.iDescricaoToComboTO(list));
					}
					to.setDescricao(wsConfigCampo.getDescricao());
					to.setMascara(wsConfigCampo.getMascara());
					to.setIdnAtivo(wsConfigCampo.getIdnAtivo());
					to.setValorMin(wsConfigCampo.getValorMin());
					to.setValorMax(wsConfigCampo.getValorMax());
					to.setTamanhoMin(wsConfigCampo.getTamanhoMin());
					to.setTamanhoMax(wsConfigCampo.getTamanhoMax());
					to.setIdnObrigatorio(wsConfigCampo.getIdnObrigatorio());
					to.setIdnPermiteVisualizar(wsConfigCampo.getIdnPermiteVisualizar());
					to.setIdnPermiteCadastrar(wsConfigCampo.getIdnPermiteCadastrar());
					to.setIdnPermiteEditar(wsConfigCampo.getIdnPermiteEditar());
					to.setIdnExpressao(wsConfigCampo.getIdnExpressao());
					to.setSglEntidade(wsConfigCampo.getSglEntidade());
					to.setExpressao(wsConfigCampo.getExpressao());
					to.setIdenficador(wsConfigCampo.getSglIdentificador());
					to.setOrdem(wsConfigCampo.getOrdem());
					to.setIdnExibeAndCard(wsConfigCampo.getIdnExibeAndCard());
					to.setIdnExibeAndCarrinho(wsConfigCampo.getIdnExibeAndCarrinho());
					to.setIdnExibeAndNegociacao(wsConfigCampo.getIdnExibeAndNegociacao());
					to.setIdnExibeWebGrid(wsConfigCampo.getIdnExibeWebGrid());
					to.setVinculos(WsConfigCampoVinculoTO.createFromList(wsConfigCampo.getConfigCampoVinculoList()));
					// Every field starts as linked until verificarVinculosCampos recomputes it
					// against the header.
					to.setPossuiVinculo(true);
					retorno.add(to);
				}
			}
		}
		// Sorted list becomes the new in-memory state before being returned.
		Collections.sort(retorno);
		this.setCampos(retorno);
		return retorno;
	}

	// Precisa de otimização, faz um busca db a cada campo !
	private String getCampoRespostaValor(long idCampo, String sglEntidade, Long idParceiro, Long idLocal) throws DAOException {
		String s = null;
		// Queries only when the needed id is present: a CLIENTE field needs idParceiro and a LOCAL
		// field needs idLocal, e.g. CLIENTE with idParceiro null returns null without a query;
		// other entities are filtered by field alone.
		if ((idParceiro != null || !"CLIENTE".equalsIgnoreCase(sglEntidade)) && (idLocal != null || !"LOCAL".equalsIgnoreCase(sglEntidade))) {
			CampoRespostaQueryBuilder query = CampoRespostaQueryBuilder.and().campo(idCampo);
			if ("CLIENTE".equalsIgnoreCase(sglEntidade)) {
				query.parceiro(idParceiro);
			}
			if ("LOCAL".equalsIgnoreCase(sglEntidade)) {
				query.local(idLocal);
			}
			CampoResposta campoResposta = query.getUniqueResult(false, true, false);
			if (campoResposta != null) {
				s = campoResposta.getResposta();
			}
		}
		return s;
	}

	/**
	 * Builds fresh fields from configuration; idValor is never set, so save inserts new rows for
	 * them.
	 */
	private List<PedidoConfigCampoDinamicoTO> convertFromWsConfigCampo(List<WsConfigCampo> campos, Long idParceiro, Long idLocal) throws WSException {
		List<PedidoConfigCampoDinamicoTO> retorno = new ArrayList<PedidoConfigCampoDinamicoTO>();

		if (ModelUtil.listNotEmpty(campos)) {
			// Options of all fields are fetched in one query instead of one per field.
			Map<Long, List<WsConfigCampoOpcaoFixo>> mapOpcoesFixas = getMapOpcoesFixas(campos);
			for (WsConfigCampo wsConfigCampo : campos) {
				PedidoConfigCampoDinamicoTO to = new PedidoConfigCampoDinamicoTO();
				long idCampo = wsConfigCampo.getPK();
				to.setIdCampo(idCampo);
				CampoTipo campoTipo = wsConfigCampo.getCampoTipo();
				String sglCampoTipo = campoTipo.getSglCampoTipo();
				// Linkable fields take type, default and the stored answer from the linked Campo,
				// filtered by partner or location; other fields get only the configuration default
				// and no value.
				if (ECamposTipo.CAMPO_VINCULAVEL.getSglCampo().equalsIgnoreCase(sglCampoTipo)) {
					Campo campo = wsConfigCampo.getCampo();
					if (campo != null) {
						CampoTipo cpTipo = campo.getCampoTipo();
						String sgl = cpTipo.getSglCampoTipo();
						to.setSglCampoTipo(sgl);
						to.setValorPadrao(campo.getValorPadrao());
						to.setValor(getCampoRespostaValor(campo.getPK(), campo.getSglEntidade(), idParceiro, idLocal));
					}
				} else {
					to.setSglCampoTipo(sglCampoTipo);
					to.setValorPadrao(wsConfigCampo.getValorPadrao());
				}
				if (ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(sglCampoTipo) || ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(sglCampoTipo)) {
					List<WsConfigCampoOpcaoFixo> list = null;
					// Fields with no option rows pass a null list to the converter.
					if (mapOpcoesFixas.containsKey(idCampo)) {
						list = mapOpcoesFixas.get(idCampo);
					}
					to.setListOpcoes(ModelUtil.iDescricaoToComboTO(list));
				}
				to.setDescricao(wsConfigCampo.getDescricao());
				to.setMascara(wsConfigCampo.getMascara());
				to.setIdnAtivo(wsConfigCampo.getIdnAtivo());
				to.setValorMin(wsConfigCampo.getValorMin());
				to.setValorMax(wsConfigCampo.getValorMax());
				to.setTamanhoMin(wsConfigCampo.getTamanhoMin());
				to.setTamanhoMax(wsConfigCampo.getTamanhoMax());
				to.setIdnObrigatorio(wsConfigCampo.getIdnObrigatorio());
				to.setIdnPermiteVisualizar(wsConfigCampo.getIdnPermiteVisualizar());
				to.setIdnPermiteCadastrar(wsConfigCampo.getIdnPermiteCadastrar());
				to.setIdnPermiteEditar(wsConfigCampo.getIdnPermiteEditar());
				to.setSglEntidade(wsConfigCampo.getSglEntidade());
				to.setIdnExpressao(wsConfigCampo.getIdnExpressao());
				to.setExpressao(wsConfigCampo.getExpressao());
				to.setIdenficador(wsConfigCampo.getSglIdentificador());
				to.setOrdem(wsConfigCampo.getOrdem());
				to.setVinculos(WsConfigCampoVinculoTO.createFromList(wsConfigCampo.getConfigCampoVinculoList()));
				to.setPossuiVinculo(true);
				to.setIdnExibeAndCard(wsConfigCampo.getIdnExibeAndCard());
				to.setIdnExibeAndCarrinho(wsConfigCampo.getIdnExibeAndCarrinho());
				to.setIdnExibeAndNegociacao(wsConfigCampo.getIdnExibeAndNegociacao());
				to.setIdnExibeWebGrid(wsConfigCampo.getIdnExibeWebGrid());
				retorno.add(to);
			}
		}
		Collections.sort(retorno);
		this.setCampos(retorno);
		return retorno;
	}

	private Map<Long, List<WsConfigCampoOpcaoFixo>> getMapOpcoesFixas(List<WsConfigCampo> campos) throws DAOException {
		// Ids of all given configuration fields feed one option query.
		Set<Long> idsCampos = DAOFactory.getDao(WsConfigCampo.class).getIdSet(campos);
		Map<Long, List<WsConfigCampoOpcaoFixo>> mapCampoOpcaoFixo = new HashMap<Long, List<WsConfigCampoOpcaoFixo>>();
		WsConfigCampoOpcaoFixoQueryBuilder query = new WsConfigCampoOpcaoFixoQueryBuilder();
		query.campos(idsCampos);
		List<WsConfigCampoOpcaoFixo> lista = query.getLista();
		// Groups options by owning field, e.g. options A and B of field 7 and C of field 9 give
		// {7:[A,B], 9:[C]}; options with no field are skipped.
		for (WsConfigCampoOpcaoFixo campoOpcaoFixo : lista) {
			WsConfigCampo campo = campoOpcaoFixo.getWsConfigCampo();
			if (campo != null) {
				long idCampo = campo.getIdWsConfigCampo();
				List<WsConfigCampoOpcaoFixo> list = mapCampoOpcaoFixo.get(idCampo);
				if (list == null) {
					list = new ArrayList<WsConfigCampoOpcaoFixo>();
				}
				list.add(campoOpcaoFixo);
				mapCampoOpcaoFixo.put(idCampo, list);
			}
		}
		return mapCampoOpcaoFixo;
	}

	/**
	 * Recomputes possuiVinculo with the same rule as save(Object), without touching the database,
	 * and returns an unsorted copy in hash order.
	 */
	public List<PedidoConfigCampoDinamicoTO> verificarVinculosCampos(Object cabecalhoLogic) {
		for (Entry<Long, PedidoConfigCampoDinamicoTO> entry : mapCampos.entrySet()) {
			PedidoConfigCampoDinamicoTO campoDinamico = entry.getValue();
			List<WsConfigCampoVinculoTO> vinculos = campoDinamico.getVinculos();
			boolean isPossuiVinculo = true;
			if (ModelUtil.listNotEmpty(vinculos)) {
				isPossuiVinculo = isPossuiVinculo((IPedidoConfigCabecalhoLogic) cabecalhoLogic, vinculos);
			}
			campoDinamico.setPossuiVinculo(isPossuiVinculo);
		}
		return new ArrayList<PedidoConfigCampoDinamicoTO>(mapCampos.values());
	}

	/**
	 * A field is linked if any one of its links matches; the loop stops at the first match, and an
	 * empty list gives false.
	 */
	private boolean isPossuiVinculo(IPedidoConfigCabecalhoLogic cabecalhoLogic, List<WsConfigCampoVinculoTO> vinculos) {
		boolean isPossuiVinculo = false;
		for (WsConfigCampoVinculoTO pedidoConfigCampoVinculoTO : vinculos) {
			isPossuiVinculo = possuiVinculosCampoDinamico(pedidoConfigCampoVinculoTO, cabecalhoLogic);
			if (isPossuiVinculo) {
				break;
			}
		}
		return isPossuiVinculo;
	}

	private boolean possuiVinculosCampoDinamico(WsConfigCampoVinculoTO vinculoCampo, IPedidoConfigCabecalhoLogic cabecalhoLogic) {
		// A link matches when any one of its eleven header dimensions matches; evaluation stops at
		// the first true, so a link naming several dimensions needs only one of them to match.
		return isCampoVinculado(vinculoCampo.getTipoPedido(), cabecalhoLogic.getTipoPedidoLogic()) || isCampoVinculado(vinculoCampo.getParceiro(), cabecalhoLogic.getClienteLogic()) || isCampoVinculado(vinculoCampo.getLocal(), cabecalhoLogic.getLocalLogic())
				|| isCampoVinculado(vinculoCampo.getUsuarioProfissional(), cabecalhoLogic.getUsuarioProfissionalLogic()) || isCampoVinculado(vinculoCampo.getLocalFilialVenda(), cabecalhoLogic.getFilialVendaLogic())
				|| isCampoVinculado(vinculoCampo.getTabelaPreco(), cabecalhoLogic.getTabelaPrecoLogic()) || isCampoVinculado(vinculoCampo.getCondicaoPagamento(), cabecalhoLogic.getCondicaoPagamentoLogic())
				|| isCampoVinculado(vinculoCampo.getSegmento(), cabecalhoLogic.getSegmentoLogic()) || isCampoVinculado(vinculoCampo.getGrupoParceiro(), cabecalhoLogic.getGrupoParceiroLogic())
				|| isCampoVinculado(vinculoCampo.getTipoCobranca(), cabecalhoLogic.getTipoCobrancaLogic()) || isCampoVinculado(vinculoCampo.getTipologia(), cabecalhoLogic.getTipologiaLogic());
	}

	private boolean isCampoVinculado(ComboTO combo, IPedidoConfigBusca logic) {
		// A dimension matches only when the link sets it, the header logic is active and has a
		// value, and both ids are equal, e.g. link id 5 against header identity 5; a null logic
		// throws NullPointerException once combo is set.
		return (combo) != null && logic.isAtivo() && logic.hasValue() && (combo.getIdLong() == logic.getIdentity().longValue());
	}

}
