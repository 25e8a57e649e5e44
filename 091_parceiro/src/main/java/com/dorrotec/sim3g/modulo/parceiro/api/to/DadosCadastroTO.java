/*
 * Wraps a map of form fields keyed as "entity_field" and resolves reads and writes against it.
 * getDado is the central lookup: it trims both names, tries the plain key, and builds a fallback
 * CamposTO when nothing is found, trying an identity-document key first for document fields. The
 * value setters, isObrigatorio and getVaue all go through getDado, while the add and remove
 * methods edit the map directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.CamposTO;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class DadosCadastroTO {
	
	private Map<String, CamposTO> dados;
	
	public DadosCadastroTO(Map<String, CamposTO> dados) {
		this.dados = dados;
	}
	
	/**
	 * Fallback objects are never put into the map, so a value set on one later is not kept. For
	 * example, getDado(" cliente ","cpf") looks up "cliente_cpf", then
	 * "tipoidentificacao_cliente_cpf". If neither exists, it returns a new unstored entry whose
	 * key keeps the untrimmed names.
	 */
	public CamposTO getDado(String entidade, String nomeCampo) {
		
		String key = entidade.trim() + "_" + nomeCampo.trim();
		CamposTO to = dados.get(key);
		
		if (to == null) {
			if (this.isDocumentoIdentificacao(nomeCampo)) {
				to = manipulaDocumentoIdentificacao(entidade, nomeCampo);
			} else if (nomeCampo.equalsIgnoreCase("local")) {
				// The "local" field, in any letter case, gets different constructor flags from the
				// generic fallback below.
				to = new CamposTO(entidade + "_" + nomeCampo, true, true, false, nomeCampo, entidade, null, null, null, null, null);
			} else {
				to = new CamposTO(entidade + "_" + nomeCampo, false, false, false, nomeCampo, entidade, null, null, null, null, null);
			}
		}
		
		return to;
	}
	
	private boolean isDocumentoIdentificacao(String nomeCampo){
		return nomeCampo.equalsIgnoreCase("documentoidentificacao") ||
			   nomeCampo.equalsIgnoreCase("rg")				 ||
			   nomeCampo.equalsIgnoreCase("cpf")				 ||
			   nomeCampo.equalsIgnoreCase("inscricaoEstadual");
	}
	
	private CamposTO manipulaDocumentoIdentificacao(String entidade, String nomeCampo){
		String key = "tipoidentificacao_" + entidade.trim() + "_" + nomeCampo.trim();
		CamposTO to = dados.get(key);
		
		if(to == null){
			to = new CamposTO(entidade + "_" + nomeCampo, false, false, false, nomeCampo, entidade, null, null, null, null, null);
		}
		
		return to;
	}
	
	/**
	 * Returns an empty string instead of null when the field has no value.
	 */
	public Object getVaue(String entidade, String nomeCampo) {
		CamposTO to = this.getDado(entidade, nomeCampo);	
		return to.getValue() != null ? to.getValue() : "";
	}
	
	public void adicionarCampos(Map<String, CamposTO> dados){
		this.dados.putAll(dados);
	}
	
	public void adicionarCampo(CamposTO campo){
		this.dados.put(campo.getChave(), campo);
	}
	
	public void adicionaCampo(String nomeEntidade, String nomeCampo, Object value){
		CamposTO to = new CamposTO();
		to.setChave(nomeEntidade + "_" + nomeCampo);
		to.setEditavel(false);
		to.setLabelCampo(null);
		to.setNomeCampo(nomeCampo);
		to.setNomeEntidade(nomeEntidade);
		to.setObrigatorio(false);
		to.setValue(value);
		to.setVisivel(true);
		this.dados.put(to.getChave(), to);
	}
	
	public void alteraDado(String entidade, String nomeCampo, Object o) {
		// Blank or whitespace-only input is stored as null. Strings are HTML-unescaped, so "&amp;"
		// becomes "&".
		if(o != null && (o.toString().equals("") || o.toString().trim().equals(""))){
			o = null;
		}
		
		CamposTO to = this.getDado(entidade, nomeCampo);
		
		if(o != null && o instanceof String) {
			o = StringEscapeUtils.unescapeHtml((String) o);
		}
		
		// A field that is not visible keeps its old value; alteraValue below writes without this
		// check.
		if (to.isVisivel()) {
			to.setValue(o);				
		}
	}
	
	/**
	 * Empty entity or field names return false before getDado is called, so blank names never
	 * reach the trim in the lookup.
	 */
	public boolean isObrigatorio(String entidade, String nomeCampo) {
		boolean result = true;
		if (StringUtil.isEmpty(entidade) || StringUtil.isEmpty(nomeCampo) || !this.getDado(entidade,nomeCampo).isObrigatorio()) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Normalises input the same way as alteraDado: blank text becomes null and other strings are
	 * HTML-unescaped. It then writes the value whether or not the field is visible.
	 */
	public void alteraValue(String entidade, String nomeCampo, Object o) {
		if(o != null && o.toString() != null && (o.toString().equals("") || o.toString().trim().equals(""))){
			o = null;
		}
		
		CamposTO to = this.getDado(entidade, nomeCampo);
		to.setValue((o != null && o instanceof String) ? (Object) StringEscapeUtils.unescapeHtml((String) o) : o);
	}

	public Collection<CamposTO> getDados() {
		return dados.values();
	}
	
	public Map<String, CamposTO> getDadosMap(){
		return dados;
	}
		
	/**
	 * Builds the key the same way as adicionaCampo, without trimming. A name added with
	 * surrounding spaces must therefore be removed with the same spaces.
	 */
	public void removeCampo(String nomeEntidade, String nomeCampo){
		CamposTO to = new CamposTO();
		to.setChave(nomeEntidade + "_" + nomeCampo);
		this.dados.remove(to.getChave());
	}
}
