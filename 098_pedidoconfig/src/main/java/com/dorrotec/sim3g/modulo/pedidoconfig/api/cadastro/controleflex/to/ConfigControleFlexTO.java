/*
 * Carries one ControleFlex configuration as a grid row and converts it both ways with the entity.
 * The ControleFlex constructor copies the scalar fields, takes the id from getIdControleFlex,
 * flattens each related entity to a ComboTO and marks the row as persisted. toEntity rebuilds a
 * ControleFlex, turning each non-null relation back into a new entity that holds only its id. Rows
 * made with the no-argument constructor start empty and are filled through the setters before
 * conversion.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Objeto de transferência de dados entre os Controles e o Back-end. 
 */
public class ConfigControleFlexTO extends ASlickGridKey {

	/**
	 * Flag copied to and from ControleFlex's idnAtivo as a raw byte; a row from the no-argument
	 * constructor starts at 0.
	 */
	private byte idnAtivo;
	private String descricao;
	private BigDecimal percentualMaximo;
	private BigDecimal saldoDisponivel;
	/**
	 * Mapped to ControleFlex's saldoFlex rather than a field of the same name: the constructor
	 * reads getSaldoFlex and toEntity writes setSaldoFlex.
	 */
	private BigDecimal saldoInicial;
	private Date dataOperacao;
	private BigDecimal valorMaximoAcrescimo;
	private BigDecimal valorMaximoDesconto;
	private BigDecimal percentualMaximoDesconto;
	private BigDecimal percentualMaximoAcrescimo;

	/**
	 * The flex is kept only as its id, unlike the other relations below, which are kept as
	 * ComboTO.
	 */
	private Long idFlex;
	/**
	 * Each ComboTO holds a related entity's id and description for a combo; toEntity reads only
	 * getIdLong from it, so the description never flows back.
	 */
	private ComboTO usuarioTO;
	private ComboTO parceiroTO;
	private ComboTO localTO;
	/**
	 * Both localTO and localFilialTO become Local entities, but they feed different ControleFlex
	 * relations, getLocal and getLocalFilial.
	 */
	private ComboTO localFilialTO;
	private ComboTO grupoProdutoTO;
	private ComboTO grupoParceiroTO;

	public ConfigControleFlexTO() {
		
	}

	/**
	 * Builds a row from a loaded entity. controleFlex.getFlex() is dereferenced directly, so the
	 * entity must have a flex; the other relations go through ModelUtil.iDescricaoToComboTO.
	 */
	public ConfigControleFlexTO(ControleFlex controleFlex) {
		setId(controleFlex.getIdControleFlex());
		this.idnAtivo = controleFlex.getIdnAtivo();
		this.descricao = controleFlex.getDescricao();
		this.percentualMaximo = controleFlex.getPercentualMaximo();
		this.saldoDisponivel = controleFlex.getSaldoDisponivel();
		this.saldoInicial = controleFlex.getSaldoFlex();
		this.dataOperacao = controleFlex.getDataOperacao();
		this.valorMaximoAcrescimo = controleFlex.getValorMaximoAcrescimo();
		this.valorMaximoDesconto = controleFlex.getValorMaximoDesconto();
		this.percentualMaximoDesconto = controleFlex.getPercentualMaximoDesconto();
		this.percentualMaximoAcrescimo = controleFlex.getPercentualMaximoAcrescimo();

		this.idFlex = controleFlex.getFlex().getIdFlex();
		this.usuarioTO = ModelUtil.iDescricaoToComboTO(controleFlex.getUsuario());
		this.parceiroTO = ModelUtil.iDescricaoToComboTO(controleFlex.getParceiro());
		this.localTO = ModelUtil.iDescricaoToComboTO(controleFlex.getLocal());
		this.localFilialTO = ModelUtil.iDescricaoToComboTO(controleFlex.getLocalFilial());
		this.grupoProdutoTO = ModelUtil.iDescricaoToComboTO(controleFlex.getGrupoProduto());
		this.grupoParceiroTO = ModelUtil.iDescricaoToComboTO(controleFlex.getGrupoParceiro());

		// Flags the row as persisted in the ASlickGridKey state, which the no-argument constructor
		// leaves unset.
		setIdnPersistido(true);
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getPercentualMaximo() {
		return percentualMaximo;
	}

	public void setPercentualMaximo(BigDecimal percentualMaximo) {
		this.percentualMaximo = percentualMaximo;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	public BigDecimal getSaldoInicial() {
		return saldoInicial;
	}

	public void setSaldoInicial(BigDecimal saldoInicial) {
		this.saldoInicial = saldoInicial;
	}

	public ComboTO getUsuarioTO() {
		return usuarioTO;
	}

	public void setUsuarioTO(ComboTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}

	public ComboTO getParceiroTO() {
		return parceiroTO;
	}

	public void setParceiroTO(ComboTO parceiroTO) {
		this.parceiroTO = parceiroTO;
	}

	public ComboTO getLocalTO() {
		return localTO;
	}

	public void setLocalTO(ComboTO localTO) {
		this.localTO = localTO;
	}

	public ComboTO getLocalFilialTO() {
		return localFilialTO;
	}

	public void setLocalFilialTO(ComboTO localFilialTO) {
		this.localFilialTO = localFilialTO;
	}

	public Long getIdFlex() {
		return idFlex;
	}

	public void setIdFlex(Long idFlex) {
		this.idFlex = idFlex;
	}

	public BigDecimal getValorMaximoAcrescimo() {
		return valorMaximoAcrescimo;
	}

	public void setValorMaximoAcrescimo(BigDecimal valorMaximoAcrescimo) {
		this.valorMaximoAcrescimo = valorMaximoAcrescimo;
	}

	public BigDecimal getValorMaximoDesconto() {
		return valorMaximoDesconto;
	}

	public void setValorMaximoDesconto(BigDecimal valorMaximoDesconto) {
		this.valorMaximoDesconto = valorMaximoDesconto;
	}

	public BigDecimal getPercentualMaximoAcrescimo() {
		return percentualMaximoAcrescimo;
	}

	public void setPercentualMaximoAcrescimo(BigDecimal percentualMaximoAcrescimo) {
		this.percentualMaximoAcrescimo = percentualMaximoAcrescimo;
	}

	public BigDecimal getPercentualMaximoDesconto() {
		return percentualMaximoDesconto;
	}

	public void setPercentualMaximoDesconto(BigDecimal percentualMaximoDesconto) {
		this.percentualMaximoDesconto = percentualMaximoDesconto;
	}

	public ComboTO getGrupoParceiroTO() {
		return grupoParceiroTO;
	}

	public void setGrupoParceiroTO(ComboTO grupoParceiroTO) {
		this.grupoParceiroTO = grupoParceiroTO;
	}

	/**
	 * Converts into a fresh ControleFlex by delegating to toEntity(IPrimaryKey), so both paths
	 * share one mapping.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ControleFlex());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast requires a ControleFlex; any other IPrimaryKey fails with ClassCastException.
		ControleFlex controleFlex = (ControleFlex) entity;
		controleFlex.setIdControleFlex(getId());
		controleFlex.setDescricao(descricao);
		// saldoLiberar is always reset to zero because the row carries no such value; converting
		// onto a loaded entity overwrites whatever it held.
		controleFlex.setSaldoLiberar(BigDecimal.ZERO);
		controleFlex.setSaldoDisponivel(saldoDisponivel);
		controleFlex.setSaldoFlex(saldoInicial);
		controleFlex.setPercentualMaximo(percentualMaximo);
		controleFlex.setIdnAtivo(idnAtivo);
		controleFlex.setDataOperacao(dataOperacao);
		controleFlex.setPercentualMaximoDesconto(percentualMaximoDesconto);
		controleFlex.setPercentualMaximoAcrescimo(percentualMaximoAcrescimo);
		controleFlex.setValorMaximoDesconto(valorMaximoDesconto);
		controleFlex.setValorMaximoAcrescimo(valorMaximoAcrescimo);

		// Relations are set only when present: a null idFlex or ComboTO leaves the entity's
		// relation as it was, so on a reused entity clearing a combo in the row does not clear the
		// relation.
		if (idFlex != null) {
			Flex flex = new Flex();
			flex.setIdFlex(idFlex);
			controleFlex.setFlex(flex);
		}

		// Each relation becomes a new entity carrying just the id from getIdLong, for example a
		// usuarioTO with id 7 yields a Usuario whose only set field is idUsuario 7.
		if (usuarioTO != null) {
			Usuario usuario = new Usuario();
			usuario.setIdUsuario(usuarioTO.getIdLong());
			controleFlex.setUsuario(usuario);
		}

		if (parceiroTO != null) {
			Parceiro parceiro = new Parceiro();
			parceiro.setIdParceiro(parceiroTO.getIdLong());
			controleFlex.setParceiro(parceiro);
		}

		if (localTO != null) {
			Local local = new Local();
			local.setIdLocal(localTO.getIdLong());
			controleFlex.setLocal(local);
		}

		if (localFilialTO != null) {
			Local localFilial = new Local();
			localFilial.setIdLocal(localFilialTO.getIdLong());
			controleFlex.setLocalFilial(localFilial);
		}

		if (grupoProdutoTO != null) {
			GrupoProduto grupoProduto = new GrupoProduto();
			grupoProduto.setIdGrupoProduto(grupoProdutoTO.getIdLong());
			controleFlex.setGrupoProduto(grupoProduto);
		}

		if (grupoParceiroTO != null) {
			GrupoParceiro grupoParceiro = new GrupoParceiro();
			grupoParceiro.setIdGrupoParceiro(grupoParceiroTO.getIdLong());
			controleFlex.setGrupoParceiro(grupoParceiro);
		}

		return controleFlex;
	}

	public ComboTO getGrupoProdutoTO() {
		return grupoProdutoTO;
	}

	public void setGrupoProdutoTO(ComboTO grupoProdutoTO) {
		this.grupoProdutoTO = grupoProdutoTO;
	}

	public Date getDataOperacao() {
		return dataOperacao;
	}

	public void setDataOperacao(Date dataOperacao) {
		this.dataOperacao = dataOperacao;
	}
}
