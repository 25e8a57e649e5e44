/*
 * Holds a template's initial data: the TemplateTO itself, a list of font combos and the images as
 * raw byte arrays. Each setter stores the reference it is given, with no copying or checks.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisTemplateTO {
	
	private List<ComboTO> fontesList;
	private TemplateTO dados;
	private List<byte[]> imagens;


	public TemplateTO getDados() {
		return dados;
	}
	public void setDados(TemplateTO dados) {
		this.dados = dados;
	}
	public void setFontesList(List<ComboTO> fontesList) {
		this.fontesList = fontesList;
	}
	public List<ComboTO> getFontesList() {
		return fontesList;
	}
	public List<byte[]> getImagens() {
		return imagens;
	}
	public void setImagens(List<byte[]> imagens) {
		this.imagens = imagens;
	}

}
