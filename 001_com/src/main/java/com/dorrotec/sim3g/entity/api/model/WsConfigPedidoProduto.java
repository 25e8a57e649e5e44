/*
 * Holds one configuration row as a mutable bean: the chave, label and codigoErp strings, a linha
 * and coluna position, four byte idn flags and a wsVersao value. Its only logic is the IPrimaryKey
 * pair, which maps getPK and setPK onto idWsConfigPedidoProduto so generic code can read and
 * assign the identifier without knowing this type.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

public class WsConfigPedidoProduto implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsConfigPedidoProduto;
	private String chave;
	private String label;
	private long linha;
	private long coluna;
	/**
	 * The idn fields are raw bytes copied in and out unchanged; no setter limits them to
	 * particular values, so any byte from -128 to 127 is kept as given.
	 */
	private byte idnVisivel;
	private byte idnEditavel;
	private byte idnObrigatorio;
	private byte idnExibeRelatorio;
	private String codigoErp;
	private long wsVersao;

	public long getIdWsConfigPedidoProduto() {
		return idWsConfigPedidoProduto;
	}
	public void setIdWsConfigPedidoProduto(long idWsConfigPedidoProduto) {
		this.idWsConfigPedidoProduto = idWsConfigPedidoProduto;
	}
	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public long getLinha() {
		return linha;
	}
	public void setLinha(long linha) {
		this.linha = linha;
	}
	public long getColuna() {
		return coluna;
	}
	public void setColuna(long coluna) {
		this.coluna = coluna;
	}
	public byte getIdnVisivel() {
		return idnVisivel;
	}
	public void setIdnVisivel(byte idnVisivel) {
		this.idnVisivel = idnVisivel;
	}
	public byte getIdnEditavel() {
		return idnEditavel;
	}
	public void setIdnEditavel(byte idnEditavel) {
		this.idnEditavel = idnEditavel;
	}
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}
	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}
	public void setIdnExibeRelatorio(byte idnExibeRelatorio) {
		this.idnExibeRelatorio = idnExibeRelatorio;
	}
	public String getCodigoErp() {
		return codigoErp;
	}
	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	@Override
	public long getPK() {
		return this.getIdWsConfigPedidoProduto();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsConfigPedidoProduto(pkValue);
	}
	
}
