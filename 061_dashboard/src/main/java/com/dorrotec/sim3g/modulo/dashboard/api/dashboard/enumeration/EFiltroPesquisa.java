/*
 * Reads, formats and writes the default value of a dashboard search filter, with one enum constant
 * per two-letter component code. Each constant overrides getValor (the value handed to queries),
 * getValorApresentacao (short display text) and setValor (copies a JSON-bound value back into the
 * filter). Defaults are kept either in the filter's typed fields (text, date, decimal, integer,
 * date range, or a comma-separated source-table string) or as isPadrao flags on the filter's
 * option list. Combo and radio share the single-selection helpers, and both date kinds share
 * setValueDate. getByTipoComponente resolves a constant from its code, and setValor changes the
 * passed objects in place.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.enumeration;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroPreVisualizacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaJsonTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Enumerado que representa os tipos de configuração de filtro pesquisa
 * TX - Texto
 * CB - ComboBox
 * RB - Radio Button
 * CH - Checkboxes
 * DD - Data Dinâmica
 * FD - Filtro por faixa de data
 * PS - Pesquisa simples
 */
public enum EFiltroPesquisa {

	
	/**
	 * The value's type is picked by sglTipoDado: AF reads the text field, DT the date, NF the
	 * decimal and NI the integer. Any other code returns null, and a null sglTipoDado throws on
	 * equals.
	 */
	TEXTBOX("TX") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			Object valor = null;
			String sglTipoDado = dadosFiltroPesquisaTO.getSglTipoDado();
			if (sglTipoDado.equals("AF"))
				valor = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoText();
			else if (sglTipoDado.equals("DT")) {
				// The stored date becomes a java.sql.Date with the same millisecond instant, and a
				// missing date stays null.
				if (dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoData() != null)
    				valor = new Date(dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoData().getTime());
			} else if (sglTipoDado.equals("NF")) 
				valor = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoDecimal();
			else if (sglTipoDado.equals("NI")) 
				valor = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoInteiro();
			return valor;
		}
		
		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			// Only DT is formatted by DateUtil. Every other type goes through String.valueOf, so a
			// null value renders as the text "null".
			return (dadosFiltroPesquisaTO.getSglTipoDado().equals("DT")) ? 
						DateUtil.dateToString(dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoData()) : String.valueOf(this.getValor(dadosFiltroPesquisaTO));
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			String sglTipoDado = dadosFiltroPesquisaTO.getSglTipoDado();
			if (sglTipoDado.equals("AF"))
				dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoText(dadosFiltroPesquisaJsonTO.getValorPadraoText());
			else if (sglTipoDado.equals("DT")) {
				// The JSON side carries the date as epoch milliseconds, and a null clears the
				// stored date.
				if (dadosFiltroPesquisaJsonTO.getValorPadraoData() == null)
					dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoData(null);
				else 
					dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoData(new java.util.Date(dadosFiltroPesquisaJsonTO.getValorPadraoData().longValue()));
			} else if (sglTipoDado.equals("NF")) 
				dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoDecimal(dadosFiltroPesquisaJsonTO.getValorPadraoDecimal());
			else if (sglTipoDado.equals("NI")) 
				dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoInteiro(dadosFiltroPesquisaJsonTO.getValorPadraoInteiro());
		}
	},
	
	/**
	 * A single selection: the value and the display text come from the first option flagged as
	 * default.
	 */
	COMBOBOX("CB") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			return this.getValueComboERadio(dadosFiltroPesquisaTO);
		}
		
		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			return this.getValueApresentacaoComboERadio(dadosFiltroPesquisaTO);
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			this.setValueComboERadio(dadosFiltroPesquisaTO, dadosFiltroPesquisaJsonTO);
		}
	},
	
	RADIOBUTTON("RB") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			return this.getValueComboERadio(dadosFiltroPesquisaTO);
		}
		
		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			return this.getValueApresentacaoComboERadio(dadosFiltroPesquisaTO);
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			this.setValueComboERadio(dadosFiltroPesquisaTO, dadosFiltroPesquisaJsonTO);
		}
	
	},
	
	CHECKBOX("CH") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			// A null option list and a list with no flagged options both end up returning "",
			// never an empty array.
			List<String> valores = null;
			if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
				valores = new LinkedList<String>();
				for (FiltroPesquisaOpcaoTO filtroPesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
					if (filtroPesquisaOpcaoTO.isPadrao())
						valores.add(filtroPesquisaOpcaoTO.getValor());
				}
			}
			// With options A (default), B and C (default) this returns Object[]{"A","C"}, in list
			// order.
			return (valores == null || valores.size() == 0) ? "" : valores.toArray(); 
		}
		
		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			// Joins the descriptions of the flagged options with ", " and caps the text at three.
			StringBuilder valorString = new StringBuilder();
			long i = 0;
			if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
				for (FiltroPesquisaOpcaoTO filtroPesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
					if (filtroPesquisaOpcaoTO.isPadrao()) {
						if (i != 0)
							valorString.append(", ");
						valorString.append(filtroPesquisaOpcaoTO.getFiltroDescricaoGrid());
						i++;
					}
					
					// The check runs after every option, so it fires as soon as the third default
					// is appended. With defaults X, Y and Z the result is "X, Y, Z ..." even when
					// nothing else is flagged, while two defaults give "X, Y".
					if (i == 3) {  
						valorString.append(" ...");
						break;
					}
				}
			}
			return valorString.toString();
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			// A null opcoes array means nothing is selected, so every flag is cleared.
			if (dadosFiltroPesquisaJsonTO.getOpcoes() == null){
				if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
					for (FiltroPesquisaOpcaoTO pesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
						pesquisaOpcaoTO.setPadrao(false);
					} 
				}
			}else{
				String[] valores = dadosFiltroPesquisaJsonTO.getOpcoes();
				// The option values that arrive are put in a set, so each option is checked
				// against them in constant time and duplicate values count once.
				Set<String> val = new HashSet<String>(Arrays.asList(valores));
				List<FiltroPesquisaOpcaoTO> padrao = new ArrayList<FiltroPesquisaOpcaoTO>();
				boolean isPadrao = true;
				if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
					for (FiltroPesquisaOpcaoTO pesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
						// Options with an empty value, or whose value was not sent, are left as
						// they are. Those that were flagged are remembered in padrao.
						if (StringUtil.isEmpty(pesquisaOpcaoTO.getValor()) || !val.contains(pesquisaOpcaoTO.getValor())) {
							if (pesquisaOpcaoTO.isPadrao()) 
								padrao.add(pesquisaOpcaoTO);
							continue;
						}
						pesquisaOpcaoTO.setPadrao(true); 
						isPadrao = false;
					}
					
					// Old defaults are cleared only when at least one sent value matched an
					// option. With default A, sending ["B"] (if B exists) flags B and clears A.
					// Sending ["Z"] or an empty array leaves A flagged.
					if (!isPadrao) 
						for (FiltroPesquisaOpcaoTO filtroPesquisaOpcaoTO : padrao) 
							filtroPesquisaOpcaoTO.setPadrao(false);
				}
			}
		}
	},
	
	/**
	 * A search default is kept as one string in valorPadraoTabelaOrigem, holding a single id or
	 * comma-separated ids for multi-selection.
	 */
	PESQUISA_SIMPLES("PS") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			Object valor = null;
			if (dadosFiltroPesquisaTO.getFiltroPesquisa().isMultiSelecao()) {
				String[] valorLongArraySearch = null;
				// A null or blank string leaves valor null.
				if (dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem() != null && dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem().trim().length() > 0) 
					valorLongArraySearch = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem().split(",");
				
				if (valorLongArraySearch != null){
					// If any piece fails to parse, the whole result becomes a String[] of the raw
					// pieces. "1,2" gives Long[]{1,2}, while "1,x" or "1, 2" (the space is not
					// trimmed) gives String[]{"1","x"} or String[]{"1"," 2"}.
					try {
						valor = new Long[valorLongArraySearch.length];
						for(int i=0;i<valorLongArraySearch.length;i++) 
							((Long[])valor)[i] = new Long(valorLongArraySearch[i]);
					}catch (Exception e) {
						Log.getLogger(IndicadorParametroPreVisualizacaoTO.class).warn("Não conseguiu converter o valorLongArray para Long[], será convertido para String[]");
						if (valorLongArraySearch != null) {
							valor = new String[valorLongArraySearch.length];
							for(int i=0;i<valorLongArraySearch.length;i++)
								((String[])valor)[i] = valorLongArraySearch[i];
						}
					}
				}
			} else {
				if (dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem() != null && dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem().trim().length() > 0) {
					try {
						// The blank check uses the trimmed text but the parse does not, so " 7"
						// fails and is returned as the raw String.
						valor = Long.valueOf(dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem());
					}catch (NumberFormatException e) {
						Log.getLogger(IndicadorParametroPreVisualizacaoTO.class).warn("Não conseguiu converter o valorLongArray para Long[], será convertido para String[]");
						valor = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem();
					}
				}
			}
			return valor;
		}
		
		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			String valorString = null;
			// With an entity class name, descriptions are read from the database. The query
			// filters column "id" plus the class's simple name against the parsed ids and fetches
			// at most four rows, which is enough to tell whether more than three exist.
			if (dadosFiltroPesquisaTO.getEntityName() != null) {
				try {
					Class clazz = Class.forName(dadosFiltroPesquisaTO.getEntityName());
					QueryBuilder query = new QueryBuilder(clazz);
					String valorString2 = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem();
					String[] values;
					if (valorString2 != null && !valorString2.equals("")) 
						values = valorString2.split(",");
					else 
						values = null;
					
					Set<Long> valuesLong = new HashSet<Long>();
					StringBuilder sb = new StringBuilder();
					if (values != null) {
						for (String s : values) 
							valuesLong.add(Long.valueOf(s));
					}
					
					// With no stored ids, an empty set is passed to in().
					query.in("id"+clazz.getSimpleName(), valuesLong);
					query.setMaxResults(4);
					List<IDescricao> lista = query.getLista();
					if (lista != null && lista.size() > 0) {
						ListIterator<IDescricao> li = lista.listIterator();
						for(;li.hasNext();){
							// Reaching index 3 means a fourth row exists, so " ..." is appended
							// instead of its description. Four rows d5..d8 give "d5, d6, d7 ...",
							// and three rows give "d5, d6, d7".
							if(li.nextIndex() == 3){
								sb.append(" ...");
								break;
							}else if(li.nextIndex() != 0){
								sb.append(", ");
							}
							IDescricao entidade = li.next();
							sb.append(entidade.getDescricao());
						}
						valorString = sb.toString();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Without an entity, the ids are matched against the in-memory option list in list
				// order, not id order. The inner break counts each option at most once, and the
				// text again stops with " ..." after three matches.
				if (dadosFiltroPesquisaTO.getFiltroPesquisa().isMultiSelecao()) {
					String[] valorLongArraySearch = null;
					if (dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem() != null && dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem().trim().length() > 0) 
						valorLongArraySearch = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem().split(",");
					
					if(valorLongArraySearch != null){
						StringBuilder sb = new StringBuilder();
						long i = 0;
						if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
							for (FiltroPesquisaOpcaoTO filtroPesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()){
								for (String valueSearch : valorLongArraySearch){
									if (filtroPesquisaOpcaoTO.getValor().equals(valueSearch)){
										if(i!=0)
											sb.append(", ");
										sb.append(filtroPesquisaOpcaoTO.getFiltroDescricaoGrid());
										i++;
										break;
									}
								}
								if(i==3){
									sb.append(" ...");
									break;
								}
							}
						}
						// A null or blank stored string skips this branch, so the result is null
						// rather than "".
						valorString = sb.toString();
					}
				} else {
					// Single selection: the description of the first option whose value equals the
					// stored string. No match, or a blank string, leaves null.
					String valuesSearch = null;
					if (dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem() != null && dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem().trim().length() > 0) 
						valuesSearch = dadosFiltroPesquisaTO.getFiltroPesquisa().getValorPadraoTabelaOrigem();

					if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
						for (FiltroPesquisaOpcaoTO filtroPesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
							if (filtroPesquisaOpcaoTO.getValor().equals(valuesSearch)){
								valorString = filtroPesquisaOpcaoTO.getFiltroDescricaoGrid();
								break;
							}
						}
					}
				}
			}
			return valorString;
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			if (dadosFiltroPesquisaTO.getFiltroPesquisa().isMultiSelecao()){
				// The numeric ids in opcoesPesquisa take precedence over the string opcoes. Either
				// one is joined with commas, so [3, 9] is stored as "3,9", and if neither is sent
				// the default is cleared.
				if (dadosFiltroPesquisaJsonTO.getOpcoesPesquisa() != null){
					Long[] valores = dadosFiltroPesquisaJsonTO.getOpcoesPesquisa();
					dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoTabelaOrigem(StringUtils.join(valores, ","));
				} else if (dadosFiltroPesquisaJsonTO.getOpcoes() != null) {
					dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoTabelaOrigem(StringUtils.join(dadosFiltroPesquisaJsonTO.getOpcoes(), ","));
				} else {
					dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoTabelaOrigem(null);
				}
			} else {
				// For a single selection idOpcao wins and is stored as its decimal text. Next
				// comes the free text, and otherwise the default is cleared.
				if (dadosFiltroPesquisaJsonTO.getIdOpcao() == null) {
					if (dadosFiltroPesquisaJsonTO.getValorPadraoText() != null) 
						dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoTabelaOrigem(dadosFiltroPesquisaJsonTO.getValorPadraoText());
					else 
						dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoTabelaOrigem(null);
				} else {
					dadosFiltroPesquisaTO.getFiltroPesquisa().setValorPadraoTabelaOrigem(String.valueOf(dadosFiltroPesquisaJsonTO.getIdOpcao()));
				}
			}
		}
	},
	
	/**
	 * The value is a two-element array [from, to] of java.sql.Date, where either end may be null.
	 * DATA_DINAMICA has the same logic.
	 */
	FAIXA_DATA("FD") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO){
			Object[] valores = new Object[2];
			if (dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDatade() != null) {
				Date dataDe = new Date(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDatade().getTime());
				valores[0] = dataDe;
			} else valores[0] = null;

			if (dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDataate() != null) {
				Date dataAte = new Date(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDataate().getTime());
				valores[1] = dataAte;
			} else valores[1] = null;

			return valores;
		}

		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			// Renders as "<from> <localized 'to' word> <to>", using the message key for the
			// date-range label.
			return DateUtil.dateToString(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDatade()) + " " + 
						AppMessages.get("standard.dashboard.filtropesquisa.pesquisa.opcao.faixadata.ate") + " " + 
						DateUtil.dateToString(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDataate());
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			this.setValueDate(dadosFiltroPesquisaTO, dadosFiltroPesquisaJsonTO);
		}
	},
	
	DATA_DINAMICA("DD") {

		@Override
		public Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO){
			Object[] valores = new Object[2];
			if (dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDatade() != null) {
				Date dataDe = new Date(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDatade().getTime());
				valores[0] = dataDe;
			} else valores[0] = null;

			if (dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDataate() != null) {
				Date dataAte = new Date(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDataate().getTime());
				valores[1] = dataAte;
			} else valores[1] = null;

			return valores;
		}

		@Override
		public String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
			return DateUtil.dateToString(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDatade()) + " " + 
						AppMessages.get("standard.dashboard.filtropesquisa.pesquisa.opcao.faixadata.ate") + " " + 
						DateUtil.dateToString(dadosFiltroPesquisaTO.getFiltroPesquisa().getFaixaDataate());
		}
		
		@Override
		public void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
			this.setValueDate(dadosFiltroPesquisaTO, dadosFiltroPesquisaJsonTO);
		}
	};
	
	/**
	 * The two-letter component code used by getByTipoComponente. Each constant is a single shared
	 * instance, so setTipoComponente changes the code for every caller in the JVM.
	 */
	private String tipoComponente;
	
	private EFiltroPesquisa(String tipoComponente) {
		this.tipoComponente = tipoComponente;
	}
	
	public abstract Object getValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO);
	
	/**
	 * Returns the description of the first flagged option, or "" when the list is null or nothing
	 * is flagged.
	 */
	protected String getValueApresentacaoComboERadio(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
		if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
			for (FiltroPesquisaOpcaoTO pesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
				if (pesquisaOpcaoTO.isPadrao())
					return pesquisaOpcaoTO.getFiltroDescricaoGrid();
			}
		}
		return "";
	}
	
	public abstract String getValorApresentacao(DadosFiltroPesquisaTO dadosFiltroPesquisaTO);
	
	public abstract void setValor(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO);
	
	/**
	 * A null array clears both ends. Otherwise element 0 sets the start and element 1 the end,
	 * each as epoch milliseconds, with a null element clearing that end. A shorter array leaves
	 * the missing end unchanged: [t] sets only the start, and [] changes nothing.
	 */
	protected void setValueDate(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
		if (dadosFiltroPesquisaJsonTO.getFaixaData() == null) {
			dadosFiltroPesquisaTO.getFiltroPesquisa().setFaixaDatade(null);
			dadosFiltroPesquisaTO.getFiltroPesquisa().setFaixaDataate(null);
		} else {
			Long[] valores = dadosFiltroPesquisaJsonTO.getFaixaData();
			if (valores.length > 0) {
				if (valores[0] != null) 
					dadosFiltroPesquisaTO.getFiltroPesquisa().setFaixaDatade(new java.util.Date(valores[0].longValue()));
				else dadosFiltroPesquisaTO.getFiltroPesquisa().setFaixaDatade(null);
			}
			if (valores.length > 1) {
				if (valores[1] != null) 
					dadosFiltroPesquisaTO.getFiltroPesquisa().setFaixaDataate(new java.util.Date(valores[1].longValue()));
				else dadosFiltroPesquisaTO.getFiltroPesquisa().setFaixaDataate(null);
			}
		}
	}
	
	/**
	 * Returns the value of the first flagged option, or "" when none is flagged or the list is
	 * null.
	 */
	protected String getValueComboERadio(DadosFiltroPesquisaTO dadosFiltroPesquisaTO) {
		if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
			for (FiltroPesquisaOpcaoTO pesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
				if (pesquisaOpcaoTO.isPadrao()) 
					return pesquisaOpcaoTO.getValor();
			}
		}
		return "";
	}
	
	protected void setValueComboERadio(DadosFiltroPesquisaTO dadosFiltroPesquisaTO, DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO) {
		// An empty incoming default clears every flag on the option list.
		if (StringUtil.isEmpty(dadosFiltroPesquisaJsonTO.getValorPadrao())) {
			if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
				for (FiltroPesquisaOpcaoTO pesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
					pesquisaOpcaoTO.setPadrao(false);
				}
			}
		} else {
			FiltroPesquisaOpcaoTO padrao = null;
			boolean isPadrao = true;
			if (dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList() != null) {
				for (FiltroPesquisaOpcaoTO pesquisaOpcaoTO : dadosFiltroPesquisaTO.getFiltroPesquisaOpcaoList()) {
					// Every option whose value equals the incoming default is flagged. Of the
					// non-matching options that were flagged, only the last one seen is remembered
					// in padrao.
					if (StringUtil.isEmpty(pesquisaOpcaoTO.getValor()) || !pesquisaOpcaoTO.getValor().equals(dadosFiltroPesquisaJsonTO.getValorPadrao())) {
						if (pesquisaOpcaoTO.isPadrao()) 
							padrao = pesquisaOpcaoTO;
						continue;
					}
					pesquisaOpcaoTO.setPadrao(true); 
					isPadrao = false;
				}
				// The remembered old default is cleared only if a match was flagged. An unknown
				// value therefore leaves the previous selection in place.
				if (!isPadrao && padrao != null) 
					padrao.setPadrao(false);
			}
		}
	}

	public String getTipoComponente() {
		return tipoComponente;
	}

	public void setTipoComponente(String tipoComponente) {
		this.tipoComponente = tipoComponente;
	}
	
	/**
	 * A linear search over the constants, where "CB" returns COMBOBOX. An unknown code or a null
	 * argument returns null, because the comparison calls equals on the constant's code.
	 */
	public static EFiltroPesquisa getByTipoComponente(String sglTipoComponente) {
		EFiltroPesquisa[] filtrosPesquisa = values();
		for (EFiltroPesquisa filtroPesquisa : filtrosPesquisa) {
			if (filtroPesquisa.getTipoComponente().equals(sglTipoComponente)) 
				return filtroPesquisa;  
		}
		return null;
	}
	
	/**
	 * Reports whether this constant is among the arguments. An empty argument list returns false.
	 */
	public boolean in(EFiltroPesquisa... filtrosPesquisa) {
		boolean contem = false;
		for (EFiltroPesquisa filtroPesquisa : filtrosPesquisa) {
			if (this.equals(filtroPesquisa)) {
				contem = true;
				break;
			}
		}
		return contem;
	}
	
	/**
	 * Splits a comma-separated string into a new array. "a,,b" gives ["a","","b"], trailing empty
	 * pieces are dropped ("a,b," gives ["a","b"]), and null, "" or "," (which splits to an empty
	 * array) all return null.
	 */
	public String[] convertStringToStringArray(String valorLongArraySearch){
		List<String> result = new LinkedList<String>();
		if( valorLongArraySearch != null && !valorLongArraySearch.equals("") ){//transforma string separada por virgula em array de strings
			String[] array = valorLongArraySearch.split(",");
			if (array != null && array.length > 0) {
				for (String s : array){
					result.add(new String(s));
				}
				return result.toArray(new String[result.size()]);
			}
		}
		return null;
	}
}
