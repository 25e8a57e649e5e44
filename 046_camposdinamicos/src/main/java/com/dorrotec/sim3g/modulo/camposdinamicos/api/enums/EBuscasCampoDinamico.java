/*
 * Lists the lookup sources a dynamic field can draw its choices from. Each constant carries a
 * table name, a code and the context ids it is offered in. It overrides buscarList to query
 * records into a formatted combo list, and getComboTO to give its own fixed id and label. The
 * static finders pick a constant by code or by combo id, with an optional context filter, and
 * getComboToList builds the list of sources offered in one context.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.enums;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum EBuscasCampoDinamico {

	/**
	 * The only constant offered in every context from getTodosContexto; all the others are limited
	 * to the visit context.
	 */
	PRODUTO("Produto", "PROD01", getTodosContexto()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(Produto.class);
				query.somenteAtivos();
				retorno = query.getComboList();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			// Combo ids run 1 to 7, one per constant, and getCampoDinamico(long, Long) looks
			// constants up by them.
			return new ComboTO(1L, "Produto");
		}
	},

	VARIEDADE("Variedade", "VRD01", getContextoVisita()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(Variedade.class);
				// The crop filter is optional here: with a null or empty map, no idCultura key, or
				// a null or zero id, all active varieties are returned.
				if (idParametro != null && !idParametro.isEmpty() && idParametro.containsKey("idCultura")) {
					Long pk = idParametro.get("idCultura");
					if (pk != null && pk != 0) {
						query.field("cultura.idCultura", pk);
					}
				}
				query.somenteAtivos();
				retorno = query.getComboList();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(2L, "Variedade");
		}
	},
	TALHAO("LocalAreaSubArea", "TLH01", getContextoVisita()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();

			// Unlike VARIEDADE, a nonzero idLocal is required; without it no query runs and the
			// empty list is formatted and returned.
			if (idParametro != null && !idParametro.isEmpty() && idParametro.containsKey("idLocal")) {
				Long pk = idParametro.get("idLocal");
				if (pk != null && pk != 0) {
					try {
						QueryBuilder<IQueryBuilder> query = new QueryBuilder(LocalAreaSubArea.class);
						QueryBuilder<IQueryBuilder> queryLocalArea = new QueryBuilder(LocalArea.class);
						// Resolves in three steps: the Local ids equal to pk, then the LocalArea
						// ids under them, then the sub-areas in those areas whose area type code
						// is PRODU.
						QueryBuilder<IQueryBuilder> queryLocal = new QueryBuilder(Local.class);
						queryLocal.field("idLocal", pk);
						queryLocal.addProjection("idLocal");
						queryLocalArea.in("local.idLocal", queryLocal.getIds());
						queryLocalArea.addProjection("idLocalArea");

						query.in("localArea.idLocalArea", queryLocalArea.getIds());
						query.fieldEQ("tipoArea.sglTipoArea", "PRODU");
						retorno = query.getComboList();

					} catch (DAOException e) {
						e.printStackTrace();
					}
				}
			}

			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(3L, "Talhão");
		}
	},

	CULTURA("Cultura", "CLT01", getContextoVisita()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(Cultura.class);
				// Adds an equality restriction idnPermiteDemanda = 1 directly to the query
				// object's group, matching the "somente demanda" label.
				query.getQueryObject().getGroup().add(new Restriction(IRestriction.EQ, "idnPermiteDemanda", (byte) 1));
				query.somenteAtivos();
				retorno = query.getComboList();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(4L, "Cultura (somente demanda)");
		}
	},

	OCORRENCIA_DEGENERATIVA("OcorrenciaDegenerativa", "OCRDGN01", getContextoVisita()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			// Like TALHAO, this source needs a nonzero idCultura; otherwise the list stays empty.
			if (idParametro != null && !idParametro.isEmpty() && idParametro.containsKey("idCultura")) {
				Long pk = idParametro.get("idCultura");
				if (pk != null && pk != 0) {
					try {
						QueryBuilder<IQueryBuilder> query = new QueryBuilder(OcorrenciaDegenerativa.class);
						// Occurrences are filtered through the OcorrenciaCultura link for the
						// crop, passing the projected sub-query itself to in() rather than its ids
						// as TALHAO does.
						QueryBuilder<IQueryBuilder> queryCultura = new QueryBuilder(OcorrenciaCultura.class);
						queryCultura.field("cultura.idCultura", pk);
						queryCultura.addProjection("ocorrenciaDegenerativa");
						query.in("idOcorrenciaDegenerativa", queryCultura);
						query.somenteAtivos();
						retorno = query.getComboList();
					} catch (DAOException e) {
						e.printStackTrace();
					}
				}
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(5L, "Ocorrência degenerativa");
		}
	},

	TIPO_OCORRENCIA("TipoOcorrencia", "TPOCR01", getContextoVisita()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(TipoOcorrencia.class);
				query.somenteAtivos();
				retorno = query.getComboList();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(6L, "Tipo de ocorrência");
		}
	},

	PRODUTO_COMPENDIO("ProdutoCompendio", "PRDCPD01", getContextoVisita()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> idParametro) {
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			try {
				QueryBuilder<IQueryBuilder> query = new QueryBuilder(ProdutoCompendio.class);
				// Restricts to products flagged idnProdutoAgricola = 1, matching the "somente
				// agrícolas" label.
				query.getQueryObject().getGroup().add(new Restriction(IRestriction.EQ, "idnProdutoAgricola", (byte) 1));
				query.somenteAtivos();
				retorno = query.getComboList();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			return ModelUtil.configureComboToList(retorno, true, true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(7L, "Produto compêndio (somente agrícolas)");
		}
	};

	/**
	 * Parameter map key whose value 1 marks a multi-select field; read by isShowSelecione.
	 */
	public static final String MULTISELECT = "multiSelect";

	private String nomeTabela;
	/**
	 * Codes are distinct even ignoring case, so code lookups match at most one constant.
	 */
	private String sgl;
	/**
	 * The context ids the source is offered in; getContextos returns this same list, not a copy.
	 */
	private List<Long> contextos;

	private EBuscasCampoDinamico(String nomeTabela, String sgl, List<Long> contextos) {
		this.nomeTabela = nomeTabela;
		this.sgl = sgl;
		this.contextos = contextos;
	}

	public String getSgl() {
		return sgl;
	}

	public String getNomeTabela() {
		return nomeTabela;
	}

	public List<Long> getContextos() {
		return contextos;
	}

	/**
	 * Retorna o enum referente ao <code>String sgl</code> e ao contexto passados como argumento.
	 * 
	 * @param sgl
	 *            O <code>String sgl</code> correspondente ao enum a ser retornado.
	 * @param idContexto
	 *            O contexto do enum; nulo ou zero aceita qualquer contexto.
	 * @return Um enum do tipo <code>EBuscasCampoDinamico</code>. Pode ser nulo.
	 */
	public static EBuscasCampoDinamico getCampoDinamico(String sgl, Long idContexto) {
		// Scans in declaration order and returns the first constant whose code matches ignoring
		// case and whose contexts hold idContexto. A null sgl matches nothing because
		// equalsIgnoreCase(null) is false.
		for (EBuscasCampoDinamico cd : EBuscasCampoDinamico.values()) {
			// For example "prod01" with any id from getTodosContexto returns PRODUTO, while
			// "tlh01" with an id outside TALHAO's list returns null.
			if (cd.getSgl().equalsIgnoreCase(sgl) && (cd.getContextos().contains(idContexto) || idContexto == null || idContexto == 0)) {
				return cd;
			}
		}
		return null;
	}

	/**
	 * The same code lookup with no context filter at all.
	 */
	public static EBuscasCampoDinamico getCampoDinamico(String sgl) {
		for (EBuscasCampoDinamico cd : EBuscasCampoDinamico.values()) {
			if (cd.getSgl().equalsIgnoreCase(sgl)) {
				return cd;
			}
		}
		return null;
	}

	/**
	 * Each constant returns its formatted list; idParametro may be null, and only VARIEDADE and
	 * OCORRENCIA_DEGENERATIVA (idCultura) and TALHAO (idLocal) read keys from it.
	 */
	public abstract List<ComboTO> buscarList(Map<String, Long> idParametro);

	/**
	 * Each call builds a new ComboTO with the constant's fixed id and label.
	 */
	public abstract ComboTO getComboTO();

	public static EBuscasCampoDinamico getCampoDinamico(long id, Long idContexto) {
		for (EBuscasCampoDinamico cd : EBuscasCampoDinamico.values()) {
			// Matches on the id from getComboTO; for example id 3 gives TALHAO when the context
			// test passes, and an id outside 1..7 gives null.
			if (cd.getComboTO().getIdLong() == id && (cd.getContextos().contains(idContexto) || idContexto == null || idContexto == 0)) {
				return cd;
			}
		}
		return null;
	}

	public static List<ComboTO> getComboToList(Long idContexto) {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (EBuscasCampoDinamico cd : EBuscasCampoDinamico.values()) {
			// A null or zero idContexto includes all seven sources; an id in getTodosContexto but
			// not VISITA's includes only PRODUTO.
			if (cd.getContextos().contains(idContexto) || idContexto == null || idContexto == 0) {
				retorno.add(cd.getComboTO());
			}
		}
		// Formats with the flags (true, false), unlike the (true, true) used by every buscarList.
		return ModelUtil.configureComboToList(retorno, true, false);
	}

	/**
	 * A varargs membership test by equals; called with no arguments it returns false.
	 */
	public boolean in(EBuscasCampoDinamico... enums) {
		for (EBuscasCampoDinamico e : enums) {
			if (e.equals(this)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isShowSelecione(Map<String, Long> idParametro) {
		// True unless MULTISELECT is present with value 1. The map must not be null, and a present
		// key mapped to null throws NullPointerException when unboxed for the comparison.
		return !idParametro.containsKey(MULTISELECT) || idParametro.get(MULTISELECT) != 1;
	}

	/**
	 * Builds a new list on each call, so no two constants share a context list; the order is
	 * VISITA, LOCAL, CLIENTE, CONTATO, LEAD.
	 */
	public static ArrayList<Long> getTodosContexto() {
		ArrayList<Long> retorno = new ArrayList<Long>();
		retorno.add(ECampoDinamicoContexto.VISITA.getId());
		retorno.add(ECampoDinamicoContexto.LOCAL.getId());
		retorno.add(ECampoDinamicoContexto.CLIENTE.getId());
		retorno.add(ECampoDinamicoContexto.CONTATO.getId());
		retorno.add(ECampoDinamicoContexto.LEAD.getId());
		return retorno;
	}

	/**
	 * A fresh single-entry list; most constants take their contexts from here.
	 */
	public static ArrayList<Long> getContextoVisita() {
		ArrayList<Long> retorno = new ArrayList<Long>();
		retorno.add(ECampoDinamicoContexto.VISITA.getId());
		return retorno;
	}

	/**
	 * This and the following builders use the same single-id pattern for their own context.
	 */
	public static ArrayList<Long> getContextoLocal() {
		ArrayList<Long> retorno = new ArrayList<Long>();
		retorno.add(ECampoDinamicoContexto.LOCAL.getId());
		return retorno;
	}

	public static ArrayList<Long> getContextoCliente() {
		ArrayList<Long> retorno = new ArrayList<Long>();
		retorno.add(ECampoDinamicoContexto.CLIENTE.getId());
		return retorno;
	}

	public static ArrayList<Long> getContextoContato() {
		ArrayList<Long> retorno = new ArrayList<Long>();
		retorno.add(ECampoDinamicoContexto.CONTATO.getId());
		return retorno;
	}

	public static ArrayList<Long> getContextoLead() {
		ArrayList<Long> retorno = new ArrayList<Long>();
		retorno.add(ECampoDinamicoContexto.LEAD.getId());
		return retorno;
	}
}
