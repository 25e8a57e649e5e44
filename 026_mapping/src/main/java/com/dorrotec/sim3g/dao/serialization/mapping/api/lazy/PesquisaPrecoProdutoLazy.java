/*
 * Wraps a PesquisaPrecoProduto entity with lazy loading and change tracking. A one-shot
 * ILazyLoader fills the object on the first lazyLoad(). The related PesquisaPreco, Produto and
 * ProdutoConcorrente entities stay as ids until their getters resolve them through the
 * ILazyFieldLoader. Setters set modificado only when a value really changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;

import java.math.BigDecimal;

public class PesquisaPrecoProdutoLazy extends PesquisaPrecoProduto implements ILazy
{
	private static final long serialVersionUID=1L;
	
	private long idPesquisaPreco;
	private long idProduto;
	private long idProdutoConcorrente;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Change flag; it is raised only by setters that see a different value.
	 */
	private boolean modificado=false;

	public PesquisaPrecoProdutoLazy(){
	}
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl=lfl;
	}
	
	public void lazyLoad(){
		// Runs the loader at most once on success; the reference is cleared after load returns, so
		// a failed load is tried again on the next call.
		if(lazyLoader!=null){
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}
	
	//--------------------------------------------------------------------------------------
	
	public void setModificado(boolean status){
		modificado=status;
	}

	public boolean modificado(){
		return modificado;
	}
	
	@Override
	public void setIdPesquisaPrecoProduto(long val){
		lazyLoad();
		// The comparison runs after lazyLoad(), so an equal value already loaded from storage does
		// not count as a change.
		if(!TypeComparator.iguais(super.getIdPesquisaPrecoProduto(),val)){
			super.setIdPesquisaPrecoProduto(val);
			modificado=true;
		}
	}
	
	
	public void setProduto(long idProduto){
		this.idProduto=idProduto;
	}
	
	@Override
	public void setProduto(Produto val){
		// No lazyLoad() runs here, unlike the other relation setters in this class; a null entity
		// zeroes idProduto, so getIdProduto() then returns 0.
		if(!TypeComparator.iguais(super.getProduto(),val,idProduto)){
			super.setProduto(val);
			if(val==null){
				idProduto=0;
			}
			modificado=true;
		}
	}
	
	@Override
	public void setPreco(BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getPreco(),val)){
			super.setPreco(val);
			modificado=true;
		}
	}
	
	@Override
	public void setEstoque(BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getEstoque(),val)){
			super.setEstoque(val);
			modificado=true;
		}
	}
	
	public void setPesquisaPreco(long idPesquisaPreco){
		// Stores the key only; this does not count as a change and triggers no loading.
		this.idPesquisaPreco=idPesquisaPreco;
	}
	
	@Override
	public void setPesquisaPreco(PesquisaPreco val){
		lazyLoad();
		// The stored idPesquisaPreco is passed to TypeComparator.iguais together with both
		// entities.
		if(!TypeComparator.iguais(super.getPesquisaPreco(),val,idPesquisaPreco)){
			super.setPesquisaPreco(val);
			if(val==null){
				idPesquisaPreco=0;
			}
			modificado=true;
		}
	}
	
	public void setProdutoConcorrente(long idProdutoConcorrente){
		this.idProdutoConcorrente=idProdutoConcorrente;
	}
	
	@Override
	public void setProdutoConcorrente(ProdutoConcorrente val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getProdutoConcorrente(),val,idProdutoConcorrente)){
			super.setProdutoConcorrente(val);
			if(val==null){
				idProdutoConcorrente=0;
			}
			modificado=true;
		}
	}
	
	@Override
	public void setObservacao(String val){
		// No lazyLoad() runs here, so the new text is compared with whatever observacao holds in
		// memory at the time.
		if(!TypeComparator.iguais(super.getObservacao(),val)){
			super.setObservacao(val);
			modificado=true;
		}
	}
	
	@Override
	public void setCodigoERP(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado=true;
		}
	}
	
	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado=true;
		}
	}
	
	//--------------------------------------------------------------------------------------
	
	public long getIdProduto(){
		Produto entity=super.getProduto();
		// Returns the attached Produto's PK if there is one, otherwise the stored id: with
		// idProduto 15 and no entity the result is 15.
		return entity==null?idProduto:entity.getPK();
	}
	
	public long getIdPesquisaPreco(){
		lazyLoad();
		PesquisaPreco entity=super.getPesquisaPreco();
		return entity==null?idPesquisaPreco:entity.getPK();
	}
	
	public long getIdProdutoConcorrente(){
		lazyLoad();
		ProdutoConcorrente entity=super.getProdutoConcorrente();
		return entity==null?idProdutoConcorrente:entity.getPK();
	}
	
	@Override
	public Produto getProduto(){
		Produto field=super.getProduto();
		// Writes the resolved entity back through super.setProduto, so caching it does not set
		// modificado.
		field=(Produto)lfl.loadLazyField(field,idProduto,Produto.class);
		super.setProduto(field);
		return field;
	}
	
	@Override
	public PesquisaPreco getPesquisaPreco(){
		lazyLoad();
		PesquisaPreco field=super.getPesquisaPreco();
		// Called after lazyLoad(), so idPesquisaPreco is read only once this object's fields are
		// loaded.
		field=(PesquisaPreco)lfl.loadLazyField(field,idPesquisaPreco,PesquisaPreco.class);
		super.setPesquisaPreco(field);
		return field;
	}
	
	@Override
	public ProdutoConcorrente getProdutoConcorrente(){
		lazyLoad();
		ProdutoConcorrente field=super.getProdutoConcorrente();
		field=(ProdutoConcorrente)lfl.loadLazyField(field,idProdutoConcorrente,ProdutoConcorrente.class);
		super.setProdutoConcorrente(field);
		return field;
	}
	
	@Override
	public BigDecimal getPreco(){
		lazyLoad();
		return super.getPreco();
	}
	
	@Override
	public BigDecimal getEstoque(){
		lazyLoad();
		return super.getEstoque();
	}
	
	@Override
	public String getObservacao(){
		// Reads the in-memory value without running lazyLoad().
		return super.getObservacao();
	}

}
