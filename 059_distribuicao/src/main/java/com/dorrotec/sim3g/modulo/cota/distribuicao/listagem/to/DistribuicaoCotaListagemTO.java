/*
 * Holds one quota for the distribution listing and turns it into a Cota entity with one
 * ControleCota row per percentage entry. The setters fill the quota header fields and
 * listPercentuais. toEntity then copies the header onto the entity, fixes the type, active flag
 * and origin, and builds the child rows from each DistribuicaoCotaPercentuaisSQLTO. Ordering and
 * equality rely on idCota.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DistribuicaoCotaListagemTO extends ASlickGridKey implements Comparable<DistribuicaoCotaListagemTO> {
	
	private String codigo;
	
	private BigDecimal saldoDisponivel;
	
	private Long idProduto;
	
	private String sglUnidadeMedida;
	
	private Long idCota;
	
	private String descricao;
	
	private Date dataFimVigencia;
	
	private Date dataInicioVigencia;

	/**
	 * Starts as an empty list, so toEntity on a fresh instance yields a Cota with an empty
	 * ControleCota list. A null passed to the setter makes the loop in toEntity throw.
	 */
	List<DistribuicaoCotaPercentuaisSQLTO> listPercentuais = new ArrayList<DistribuicaoCotaPercentuaisSQLTO>();

	public List<DistribuicaoCotaPercentuaisSQLTO> getListPercentuais() {
		return listPercentuais;
	}

	public void setListPercentuais(List<DistribuicaoCotaPercentuaisSQLTO> listPercentuais) {
		this.listPercentuais = listPercentuais;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	public String getSglUnidadeMedida() {
		return sglUnidadeMedida;
	}

	public void setSglUnidadeMedida(String sglUnidadeMedida) {
		this.sglUnidadeMedida = sglUnidadeMedida;
	}

	public Long getIdCota() {
		return idCota;
	}

	public void setIdCota(Long idCota) {
		this.idCota = idCota;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	
	public IPrimaryKey toEntity() {
		return this.toEntity(new Cota());
	}

	/**
	 * The argument must be a Cota, or the cast throws ClassCastException. The id is written only
	 * when present, so a new quota keeps whatever id the passed entity already has.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Cota cota = (Cota) entity;
		if(this.idCota != null){cota.setIdCota(this.idCota);}
		cota.setDescricao(this.descricao);
		cota.setSglTipoCota("CA");
		cota.setDataInicioVigencia(this.dataInicioVigencia); 
		cota.setDataFimVigencia(this.dataFimVigencia);
		cota.setIdnAtivo((byte)1);
		cota.setSglOrigem("SIM3GWEB");
		List<ControleCota> controleCotaList = new ArrayList<ControleCota>();
		// Each percentage entry becomes one ControleCota. Its product, superior user and user are
		// set only when the matching id is non-null. BigInteger.longValue keeps only the low 64
		// bits of the id.
		for (DistribuicaoCotaPercentuaisSQLTO dcp : this.listPercentuais) {
			ControleCota cc = new ControleCota();
			// The child row points back to the cota only for an existing quota, one whose idCota
			// is set. For a new quota the back reference is not set here.
			if(this.idCota != null){cc.setCota(cota);}
			if(dcp.getIdproduto() != null ){
				Produto p = new Produto();
				p.setIdProduto(dcp.getIdproduto().longValue());
				cc.setProduto(p);
			}
			if(dcp.getIdusuariosuperior() != null){
				Usuario u = new Usuario();
				u.setIdUsuario(dcp.getIdusuariosuperior().longValue());
				cc.setUsuarioSuperior(u);
			}
			if(dcp.getIdusuario() != null){
				Usuario u = new Usuario();
				u.setIdUsuario(dcp.getIdusuario().longValue());
				cc.setUsuario(u);
			}
			cc.setIdnAtivo((byte)1);
			// The same quota amount seeds the starting, available and total balances. For example,
			// a cota of 100 gives 100 in all three.
			cc.setSaldoInicio(dcp.getCota());
			cc.setSaldoDisponivel(dcp.getCota());
			cc.setSaldoCota(dcp.getCota());
			cc.setPercentual(dcp.getPercentual_para_distribuicao());
			controleCotaList.add(cc);
		}
		cota.setControleCotaList(controleCotaList);
		return cota;
	}

	@Override
	public int compareTo(DistribuicaoCotaListagemTO o) {
		// Throws NullPointerException if either side's idCota is null. Sorting is by ascending
		// quota id.
		return this.idCota.compareTo(o.idCota);
	}
	
	@Override
	public boolean equals(Object obj) {
		// A Long is compared with idCota, so a list of these objects can be matched against a raw
		// quota id. Any other object falls back to the superclass comparison.
		if (obj instanceof Long) {
			return this.idCota.equals(obj);
		} else if (obj instanceof DistribuicaoCotaListagemTO) {
			return super.getId() == (((DistribuicaoCotaListagemTO) obj).getId());
		} else {
			return super.equals(obj);
		}
	}

	
}
