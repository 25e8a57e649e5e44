/*
 * Loads the active dynamic fields (Campo) of one contexto together with their fixed options. It
 * merges in the answers (CampoResposta) already stored for one origin record. Callers can then
 * overwrite values from request params or a map, and save writes the values back as CampoResposta
 * rows inside a transaction. All methods share mapCampos, keyed by idCampo; the constructor fills
 * it first and only then applies answers, because answers are matched only to fields already in
 * the map. Subclasses decide through setIdEntidade which owner an answer is linked to.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.transaction.InTransaction;
import com.dorrotec.dao.api.transaction.TransactionCallback;
import com.dorrotec.entity.api.ICampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.ECampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.facade.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoRespostaTO;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.validacao.CamposDinamicosValidacaoLogica;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.campo.query.CampoQueryBuilder;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.campoopcaofixo.query.CampoOpcaoFixoQueryBuilder;
import com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.camporesposta.query.CampoRespostaQueryBuilder;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p><b>Title:</b> Facade Abstrata para tratar Campos Dinamicos</p>
 */
public abstract class CamposDinamicosFacade implements ICamposDinamicosFacade {
	
	/**
	 * Answers of the current origin keyed by idCampo; it is replaced whole by
	 * carregarRespostasCampos or setRespostaCamposDinamicos and then pushed into mapCampos.
	 */
	private Map<Long, CampoRespostaTO> respostaCamposDinamicos;
	
	/**
	 * Working set of fields keyed by idCampo; loading, updating and saving all read or write these
	 * same CampoDinamicoTO objects.
	 */
	private final Map<Long, CampoDinamicoTO> mapCampos = new HashMap<Long, CampoDinamicoTO>();
	
	/** Contexto onde o Campo Dinamico ira ser carregado */
	private ECampoDinamicoContexto contexto;
	
	/** Id da Origem do Campo Dinamico */
	private Long idOrigem;
	
	/**
	 * Construtor Default.
	 * 
	 * @param clazz
	 */
	@SuppressWarnings("unused")
	public CamposDinamicosFacade(Class<? extends ICampoDinamico> clazz) {}	
	
	/**
	 * Any failure while loading is rethrown unchecked as WSRuntimeException naming the contexto.
	 */
	public CamposDinamicosFacade(ECampoDinamicoContexto contexto, Long idOrigem) {
		super();
		this.contexto = contexto;
		this.idOrigem = idOrigem;
		
		try {
			// Must run before the answers are loaded, since setarRespostasNosCampos only fills
			// fields already in mapCampos.
			carregarCamposDinamicos();
			carregarRespostasCampos();
		} catch (Exception e) {
			throw new WSRuntimeException("Erro ao carregar campos dinamicos do contexto: " + contexto.getContexto(), e);
		}
	}
	
	/**
	 * Replaces mapCampos with a fresh list of active fields for the contexto, which drops any
	 * values set earlier.
	 */
	@Override
	public void carregarCamposDinamicos() throws Exception {
		setCampos(createListCampoDinamicoTO());
	}
	
	/**
	 * With idOrigem null the answer list is empty, so no field gets a value.
	 */
	@Override
	public void carregarRespostasCampos() throws RepositoryException {
		List<CampoRespostaTO> campoRespostaList = getCampoRespostaTOList(contexto, idOrigem);
		
		Map<Long, CampoRespostaTO> mapCamposDinamicos = new HashMap<Long, CampoRespostaTO>();
		for (CampoRespostaTO campoRespostaTO : campoRespostaList) {
			// If two answers share an idCampo, the later one in the list wins.
			mapCamposDinamicos.put(campoRespostaTO.getIdCampo(), campoRespostaTO);
		}
		
		respostaCamposDinamicos = mapCamposDinamicos;
		setarRespostasNosCampos();
	}
	
	/**
	 * For each field with an answer, an option answer becomes the option id as text
	 * (idCampoOpcaoFixo 42 gives valor "42"); otherwise the free-text resposta is used.
	 */
	private void setarRespostasNosCampos() {
		Map<Long, CampoDinamicoTO> camposAtualizados = new HashMap<Long, CampoDinamicoTO>();
		
		for (CampoDinamicoTO campoDinamicoTO : mapCampos.values()) {
			if(respostaCamposDinamicos.containsKey(campoDinamicoTO.getIdCampo())) {
				CampoRespostaTO campoRespostaTO = respostaCamposDinamicos.get(campoDinamicoTO.getIdCampo());
				
				if(campoRespostaTO.getIdCampoOpcaoFixo() != 0) {
					campoDinamicoTO.setValor(String.valueOf(campoRespostaTO.getIdCampoOpcaoFixo()));
				} else {
					campoDinamicoTO.setValor(campoRespostaTO.getResposta());
				}
				
				// A zero idCampoResposta leaves idValor unchanged, so a later save inserts a new
				// row instead of updating one.
				if(campoRespostaTO.getIdCampoResposta() != 0) {
					campoDinamicoTO.setIdValor(campoRespostaTO.getIdCampoResposta());
				}
			
				camposAtualizados.put(campoDinamicoTO.getIdCampo(), campoDinamicoTO);
			}
		}
		
		// Only re-maps keys already present, so the set of fields does not change here.
		mapCampos.putAll(camposAtualizados);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void atualizaCampos(IParams params) throws Exception {
		Set<Map.Entry> entrys = params.getParams().entrySet();
		for (Map.Entry entry : entrys) {
			String key = entry.getKey().toString();
			if(key.contains("CD_ID_")) {
				Long idCampo = Long.parseLong(key.replace("CD_ID_", ""));
				// Each param value is read as an array and only its first element is used.
				String value = Array.get(entry.getValue(), 0).toString();
				// The literal texts undefined and null are turned into a real null.
				if("undefined".equals(value) || "null".equals(value)) {
					value = null;
				}
				atualizarInformacoes(value, idCampo);
			}
		}	
	}
	
	/**
	 * Atualiza os Campos Dinamicos.
	 * 
	 * @param dados
	 * @throws Exception
	 */
	public void atualizaCampos(Map<Long, String> dados)throws Exception {
		// Applies each entry as the new value of the field with that id, without the
		// undefined/null text conversion done for params.
		Set<Map.Entry<Long, String>> entrySet = dados.entrySet();
		for (Map.Entry<Long, String> entry : entrySet) {
			Long idCampo = entry.getKey();
			String value = entry.getValue();
			atualizarInformacoes(value, idCampo);
		}
	}

	/**
	 * Ids not in mapCampos are ignored; values that StringUtil.isEmpty reports as empty are stored
	 * as null, so blank input clears the field.
	 */
	private void atualizarInformacoes(String value, Long idCampo) {
		if(mapCampos.containsKey(idCampo)) {
			CampoDinamicoTO to = mapCampos.get(idCampo);
			if(!StringUtil.isEmpty(value)) {
				to.setValor(value);
			} else {
				to.setValor(null);
			}
			mapCampos.put(idCampo, to);
		}
	}

	@Override
	public List<CampoDinamicoTO> getCampos() {
		List<CampoDinamicoTO> retorno = new ArrayList<CampoDinamicoTO>();
		for (CampoDinamicoTO campoDinamicoTO : mapCampos.values()) {
			CampoDinamicoTO campo = new CampoDinamicoTO(campoDinamicoTO);
			// When there is no origin yet (idOrigem null or 0), a field that may be filled on
			// creation but not edited is returned as editable, so it can be filled the first time.
			if(campo.isPermiteCadastrar() && !campo.isPermiteEditar() && (idOrigem == null || idOrigem == 0)) {
				campo.setIdnPermiteEditar((byte) 1);
			}
			retorno.add(campo);
		}
			
		// Sorted by CampoDinamicoTO's natural ordering, because mapCampos is a HashMap and keeps
		// no order.
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Implemented per context to link the answer to its owning record through idEntidade before it
	 * is persisted.
	 */
	public abstract void setIdEntidade(long idEntidade, CampoResposta campoResposta);
	
	@Override
	public void save(long idEntidade) throws Exception {
		this.idOrigem = idEntidade;
		InTransaction.run(new TransactionCallback<Void>() {
			@Override
			public void run() throws Exception {
				IDAO dao = DAOFactory.getDao(CampoResposta.class);
				for (CampoDinamicoTO to : mapCampos.values()) {
					// LABEL fields carry no answer and are not saved.
					if(!ECamposTipo.LABEL.getSglCampo().equals(to.getSglCampoTipo())) {
						// A field is saved if it is required, has a value or already has a stored
						// answer; the last case lets a cleared value overwrite the old row.
						if(to.isObrigatorio() || !StringUtil.isEmpty(to.getValor()) || (to.getIdValor() != null && to.getIdValor() != 0)) {
							save(idEntidade, to, dao);
						}
					}
				}
			}
		});
	}
	
	
	@SuppressWarnings("unchecked")
	private void save(long idEntidade, CampoDinamicoTO to, IDAO dao) throws Exception {
		try {
			CampoResposta ob;
			
			Long pk = to.getIdValor();
			if(pk != null && pk != 0) {
				ob = (CampoResposta) dao.findByPk(pk);
			} else {
				ob = CampoResposta.class.newInstance();
			}

			// The field is referenced through a key-only Campo built from its id.
			ob.setCampo(ModelUtil.createMockIPrimaryKey(Campo.class, to.getIdCampo()));
			
			ob.setResposta(to.getValor());
			
			// A null value also clears the fixed option. For CBO and RDB the value is the option
			// id, so "42" links option 42 and a non-numeric value makes parseInt throw. Other
			// types keep the option already on the row.
			if(to.getValor() == null) {
				ob.setCampoOpcaoFixo(null);
			} else if(to.getSglCampoTipo().equals("CBO") || to.getSglCampoTipo().equals("RDB")) {
				ob.setCampoOpcaoFixo(ModelUtil.createMockIPrimaryKey(CampoOpcaoFixo.class, Integer.parseInt(to.getValor())));
			}
			
			setIdEntidade(idEntidade, ob);
			
			
			IPrimaryKey element = dao.persist(ob);
			
			// Storing the returned key in idValor makes a later save update this row rather than
			// insert another.
			to.setIdValor(element.getPK());
			mapCampos.put(to.getIdCampo(), to);
			
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}
	
	/**
	 * Clears the map before filling it; a later entry with the same idCampo replaces an earlier
	 * one.
	 */
	public void setCampos(List<CampoDinamicoTO> list) {
		mapCampos.clear();
		for (CampoDinamicoTO to : list) {
			long idCampo = to.getIdCampo();
			mapCampos.put(idCampo, to);
		}
	}
	
	public void validaCampos() throws Exception {
		// The validation logic runs over a snapshot list of the current fields.
		List<CampoDinamicoTO> campos = new ArrayList<>(mapCampos.values());
		CamposDinamicosValidacaoLogica logica = new CamposDinamicosValidacaoLogica(campos);
		logica.isValid(null);
	}
	
	private List<CampoDinamicoTO> createListCampoDinamicoTO() throws Exception{
		CampoQueryBuilder query = new CampoQueryBuilder();
		// Only fields with idnAtivo 1 whose sglEntidade equals the contexto's sgl are loaded.
		query.idnAtivo((byte) 1);
		query.contexto(contexto.getSgl());
		
		List<Campo> campoList = query.getLista();
		
		// The ids of the loaded fields drive one IN query for all their fixed options.
		Set<Long> idsCampo = query.getIds();
		List<CampoDinamicoTO> retorno = new ArrayList<CampoDinamicoTO>();
		
		Map<Long,List<CampoOpcaoFixo>> mapCampoOpcaoFixo = new HashMap<Long,List<CampoOpcaoFixo>>();
		
		CampoOpcaoFixoQueryBuilder queryOF = new CampoOpcaoFixoQueryBuilder();
		queryOF.campos(idsCampo);
		List<CampoOpcaoFixo> lista = queryOF.getLista();
		
		// Groups the options by field id; options without a Campo are skipped.
		for (CampoOpcaoFixo campoOpcaoFixo : lista) {
			Campo campo = campoOpcaoFixo.getCampo();
			if(campo!=null) {
				long idCampo = campo.getIdCampo();
				List<CampoOpcaoFixo> list = mapCampoOpcaoFixo.get(idCampo);
				if(list== null) {
					list = new ArrayList<CampoOpcaoFixo>();
				}
				list.add(campoOpcaoFixo);
				mapCampoOpcaoFixo.put(idCampo,list);
			}
		}
		
		for (Campo campo : campoList) {
			// Each TO receives the whole option map and the field's ordem.
			CampoDinamicoTO to = new CampoDinamicoTO(campo,mapCampoOpcaoFixo,campo.getOrdem());
			retorno.add(to);
		}
		
		if(ModelUtil.listNotEmpty(retorno)) {
			// Orders by ordem ascending; Long.compare avoids the overflow that a subtraction could
			// cause.
			Collections.sort(retorno, new Comparator<CampoDinamicoTO>() {
				@Override
				public int compare(CampoDinamicoTO o1, CampoDinamicoTO o2) {
					return Long.compare(o1.getOrdem(), o2.getOrdem());
				}
			});
		}
		
		return retorno;
	}
	
	public void getRespostas(Long idEntidade, String campoOrigem) {
		
		CampoRespostaQueryBuilder query  = CampoRespostaQueryBuilder.and();
		query.pkOrigem(campoOrigem, idEntidade);
		
	}
	
	private List<CampoRespostaTO> getCampoRespostaTOList(ECampoDinamicoContexto localExibicao, Long idOrigem) throws RepositoryException{
		try {
			// A null origin returns an empty list without querying.
			if(idOrigem == null) {
				return new ArrayList<>(0);	
			}
			
			CampoRespostaQueryBuilder query = CampoRespostaQueryBuilder.and();
			
			// Each contexto filters on its own relation of CampoResposta, e.g. CLIENTE on
			// parceiro.idParceiro; other contextos add no origin restriction.
			switch (localExibicao) {
			case CONTATO:
				query.contatoPessoa(idOrigem);
				break;
			case LOCAL:
				query.local(idOrigem);
				break;
			case CLIENTE:
				query.parceiro(idOrigem);
				break;
			case LEAD:
				query.lead(idOrigem);
				break;
			case DEMANDA:
				query.demanda(idOrigem);
				break;
			default:
				break;
			}	
			
			// The CampoResposta DAO is cast to ICampoRespostaDAO to run the built query object; a
			// DAOException becomes a RepositoryException.
			ICampoRespostaDAO campoRespostaDAO = (ICampoRespostaDAO) DAOFactory.getDao(CampoResposta.class);
			List<CampoResposta> lista = campoRespostaDAO.execute(query.getQueryObject());
			
			return toTO(lista);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
		
	private CampoRespostaTO toTO(CampoResposta campoResposta) {
		return new CampoRespostaTO(campoResposta);
	}
	
	private List<CampoRespostaTO> toTO(List<CampoResposta> campoRespotaList) {
		
		List<CampoRespostaTO> campoRespostaTOList = new ArrayList<>();
		
		for (CampoResposta campoResposta : campoRespotaList) {
			campoRespostaTOList.add(toTO(campoResposta));
		}
		
		return campoRespostaTOList;
	}
	
	public Long getIdOrigem() {
		return idOrigem;
	}

	public void setIdOrigem(Long idOrigem) {
		this.idOrigem = idOrigem;
	}

	public Map<Long, CampoRespostaTO> getRespostaCamposDinamicos() {
		return respostaCamposDinamicos;
	}

	/**
	 * Setting the map also pushes its answers into mapCampos, so a null map fails there unless
	 * mapCampos is empty.
	 */
	public void setRespostaCamposDinamicos(Map<Long, CampoRespostaTO> respostaCamposDinamicos) {
		this.respostaCamposDinamicos = respostaCamposDinamicos;
		setarRespostasNosCampos();
	}

}
