/*
 * Wraps a ProdutoRegiao with the same lazy scheme: a one-shot ILazyLoader for the row, called by
 * the id and scalar setters, and an ILazyFieldLoader that resolves Regiao and Produto from stored
 * ids. The entity setters, id getters and entity getters here do not call lazyLoad. Value-changing
 * setters raise modificado, which stays raised until setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoRegiao;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class ProdutoRegiaoLazy extends ProdutoRegiao implements ILazy {

  private static final long serialVersionUID = 1L;

  private boolean modificado = false;
  private ILazyLoader lazyLoader;
  private ILazyFieldLoader lfl;

	  /**
	   * Keys of the related Regiao and Produto, set by the long overloads and reset to 0 when a
	   * null object is set. getIdRegiao and getIdProduto fall back to them while no object is
	   * attached.
	   */
	  private long idRegiao;
  private long idProduto;

  public void setLazyLoader(ILazyLoader l) {
    this.lazyLoader = l;
  }
  public void setLazyFieldLoader(ILazyFieldLoader l){
	  this.lfl = l;
  }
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

  public void setIdProdutoRegiao(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdProdutoRegiao(), val)) {
      super.setIdProdutoRegiao(val);
      modificado = true;
    }
  }
  public void setRegiao(long idRegiao){
	  this.idRegiao = idRegiao;
  }
  /**
   * On a change, stores the object and marks modificado. Passing null also zeroes idRegiao, so a
   * later getRegiao asks the field loader with id 0.
   */
  public void setRegiao(Regiao val) {
    if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
      super.setRegiao(val);
      if (val == null) idRegiao = 0;
      modificado = true;
    }
  }
  public void setProduto(long idProduto){
	  this.idProduto = idProduto;
  }
  public void setProduto(Produto val) {
    if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
      super.setProduto(val);
      if (val == null) idProduto = 0;
      modificado = true;
    }
  }

    public void setCodigoERP(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }
  public void setWsVersao(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }
  public long getIdRegiao(){
	  Regiao entity = super.getRegiao();
	  return entity == null ? idRegiao : entity.getPK();
  }
  public long getIdProduto(){
	  Produto entity = super.getProduto();
	  return entity == null ? idProduto : entity.getPK();
  }
  /**
   * Requires setLazyFieldLoader first, since lfl is dereferenced unconditionally. The resolved
   * object is stored through super.setRegiao, so modificado is not raised, and getIdRegiao then
   * reads its PK.
   */
  public Regiao getRegiao(){
	  	  Regiao field = super.getRegiao();
	  field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
	  super.setRegiao(field);
	  return field;
  }
  public Produto getProduto(){
	  	  Produto field = super.getProduto();
	  field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
	  super.setProduto(field);
	  return field;
  }


}
