/*
 * Wraps a BemPatrimonialAnimal so that it is filled in on demand and so that it records whether
 * any value actually changed. Each overridden getter and setter first calls lazyLoad, which runs
 * the ILazyLoader once to fill the object. Related entities are held in two ways: as a bare long
 * id set through the long overloads, or as an entity object resolved through the ILazyFieldLoader
 * on first read. Setters compare the old and new values with TypeComparator.iguais and set the
 * modificado flag only when they differ. A caller must supply the field loader before reading any
 * related entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalColoracao;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalEstagio;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalFinProdutiva;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalGrauSangue;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialAnimal;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

import java.math.BigDecimal;
import java.util.Date;

public class BemPatrimonialAnimalLazy extends BemPatrimonialAnimal implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending foreign-key ids, one per related entity, read whenever the matching entity field in
	 * the superclass is still null; 0 means no id.
	 */
	private long idTipoAnimal;
	private long idBemPatrimonial;
	private long idAnimalFinProdutiva;
	private long idAnimalEstagio;
	private long idAnimalRaca;
	private long idAnimalGrauSangue;
	private long idAnimalColoracao;
	private long idUnidadeMedidaCapacidPrd;
	/**
	 * Stays non-null until lazyLoad has run the load; a null value means the object is already
	 * filled, or never needed filling.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before any related-entity getter is called, because those getters dereference it
	 * without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Set only when a setter's comparison reports a real change; assigning the current value again
	 * leaves it untouched.
	 */
	private boolean modificado = false;
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	// Loads the remaining state once, on first access.
	public void lazyLoad(){
		// The loader is cleared only after load returns, so if load throws, the next access tries
		// again.
		if(lazyLoader != null){
			lazyLoader.load(this);
			this.lazyLoader=null;
		}
	}
	/**
	 * Lets callers set or clear the change flag directly; setters only ever raise it and never
	 * lower it.
	 */
	public void setModificado(boolean status){
		modificado = status;
	}
	public boolean modificado(){
		return modificado;
	}
	/**
	 * Loads first so the comparison is made against the loaded value and not a default, which
	 * would otherwise flag an unchanged id as modified.
	 */
	public void setIdBemPatrimonialAnimal(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdBemPatrimonialAnimal(),val)){
			super.setIdBemPatrimonialAnimal(val);
			modificado=true;
		}
	}
	/**
	 * Records only the id: no load, no comparison and no change flag, so a caller can attach a
	 * reference without fetching the BemPatrimonial.
	 */
	public void setBemPatrimonial(long idBemPatrimonial){
			this.idBemPatrimonial = idBemPatrimonial;
	}
	public void setBemPatrimonial(BemPatrimonial val){
		this.lazyLoad();
		// The stored id goes to the comparison as a third argument alongside the current and new
		// entity.
		if(!TypeComparator.iguais(super.getBemPatrimonial(),val,idBemPatrimonial)){
			super.setBemPatrimonial(val);
			// Clearing the entity also resets the pending id, so getIdBemPatrimonial returns 0
			// instead of falling back to an old id; for example, an id of 7 followed by
			// setBemPatrimonial(null) makes later id reads return 0.
			if(val==null){
				this.idBemPatrimonial=0L;
			}
			modificado=true;
		}		
	}
	/**
	 * Same id-only pattern as setBemPatrimonial(long); the other long overloads below behave the
	 * same way.
	 */
	public void setTipoAnimal(long idTipoAnimal){
			this.idTipoAnimal = idTipoAnimal;
	}
	public void setTipoAnimal(TipoAnimal val){
		this.lazyLoad();
		// Follows the same rule as setBemPatrimonial: compare against the current entity and the
		// pending id, reset the id on null, and flag the change.
		if(!TypeComparator.iguais(super.getTipoAnimal(),val,idTipoAnimal)){
			super.setTipoAnimal(val);
			if(val==null){
				this.idTipoAnimal=0L;
			}
			modificado=true;
		}		
	}
	public void setAnimalFinProdutiva(long idAnimalFinProdutiva){
			this.idAnimalFinProdutiva = idAnimalFinProdutiva;
	}
	public void setAnimalFinProdutiva(AnimalFinProdutiva val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getAnimalFinProdutiva(),val,idAnimalFinProdutiva)){
			super.setAnimalFinProdutiva(val);
			if(val==null){
				this.idAnimalFinProdutiva=0L;
			}
			modificado=true;
		}		
	}
	public void setAnimalEstagio(long idAnimalEstagio){
			this.idAnimalEstagio = idAnimalEstagio;
	}
	public void setAnimalEstagio(AnimalEstagio val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getAnimalEstagio(),val,idAnimalEstagio)){
			super.setAnimalEstagio(val);
			if(val==null){
				this.idAnimalEstagio=0L;
			}
			modificado=true;
		}		
	}
	public void setAnimalRaca(long idAnimalRaca){
			this.idAnimalRaca = idAnimalRaca;
	}
	public void setAnimalRaca(AnimalRaca val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getAnimalRaca(),val,idAnimalRaca)){
			super.setAnimalRaca(val);
			if(val==null){
				this.idAnimalRaca=0L;
			}
			modificado=true;
		}		
	}
	public void setAnimalGrauSangue(long idAnimalGrauSangue){
			this.idAnimalGrauSangue = idAnimalGrauSangue;
	}
	public void setAnimalGrauSangue(AnimalGrauSangue val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getAnimalGrauSangue(),val,idAnimalGrauSangue)){
			super.setAnimalGrauSangue(val);
			if(val==null){
				this.idAnimalGrauSangue=0L;
			}
			modificado=true;
		}		
	}
	public void setAnimalColoracao(long idAnimalColoracao){
			this.idAnimalColoracao = idAnimalColoracao;
	}
	public void setAnimalColoracao(AnimalColoracao val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getAnimalColoracao(),val,idAnimalColoracao)){
			super.setAnimalColoracao(val);
			if(val==null){
				this.idAnimalColoracao=0L;
			}
			modificado=true;
		}		
	}
	/**
	 * Plain-value setters have no pending id; they load, compare the old and new values, and write
	 * through only on a difference.
	 */
	public void setSglSexo(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getSglSexo(),val)){
			super.setSglSexo(val);
			modificado=true;
		}
	}
	public void setBrinco(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getBrinco(),val)){
			super.setBrinco(val);
			modificado=true;
		}
	}
	public void setSemen(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getSemen(),val)){
			super.setSemen(val);
			modificado=true;
		}
	}
	public void setRegistro(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getRegistro(),val)){
			super.setRegistro(val);
			modificado=true;
		}
	}
	public void setNomePai(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getNomePai(),val)){
			super.setNomePai(val);
			modificado=true;
		}
	}
	public void setNomeMae(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getNomeMae(),val)){
			super.setNomeMae(val);
			modificado=true;
		}
	}
	public void setDataNascimento(Date val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDataNascimento(),val)){
			super.setDataNascimento(val);
			modificado=true;
		}
	}
	public void setDataInicioEstagio(Date val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDataInicioEstagio(),val)){
			super.setDataInicioEstagio(val);
			modificado=true;
		}
	}
	public void setQuantidadeConsumoDiaRacao(BigDecimal val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidadeConsumoDiaRacao(),val)){
			super.setQuantidadeConsumoDiaRacao(val);
			modificado=true;
		}
	}
	public void setCapacidadeProdutiva(BigDecimal val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCapacidadeProdutiva(),val)){
			super.setCapacidadeProdutiva(val);
			modificado=true;
		}
	}
	/**
	 * Records the unit-of-measure id without loading it; the matching entity setter below resets
	 * this id to 0 on null.
	 */
	public void setUnidadeMedidaCapacidPrd(long idUnidadeMedidaCapacidPrd){
			this.idUnidadeMedidaCapacidPrd = idUnidadeMedidaCapacidPrd;
	}
	public void setUnidadeMedidaCapacidPrd(UnidadeMedida val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getUnidadeMedidaCapacidPrd(),val,idUnidadeMedidaCapacidPrd)){
			super.setUnidadeMedidaCapacidPrd(val);
			if(val==null){
				this.idUnidadeMedidaCapacidPrd=0L;
			}
			modificado=true;
		}		
	}
	public void setAltura(BigDecimal val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getAltura(),val)){
			super.setAltura(val);
			modificado=true;
		}
	}
	public void setPeso(BigDecimal val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getPeso(),val)){
			super.setPeso(val);
			modificado=true;
		}
	}
	public void setCodigoERP(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado=true;
		}
	}
	/**
	 * Goes through the same load, compare and flag steps as the other scalar setters, so rewriting
	 * the same version number does not mark the object as modified.
	 */
	public void setWsVersao(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado=true;
		}
	}
	/**
	 * Prefers the loaded entity's PK over the stored id; for example, with idBemPatrimonial 5 and
	 * no entity this returns 5, and after the entity is loaded it returns that entity's getPK().
	 */
	public long getIdBemPatrimonial(){
		this.lazyLoad();
		BemPatrimonial entity = super.getBemPatrimonial();
		if(entity == null){
			return idBemPatrimonial;
		} else {
			return entity.getPK();
		}
	}
	public long getIdTipoAnimal(){
		this.lazyLoad();
		TipoAnimal entity = super.getTipoAnimal();
		if(entity == null){
			return idTipoAnimal;
		} else {
			return entity.getPK();
		}
	}
	public long getIdAnimalFinProdutiva(){
		this.lazyLoad();
		AnimalFinProdutiva entity = super.getAnimalFinProdutiva();
		if(entity == null){
			return idAnimalFinProdutiva;
		} else {
			return entity.getPK();
		}
	}
	public long getIdAnimalEstagio(){
		this.lazyLoad();
		AnimalEstagio entity = super.getAnimalEstagio();
		if(entity == null){
			return idAnimalEstagio;
		} else {
			return entity.getPK();
		}
	}
	public long getIdAnimalRaca(){
		this.lazyLoad();
		AnimalRaca entity = super.getAnimalRaca();
		if(entity == null){
			return idAnimalRaca;
		} else {
			return entity.getPK();
		}
	}
	public long getIdAnimalGrauSangue(){
		this.lazyLoad();
		AnimalGrauSangue entity = super.getAnimalGrauSangue();
		if(entity == null){
			return idAnimalGrauSangue;
		} else {
			return entity.getPK();
		}
	}
	public long getIdAnimalColoracao(){
		this.lazyLoad();
		AnimalColoracao entity = super.getAnimalColoracao();
		if(entity == null){
			return idAnimalColoracao;
		} else {
			return entity.getPK();
		}
	}
	/**
	 * Same entity-first rule as the other id getters, applied to the production-capacity unit.
	 */
	public long getIdUnidadeMedidaCapacidPrd(){
		this.lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedidaCapacidPrd();
		if(entity == null){
			return idUnidadeMedidaCapacidPrd;
		} else {
			return entity.getPK();
		}
	}
	/**
	 * Resolves the related entity on read: the current value, the pending id and the target class
	 * go to the field loader, and its result is kept for later reads.
	 */
	public BemPatrimonial getBemPatrimonial(){
		this.lazyLoad();
		BemPatrimonial field = super.getBemPatrimonial();
		field = (BemPatrimonial)this.lfl.loadLazyField(field, this.idBemPatrimonial,BemPatrimonial.class);
		// Calls the superclass setter directly, so storing the resolved entity neither repeats the
		// comparison nor raises modificado; a read never counts as a change.
		super.setBemPatrimonial(field);
		return field;
	}
	public TipoAnimal getTipoAnimal(){
		this.lazyLoad();
		TipoAnimal field = super.getTipoAnimal();
		field = (TipoAnimal)this.lfl.loadLazyField(field, this.idTipoAnimal,TipoAnimal.class);
		super.setTipoAnimal(field);
		return field;
	}
	public AnimalFinProdutiva getAnimalFinProdutiva(){
		this.lazyLoad();
		AnimalFinProdutiva field = super.getAnimalFinProdutiva();
		field = (AnimalFinProdutiva)this.lfl.loadLazyField(field, this.idAnimalFinProdutiva,AnimalFinProdutiva.class);
		super.setAnimalFinProdutiva(field);
		return field;
	}
	public AnimalEstagio getAnimalEstagio(){
		this.lazyLoad();
		AnimalEstagio field = super.getAnimalEstagio();
		field = (AnimalEstagio)this.lfl.loadLazyField(field, this.idAnimalEstagio,AnimalEstagio.class);
		super.setAnimalEstagio(field);
		return field;
	}
	public AnimalRaca getAnimalRaca(){
		this.lazyLoad();
		AnimalRaca field = super.getAnimalRaca();
		field = (AnimalRaca)this.lfl.loadLazyField(field, this.idAnimalRaca,AnimalRaca.class);
		super.setAnimalRaca(field);
		return field;
	}
	public AnimalGrauSangue getAnimalGrauSangue(){
		this.lazyLoad();
		AnimalGrauSangue field = super.getAnimalGrauSangue();
		field = (AnimalGrauSangue)this.lfl.loadLazyField(field, this.idAnimalGrauSangue,AnimalGrauSangue.class);
		super.setAnimalGrauSangue(field);
		return field;
	}
	public AnimalColoracao getAnimalColoracao(){
		this.lazyLoad();
		AnimalColoracao field = super.getAnimalColoracao();
		field = (AnimalColoracao)this.lfl.loadLazyField(field, this.idAnimalColoracao,AnimalColoracao.class);
		super.setAnimalColoracao(field);
		return field;
	}
	/**
	 * Same resolve-and-store pattern, applied to the production-capacity unit of measure.
	 */
	public UnidadeMedida getUnidadeMedidaCapacidPrd(){
		this.lazyLoad();
		UnidadeMedida field = super.getUnidadeMedidaCapacidPrd();
		field = (UnidadeMedida)this.lfl.loadLazyField(field, this.idUnidadeMedidaCapacidPrd,UnidadeMedida.class);
		super.setUnidadeMedidaCapacidPrd(field);
		return field;
	}
	/**
	 * Scalar getters only make sure the object is loaded before delegating; they add no caching of
	 * their own.
	 */
	public String getSglSexo(){
		this.lazyLoad();
		return super.getSglSexo();
	}
	public String getBrinco(){
		this.lazyLoad();
		return super.getBrinco();
	}
	public String getSemen(){
		this.lazyLoad();
		return super.getSemen();
	}
	public String getRegistro(){
		this.lazyLoad();
		return super.getRegistro();
	}
	public String getNomePai(){
		this.lazyLoad();
		return super.getNomePai();
	}
	public String getNomeMae(){
		this.lazyLoad();
		return super.getNomeMae();
	}
	public Date getDataNascimento(){
		this.lazyLoad();
		return super.getDataNascimento();
	}
	public Date getDataInicioEstagio(){
		this.lazyLoad();
		return super.getDataInicioEstagio();
	}
	public BigDecimal getQuantidadeConsumoDiaRacao(){
		this.lazyLoad();
		return super.getQuantidadeConsumoDiaRacao();
	}
	public BigDecimal getCapacidadeProdutiva(){
		this.lazyLoad();
		return super.getCapacidadeProdutiva();
	}
	public BigDecimal getAltura(){
		this.lazyLoad();
		return super.getAltura();
	}
	/**
	 * Like every getter here, this triggers the one-time load, so even a read-only caller pays for
	 * the first fill.
	 */
	public BigDecimal getPeso(){
		this.lazyLoad();
		return super.getPeso();
	}
}
