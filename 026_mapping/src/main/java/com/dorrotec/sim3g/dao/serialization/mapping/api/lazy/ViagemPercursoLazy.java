/*
 * Wraps a ViagemPercurso whose scalar fields are filled once by an installed ILazyLoader, and
 * whose four references (TipoPavimentacao, TipoViagem, Viagem, Veiculo) are each kept as either an
 * attached object or a bare id. Each reference is resolved on read through the ILazyFieldLoader.
 * Overriding setters run the pending load first and set modificado only when TypeComparator.iguais
 * sees a difference. Code that persists the object can read the id getters without forcing the
 * related entities to load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemPercursoLazy extends ViagemPercurso implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Foreign keys used while the matching reference object is absent; each is reset to 0 when
	 * that reference is set to null.
	 */
	private long idTipoPavimentacao;
	private long idTipoViagem;
	private long idVeiculo;
	private long idViagem;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Invokes the loader once and then drops it. The drop happens after load returns, so a failing
	 * load is retried on the next access.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status; 
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdViagemPercurso(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdViagemPercurso(), val)){
			super.setIdViagemPercurso(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(), val)){
			super.setValor(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setIdnReembolso(byte val) {
		// Unlike most setters here, compares against the current field without calling lazyLoad
		// first.
		if(!TypeComparator.iguais(super.getIdnReembolso(), val)){
			super.setIdnReembolso(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setKmInicial(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getKmInicial(), val)){
			super.setKmInicial(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setKmFinal(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getKmFinal(), val)){
			super.setKmFinal(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setKmPercurso(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getKmPercurso(), val)){
			super.setKmPercurso(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setSequencia(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSequencia(), val)){
			super.setSequencia(val);
			 modificado = true;
		 }
		
	}
	
	
	/**
	 * Key-only setter used when populating from stored data; it neither calls lazyLoad nor touches
	 * modificado.
	 */
	public void setTipoPavimentacao(long idTipoPavimentacao) {
		this.idTipoPavimentacao = idTipoPavimentacao;
	}
	
	@Override
	public void setTipoPavimentacao(TipoPavimentacao val) {
		lazyLoad();
		// The id argument lets iguais compare against the stored key when no object is attached.
		// On a real change to null the key is zeroed too, so getIdTipoPavimentacao then returns 0.
		if (!TypeComparator.iguais(super.getTipoPavimentacao(), val, idTipoPavimentacao)) {
			super.setTipoPavimentacao(val);
			if (val == null) {
				idTipoPavimentacao = 0;
			}
			modificado = true;
		}
	}
	
	
	public void setTipoViagem(long idTipoViagem) {
		this.idTipoViagem = idTipoViagem;
	}
	
	@Override
	public void setTipoViagem(TipoViagem val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoViagem(), val, idTipoViagem)) {
			super.setTipoViagem(val);
			if (val == null) {
				idTipoViagem = 0;
			}
			modificado = true;
		}
	}
	
	
	public void setViagem(long idViagem) {
		this.idViagem = idViagem;
	}
	
	@Override
	public void setViagem(Viagem val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getViagem(), val, idViagem)) {
			super.setViagem(val);
			if (val == null) {
				idViagem = 0;
			}
			modificado = true;
		}
	}
	
	
	public void setVeiculo(long idVeiculo) {
		this.idVeiculo = idVeiculo;
	}
	
	@Override
	public void setVeiculo(Veiculo val) {
		lazyLoad();
		// Same pattern as the other reference setters: assigning null when a vehicle or key was
		// present clears idVeiculo and marks the object modified.
		if (!TypeComparator.iguais(super.getVeiculo(), val, idVeiculo)) {
			super.setVeiculo(val);
			if (val == null) {
				idVeiculo = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setData(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getData(), val)){
			super.setData(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			 modificado = true;
		 }
		
	}
	
	
	/**
	 * Returns the attached object's PK when present, otherwise the stored key. For example,
	 * setTipoPavimentacao(3L) alone yields 3, while an attached entity with PK 5 yields 5.
	 */
	public long getIdTipoPavimentacao() {
		lazyLoad();
		TipoPavimentacao entity = super.getTipoPavimentacao();
		if (entity == null) {
			return idTipoPavimentacao;
		}
		return entity.getPK();
	}
	
	public long getIdTipoViagem() {
		lazyLoad();
		TipoViagem entity = super.getTipoViagem();
		if (entity == null) {
			return idTipoViagem;
		}
		return entity.getPK();
	}
	
	public long getIdViagem() {
		lazyLoad();
		Viagem entity = super.getViagem();
		if (entity == null) {
			return idViagem;
		}
		return entity.getPK();
	}
	
	public long getIdVeiculo() {
		lazyLoad();
		Veiculo entity = super.getVeiculo();
		if (entity == null) {
			return idVeiculo;
		}
		return entity.getPK();
	}
	
	@Override
	public TipoPavimentacao getTipoPavimentacao() {
		lazyLoad();
		TipoPavimentacao atual = super.getTipoPavimentacao();
		// The loaded value is stored with super.setTipoPavimentacao, skipping the override, so
		// resolving the reference does not mark the object modified. lfl must have been set
		// beforehand.
		TipoPavimentacao carregado = (TipoPavimentacao) lfl.loadLazyField(atual, idTipoPavimentacao, TipoPavimentacao.class);
		super.setTipoPavimentacao(carregado);
		return carregado;
	}
	
	@Override
	public TipoViagem getTipoViagem() {
		lazyLoad();
		TipoViagem atual = super.getTipoViagem();
		TipoViagem carregado = (TipoViagem) lfl.loadLazyField(atual, idTipoViagem, TipoViagem.class);
		super.setTipoViagem(carregado);
		return carregado;
	}
	
	@Override
	public Viagem getViagem() {
		lazyLoad();
		Viagem atual = super.getViagem();
		Viagem carregado = (Viagem) lfl.loadLazyField(atual, idViagem, Viagem.class);
		super.setViagem(carregado);
		return carregado;
	}
	
	@Override
	public Veiculo getVeiculo() {
		lazyLoad();
		Veiculo atual = super.getVeiculo();
		// Same resolve-and-cache step for the vehicle: later reads pass the cached object back to
		// loadLazyField together with idVeiculo.
		Veiculo carregado = (Veiculo) lfl.loadLazyField(atual, idVeiculo, Veiculo.class);
		super.setVeiculo(carregado);
		return carregado;
	}
	
	
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	@Override
	public byte getIdnReembolso() {
		return super.getIdnReembolso();
	}
	
	@Override
	public long getKmInicial() {
		lazyLoad();
		return super.getKmInicial();
	}
	
	@Override
	public long getKmFinal() {
		lazyLoad();
		return super.getKmFinal();
	}
	
	@Override
	public long getKmPercurso() {
		lazyLoad();
		return super.getKmPercurso();
	}
	
	@Override
	public long getSequencia() {
		lazyLoad();
		return super.getSequencia();
	}
		
	@Override
	public Date getData() {
		lazyLoad();
		return super.getData();
	}


}
