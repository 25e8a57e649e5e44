/*
 * Holds a DesempenhoPermissao whose fields are filled by an ILazyLoader on first use. Its
 * PerfilAcesso and DesempenhoVenda links are kept as long keys and turned into entities on demand
 * by an ILazyFieldLoader. Every entity-field setter and getter here calls lazyLoad first, except
 * the long key overloads, which only store a key. Setters that change a value raise modificado,
 * which stays true until setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class DesempenhoPermissaoLazy extends DesempenhoPermissao implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idDesempenhoVenda;
	private long idPerfilAcesso;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	// Loads the entity's data on first access only; the loader is discarded afterwards
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdDesempenhoPermissao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdDesempenhoPermissao(), val)) {
			super.setIdDesempenhoPermissao(val);
			modificado = true;
		}
	}
	
	/**
	 * The three byte flags follow the same pattern: load, compare with the current value, and
	 * change the field and the flag only on a difference.
	 */
	public void setIdnVisualizaValor(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnVisualizaValor(), val)) {
			super.setIdnVisualizaValor(val);
			modificado = true;
		}
	}
	
	public void setIdnVisualizaPercentual(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnVisualizaPercentual(), val)) {
			super.setIdnVisualizaPercentual(val);
			modificado = true;
		}
	}
	
	public void setIdnVisualizaIndicador(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnVisualizaIndicador(), val)) {
			super.setIdnVisualizaIndicador(val);
			modificado = true;
		}
	}
	
	// Keeps only the key; the related entity is loaded on demand
	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso val) {
		lazyLoad();
		// Clearing with null also zeroes idPerfilAcesso, so getIdPerfilAcesso returns 0
		// afterwards. With a non-null entity the key is left as it is, since the id getter reads
		// the entity's PK first.
		if(!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if(val == null) {
				idPerfilAcesso = 0;
			}
			modificado = true;
		}
	}

	public void setDesempenhoVenda(long idDesempenhoVenda) {
		this.idDesempenhoVenda = idDesempenhoVenda;
	}

	public void setDesempenhoVenda(DesempenhoVenda val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDesempenhoVenda(), val, idDesempenhoVenda)) {
			super.setDesempenhoVenda(val);
			if(val == null) {
				idDesempenhoVenda = 0;
			}
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdPerfilAcesso() {
		lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		// Example: setPerfilAcesso(15L) with no entity attached gives 15 here. Attaching an entity
		// whose PK is 9 makes the result 9, while the key field still holds 15.
		return entity == null ? idPerfilAcesso : entity.getPK();
	}

	public long getIdDesempenhoVenda() {
		lazyLoad();
		DesempenhoVenda entity = super.getDesempenhoVenda();
		return entity == null ? idDesempenhoVenda : entity.getPK();
	}
	
	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso field = super.getPerfilAcesso();
		// The field loader gets the current entity, possibly null, together with the key. Its
		// result is stored back via the superclass setter, which skips the change check and leaves
		// modificado as it was.
		field = (PerfilAcesso) lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field);
		return field;
	}

	public DesempenhoVenda getDesempenhoVenda() {
		lazyLoad();
		DesempenhoVenda field = super.getDesempenhoVenda();
		field = (DesempenhoVenda) lfl.loadLazyField(field, idDesempenhoVenda, DesempenhoVenda.class);
		super.setDesempenhoVenda(field);
		return field;
	}
	
	/**
	 * Loads first so that the flag read reflects the loaded data.
	 */
	public byte getIdnVisualizaValor() {
		lazyLoad();
		return super.getIdnVisualizaValor();
	}
	
	public byte getIdnVisualizaPercentual() {
		lazyLoad();
		return super.getIdnVisualizaPercentual();
	}
	
	public byte getIdnVisualizaIndicador() {
		lazyLoad();
		return super.getIdnVisualizaIndicador();
	}
}
