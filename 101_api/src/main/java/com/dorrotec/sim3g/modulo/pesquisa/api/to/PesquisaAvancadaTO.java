/*
 * Turns the advanced survey search filters from request parameters into typed values. parseParams
 * must run first; until then every field keeps its default, null or false for enabled. Strings are
 * copied into new objects, dates are cloned and id arrays become sets, so later changes to the
 * parameter objects do not reach this one.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import com.dorrotec.util.api.IParams;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PesquisaAvancadaTO {

	private String termo;
	private Set<Long> idsLocal;
	private Set<Long> idsCliente;
	private Set<Long> idsProfissional;
	private Integer qtdRespondida;
	private String dataCadastroDe;
	private String dataCadastroAte;
	private Date dataRespostaDe;
	private Date dataRespostaAte;
	private Long parent;
	private boolean enabled;
	private String titulo;
	private String numero;
	/**
	 * A missing parameter leaves its field null, except parent, which becomes 0, and enabled,
	 * which becomes false.
	 */
	public void parseParams(IParams params) {
		
		termo = getStringParam(params.getString("termo"));
		idsLocal = getArrayParam(params.getLongArray("idLocal[]"));
		idsCliente = getArrayParam(params.getLongArray("cliente[]"));
		idsProfissional = getArrayParam(params.getLongArray("usuario[]"));
		
		if(params.getInteger("qtdRespondida") != null){
			// A missing qtdRespondida leaves any earlier value in place, because the field is only
			// assigned when the parameter exists.
			qtdRespondida = new Integer(params.getInteger("qtdRespondida").intValue());
		}

		this.numero = getStringParam(params.getString("numero"));
		
		dataCadastroDe = getStringParam(params.getString("dataCadastroDe"));
		dataCadastroAte = getStringParam(params.getString("dataCadastroAte"));
		
		dataRespostaDe = getDateParam(params.getDate("respostaDe"));
		dataRespostaAte = getDateParam(params.getDate("respostaAte"));
		
		parent = getParentId(params.getString("parent"));
		// The Boolean(String) constructor gives true only for the text "true" in any letter case;
		// anything else, including null, gives false.
		enabled = new Boolean(params.getString("ativo"));
	}
	
	/**
	 * Duplicate ids collapse, so ids 3, 3, 7 give the set {3, 7}. A null array stays null instead
	 * of becoming an empty set.
	 */
	private Set<Long> getArrayParam(Long[] longArrayValue ) {
		return longArrayValue == null ? null : new HashSet<Long>(Arrays.asList(longArrayValue));
	}
	
	private String getStringParam(String value) {
		return value == null ? null : new String(value);
	}
	
	private Date getDateParam(Date value) {
		return value == null ? null : (Date)value.clone();
	}
	
	// The id follows a one-character prefix
	private Long getParentId(String texto) {
		Long result;
		
		// Null text means no parent and gives 0. Otherwise the first character is dropped and the
		// rest is parsed, so "x15" gives 15. A remainder that is not a number makes the Long
		// constructor throw NumberFormatException, and empty text makes substring throw.
		if(texto == null) {
			result = 0L;
		}
		else {
			String parentId = texto.substring(1);
			result = new Long(parentId);
			
		}
		return result;
	}

	public String getTermo() {
		return termo;
	}

	public Set<Long> getIdsLocal() {
		return idsLocal;
	}

	public Set<Long> getIdsCliente() {
		return idsCliente;
	}

	public Set<Long> getIdsProfissional() {
		return idsProfissional;
	}

	public String getDataCadastroDe() {
		return dataCadastroDe;
	}

	public String getDataCadastroAte() {
		return dataCadastroAte;
	}

	public Integer getQtdRespondida() {
		return qtdRespondida;
	}

	public Date getDataRespostaDe() {
		return dataRespostaDe;
	}

	public Date getDataRespostaAte() {
		return dataRespostaAte;
	}

	public Long getParent() {
		return parent;
	}

	public boolean isEnabled() {
		return enabled;
	}
	public String getTitulo() {
		return titulo;
	}
	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

}
