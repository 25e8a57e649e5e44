package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

/**
 * Link of a product to a branch (filial) as the web product form sends and receives it: ids as
 * text, the branch's description and registration number, the segment and the quantity. chave
 * is the link's own key; an empty or "0" chave marks a new link.
 */
public class JalveRixTO {

	private String chave;
	private String idFilial;
	private String idProduto;
	private String codProduto;
	private String descricao;
	private String matricula;
	private ComboTO segmento;
	private BigDecimal quantidade;

	public JalveRixTO() {
	}

	public JalveRixTO(String chave, String idFilial, String idProduto, String codProduto, String descricao, String matricula, ComboTO segmento, BigDecimal quantidade) {
		this.chave = chave;
		this.idFilial = idFilial;
		this.idProduto = idProduto;
		this.codProduto = codProduto;
		this.descricao = descricao;
		this.matricula = matricula;
		this.segmento = segmento;
		this.quantidade = quantidade;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(String idFilial) {
		this.idFilial = idFilial;
	}

	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}

	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public ComboTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ComboTO segmento) {
		this.segmento = segmento;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
}
