/*
 * Carries one ControleFlexMovimento as a grid row built only from loaded data. The constructor
 * copies the movement's key, its user as a ComboTO, the parent ControleFlex id, date, value,
 * origin and processed flag, and rewrites the observation through getObservacao so its leading
 * part shows as a localized message.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Objeto de transferência de dados entre view e back-end.
 */
public class ConfigControleFlexTransferTO extends ASlickGridKey {

	/**
	 * The user is flattened to a ComboTO, and only the parent's id is kept, not the ControleFlex
	 * entity.
	 */
	private ComboTO usuario;
	private Long idControleFlex;
	private Date data;
	private BigDecimal valor;
	private String origem;
	private String observacao;
	private byte idnProcessado;

	public ConfigControleFlexTransferTO() {

	}

	public ConfigControleFlexTransferTO(ControleFlexMovimento controleFlexMovimento) {
		setId(controleFlexMovimento.getPK());
		this.usuario = ModelUtil.iDescricaoToComboTO(controleFlexMovimento.getUsuario());
		// getControleFlex() is dereferenced directly, so a movement passed in must have a parent
		// ControleFlex.
		this.idControleFlex = controleFlexMovimento.getControleFlex().getIdControleFlex();
		this.data = controleFlexMovimento.getData();
		this.valor = controleFlexMovimento.getValor();
		this.origem = controleFlexMovimento.getSglOrigem();
		this.observacao = getObservacao(controleFlexMovimento);
		this.idnProcessado = controleFlexMovimento.getIdnProcessado();
	}

	/**
	 * Treats the stored observation as a message key followed by text after colons. Empty input
	 * yields null. Otherwise the part before the first colon goes through AppMessages.get and the
	 * remaining parts are joined without their colons: "K:a:b" becomes AppMessages.get("K") +
	 * ":ab", and "K" alone becomes the looked-up text plus a trailing colon.
	 */
	private String getObservacao(ControleFlexMovimento controleFlexMovimento) {
		String observacao = controleFlexMovimento.getObservacao();

		if (StringUtil.isEmpty(observacao)) {
			observacao = null;
		} else {
			StringBuilder str = new StringBuilder();
			String[] split = observacao.split(":");
			if (split.length > 1) {
				for (int i = 1; i < split.length; i++) {
					str.append(split[i]);
				}
			}
			observacao = AppMessages.get(split[0]) + ":" + str.toString();
		}

		return observacao;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		throw new IllegalStateException("Not implemented, yet!");
	}

	@Override
	public IPrimaryKey toEntity() {
		throw new IllegalStateException("Not implemented, yet!");
	}

	public Long getIdControleFlex() {
		return idControleFlex;
	}

	public void setIdControleFlex(Long idControleFlex) {
		this.idControleFlex = idControleFlex;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnProcessado() {
		return idnProcessado;
	}

	public void setIdnProcessado(byte idnProcessado) {
		this.idnProcessado = idnProcessado;
	}
}
