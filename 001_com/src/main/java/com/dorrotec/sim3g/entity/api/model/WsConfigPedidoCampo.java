/*
 * A mutable bean for one WsConfigPedidoCampo row. It holds contexto and nomeEntidade strings, a
 * label, a codigoErp string, seven byte flags, an order value, a version and two raw lists.
 * WsConfigPedidoFiltro and WsConfigPedidoNivel each point back to a WsConfigPedidoCampo, while
 * this class holds lists named after them; the setters here do not link the two sides. getPK and
 * setPK route through the id getter and setter, and the class is @Audited as a whole.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigPedidoCampo implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigPedidoCampo;
	private String contexto;
	private String nomeEntidade;
	private String label;
	private String codigoErp;
	/**
	 * All seven idn fields are bytes that start at 0 on a new instance; no method here limits them
	 * to particular values.
	 */
	private byte idnAtivo;
	private byte idnVisivel;
	private byte idnEditavel;
	private byte idnObrigatorio;
	private byte idnUnion;
	private byte idnEditavelComItens;
	private byte idnExibeRelatorio;
	/**
	 * Carries an order value like WsConfigEntidadeCampo, but this class does not implement IOrdem,
	 * so it cannot be passed where that interface is required.
	 */
	private long ordem;
	/**
	 * Raw List; like wsConfigPedidoNivelList, it is null until set and is audited along with the
	 * rest of the class.
	 */
	private List wsConfigPedidoFiltroList;
	private List wsConfigPedidoNivelList;
	private long wsVersao;
	
	
	/**
	 * Delegates to getIdWsConfigPedidoCampo instead of reading the field, so a subclass that
	 * overrides that getter also changes the key returned here.
	 */
	public long getPK() {
		return getIdWsConfigPedidoCampo();
	}

	public void setPK(long pkValue) {
		setIdWsConfigPedidoCampo(pkValue);
	}

	public long getIdWsConfigPedidoCampo() {
		return idWsConfigPedidoCampo;
	}

	public void setIdWsConfigPedidoCampo(long idWsConfigPedidoCampo) {
		this.idWsConfigPedidoCampo = idWsConfigPedidoCampo;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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

	public byte getIdnEditavelComItens() {
		return idnEditavelComItens;
	}

	public void setIdnEditavelComItens(byte idnEditavelComItens) {
		this.idnEditavelComItens = idnEditavelComItens;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnUnion() {
		return idnUnion;
	}

	public void setIdnUnion(byte idnUnion) {
		this.idnUnion = idnUnion;
	}

	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}

	public void setIdnExibeRelatorio(byte idnExibeRelatorio) {
		this.idnExibeRelatorio = idnExibeRelatorio;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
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

	public List getWsConfigPedidoFiltroList() {
		return wsConfigPedidoFiltroList;
	}

	public void setWsConfigPedidoFiltroList(List wsConfigPedidoFiltroList) {
		this.wsConfigPedidoFiltroList = wsConfigPedidoFiltroList;
	}

	public List getWsConfigPedidoNivelList() {
		return wsConfigPedidoNivelList;
	}

	public void setWsConfigPedidoNivelList(List wsConfigPedidoNivelList) {
		this.wsConfigPedidoNivelList = wsConfigPedidoNivelList;
	}

	
}
