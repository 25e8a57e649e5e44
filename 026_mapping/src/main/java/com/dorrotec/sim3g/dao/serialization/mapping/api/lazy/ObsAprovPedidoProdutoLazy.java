/*
 * Lazily filled ObsAprovPedidoProduto that refers to four other entities (PedidoProdutoAprov,
 * Usuario, TipoSituacaoAprovacao and ObservacaoAprovacao) through keys held beside the superclass
 * fields. Each reference has a long setter that only records the key, an entity setter that
 * compares entity and key and flags a change, a getId method that prefers the held entity's key,
 * and a getter that resolves the entity through the field loader. Scalar setters load once,
 * compare with TypeComparator.iguais and set modificado only on a real difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ObsAprovPedidoProdutoLazy extends ObsAprovPedidoProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by a setter that changes a value; the long key overloads and the entity getters
	 * never touch it.
	 */
	private boolean modificado = false;
	/**
	 * Keys of the four referenced entities, used while the matching entity is not attached. Each
	 * is filled by its long setter overload and reset to 0 when its entity setter receives a
	 * differing null.
	 */
	private long idPedidoProdutoAprov;
	private long idUsuario;
	private long idTipoSituacaoAprovacao;
	private long idObservacaoAprovacao;

	public ObsAprovPedidoProdutoLazy() { }
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing lazyLoader afterwards means the load runs once; if load throws, the reference stays
	 * and the next access retries.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdObsAprovPedidoProduto(long idObsAprovPedidoProduto) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdObsAprovPedidoProduto(), idObsAprovPedidoProduto)){
			super.setIdObsAprovPedidoProduto(idObsAprovPedidoProduto);
			modificado = true;
		}
	}
	
	/**
	 * Records the key only: no load, no comparison and no change flag, so setting keys while
	 * building the object never marks it as modified.
	 */
	public void setPedidoProdutoAprov(long idPedidoProdutoAprov) {
		this.idPedidoProdutoAprov = idPedidoProdutoAprov;
	}
	@Override
	public void setPedidoProdutoAprov(PedidoProdutoAprov pedidoProdutoAprov) {
		lazyLoad();
		// The key is passed to the comparison with both entities. On a difference, a null argument
		// also zeroes the key, so getIdPedidoProdutoAprov then returns 0 rather than the stale
		// key.
		if(!TypeComparator.iguais(super.getPedidoProdutoAprov(), pedidoProdutoAprov, idPedidoProdutoAprov)){
			super.setPedidoProdutoAprov(pedidoProdutoAprov);
			if(pedidoProdutoAprov==null)
				idPedidoProdutoAprov=0;
			modificado = true;
		}
	}
	
	@Override
	public void setObservacao(String observacao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(), observacao)){
			super.setObservacao(observacao);
			modificado = true;
		}
	}
	
	@Override
	public void setObservacaoaprovador(String observacaoaprovador) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacaoaprovador(), observacaoaprovador)){
			super.setObservacaoaprovador(observacaoaprovador);
			modificado = true;
		}
	}
	
	@Override
	public void setDataCadastro(Date dataCadastro) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataCadastro(), dataCadastro)){
			super.setDataCadastro(dataCadastro);
			modificado = true;
		}
	}
	
	@Override
	public void setHoraCadastro(String horaCadastro) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraCadastro(), horaCadastro)){
			super.setHoraCadastro(horaCadastro);
			modificado = true;
		}
	}
	
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	@Override
	public void setUsuario(Usuario usuario) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), usuario, idUsuario)){
			super.setUsuario(usuario);
			if(usuario==null)
				idUsuario=0;
			modificado = true;
		}
	}
	
	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}
	@Override
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), tipoSituacaoAprovacao, idTipoSituacaoAprovacao)){
			super.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
			if(tipoSituacaoAprovacao==null)
				idTipoSituacaoAprovacao=0;
			modificado = true;
		}
	}
	
	public void setObservacaoAprovacao(long idObservacaoAprovacao) {
		this.idObservacaoAprovacao = idObservacaoAprovacao;
	}
	
	@Override
	public void setObservacaoAprovacao(ObservacaoAprovacao val) {
		lazyLoad();
		// For example, with idObservacaoAprovacao 9 and an attached entity,
		// setObservacaoAprovacao(null) clears the entity, sets the key to 0 and flags a change.
		if(!TypeComparator.iguais(super.getObservacaoAprovacao(), val, idObservacaoAprovacao)){
			super.setObservacaoAprovacao(val);
			if(val==null)
				idObservacaoAprovacao = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String codigoERP) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP)){
			super.setCodigoERP(codigoERP);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long wsVersao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao)){
			super.setWsVersao(wsVersao);
			modificado = true;
		}
	}
	
	/**
	 * Example: after setPedidoProdutoAprov(15L) with no entity held, this returns 15; once an
	 * entity is attached, its getPK() is returned instead.
	 */
	public long getIdPedidoProdutoAprov(){
		lazyLoad();
		PedidoProdutoAprov entity = super.getPedidoProdutoAprov();
		
		return entity == null ? idPedidoProdutoAprov : entity.getPK();

	}
	
	public long getIdUsuario(){
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();

	}
	
	public long getIdTipoSituacaoAprovacao(){
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		
		return entity == null ? idTipoSituacaoAprovacao : entity.getPK();

	}
	
	public long getIdObservacaoAprovacao(){
		lazyLoad();
		ObservacaoAprovacao entity = super.getObservacaoAprovacao();
		
		return entity == null ? idObservacaoAprovacao : entity.getPK();

	}
	
	@Override
	public PedidoProdutoAprov getPedidoProdutoAprov() {
		lazyLoad();
		PedidoProdutoAprov entity = super.getPedidoProdutoAprov();
		// lfl is used without a null check, so setLazyFieldLoader must run first. The loader
		// receives both the held entity and the key, and its result is written through
		// super.setPedidoProdutoAprov so that fetching it does not flag a change or zero the key.
		entity = (PedidoProdutoAprov) lfl.loadLazyField(entity, idPedidoProdutoAprov, PedidoProdutoAprov.class);
		super.setPedidoProdutoAprov(entity);
		return entity;
	}
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
		super.setUsuario(entity);
		return entity;
	}
	@Override
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		// As with the other references, the resolved entity is stored back, so a second call
		// passes the loaded object to loadLazyField instead of null.
		entity = (TipoSituacaoAprovacao) lfl.loadLazyField(entity, idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(entity);
		return entity;
	}
	
	@Override
	public ObservacaoAprovacao getObservacaoAprovacao() {
		lazyLoad();
		ObservacaoAprovacao entity = super.getObservacaoAprovacao();
		// The key stays unchanged after resolution, so getIdObservacaoAprovacao now answers from
		// the entity's getPK() rather than from idObservacaoAprovacao.
		entity = (ObservacaoAprovacao) lfl.loadLazyField(entity, idObservacaoAprovacao, ObservacaoAprovacao.class);
		super.setObservacaoAprovacao(entity);
		return entity;
	}
	@Override
	public String getObservacao(){
		lazyLoad();
		return super.getObservacao();
	}
	
	@Override
	public String getObservacaoaprovador(){
		lazyLoad();
		return super.getObservacaoaprovador();
	}
	
	@Override
	public Date getDataCadastro(){
		lazyLoad();
		// Loading first matters because the empty constructor leaves dataCadastro unset until the
		// loader fills it.
		return super.getDataCadastro();
	}
	
	@Override
	public String getHoraCadastro(){
		lazyLoad();
		return super.getHoraCadastro();
	}
	

}
