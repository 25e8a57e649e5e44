/*
 * Carries one indicator parameter for preview: its definition (name, column, type codes, defaults,
 * origin table, order) plus several typed value slots. `getValor` returns a single value by
 * checking the slots in a fixed priority and returning the first one that is filled. Date slots
 * are converted to `java.sql.Date`. The comma-separated `valorLongArraySearch` string is split by
 * the two convert methods; `getValor` first tries it as `Long[]` and falls back to `String[]` if
 * any piece fails to parse. When no slot is filled, a few component codes give an empty string
 * instead of null.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class IndicadorParametroPreVisualizacaoTO {
	
	private long id;
	private String nome;
	private String colunaDescricao;
	private String sglTipoDado;
	private String sglTipoComponente;
	private String valorPadrao;
	private Date dataInicioPadrao;
	private Date dataFimPadrao;
	private String coluna;
	private String nomeTabelaOrigem;
	private boolean multiSelecao;
	private ComboTO indicador;
	private String descricao;
	/**
	 * Raw List, so nothing here fixes the element type of the filter options.
	 */
	private List filtroOpcaoList;
	private String entityName;
	private String sglTipoFiltro;
	private long ordem;
	
	/**
	 * Value slots; `getValor` returns only the first filled one in its priority order, so setting
	 * several means the lower ones are ignored.
	 */
	private Long valorLong;	
	private Date valorDate;
	private String valorString;
	/**
	 * Comma-separated list such as "3,7,12", parsed on demand by the convert methods rather than
	 * stored as an array.
	 */
	private String valorLongArraySearch;
	private BigDecimal valorBigDecimal;
	private String[] valorStringArray;
	private Long[] valorLongArray;
	private Date[] valorDateArray;
	private BigDecimal[] valorBigDecimalArray;

	private boolean idnPersistido;
	private String persistido;
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public ComboTO getIndicador() {
		return indicador;
	}
	public void setIndicador(ComboTO indicador) {
		this.indicador = indicador;
	}
	public String getColuna() {
		return coluna;
	}
	public void setColuna(String coluna) {
		this.coluna = coluna;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getSglTipoDado() {
		return sglTipoDado;
	}
	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}
	public String getSglTipoComponente() {
		return sglTipoComponente;
	}
	public void setSglTipoComponente(String sglTipoComponente) {
		this.sglTipoComponente = sglTipoComponente;
	}
	public List getFiltroOpcaoList() {
		return filtroOpcaoList;
	}
	public void setFiltroOpcaoList(List filtroOpcaoList) {
		this.filtroOpcaoList = filtroOpcaoList;
	}
	public String getValorPadrao() {
		return valorPadrao;
	}
	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}
	public Date getDataInicioPadrao() {
		return dataInicioPadrao;
	}
	public void setDataInicioPadrao(Date dataInicioPadrao) {
		this.dataInicioPadrao = dataInicioPadrao;
	}
	public Date getDataFimPadrao() {
		return dataFimPadrao;
	}
	public void setDataFimPadrao(Date dataFimPadrao) {
		this.dataFimPadrao = dataFimPadrao;
	}
	public String getNomeTabelaOrigem() {
		return nomeTabelaOrigem;
	}
	public void setNomeTabelaOrigem(String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}
	public boolean isMultiSelecao() {
		return multiSelecao;
	}
	public void setMultiSelecao(boolean multiSelecao) {
		this.multiSelecao = multiSelecao;
	}
	public Long getValorLong() {
		return valorLong;
	}
	public void setValorLong(Long valorLong) {
		this.valorLong = valorLong;
	}
	public Date getValorDate() {
		return valorDate;
	}
	public void setValorDate(Date valorDate) {
		this.valorDate = valorDate;
	}
	public String getValorString() {
		return valorString;
	}
	public void setValorString(String valorString) {
		this.valorString = valorString;
	}
	public String getValorLongArraySearch() {
		return valorLongArraySearch;
	}
	/**
	 * Despite the parameter name, this sets the search string, not `valorLongArray`.
	 */
	public void setValorLongArraySearch(String valorLongArray) {
		this.valorLongArraySearch = valorLongArray;
	}
	public BigDecimal getValorBigDecimal() {
		return valorBigDecimal;
	}
	public void setValorBigDecimal(BigDecimal valorBigDecimal) {
		this.valorBigDecimal = valorBigDecimal;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public String[] getValorStringArray() {
		return valorStringArray;
	}
	public void setValorStringArray(String[] valorStringArray) {
		this.valorStringArray = valorStringArray;
	}
	
	/**
	 * Splits the search string on commas and parses each piece, so "3,7,12" gives [3, 7, 12],
	 * while null or "" gives null. Pieces are not trimmed, so "3, 7" or ",3" throws
	 * `NumberFormatException` on " 7" or "".
	 */
	public Long[] convertStringToLongArray() {
		List<Long> result = new LinkedList<>();
		if (valorLongArraySearch != null && !valorLongArraySearch.equals("")) {
			String[] array = valorLongArraySearch.split(",");
			// `split` drops trailing empty pieces, so "3,7," yields two elements and "," yields an
			// empty array; the length check makes "," return null.
			if (array != null && array.length > 0) {
				for (String s : array) {
					result.add(new Long(s));
				}				
				return result.toArray(new Long[0]);							
			}
		}
		return null;
	}
	
	/**
	 * Same split as the Long version but keeps the pieces as text, so it never throws on content;
	 * "3,abc" gives ["3", "abc"].
	 */
	public String[] convertStringToStringArray() {
		List<String> result = new LinkedList<>();
		if (valorLongArraySearch != null && !valorLongArraySearch.equals("")) {
			String[] array = valorLongArraySearch.split(",");
			if (array != null && array.length > 0) {
				for (String s : array) {
					result.add(new String(s));
				}				
				return result.toArray(new String[0]);							
			}
		}
		return null;
	}
	
	/**
	 * Priority order: Long, Long[], Date, Date[], BigDecimal, BigDecimal[], search string,
	 * String[], String, and finally the component-code fallback.
	 */
	public Object getValor() {
		Object o = null;
		if (valorLong != null) {
			o = valorLong;
		} else if (valorLongArray != null) {
			o = valorLongArray;
		} else if (valorDate != null) {
			// Keeps the same millisecond time but changes the type to `java.sql.Date`.
			o = new java.sql.Date(valorDate.getTime());			
		} else if (valorDateArray != null && valorDateArray.length > 0) {
			java.sql.Date valorDate[] = new java.sql.Date[valorDateArray.length]; 				
			o = valorDate;
			for (int i = 0; i < valorDateArray.length; i++) {
				// Null elements stay null in the converted array.
				if (valorDateArray[i] != null)
					valorDate[i] = new java.sql.Date(valorDateArray[i].getTime());
			}	
		} else if (valorBigDecimal != null) {
			o = valorBigDecimal;
		} else if (valorBigDecimalArray != null) {
			o = valorBigDecimalArray;
		} else if (valorLongArraySearch != null && valorLongArraySearch.length() != 0) {
			try {
				o = convertStringToLongArray();
			} catch (Exception e) {
				Log.getLogger(IndicadorParametroPreVisualizacaoTO.class).warn("Não conseguiu converter o valorLongArray para Long[], será convertido para String[]");				
				o = convertStringToStringArray();
			}
		} else if (valorStringArray != null) {
			o = valorStringArray;
		} else if (valorString != null) {
			o = valorString;
		} else if (sglTipoComponente!= null) {
			if (sglTipoComponente.equals("CH") ||
				sglTipoComponente.equals("CB") ||
			    sglTipoComponente.equals("RB")) {
				o = "";
			} else if (sglTipoComponente.equals("TX") && sglTipoDado.equals("AF")) {
				o = "";
			}			
		}
		return o;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	public String getSglTipoFiltro() {
		return sglTipoFiltro;
	}
	public void setSglTipoFiltro(String sglTipoFiltro) {
		this.sglTipoFiltro = sglTipoFiltro;
	}
	public String getColunaDescricao() {
		return colunaDescricao;
	}
	public void setColunaDescricao(String colunaDescricao) {
		this.colunaDescricao = colunaDescricao;
	}
	public Long[] getValorLongArray() {
		return valorLongArray;
	}
	public void setValorLongArray(Long[] valorLongArray) {
		this.valorLongArray = valorLongArray;
	}
	public Date[] getValorDateArray() {
		return valorDateArray;
	}
	public void setValorDateArray(Date[] valorDateArray) {
		this.valorDateArray = valorDateArray;
	}
	public BigDecimal[] getValorBigDecimalArray() {
		return valorBigDecimalArray;
	}
	public void setValorBigDecimalArray(BigDecimal[] valorBigDecimalArray) {
		this.valorBigDecimalArray = valorBigDecimalArray;
	}
	public boolean isIdnPersistido() {
		return idnPersistido;
	}
	public void setIdnPersistido(boolean idnPersistido) {
		this.idnPersistido = idnPersistido;
	}
	public String getPersistido() {
		return persistido;
	}
	public void setPersistido(String persistido) {
		this.persistido = persistido;
	}
}
