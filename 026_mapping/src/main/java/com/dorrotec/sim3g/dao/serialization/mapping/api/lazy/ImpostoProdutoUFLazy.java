/*
 * Wraps an ImpostoProdutoUF record so that its own fields are filled on first use and its related
 * entities are fetched by key only when asked for. A single ILazyLoader fills the whole object the
 * first time lazyLoad runs. Most getters and setters call lazyLoad before they touch inherited
 * state. An ILazyFieldLoader then resolves each related entity from two things: the reference the
 * superclass holds and a long key stored here. Each key is set through a long overload, so callers
 * can attach a relation by key without building the entity. Overridden setters write only when the
 * value differs and then raise the modificado flag, which callers can read and reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

/**
 * The object can be used with no bulk loader, since lazyLoad checks for null. The field loader,
 * however, is dereferenced with no check by every entity getter, so setLazyFieldLoader must be
 * called before any of those getters.
 */
public class ImpostoProdutoUFLazy extends ImpostoProdutoUF implements ILazy
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Bulk loader for this object. It stays non-null only until the first lazyLoad call returns
	 * normally and is then dropped, so a successful load runs once.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-relation loader, passed each relation's current reference, stored key and class by the
	 * entity getters.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Foreign keys, one per relation. Each is written by its long overload and zeroed when the
	 * matching entity setter stores null. The getIdX methods use it only while the superclass
	 * holds no reference. The getX methods pass it to lfl to resolve the entity.
	 */
	private long idImposto;
	private long idImpostoReducao;
	private long idProduto;
	private long idUnidadeFedOrigem;
	private long idUnidadeFedDestino;
	private long idLocalFilial;
	private long idLocal;
	private long idCidadeOrigem;
	private long idCidadeDestino;
	private long idTipoProduto;
	private long idCfop;
	private long idRegiaoDestino;
	private long idCor;
	private long idTamanho;
	private long idTipologia;
	private long idClassificacaoParceiro;
	private long idGrupoParceiro;
	private long idTipoPedido;

	/**
	 * Set before first use; lazyLoad clears it again once a load has completed.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns. If load throws, the field keeps its value, so
	 * the next getter or setter that calls lazyLoad tries again. After a successful load, every
	 * later call is just the null check.
	 */
	public void lazyLoad() {
		if (lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Dirty flag, raised by any overridden setter that changes a value. The long key overloads and
	 * the write-backs inside the entity getters go around it and never raise it.
	 */
	private boolean modificado = false;

	/**
	 * Lets the caller clear or force the flag; no other code in this class lowers it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	/**
	 * Reports whether any overridden setter changed a value since the flag was last set to false.
	 */
	public boolean modificado() {
		return this.modificado;
	}
	
	/**
	 * Scalar setters share one pattern. They load first, so the comparison sees the loaded value
	 * and not whatever was there before the first load. They write through only when
	 * TypeComparator.iguais reports a difference. Setting the same value twice therefore leaves
	 * modificado as it was.
	 */
	@Override
	public void setIdImpostoProdutoUF(long idImpostoProdutoUF){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdImpostoProdutoUF(), idImpostoProdutoUF ) ){
			super.setIdImpostoProdutoUF(idImpostoProdutoUF);
			modificado = true;
		}
	}
	
	
	/**
	 * The byte value is compared and stored as given; this class applies no range check.
	 */
	@Override
	public void setIdnRegraEspecial(byte idnRegraEspecial){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdnRegraEspecial(), idnRegraEspecial ) ){
			super.setIdnRegraEspecial(idnRegraEspecial);
			modificado = true;
		}
	}
	
	
	/**
	 * The five value setters skip lazyLoad. They compare against and write to the superclass as it
	 * stands, and if the first load has not happened yet, it will still run after this write, on
	 * the next call that triggers it.
	 */
	@Override
	public void setValor(java.math.BigDecimal valor){
		if ( !TypeComparator.iguais( super.getValor(), valor ) ){
			super.setValor(valor);
			modificado = true;
		}
	}
	
	
	@Override
	public void setValorNormal(java.math.BigDecimal valorNormal){
		if ( !TypeComparator.iguais( super.getValorNormal(), valorNormal ) ){
			super.setValorNormal(valorNormal);
			modificado = true;
		}
	}
	

	
	@Override
	public void setValorReducao(java.math.BigDecimal valorReducao){
		if ( !TypeComparator.iguais( super.getValorReducao(), valorReducao ) ){
			super.setValorReducao(valorReducao);
			modificado = true;
		}
	}
	
	
	@Override
	public void setValorMargem(java.math.BigDecimal valorMargem){
		if ( !TypeComparator.iguais( super.getValorMargem(), valorMargem ) ){
			super.setValorMargem(valorMargem);
			modificado = true;
		}
	}
	
	@Override
	public void setValorMargemReducao(java.math.BigDecimal valorMargemReducao){
		if ( !TypeComparator.iguais( super.getValorMargemReducao(), valorMargemReducao ) ){
			super.setValorMargemReducao(valorMargemReducao);
			modificado = true;
		}
	}
	
	
	/**
	 * Loads before comparing, unlike the value setters above, so the old text it is compared with
	 * is the loaded one.
	 */
	@Override
	public void setObservacao(java.lang.String observacao){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getObservacao(), observacao ) ){
			super.setObservacao(observacao);
			modificado = true;
		}
	}
	
	
	/**
	 * Records only the key. There is no load, no comparison and no modified flag, and the
	 * reference held by the superclass is left untouched. While that reference is set,
	 * getIdImposto keeps returning the reference's key, not this one.
	 */
	public void setImposto(long idImposto){
		this.idImposto = idImposto;
	}
	
	/**
	 * Entity setters load first, then pass iguais the current reference, the new one and the
	 * stored key. On a difference the reference is replaced. Passing null also zeroes the key, so
	 * getIdImposto reports 0 and not a stale key. A non-null entity leaves the key as it was,
	 * because getIdImposto then reads the entity's own key. Example: after setImposto(5L), a
	 * setImposto(null) judged a change leaves getIdImposto at 0.
	 */
	@Override
	public void setImposto(com.dorrotec.sim3g.entity.api.model.Imposto imposto){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getImposto(), imposto, this.idImposto )){
			super.setImposto(imposto);
			if ( imposto == null ){
				idImposto = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Same key-only write as setImposto(long), for the reduction tax relation, which shares the
	 * Imposto type with the main tax but keeps its own key.
	 */
	public void setImpostoReducao(long idImpostoReducao){
		this.idImpostoReducao = idImpostoReducao;
	}
	
	/**
	 * Same flow as setImposto(Imposto), but against the second Imposto reference and its own key,
	 * so the two taxes never overwrite each other.
	 */
	@Override
	public void setImpostoReducao(com.dorrotec.sim3g.entity.api.model.Imposto impostoReducao){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getImpostoReducao(), impostoReducao, this.idImpostoReducao )){
			super.setImpostoReducao(impostoReducao);
			if ( impostoReducao == null ){
				idImpostoReducao = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Key-only write; an attached Produto reference, if any, still takes precedence in
	 * getIdProduto.
	 */
	public void setProduto(long idProduto){
		this.idProduto = idProduto;
	}
	
	@Override
	public void setProduto(com.dorrotec.sim3g.entity.api.model.Produto produto){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getProduto(), produto, this.idProduto )){
			super.setProduto(produto);
			if ( produto == null ){
				idProduto = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Origin and destination each keep their own key and reference, although both are
	 * UnidadeFederativa.
	 */
	public void setUnidadeFedOrigem(long idUnidadeFedOrigem){
		this.idUnidadeFedOrigem = idUnidadeFedOrigem;
	}
	
	@Override
	public void setUnidadeFedOrigem(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa unidadeFedOrigem){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getUnidadeFedOrigem(), unidadeFedOrigem, this.idUnidadeFedOrigem )){
			super.setUnidadeFedOrigem(unidadeFedOrigem);
			if ( unidadeFedOrigem == null ){
				idUnidadeFedOrigem = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setUnidadeFedDestino(long idUnidadeFedDestino){
		this.idUnidadeFedDestino = idUnidadeFedDestino;
	}
	
	@Override
	public void setUnidadeFedDestino(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa unidadeFedDestino){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getUnidadeFedDestino(), unidadeFedDestino, this.idUnidadeFedDestino )){
			super.setUnidadeFedDestino(unidadeFedDestino);
			if ( unidadeFedDestino == null ){
				idUnidadeFedDestino = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * The branch and the plain location are separate Local relations with separate keys.
	 */
	public void setLocalFilial(long idLocalFilial){
		this.idLocalFilial = idLocalFilial;
	}
	
	@Override
	public void setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local localFilial){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getLocalFilial(), localFilial, this.idLocalFilial )){
			super.setLocalFilial(localFilial);
			if ( localFilial == null ){
				idLocalFilial = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setLocal(long idLocal){
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local local){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getLocal(), local, this.idLocal )){
			super.setLocal(local);
			if ( local == null ){
				idLocal = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Origin and destination cities likewise keep independent keys.
	 */
	public void setCidadeOrigem(long idCidadeOrigem){
		this.idCidadeOrigem = idCidadeOrigem;
	}
	
	@Override
	public void setCidadeOrigem(com.dorrotec.sim3g.entity.api.model.Cidade cidadeOrigem){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCidadeOrigem(), cidadeOrigem, this.idCidadeOrigem )){
			super.setCidadeOrigem(cidadeOrigem);
			if ( cidadeOrigem == null ){
				idCidadeOrigem = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setCidadeDestino(long idCidadeDestino){
		this.idCidadeDestino = idCidadeDestino;
	}
	
	@Override
	public void setCidadeDestino(com.dorrotec.sim3g.entity.api.model.Cidade cidadeDestino){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCidadeDestino(), cidadeDestino, this.idCidadeDestino )){
			super.setCidadeDestino(cidadeDestino);
			if ( cidadeDestino == null ){
				idCidadeDestino = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setTipoProduto(long idTipoProduto){
		this.idTipoProduto = idTipoProduto;
	}
	
	@Override
	public void setTipoProduto(com.dorrotec.sim3g.entity.api.model.TipoProduto tipoProduto){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTipoProduto(), tipoProduto, this.idTipoProduto )){
			super.setTipoProduto(tipoProduto);
			if ( tipoProduto == null ){
				idTipoProduto = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Key-only write for the CFOP relation; no load and no flag.
	 */
	public void setCfop(long idCfop){
		this.idCfop = idCfop;
	}
	
	@Override
	public void setCfop(com.dorrotec.sim3g.entity.api.model.CFOP cfop){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCfop(), cfop, this.idCfop )){
			super.setCfop(cfop);
			if ( cfop == null ){
				idCfop = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setRegiaoDestino(long idRegiaoDestino){
		this.idRegiaoDestino = idRegiaoDestino;
	}
	
	@Override
	public void setRegiaoDestino(com.dorrotec.sim3g.entity.api.model.Regiao regiaoDestino){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getRegiaoDestino(), regiaoDestino, this.idRegiaoDestino )){
			super.setRegiaoDestino(regiaoDestino);
			if ( regiaoDestino == null ){
				idRegiaoDestino = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setCor(long idCor){
		this.idCor = idCor;
	}
	
	@Override
	public void setCor(com.dorrotec.sim3g.entity.api.model.Cor cor){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCor(), cor, this.idCor )){
			super.setCor(cor);
			if ( cor == null ){
				idCor = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setTamanho(long idTamanho){
		this.idTamanho = idTamanho;
	}
	
	@Override
	public void setTamanho(com.dorrotec.sim3g.entity.api.model.Tamanho tamanho){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTamanho(), tamanho, this.idTamanho )){
			super.setTamanho(tamanho);
			if ( tamanho == null ){
				idTamanho = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setTipologia(long idTipologia){
		this.idTipologia = idTipologia;
	}
	
	@Override
	public void setTipologia(com.dorrotec.sim3g.entity.api.model.Tipologia tipologia){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTipologia(), tipologia, this.idTipologia )){
			super.setTipologia(tipologia);
			if ( tipologia == null ){
				idTipologia = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Key-only write; a later null passed to setClassificacaoParceiro resets it to 0.
	 */
	public void setClassificacaoParceiro(long idClassificacaoParceiro){
		this.idClassificacaoParceiro = idClassificacaoParceiro;
	}
	
	@Override
	public void setClassificacaoParceiro(com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro classificacaoParceiro){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getClassificacaoParceiro(), classificacaoParceiro, this.idClassificacaoParceiro )){
			super.setClassificacaoParceiro(classificacaoParceiro);
			if ( classificacaoParceiro == null ){
				idClassificacaoParceiro = 0;
			}
			modificado = true;
		}	
	}
	
	
	public void setGrupoParceiro(long idGrupoParceiro){
		this.idGrupoParceiro = idGrupoParceiro;
	}
	
	@Override
	public void setGrupoParceiro(com.dorrotec.sim3g.entity.api.model.GrupoParceiro grupoParceiro){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getGrupoParceiro(), grupoParceiro, this.idGrupoParceiro )){
			super.setGrupoParceiro(grupoParceiro);
			if ( grupoParceiro == null ){
				idGrupoParceiro = 0;
			}
			modificado = true;
		}	
	}
	
	/**
	 * Loads before comparing so the string is compared with the loaded code; a null code is
	 * handled by TypeComparator.iguais, and the write happens only if it reports a difference.
	 */
	@Override
	public void setCodigo(java.lang.String codigo){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCodigo(), codigo ) ){
			super.setCodigo(codigo);
			modificado = true;
		}
	}
	
	
	/**
	 * Same load-compare-write pattern as setIdnRegraEspecial for the other byte indicator.
	 */
	@Override
	public void setIdnSuframa(byte idnSuframa){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdnSuframa(), idnSuframa ) ){
			super.setIdnSuframa(idnSuframa);
			modificado = true;
		}
	}
	
	
	/**
	 * Key-only write for the order type relation; it does not raise modificado.
	 */
	public void setTipoPedido(long idTipoPedido){
		this.idTipoPedido = idTipoPedido;
	}
	
	@Override
	public void setTipoPedido(com.dorrotec.sim3g.entity.api.model.TipoPedido tipoPedido){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getTipoPedido(), tipoPedido, this.idTipoPedido )){
			super.setTipoPedido(tipoPedido);
			if ( tipoPedido == null ){
				idTipoPedido = 0;
			}
			modificado = true;
		}	
	}
	
	
	/**
	 * Loads first, then writes and marks modified only on a difference, like setCodigo.
	 */
	@Override
	public void setCodigoERP(java.lang.String codigoERP){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCodigoERP(), codigoERP ) ){
			super.setCodigoERP(codigoERP);
			modificado = true;
		}
	}
	
	
	/**
	 * Even this long field goes through the same compare, so writing the value it already holds
	 * does not mark the record modified.
	 */
	@Override
	public void setWsVersao(long wsVersao){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getWsVersao(), wsVersao ) ){
			super.setWsVersao(wsVersao);
			modificado = true;
		}
	}
	

	
	/**
	 * Key getters read the reference through super.getImposto and not through the overridden
	 * getter, so they never call lfl or fetch an entity. The entity's getPK wins when present;
	 * otherwise the stored key is returned. Example: setImposto(42L) with no entity gives 42.
	 * Setting an entity whose key is 7 then gives 7, even though idImposto still holds 42.
	 */
	public long getIdImposto(){
		lazyLoad();
		Imposto que = super.getImposto();
		return (que == null ? this.idImposto : que.getPK()); 
	}
	
	/**
	 * Reads the reduction reference, not the main tax one, so the two Imposto keys stay distinct.
	 */
	public long getIdImpostoReducao(){
		lazyLoad();
		Imposto que = super.getImpostoReducao();
		return (que == null ? this.idImpostoReducao : que.getPK()); 
	}
	
	public long getIdProduto(){
		lazyLoad();
		Produto que = super.getProduto();
		return (que == null ? this.idProduto : que.getPK()); 
	}
	
	/**
	 * Returns 0 when neither a reference nor a key was ever set, since long fields start at 0.
	 */
	public long getIdUnidadeFedOrigem(){
		lazyLoad();
		UnidadeFederativa que = super.getUnidadeFedOrigem();
		return (que == null ? this.idUnidadeFedOrigem : que.getPK()); 
	}
	
	public long getIdUnidadeFedDestino(){
		lazyLoad();
		UnidadeFederativa que = super.getUnidadeFedDestino();
		return (que == null ? this.idUnidadeFedDestino : que.getPK()); 
	}
	
	public long getIdLocalFilial(){
		lazyLoad();
		Local que = super.getLocalFilial();
		return (que == null ? this.idLocalFilial : que.getPK()); 
	}
	
	public long getIdLocal(){
		lazyLoad();
		Local que = super.getLocal();
		return (que == null ? this.idLocal : que.getPK()); 
	}
	
	public long getIdCidadeOrigem(){
		lazyLoad();
		Cidade que = super.getCidadeOrigem();
		return (que == null ? this.idCidadeOrigem : que.getPK()); 
	}
	
	public long getIdCidadeDestino(){
		lazyLoad();
		Cidade que = super.getCidadeDestino();
		return (que == null ? this.idCidadeDestino : que.getPK()); 
	}
	
	public long getIdTipoProduto(){
		lazyLoad();
		TipoProduto que = super.getTipoProduto();
		return (que == null ? this.idTipoProduto : que.getPK()); 
	}
	
	/**
	 * Resolves through the superclass reference first; the stored key is only the fallback.
	 */
	public long getIdCfop(){
		lazyLoad();
		CFOP que = super.getCfop();
		return (que == null ? this.idCfop : que.getPK()); 
	}
	
	public long getIdRegiaoDestino(){
		lazyLoad();
		Regiao que = super.getRegiaoDestino();
		return (que == null ? this.idRegiaoDestino : que.getPK()); 
	}
	
	public long getIdCor(){
		lazyLoad();
		Cor que = super.getCor();
		return (que == null ? this.idCor : que.getPK()); 
	}
	
	public long getIdTamanho(){
		lazyLoad();
		Tamanho que = super.getTamanho();
		return (que == null ? this.idTamanho : que.getPK()); 
	}
	
	public long getIdTipologia(){
		lazyLoad();
		Tipologia que = super.getTipologia();
		return (que == null ? this.idTipologia : que.getPK()); 
	}
	
	public long getIdClassificacaoParceiro(){
		lazyLoad();
		ClassificacaoParceiro que = super.getClassificacaoParceiro();
		return (que == null ? this.idClassificacaoParceiro : que.getPK()); 
	}
	
	public long getIdGrupoParceiro(){
		lazyLoad();
		GrupoParceiro que = super.getGrupoParceiro();
		return (que == null ? this.idGrupoParceiro : que.getPK()); 
	}
	
	/**
	 * Same lookup as the other key getters, for the order type relation.
	 */
	public long getIdTipoPedido(){
		lazyLoad();
		TipoPedido que = super.getTipoPedido();
		return (que == null ? this.idTipoPedido : que.getPK()); 
	}
	
	
	
	/**
	 * Entity getters load the record and pass lfl three things: the current reference, the stored
	 * key and the target class. Whatever lfl returns is stored back through super.setImposto. That
	 * call goes around the overridden setter, so the fetch neither compares nor raises modificado.
	 * The returned instance then becomes the reference that getIdImposto reads.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Imposto getImposto(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Imposto que_ = super.getImposto();
		com.dorrotec.sim3g.entity.api.model.Imposto que = (com.dorrotec.sim3g.entity.api.model.Imposto) lfl.loadLazyField(que_, this.idImposto, com.dorrotec.sim3g.entity.api.model.Imposto.class);
		super.setImposto( que );
		
		return que;
	}
	
	/**
	 * Same resolve-and-store flow, keyed by idImpostoReducao and written into the reduction
	 * reference.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Imposto getImpostoReducao(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Imposto que_ = super.getImpostoReducao();
		com.dorrotec.sim3g.entity.api.model.Imposto que = (com.dorrotec.sim3g.entity.api.model.Imposto) lfl.loadLazyField(que_, this.idImpostoReducao, com.dorrotec.sim3g.entity.api.model.Imposto.class);
		super.setImpostoReducao( que );
		
		return que;
	}
	
	/**
	 * Stores the resolved Produto back, so later calls hand lfl a non-null reference.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Produto getProduto(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Produto que_ = super.getProduto();
		com.dorrotec.sim3g.entity.api.model.Produto que = (com.dorrotec.sim3g.entity.api.model.Produto) lfl.loadLazyField(que_, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
		super.setProduto( que );
		
		return que;
	}
	
	/**
	 * Resolves the origin state with its own key, independent of the destination one.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.UnidadeFederativa getUnidadeFedOrigem(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.UnidadeFederativa que_ = super.getUnidadeFedOrigem();
		com.dorrotec.sim3g.entity.api.model.UnidadeFederativa que = (com.dorrotec.sim3g.entity.api.model.UnidadeFederativa) lfl.loadLazyField(que_, this.idUnidadeFedOrigem, com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class);
		super.setUnidadeFedOrigem( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.UnidadeFederativa getUnidadeFedDestino(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.UnidadeFederativa que_ = super.getUnidadeFedDestino();
		com.dorrotec.sim3g.entity.api.model.UnidadeFederativa que = (com.dorrotec.sim3g.entity.api.model.UnidadeFederativa) lfl.loadLazyField(que_, this.idUnidadeFedDestino, com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class);
		super.setUnidadeFedDestino( que );
		
		return que;
	}
	
	/**
	 * Resolves the branch location from idLocalFilial; getLocal uses idLocal instead.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Local getLocalFilial(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local que_ = super.getLocalFilial();
		com.dorrotec.sim3g.entity.api.model.Local que = (com.dorrotec.sim3g.entity.api.model.Local) lfl.loadLazyField(que_, this.idLocalFilial, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocalFilial( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Local getLocal(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local que_ = super.getLocal();
		com.dorrotec.sim3g.entity.api.model.Local que = (com.dorrotec.sim3g.entity.api.model.Local) lfl.loadLazyField(que_, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Cidade getCidadeOrigem(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Cidade que_ = super.getCidadeOrigem();
		com.dorrotec.sim3g.entity.api.model.Cidade que = (com.dorrotec.sim3g.entity.api.model.Cidade) lfl.loadLazyField(que_, this.idCidadeOrigem, com.dorrotec.sim3g.entity.api.model.Cidade.class);
		super.setCidadeOrigem( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Cidade getCidadeDestino(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Cidade que_ = super.getCidadeDestino();
		com.dorrotec.sim3g.entity.api.model.Cidade que = (com.dorrotec.sim3g.entity.api.model.Cidade) lfl.loadLazyField(que_, this.idCidadeDestino, com.dorrotec.sim3g.entity.api.model.Cidade.class);
		super.setCidadeDestino( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoProduto getTipoProduto(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoProduto que_ = super.getTipoProduto();
		com.dorrotec.sim3g.entity.api.model.TipoProduto que = (com.dorrotec.sim3g.entity.api.model.TipoProduto) lfl.loadLazyField(que_, this.idTipoProduto, com.dorrotec.sim3g.entity.api.model.TipoProduto.class);
		super.setTipoProduto( que );
		
		return que;
	}
	
	/**
	 * The class literal passed to lfl and the cast of its result must name the same type, or the
	 * cast fails at run time.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.CFOP getCfop(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.CFOP que_ = super.getCfop();
		com.dorrotec.sim3g.entity.api.model.CFOP que = (com.dorrotec.sim3g.entity.api.model.CFOP) lfl.loadLazyField(que_, this.idCfop, com.dorrotec.sim3g.entity.api.model.CFOP.class);
		super.setCfop( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Regiao getRegiaoDestino(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Regiao que_ = super.getRegiaoDestino();
		com.dorrotec.sim3g.entity.api.model.Regiao que = (com.dorrotec.sim3g.entity.api.model.Regiao) lfl.loadLazyField(que_, this.idRegiaoDestino, com.dorrotec.sim3g.entity.api.model.Regiao.class);
		super.setRegiaoDestino( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Cor getCor(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Cor que_ = super.getCor();
		com.dorrotec.sim3g.entity.api.model.Cor que = (com.dorrotec.sim3g.entity.api.model.Cor) lfl.loadLazyField(que_, this.idCor, com.dorrotec.sim3g.entity.api.model.Cor.class);
		super.setCor( que );
		
		return que;
	}
	
	/**
	 * Same flow; a null from lfl clears the stored reference, and getIdTamanho then falls back to
	 * idTamanho.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Tamanho getTamanho(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Tamanho que_ = super.getTamanho();
		com.dorrotec.sim3g.entity.api.model.Tamanho que = (com.dorrotec.sim3g.entity.api.model.Tamanho) lfl.loadLazyField(que_, this.idTamanho, com.dorrotec.sim3g.entity.api.model.Tamanho.class);
		super.setTamanho( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Tipologia getTipologia(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Tipologia que_ = super.getTipologia();
		com.dorrotec.sim3g.entity.api.model.Tipologia que = (com.dorrotec.sim3g.entity.api.model.Tipologia) lfl.loadLazyField(que_, this.idTipologia, com.dorrotec.sim3g.entity.api.model.Tipologia.class);
		super.setTipologia( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro getClassificacaoParceiro(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro que_ = super.getClassificacaoParceiro();
		com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro que = (com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro) lfl.loadLazyField(que_, this.idClassificacaoParceiro, com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro.class);
		super.setClassificacaoParceiro( que );
		
		return que;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.GrupoParceiro getGrupoParceiro(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.GrupoParceiro que_ = super.getGrupoParceiro();
		com.dorrotec.sim3g.entity.api.model.GrupoParceiro que = (com.dorrotec.sim3g.entity.api.model.GrupoParceiro) lfl.loadLazyField(que_, this.idGrupoParceiro, com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class);
		super.setGrupoParceiro( que );
		
		return que;
	}
	
	/**
	 * The write-back happens on every call, even when lfl returns the same reference it was given.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.TipoPedido getTipoPedido(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TipoPedido que_ = super.getTipoPedido();
		com.dorrotec.sim3g.entity.api.model.TipoPedido que = (com.dorrotec.sim3g.entity.api.model.TipoPedido) lfl.loadLazyField(que_, this.idTipoPedido, com.dorrotec.sim3g.entity.api.model.TipoPedido.class);
		super.setTipoPedido( que );
		
		return que;
	}
	
	
	
	/**
	 * Plain getters load first, so the bulk load has run before the inherited value is read.
	 */
	@Override
	public byte getIdnRegraEspecial(){
		lazyLoad();
		return super.getIdnRegraEspecial();
	}
	
	
	
	/**
	 * The value getters read the superclass directly without lazyLoad, matching their setters, so
	 * before the first load they return whatever the superclass holds at that moment.
	 */
	@Override
	public java.math.BigDecimal getValor(){
		return super.getValor();
	}
	
	
	
	@Override
	public java.math.BigDecimal getValorNormal(){
		return super.getValorNormal();
	}
	
	
	
	@Override
	public java.math.BigDecimal getValorReducao(){
		return super.getValorReducao();
	}
	
	
	
	@Override
	public java.math.BigDecimal getValorMargem(){
		return super.getValorMargem();
	}
	
	
	
	@Override
	public java.math.BigDecimal getValorMargemReducao(){
		return super.getValorMargemReducao();
	}
	
	
	
	/**
	 * Loads first, as setObservacao does, so reads and writes of this field both see the loaded
	 * text.
	 */
	@Override
	public java.lang.String getObservacao(){
		lazyLoad();
		return super.getObservacao();
	}
	
	
	
	@Override
	public java.lang.String getCodigo(){
		lazyLoad();
		return super.getCodigo();
	}
	
	
	
	/**
	 * Loads first, like getIdnRegraEspecial, before returning the inherited byte.
	 */
	@Override
	public byte getIdnSuframa(){
		lazyLoad();
		return super.getIdnSuframa();
	}
	
	
}
