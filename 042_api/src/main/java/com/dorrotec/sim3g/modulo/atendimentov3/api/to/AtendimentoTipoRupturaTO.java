/*
 * Carries the link between a rupture record and a product type, along with a set of image ids.
 * toEntity turns it into an AtendimentoTipoRuptura whose AtendimentoRuptura and TipoProdutoRuptura
 * are new objects carrying only their primary keys.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Set;

public class AtendimentoTipoRupturaTO {
	
	private long idAtendimentoTipoRuptura;
	
	private ComboTO tipoProdutoRuptura;
	
	private long idAtendimentoRuptura;
	
	private Set<Long> imagens;

	public long getIdAtendimentoTipoRuptura() {
		return idAtendimentoTipoRuptura;
	}

	/**
	 * Takes a Long but stores a primitive long, so passing null throws NullPointerException on
	 * unboxing.
	 */
	public void setIdAtendimentoTipoRuptura(Long idAtendimentoTipoRuptura) {
		this.idAtendimentoTipoRuptura = idAtendimentoTipoRuptura;
	}



	public ComboTO getTipoProdutoRuptura() {
		return tipoProdutoRuptura;
	}

	public void setTipoProdutoRuptura(ComboTO tipoProdutoRuptura) {
		this.tipoProdutoRuptura = tipoProdutoRuptura;
	}

	public long getIdAtendimentoRuptura() {
		return idAtendimentoRuptura;
	}

	/**
	 * Same unboxing rule: a null argument throws NullPointerException.
	 */
	public void setIdAtendimentoRuptura(Long idAtendimentoRuptura) {
		this.idAtendimentoRuptura = idAtendimentoRuptura;
	}

	public Set<Long> getImagens() {
		return imagens;
	}

	public void setImagens(Set<Long> imagens) {
		this.imagens = imagens;
	}
	
	/**
	 * Each call builds fresh objects holding only keys, and imagens is not copied into them.
	 * tipoProdutoRuptura must be set first, or calling getIdLong on null throws
	 * NullPointerException.
	 */
	public AtendimentoTipoRuptura toEntity(){
		
		AtendimentoTipoRuptura atr = new AtendimentoTipoRuptura();
		atr.setPK(this.idAtendimentoTipoRuptura);
		
		AtendimentoRuptura ar = new AtendimentoRuptura();
		ar.setPK(this.idAtendimentoRuptura);
		atr.setAtendimentoRuptura(ar);
		
		TipoProdutoRuptura tpr =new TipoProdutoRuptura();
		tpr.setPK(this.tipoProdutoRuptura.getIdLong());
		atr.setTipoProdutoRuptura(tpr);
		
		return atr;
		
	}
}
