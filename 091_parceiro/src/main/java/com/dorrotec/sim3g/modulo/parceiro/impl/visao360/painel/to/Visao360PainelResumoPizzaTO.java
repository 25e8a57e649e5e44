/*
 * Groups the slices of one pie chart under a title link and turns them into a delimited string for
 * the page. getJson and getId both call buildJSON, which builds the string only while the cached
 * field is null. After that, changes to the slice list do not reach getJson or getId. The title is
 * blanked when there are no slices, unless forceShowTitle is set.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class Visao360PainelResumoPizzaTO{
	
	private Visao360PainelResumoLinkTO titulo;
	
	private List<Visao360PainelResumoPizzaFatiaTO> fatiaList;
	
	/**
	 * When true, getTitulo returns the real title even if the pie has no slices.
	 */
	private boolean forceShowTitle = false; 
	
	public Visao360PainelResumoPizzaTO(Visao360PainelResumoLinkTO titulo,List<Visao360PainelResumoPizzaFatiaTO> fatiaList){
		this.titulo = titulo;
		this.fatiaList = fatiaList;
	}

	/**
	 * A null list and an empty list both count as empty.
	 */
	public boolean getVazio() {
		return this.fatiaList == null || this.fatiaList.size() == 0 ? true : false;
	}
	
	public Visao360PainelResumoPizzaTO(Visao360PainelResumoLinkTO titulo,List<Visao360PainelResumoPizzaFatiaTO> fatiaList, boolean forceShowTitle){
		this(titulo,fatiaList);
		this.forceShowTitle = forceShowTitle;
	}
	
	public Visao360PainelResumoLinkTO getTitulo() {
		// For an empty pie without the flag, a fresh link built from "" and "#" is returned in
		// place of the stored title.
		return !forceShowTitle && getVazio() ? new Visao360PainelResumoLinkTO("", "#") : titulo;
	}

	public void setTitulo(Visao360PainelResumoLinkTO titulo) {
		this.titulo = titulo;
	}

	public List<Visao360PainelResumoPizzaFatiaTO> getFatiaList() {
		return fatiaList;
	}

	public void setFatiaList(List<Visao360PainelResumoPizzaFatiaTO> fatiaList) {
		this.fatiaList = fatiaList;
	}
	
	public String getQuantidadeFatias(){
		return String.valueOf(fatiaList != null ? fatiaList.size() : 0);
	}
	
	private String json = null;
	
	public String getJson(){
		buildJSON();
		
		return this.json;
	}

	private void buildJSON(){
		if(json == null){
			// Each slice becomes "[index;;descricao;;valor;;legenda;;cor;;url;;target;;]", built once and cached
			json = "[[";
			
			for (int i = 0; i < fatiaList.size(); i++) {
				
				String descricao = fatiaList.get(i).getDescricao();
				BigDecimal valor = fatiaList.get(i).getValor();
				String legenda = fatiaList.get(i).getLegenda();
				String cor = fatiaList.get(i).getCor();		
				String url;
				Visao360PainelResumoLinkTO link = fatiaList.get(i).getLink();
				if (link != null) {
					url = link.getUrl();
				} else {
					url = "#";
				}
				// A missing link gives an empty target, just as it gives "#" for the URL.
				String target = link != null ? link.getTarget() : "";	
				
				json += i+";;" + descricao +";;";
				// Any "." in the formatted value is removed before it is appended.
				json += DecimalUtils.formatar(valor).replace(".", "") +";;";
				json += legenda +";;";
				json += cor +";;";
				json += url +";;";
				json += target +";;";
				
				// The separator goes only between slices, so two slices give "[[0;;…;;],[1;;…;;]]"
				// and an empty list gives "[[]]".
				if (i + 1 < fatiaList.size()) {
					json += "],[";
				}
			}
			
			json += "]]";
			
			// Removes every occurrence of the text "null", so null fields such as a missing legend
			// come out as empty fields.
			json = json.replace("null", "");
		}
	}
	
	private void setJson(String json){
		this.json = json;
	}

	/**
	 * The id is the hash of the cached string, so pies with the same slice data get the same id.
	 */
	public String getId(){
		buildJSON();
		return String.valueOf(this.json.hashCode());
	}

	public boolean isForceShowTitle() {
		return forceShowTitle;
	}

	public void setForceShowTitle(boolean forceShowTitle) {
		this.forceShowTitle = forceShowTitle;
	}	
}
