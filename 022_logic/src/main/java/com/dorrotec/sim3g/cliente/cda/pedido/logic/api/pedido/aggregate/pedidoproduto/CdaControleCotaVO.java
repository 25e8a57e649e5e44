/*
 * Immutable snapshot of a quota control record. It holds the quota's identity, description, type
 * code and validity dates, the optional product, location, branch location, partner and user it
 * applies to, and its percentage, prices and balances. createFrom flattens a ControleCota entity
 * and its related entities into plain ids and values. alterarSaldoDisponivelFuturo yields a copy
 * with a new future balance, and toCdaProdutoEmbalagemTO passes every field on to a
 * CdaControleCotaTO.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaControleCotaTO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class CdaControleCotaVO {
	/**
	 * Primary key of the ControleCota entity this was built from; idCota is the key of its Cota.
	 */
	private final Long idControleCota;
	private final Long idCota;
	private final String descricao;
	private final String sglTipoCota;
	private final Date dataInicioVigencia;
	private final Date dataFimVigencia;
	/**
	 * Each of these five ids is null when the entity has no such relation.
	 */
	private final Long idProduto;
	private final Long idLocal;
	private final Long idLocalFilial;
	private final Long idParceiro;
	private final Long idUsuario;
	private final BigDecimal percentual;
	private final BigDecimal preco;
	private final BigDecimal precoOriginal;
	/**
	 * Balances read from the entity; saldoDisponivelFuturo is not read from it and stays null
	 * until a caller supplies it.
	 */
	private final BigDecimal saldoCota;
	private final BigDecimal saldoDisponivel;
	private final BigDecimal saldoInicio;
	private final BigDecimal saldoDisponivelFuturo;

	/**
	 * Takes all 18 values in field order; the parameter saldoInicial is stored in the field
	 * saldoInicio.
	 */
	public CdaControleCotaVO(Long idControleCota, Long idCota, String descricao, String sglTipoCota, Date dataInicioVigencia,	Date dataFimVigencia, 
			Long idProduto, Long idLocal, Long idLocalFilial, Long idParceiro, Long idUsuario,
			BigDecimal percentual, BigDecimal preco, BigDecimal precoOriginal, BigDecimal saldoCota, BigDecimal saldoDisponivel,
			BigDecimal saldoInicial, BigDecimal saldoDisponivelFuturo) {
		super();
		this.idControleCota = idControleCota;
		this.idCota = idCota;
		this.descricao = descricao;
		this.sglTipoCota = sglTipoCota;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
		this.idProduto = idProduto;
		this.idLocal = idLocal;
		this.idLocalFilial = idLocalFilial;
		this.idParceiro = idParceiro;
		this.idUsuario = idUsuario;
		this.percentual = percentual;
		this.preco = preco;
		this.precoOriginal = precoOriginal;
		this.saldoCota = saldoCota;
		this.saldoDisponivel = saldoDisponivel;
		this.saldoInicio = saldoInicial;
		this.saldoDisponivelFuturo = saldoDisponivelFuturo;
	}

	public Long getIdControleCota() {
		return idControleCota;
	}

	public Long getIdCota() {
		return idCota;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoCota() {
		return sglTipoCota;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public Long getIdLocalFilial() {
		return idLocalFilial;
	}

	public Long getIdParceiro() {
		return idParceiro;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public BigDecimal getPrecoOriginal() {
		return precoOriginal;
	}

	public BigDecimal getSaldoCota() {
		return saldoCota;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public BigDecimal getSaldoInicio() {
		return saldoInicio;
	}

	public BigDecimal getSaldoDisponivelFuturo() {
		return saldoDisponivelFuturo;
	}

	/**
	 * Returns a new instance that differs only in the future available balance; the receiver is
	 * unchanged, so callers must keep the returned value.
	 */
	public CdaControleCotaVO alterarSaldoDisponivelFuturo(BigDecimal saldoDisponivelFuturo) {
		return new CdaControleCotaVO(this.idControleCota, this.idCota, this.descricao, this.sglTipoCota, this.dataInicioVigencia, this.dataFimVigencia,
				this.idProduto, this.idLocal, this.idLocalFilial, this.idParceiro, this.idUsuario, this.percentual, this.preco, this.precoOriginal, this.saldoCota,
				this.saldoDisponivel, this.saldoInicio, saldoDisponivelFuturo);
	}

	/**
	 * Same as the constructor: every value, the future balance included, comes from the caller.
	 */
	public static CdaControleCotaVO createNew(Long idControleCota, Long idCota, String descricao, String sglTipoCota, Date dataInicioVigencia, Date dataFimVigencia,
			Long idProduto, Long idLocal, Long idLocalFilial, Long idParceiro, Long idUsuario, BigDecimal percentual, BigDecimal preco, BigDecimal precoOriginal, BigDecimal saldoCota,
			BigDecimal saldoDisponivel, BigDecimal saldoInicio, BigDecimal saldoDisponivelFuturo) {
		return new CdaControleCotaVO(idControleCota, idCota, descricao, sglTipoCota, dataInicioVigencia, dataFimVigencia, idProduto, idLocal, idLocalFilial, idParceiro,
				idUsuario, percentual, preco, precoOriginal, saldoCota, saldoDisponivel, saldoInicio, saldoDisponivelFuturo);
	}

	public static CdaControleCotaVO createFrom(ControleCota controleCota) {
		// controleCota and its Cota must be non-null, since their keys and the quota's
		// description, type and dates are read without a check; the other related entities are
		// optional.
		Cota cota = controleCota.getCota();
		Produto produto = controleCota.getProduto();
		Local local = controleCota.getLocal();
		Local localFilial = controleCota.getLocalFilial();
		Parceiro parceiro = controleCota.getParceiro();
		Usuario usuario = controleCota.getUsuario();

		Long idControleCota = controleCota.getPK();
		Long idCota = cota.getPK();
		Long idProduto = produto != null ? produto.getPK() : null;
		Long idLocal = local != null ? local.getPK() : null;
		Long idLocalFilial = localFilial != null ? localFilial.getPK() : null;
		Long idParceiro = parceiro != null ? parceiro.getPK() : null;
		Long idUsuario =  usuario != null ? usuario.getPK() : null;

		String descricao = cota.getDescricao();
		String sglTipoCota = cota.getSglTipoCota();
		Date dataInicioVigencia = cota.getDataInicioVigencia();
		Date dataFimVigencia = cota.getDataFimVigencia();

		// Percentage, prices and balances come from the control record itself, not from the Cota.
		BigDecimal percentual = controleCota.getPercentual();
		BigDecimal preco = controleCota.getPreco();
		BigDecimal precoOriginal = controleCota.getPrecoOriginal();
		BigDecimal saldoCota = controleCota.getSaldoCota();
		BigDecimal saldoDisponivel = controleCota.getSaldoDisponivel();
		BigDecimal saldoInicial = controleCota.getSaldoInicio();
		
		// The future balance is passed as null here; set it afterwards through
		// alterarSaldoDisponivelFuturo.
		return new CdaControleCotaVO(idControleCota, idCota, descricao, sglTipoCota, dataInicioVigencia, dataFimVigencia,
									 idProduto, idLocal, idLocalFilial, idParceiro, idUsuario, percentual, preco, precoOriginal,
									 saldoCota, saldoDisponivel, saldoInicial, null);
	}

	@Override
	public String toString() {
		// Same debug switch as the other value objects: Gson JSON only when sim3g.debug is set.
		return (System.getProperty("sim3g.debug") == null) ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}

	/**
	 * Copies each of the 18 fields, the future balance included, into a new transfer object
	 * through its chained setters; values pass unchanged, nulls included.
	 */
	public CdaControleCotaTO toCdaProdutoEmbalagemTO() {
		return new CdaControleCotaTO()
				.idControleCota(this.idControleCota)
				.idCota(this.idCota)
				.descricao(this.descricao)
				.sglTipoCota(this.sglTipoCota)
				.dataInicioVigencia(this.dataInicioVigencia)
				.dataFimVigencia(this.dataFimVigencia)
				.idProduto(this.idProduto)
				.idLocal(this.idLocal)
				.idLocalFilial(this.idLocalFilial)
				.idParceiro(this.idParceiro)
				.idUsuario(idUsuario)
				.percentual(this.percentual)
				.preco(this.preco)
				.precoOriginal(this.precoOriginal)
				.saldoCota(this.saldoCota)
				.saldoDisponivel(this.saldoDisponivel)
				.saldoInicio(this.saldoInicio)
				.saldoDisponivelFuturo(this.saldoDisponivelFuturo);
	}
}
