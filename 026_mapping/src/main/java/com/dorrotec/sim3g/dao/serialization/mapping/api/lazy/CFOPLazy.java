/*
 * Wraps a CFOP entity so that its fields load on first access and every real change is tracked.
 * Every getter and most setters first call lazyLoad, which hands the object to the lazy loader
 * once and then drops it. The four references to other entities are kept as bare ids until their
 * getters ask the field loader for the entity. The id getters answer from the entity when it is
 * present and from the stored id otherwise. Value setters raise the modificado flag only when
 * TypeComparator reports that the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.TipoLancamento;
import com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.util.List;

public class CFOPLazy extends CFOP implements ILazy{
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign keys for the four references, used while the matching entity in the superclass is
	 * null. They are set through the long overloads of the reference setters and reset to 0 when a
	 * null entity is set.
	 */
	private long idTipoLancamento;
	private long idTipoMaterialNotaFiscal;
	private long idTipoNotaFiscal;
	private long idTipoPedido;
	/**
	 * Loader for the whole object. While it is non-null the fields have not been loaded yet;
	 * lazyLoad clears it after one successful load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves one reference from its id. The reference getters call it without a null check, so
	 * it must be set before any of them runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by setters on a real change. Resolving a reference in its getter does not
	 * raise it.
	 */
	private boolean modificado = false;
	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
	    this.lfl = lfl;
	}
	
	
	
	/**
	 * Calling load before nulling the loader means a load that throws leaves the loader in place,
	 * so the next access tries again. Once load returns, later calls do nothing.
	 */
	public void lazyLoad(){
		if (lazyLoader != null){
		    lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	
	/**
	 * Lets a caller clear or force the dirty flag directly, without touching any field.
	 */
	public void setModificado(boolean status){
		this.modificado = status;
	}
	
	
	public boolean modificado(){
		return modificado;
	}
	
	
	
	
	
	
	//***********************************************************
	//***********************************************************
	//************************SETTERS****************************
	public void setIdCFOP(long val){
		// Loading first makes the comparison below run against loaded values rather than the
		// defaults of an unloaded object.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCFOP(),val)){
			super.setIdCFOP(val);
			modificado = true;
		}
	}	
	
	public void setDescricao(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(),val)){
			super.setDescricao(val);
			modificado = true;
		}
	}	
	
	public void setDescricaoClassifica(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricaoClassifica(),val)){
			super.setDescricaoClassifica(val);
			modificado = true;
		}
	}	
	
	public void setCodigoComplemento(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoComplemento(),val)){
			super.setCodigoComplemento(val);
			modificado = true;
		}
	}	
	
	public void setCodigoAliquotaUF(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoAliquotaUF(),val)){
			super.setCodigoAliquotaUF(val);
			modificado = true;
		}
	}	
	
	public void setSglCondicionaICMS(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglCondicionaICMS(),val)){
			super.setSglCondicionaICMS(val);
			modificado = true;
		}
	}	
	
	public void setObservacao(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(),val)){
			super.setObservacao(val);
			modificado = true;
		}
	}	
	
	public void setIdnAtivo(byte val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(),val)){
			super.setIdnAtivo(val);
			modificado = true;
		}
	}	
	
	public void setIdnReceitaFinanceira(byte val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnReceitaFinanceira(),val)){
			super.setIdnReceitaFinanceira(val);
			modificado = true;
		}
	}	
	
	public void setIdnTributaPIS(byte val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTributaPIS(),val)){
			super.setIdnTributaPIS(val);
			modificado = true;
		}
	}	
	
	public void setIdnTributaCOFINS(byte val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTributaCOFINS(),val)){
			super.setIdnTributaCOFINS(val);
			modificado = true;
		}
	}	
	
	public void setIdnICMS(byte val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnICMS(),val)){
			super.setIdnICMS(val);
			modificado = true;
		}
	}	
	
	public void setIdnNotaFiscalRetorno(byte val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNotaFiscalRetorno(),val)){
			super.setIdnNotaFiscalRetorno(val);
			modificado = true;
		}
	}	
	
	/**
	 * Only records the foreign key. It neither triggers the load nor changes the dirty flag.
	 */
	public void setTipoLancamento(long idTipoLancamento){
	    this.idTipoLancamento = idTipoLancamento;
	}
	
	public void setTipoLancamento(TipoLancamento val){
		lazyLoad();
		// Unlike the value setters, the comparison also receives the stored id, because the
		// current reference may exist only as that id while the superclass field is null.
		if (!TypeComparator.iguais(super.getTipoLancamento(),val,this.idTipoLancamento)){
			super.setTipoLancamento(val);
			// A null entity clears the id too, so getIdTipoLancamento then returns 0 instead of
			// the old key. A non-null entity leaves the id as it was, and the id getter ignores
			// that id while the entity is set.
			if (val == null){
			    this.idTipoLancamento = 0;
			}
			modificado = true;
		}
	}	
	
	public void setTipoNotaFiscal(long idTipoNotaFiscal){
	    this.idTipoNotaFiscal = idTipoNotaFiscal;
	}
	
	public void setTipoNotaFiscal(TipoNotaFiscal val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoNotaFiscal(),val,this.idTipoNotaFiscal)){
			super.setTipoNotaFiscal(val);
			if (val == null){
			    this.idTipoNotaFiscal = 0;
			}
			modificado = true;
		}
	}	
	
	public void setTipoMaterialNotaFiscal(long idTipoMaterialNotaFiscal){
	    this.idTipoMaterialNotaFiscal = idTipoMaterialNotaFiscal;
	}
	
	public void setTipoMaterialNotaFiscal(TipoMaterialNotaFiscal val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoMaterialNotaFiscal(),val,this.idTipoMaterialNotaFiscal)){
			super.setTipoMaterialNotaFiscal(val);
			if (val == null){
			    this.idTipoMaterialNotaFiscal = 0;
			}
			modificado = true;
		}
	}	
	
	public void setTipoPedido(long idTipoPedido){
	    this.idTipoPedido = idTipoPedido;
	}
	
	public void setTipoPedido(TipoPedido val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(),val,this.idTipoPedido)){
			super.setTipoPedido(val);
			if (val == null){
			    this.idTipoPedido = 0;
			}
			modificado = true;
		}
	}	
	
	public void setCodigoERP(java.lang.String val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}	
	
	public void setWsVersao(long val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}	
	
	
	//***********************************************************
	//***********************************************************
	//**********************FK GETTERS***************************
	public long getIdTipoLancamento(){
		// Example: with no entity and a stored id of 42 this returns 42; once an entity with PK 7
		// is set it returns 7, whatever the stored id is.
		lazyLoad();
		TipoLancamento entity = super.getTipoLancamento();
		return entity == null ? this.idTipoLancamento : entity.getPK();
	}
	
	public long getIdTipoNotaFiscal(){
		lazyLoad();
		TipoNotaFiscal entity = super.getTipoNotaFiscal();
		return entity == null ? this.idTipoNotaFiscal : entity.getPK();
	}
	
	public long getIdTipoMaterialNotaFiscal(){
		lazyLoad();
		TipoMaterialNotaFiscal entity = super.getTipoMaterialNotaFiscal();
		return entity == null ? this.idTipoMaterialNotaFiscal : entity.getPK();
	}
	
	public long getIdTipoPedido(){
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? this.idTipoPedido : entity.getPK();
	}
	
	
	//***********************************************************
	//***********************************************************
	//************************GETTERS****************************
	public java.lang.String getDescricao(){
		lazyLoad();
		return super.getDescricao();
	}
	
	public java.lang.String getDescricaoClassifica(){
		lazyLoad();
		return super.getDescricaoClassifica();
	}
	
	public java.lang.String getCodigoComplemento(){
		lazyLoad();
		return super.getCodigoComplemento();
	}
	
	public java.lang.String getCodigoAliquotaUF(){
		lazyLoad();
		return super.getCodigoAliquotaUF();
	}
	
	public java.lang.String getSglCondicionaICMS(){
		lazyLoad();
		return super.getSglCondicionaICMS();
	}
	
	public java.lang.String getObservacao(){
		lazyLoad();
		return super.getObservacao();
	}
	
	public byte getIdnAtivo(){
		lazyLoad();
		return super.getIdnAtivo();
	}
	
	public byte getIdnReceitaFinanceira(){
		lazyLoad();
		return super.getIdnReceitaFinanceira();
	}
	
	public byte getIdnTributaPIS(){
		lazyLoad();
		return super.getIdnTributaPIS();
	}
	
	public byte getIdnTributaCOFINS(){
		lazyLoad();
		return super.getIdnTributaCOFINS();
	}
	
	public byte getIdnICMS(){
		lazyLoad();
		return super.getIdnICMS();
	}
	
	public byte getIdnNotaFiscalRetorno(){
		lazyLoad();
		return super.getIdnNotaFiscalRetorno();
	}
	
	/**
	 * The list is returned as the superclass holds it, so changes made through it do not raise the
	 * dirty flag.
	 */
	public List getLocalFilialList(){
		lazyLoad();
		return super.getLocalFilialList();
	}
	
	public List getPedidoList(){
		lazyLoad();
		return super.getPedidoList();
	}
	
	public List getNotaFiscalList(){
		lazyLoad();
		return super.getNotaFiscalList();
	}
	
	public java.lang.String getCodigoERP(){
		lazyLoad();
		return super.getCodigoERP();
	}
	
	
	//***********************************************************
	//***********************************************************
	//**********************FK GETTERS***************************
	public TipoLancamento getTipoLancamento(){
		lazyLoad();
		TipoLancamento field = super.getTipoLancamento();
		// The field loader receives the current entity, the stored id and the target class, and
		// its result replaces the superclass field.
		field = (TipoLancamento)lfl.loadLazyField(field,idTipoLancamento,TipoLancamento.class);
		// Stored through super so that this class's comparison and dirty flag are skipped;
		// resolving a reference is not counted as a change.
		super.setTipoLancamento(field);
		return field;
	}
	
	public TipoNotaFiscal getTipoNotaFiscal(){
		lazyLoad();
		TipoNotaFiscal field = super.getTipoNotaFiscal();
		field = (TipoNotaFiscal)lfl.loadLazyField(field,idTipoNotaFiscal,TipoNotaFiscal.class);
		super.setTipoNotaFiscal(field);
		return field;
	}
	
	public TipoMaterialNotaFiscal getTipoMaterialNotaFiscal(){
		lazyLoad();
		TipoMaterialNotaFiscal field = super.getTipoMaterialNotaFiscal();
		field = (TipoMaterialNotaFiscal)lfl.loadLazyField(field,idTipoMaterialNotaFiscal,TipoMaterialNotaFiscal.class);
		super.setTipoMaterialNotaFiscal(field);
		return field;
	}
	
	public TipoPedido getTipoPedido(){
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = (TipoPedido)lfl.loadLazyField(field,idTipoPedido,TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}
	
	
	
	
	

}
