/*
 * Wraps a PesquisaPreco entity so that its fields and related entities are filled in only when
 * first used, and tracks whether any value has changed. A one-shot ILazyLoader fills the object on
 * the first lazyLoad() call, which many getters and setters make before they touch state. Related
 * entities are held as bare ids until their getter resolves them through the ILazyFieldLoader.
 * Setters compare the new value with the current one and set modificado only on a real change. The
 * long-valued relation setters record ids without building entities or marking the object as
 * changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PesquisaPrecoLazy extends PesquisaPreco implements ILazy
{
	private static final long serialVersionUID=1L;
	
	/**
	 * Ids of related entities, used until the matching getter resolves the entity; each is reset
	 * to 0 when its entity setter receives null.
	 */
	private long idAtendimento;
	private long idLocal;
	private long idParceiro;
	private long idProduto;
	private long idProdutoConcorrente;
	private long idUsuario;
	/**
	 * One-shot loader for this object's own fields; lazyLoad() discards it after use.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves related entities from their ids; it must be set before any relation getter runs,
	 * because those getters call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Change flag, raised by setters when a value really changes.
	 */
	private boolean modificado=false;

	public PesquisaPrecoLazy(){
	}
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl=lfl;
	}
	
	public void lazyLoad(){
		// The loader reference is cleared only after load returns, so later calls do nothing; if
		// load throws, the reference stays and the next call tries again.
		if(lazyLoader!=null){
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}
	
	//--------------------------------------------------------------------------------------
	
	public void setModificado(boolean status){
		// Overwrites the flag directly, with no comparison, so callers can clear it or force it.
		modificado=status;
	}

	public boolean modificado(){
		return modificado;
	}
	
	@Override
	public void setIdPesquisaPreco(long val){
		lazyLoad();
		// The comparison runs after lazyLoad(), so the new value is checked against the loaded
		// data rather than an unfilled default; an equal value leaves modificado as it was.
		if(!TypeComparator.iguais(super.getIdPesquisaPreco(),val)){
			super.setIdPesquisaPreco(val);
			modificado=true;
		}
	}
	
	@Override
	public void setDescricao(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)){
			super.setDescricao(val);
			modificado=true;
		}
	}
	
	
	public void setProduto(long idProduto){
		// Only records the id: nothing is loaded and modificado is not touched.
		this.idProduto=idProduto;
	}
	
	@Override
	public void setProduto(Produto val){
		// Unlike the other entity setters in this class, apart from setProdutoConcorrente, this
		// one runs no lazyLoad() first; the stored id is passed to TypeComparator.iguais together
		// with both entities.
		if(!TypeComparator.iguais(super.getProduto(),val,idProduto)){
			super.setProduto(val);
			if(val==null){
				// Zeroing the id on null makes getIdProduto() return 0 rather than the old key; a
				// non-null entity keeps the id, but getIdProduto() then reads the entity's PK
				// instead.
				idProduto=0;
			}
			modificado=true;
		}
	}
	
	public void setProdutoConcorrente(long idProdutoConcorrente){
		this.idProdutoConcorrente=idProdutoConcorrente;
	}
	
	@Override
	public void setProdutoConcorrente(ProdutoConcorrente val){
		if(!TypeComparator.iguais(super.getProdutoConcorrente(),val,idProdutoConcorrente)){
			super.setProdutoConcorrente(val);
			if(val==null){
				idProdutoConcorrente=0;
			}
			modificado=true;
		}
	}
	
	@Override
	public void setValor(BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(),val)){
			super.setValor(val);
			modificado=true;
		}
	}
	
	public void setAtendimento(long idAtendimento){
		this.idAtendimento=idAtendimento;
	}
	
	@Override
	public void setAtendimento(Atendimento val){
		lazyLoad();
		// lazyLoad() has already run here, so the current Atendimento and idAtendimento are
		// compared after this object's fields are loaded.
		if(!TypeComparator.iguais(super.getAtendimento(),val,idAtendimento)){
			super.setAtendimento(val);
			if(val==null){
				idAtendimento=0;
			}
			modificado=true;
		}
	}
	
	@Override
	public void setDataFim(Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataFim(),val)){
			super.setDataFim(val);
			modificado=true;
		}
	}
	
	@Override
	public void setHoraFim(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraFim(),val)){
			super.setHoraFim(val);
			modificado=true;
		}
	}
	
	@Override
	public void setData(Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getData(),val)){
			super.setData(val);
			modificado=true;
		}
	}
	
	@Override
	public void setHora(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getHora(),val)){
			super.setHora(val);
			modificado=true;
		}
	}
	
	public void setUsuario(long idUsuario){
		this.idUsuario=idUsuario;
	}
	
	@Override
	public void setUsuario(Usuario val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(),val,idUsuario)){
			super.setUsuario(val);
			if(val==null){
				idUsuario=0;
			}
			modificado=true;
		}
	}
	
	public void setLocal(long idLocal){
		this.idLocal=idLocal;
	}
	
	@Override
	public void setLocal(Local val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(),val,idLocal)){
			super.setLocal(val);
			if(val==null){
				idLocal=0;
			}
			modificado=true;
		}
	}
	
	public void setParceiro(long idParceiro){
		this.idParceiro=idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(),val,idParceiro)){
			super.setParceiro(val);
			if(val==null){
				idParceiro=0;
			}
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
		// Prefers the attached entity's PK and otherwise falls back to the stored id, so the id is
		// available without resolving the relation: with idProduto 42 and no entity the result is
		// 42, and after setProduto with an entity whose PK is 7 it is 7.
		return entity==null?idProduto:entity.getPK();
	}
	
	public long getIdProdutoConcorrente(){
		ProdutoConcorrente entity=super.getProdutoConcorrente();
		return entity==null?idProdutoConcorrente:entity.getPK();
	}
	
	public long getIdAtendimento(){
		lazyLoad();
		Atendimento entity=super.getAtendimento();
		return entity==null?idAtendimento:entity.getPK();
	}
	
	public long getIdUsuario(){
		lazyLoad();
		Usuario entity=super.getUsuario();
		return entity==null?idUsuario:entity.getPK();
	}
	
	public long getIdLocal(){
		lazyLoad();
		Local entity=super.getLocal();
		return entity==null?idLocal:entity.getPK();
	}
	
	public long getIdParceiro(){
		lazyLoad();
		Parceiro entity=super.getParceiro();
		return entity==null?idParceiro:entity.getPK();
	}
	
	@Override
	public Produto getProduto(){
		Produto field=super.getProduto();
		// loadLazyField gets the current entity, the stored id and the type, and returns the
		// entity to keep; writing it back through super.setProduto bypasses the override, so
		// resolving a relation never sets modificado.
		field=(Produto)lfl.loadLazyField(field,idProduto,Produto.class);
		super.setProduto(field);
		return field;
	}
	
	@Override
	public ProdutoConcorrente getProdutoConcorrente(){
		ProdutoConcorrente field=super.getProdutoConcorrente();
		field=(ProdutoConcorrente)lfl.loadLazyField(field,idProdutoConcorrente,ProdutoConcorrente.class);
		super.setProdutoConcorrente(field);
		return field;
	}
	
	@Override
	public Atendimento getAtendimento(){
		// Loading fields first means the id and the current value used below are read only after
		// the object's own fields are in place.
		lazyLoad();
		Atendimento field=super.getAtendimento();
		field=(Atendimento)lfl.loadLazyField(field,idAtendimento,Atendimento.class);
		super.setAtendimento(field);
		return field;
	}
	
	@Override
	public Usuario getUsuario(){
		lazyLoad();
		Usuario field=super.getUsuario();
		field=(Usuario)lfl.loadLazyField(field,idUsuario,Usuario.class);
		super.setUsuario(field);
		return field;
	}
	
	@Override
	public Local getLocal(){
		lazyLoad();
		Local field=super.getLocal();
		field=(Local)lfl.loadLazyField(field,idLocal,Local.class);
		super.setLocal(field);
		return field;
	}
	
	@Override
	public Parceiro getParceiro(){
		lazyLoad();
		Parceiro field=super.getParceiro();
		field=(Parceiro)lfl.loadLazyField(field,idParceiro,Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	
	@Override
	public String getDescricao(){
		lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public BigDecimal getValor(){
		lazyLoad();
		return super.getValor();
	}
	
	@Override
	public Date getDataFim(){
		lazyLoad();
		return super.getDataFim();
	}
	
	@Override
	public String getHoraFim(){
		lazyLoad();
		return super.getHoraFim();
	}
	
	@Override
	public Date getData(){
		lazyLoad();
		return super.getData();
	}
	
	@Override
	public String getHora(){
		lazyLoad();
		return super.getHora();
	}

	@Override
	public List getPesquisaPrecoProdutoList(){
		// Returns whatever the superclass holds, without running lazyLoad().
		return super.getPesquisaPrecoProdutoList();
	}
	
}
