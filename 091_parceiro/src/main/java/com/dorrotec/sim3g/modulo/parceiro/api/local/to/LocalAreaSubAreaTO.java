/*
 * Moves sub-area data between the LocalAreaSubArea entity and a grid row in both directions. The
 * IPrimaryKey constructor reads an entity into a row, and toEntity writes a row back into an
 * entity, with TipoArea and LocalArea carried as entities that hold only their keys. idLocal and
 * qtdCulturas exist only on the row side. The entity constructor fills idLocal from the area's
 * Local, and neither that constructor nor toEntity touches qtdCulturas.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class LocalAreaSubAreaTO extends ASlickGridKey{
	private ComboTO tipoArea;
	private BigDecimal tamanhoArea;
	private BigDecimal tamanhoAreaNecessario;
	private String descricao;
	private String observacao;
	private long idLocalArea;
	private long idLocal;
	private long qtdCulturas;
	
	/**
	 * The argument must be a LocalAreaSubArea. Each nested step is guarded against null: with no
	 * TipoArea the combo stays null, and with no LocalArea both idLocalArea and idLocal stay 0.
	 */
	public LocalAreaSubAreaTO(IPrimaryKey ipk) {
		LocalAreaSubArea lasa=(LocalAreaSubArea)ipk;
		this.descricao=lasa.getDescricao();
		this.observacao=lasa.getObservacao();
		this.tamanhoArea = lasa.getTamanhoArea();
		this.tamanhoAreaNecessario = lasa.getTamanhoAreaNecessario();
		TipoArea tipo = lasa.getTipoArea();
		if(tipo != null){
			this.tipoArea=new ComboTO(tipo.getPK(), tipo.getDescricao());
		}
		LocalArea localArea = lasa.getLocalArea();
		if(localArea != null){
			this.setIdLocalArea(localArea.getPK());
			Local local = localArea.getLocal();
			if(local != null){
				this.setIdLocal(local.getPK());
			}
		}
		this.setId(lasa.getPK());
		// Passes true to setIdnPersistido only here; rows made with the empty constructor never
		// call it.
		this.setIdnPersistido(true);
	}
	
	public LocalAreaSubAreaTO() {
		
	}

	public ComboTO getTipoArea() {
		return tipoArea;
	}
	public void setTipoArea(ComboTO tipoArea) {
		this.tipoArea = tipoArea;
	}
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	
	public BigDecimal getTamanhoAreaNecessario() {
		return tamanhoAreaNecessario;
	}

	public void setTamanhoAreaNecessario(BigDecimal tamanhoAreaNecessario) {
		this.tamanhoAreaNecessario = tamanhoAreaNecessario;
	}

	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public long getIdLocalArea() {
		return idLocalArea;
	}
	public void setIdLocalArea(long idLocalArea) {
		this.idLocalArea = idLocalArea;
	}
	
	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getQtdCulturas() {
		return qtdCulturas;
	}

	public void setQtdCulturas(long qtdCulturas) {
		this.qtdCulturas = qtdCulturas;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new LocalAreaSubArea());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Writes back every field the IPrimaryKey constructor read except idLocal, which is not
		// copied. The LocalArea link is set even when idLocalArea is 0, while the type is set only
		// when a combo with an id is present.
		LocalAreaSubArea la=(LocalAreaSubArea)entity;
		la.setIdLocalAreaSubArea(this.getId());
		la.setObservacao(this.observacao);
		la.setDescricao(this.descricao);
		if(this.tipoArea!=null && this.tipoArea.getId()!=null){
			TipoArea ta = new TipoArea();
			ta.setPK(this.tipoArea.getIdLong());
			la.setTipoArea(ta);
		}
		LocalArea locA = new LocalArea();
		locA.setPK(this.idLocalArea);
		la.setLocalArea(locA);
		la.setTamanhoArea(this.tamanhoArea);
		la.setTamanhoAreaNecessario(tamanhoAreaNecessario);
		return la;
	}
	
}
