/*
 * Wraps a PesquisaPrecoConcorrente entity so that its data is filled in on demand and real changes
 * are flagged. An externally set ILazyLoader is invoked through lazyLoad from the overridden
 * accessors and then discarded. Produto, Parceiro, Usuario and Regiao are each kept as a bare id
 * until their getter asks the ILazyFieldLoader for the entity and caches it in the superclass.
 * Setters pass the current and new values to TypeComparator and set modificado only on a
 * difference. The id getters prefer the held entity's key over the stored id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class PesquisaPrecoConcorrenteLazy extends PesquisaPrecoConcorrente implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Pending keys of the four related entities. Each is set by its long overload without loading
	 * or marking the object, and is reset to 0 when the matching entity setter receives null.
	 */
	private long idProduto;
	private long idParceiro;
	private long idUsuario;
	private long idRegiao;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clears the loader after it runs, so loading happens once. If load throws, the field stays
	 * set and the next accessor retries.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
		}
		lazyLoader = null;
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdPesquisaPrecoConcorrente(long val) {
		lazyLoad();
	  	if(!TypeComparator.iguais(super.getIdPesquisaPrecoConcorrente(), val)){
			super.setIdPesquisaPrecoConcorrente(val);
			this.modificado = true;
		}
	}
	
	public void setProduto(long idProduto) {
		
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		

	  	if(!TypeComparator.iguais(super.getProduto(), val, idProduto)){
			super.setProduto(val);
			// Zeroing the key on null keeps getIdProduto and getProduto from returning to the
			// previous product. A non-null value leaves idProduto unchanged, because the entity's
			// key is read first.
			if(val == null){
				idProduto = 0; 
			}
			this.modificado = true;
		}
	}
	
	public void setParceiro(long idParceiro) {
		
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro)){
			super.setParceiro(val);
			if(val == null){
				idParceiro = 0; 
			}
			this.modificado = true;
		}
	}
	
	public void setUsuario(long idUsuario) {
		
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario(val);
			if(val == null){
				idUsuario = 0; 
			}
			this.modificado = true;
		}
	}
	
	public void setRegiao(long idRegiao) {
		
		this.idRegiao = idRegiao;
	}

	@Override
	public void setRegiao(Regiao val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getRegiao(), val, idRegiao)){
			super.setRegiao(val);
			if(val == null){
				idRegiao = 0; 
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getValor(), val)){
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setData(Date val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getData(), val)){
			super.setData(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setObservacao(String val) {

	  	if(!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdProduto()
	{
		Produto entity = super.getProduto();
		// For example, setProduto(4L) with no entity held gives 4; once a Produto with key 6 is
		// held it gives 6.
		return (entity == null) ? idProduto : entity.getPK();
	}

	
	public long getIdParceiro()
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}

	
	public long getIdUsuario()
	{
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}

	
	public long getIdRegiao()
	{
		lazyLoad();
		Regiao entity = super.getRegiao();
		return (entity == null) ? idRegiao : entity.getPK();
	}

	
	@Override
	public Produto getProduto() {
		

		Produto field = super.getProduto();

		// The held Produto and the stored id go to the field loader, and its result is what gets
		// cached and returned.
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);

		// The value is written through super so that resolving the reference neither runs the
		// comparison nor sets modificado. The same holds in the other three entity getters.
		super.setProduto(field);

		return field;
	}
	
	@Override
	public Parceiro getParceiro() {
		lazyLoad();

		Parceiro field = super.getParceiro();

		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);

		super.setParceiro(field);

		return field;
	}
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();

		Usuario field = super.getUsuario();

		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);

		super.setUsuario(field);

		return field;
	}
	
	@Override
	public Regiao getRegiao() {
		lazyLoad();

		Regiao field = super.getRegiao();

		field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);

		super.setRegiao(field);

		return field;
	}
	
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}
	
	@Override
	public Date getData() {
		lazyLoad();
		return super.getData();
	}
	
	@Override
	public String getObservacao() {
		return super.getObservacao();
	}
	
}
