/*
 * Wraps a PesquisaResultado row so that its data is filled in on first use and its edits are
 * tracked. A one-shot ILazyLoader, if set, is run by lazyLoad before nearly every getter and
 * setter, then discarded. Each related entity is held either as a loaded object in the superclass
 * or as a bare long id in this class. The relationship getters hand that id to the
 * ILazyFieldLoader to resolve the object and cache it back in the superclass. Every overridden
 * setter writes only when TypeComparator reports a different value, and then raises the modificado
 * flag, which callers read or reset through modificado and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

import java.util.Date;
import java.util.List;

public class PesquisaResultadoLazy extends PesquisaResultado implements ILazy{

	private static final long serialVersionUID = 1L;

	/**
	 * Foreign-key ids of the related entities, used while the matching object in the superclass is
	 * null; each one is set by its long overload setter and reset to 0 when the entity setter
	 * receives null.
	 */
	private long idPesquisa;
	private long idUsuario;
	private long idChamado;
	private long idAtendimento;
	private long idCadClienteDispara;
	private long idPontoGps;
	private long idParceiro;
	private long idLocal;
	private long idTipoSituacaoAprovacao;

	/**
	 * One-shot loader for this object's own data; lazyLoad nulls it after the first successful
	 * load, so later accesses skip it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves relationship objects from their ids in the relationship getters; it is dereferenced
	 * without a null check, so setLazyFieldLoader must be called before any of those getters or
	 * they throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: set to true by any overridden setter that actually changes a value, and cleared
	 * only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	public void lazyLoad(){
		// The loader is cleared only after load returns, so if load throws, the field keeps its
		// loader and the next access tries again.
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return this.modificado;
	}


	//#region Setters dos atributos
	@Override
	public void setIdPesquisaResultado(long val){
		// Loading first means the comparison below sees the stored value rather than an unloaded
		// default, and since the loader is then gone, no later load can overwrite this assignment.
		lazyLoad();
		// Setting the same value again leaves modificado untouched; for example, calling this with
		// the current id changes nothing.
		if(!TypeComparator.iguais(super.getIdPesquisaResultado(), val)){
			super.setIdPesquisaResultado(val);
			modificado = true;
		}
	}

	@Override
	public void setDataInicioEntrevista(Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataInicioEntrevista(), val)){
			super.setDataInicioEntrevista(val);
			modificado = true;
		}
	}

	@Override
	public void setHoraInicioEntrevista(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraInicioEntrevista(), val)){
			super.setHoraInicioEntrevista(val);
			modificado = true;
		}
	}

	@Override
	public void setDataFimEntrevista(Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataFimEntrevista(), val)){
			super.setDataFimEntrevista(val);
			modificado = true;
		}
	}

	@Override
	public void setHoraFimEntrevista(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraFimEntrevista(), val)){
			super.setHoraFimEntrevista(val);
			modificado = true;
		}
	}

	@Override
	public void setNumero(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getNumero(), val)){
			super.setNumero(val);
			modificado = true;
		}
	}

	@Override
	public void setCriptografia(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCriptografia(), val)){
			super.setCriptografia(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val){
		if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			modificado = true;
		}
	}

	//==== Setters dos relacionamentos ====

	public void setPesquisa(long idPesquisa) {
		// Records only the id, with no lazy load, no comparison and no change to modificado; the
		// object is resolved later by getPesquisa through the field loader.
		this.idPesquisa = idPesquisa;
	}
	@Override
	public void setPesquisa(Pesquisa val){
		lazyLoad();
		// Besides both objects, the stored id is given to the comparison, since the current
		// relation may exist only as that id.
		if(!TypeComparator.iguais(super.getPesquisa(), val, this.idPesquisa)){
			super.setPesquisa(val);
			// Clearing the id keeps getIdPesquisa and getPesquisa from using the old key: with
			// idPesquisa 42 and a loaded entity, setPesquisa(null) leaves the object null, the id
			// 0 and modificado true, and getIdPesquisa then returns 0.
			if(val == null){
				this.idPesquisa = 0L;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	@Override
	public void setUsuario(Usuario val){
		lazyLoad();
		// A non-null value leaves the old id in place; getIdUsuario still reports the new object's
		// key because it prefers the object's PK over the stored id.
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
			super.setUsuario(val);
			if(val == null){
				this.idUsuario = 0L;
			}
			modificado = true;
		}
	}

	public void setChamado(long idChamado) {
		this.idChamado = idChamado;
	}
	@Override
	public void setChamado(Chamado val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getChamado(), val, this.idChamado)){
			super.setChamado(val);
			if(val == null){
				this.idChamado = 0L;
			}
			modificado = true;
		}
	}

	public void setAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	@Override
	public void setAtendimento(Atendimento val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)){
			super.setAtendimento(val);
			if(val == null){
				this.idAtendimento = 0L;
			}
			modificado = true;
		}
	}

	public void setCadClienteDispara(long idCadClienteDispara) {
		this.idCadClienteDispara = idCadClienteDispara;
	}
	@Override
	public void setCadClienteDispara(Parceiro val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCadClienteDispara(), val, this.idCadClienteDispara)){
			super.setCadClienteDispara(val);
			if(val == null){
				this.idCadClienteDispara = 0L;
			}
			modificado = true;
		}
	}

	public void setPontoGps(long idPontoGps) {
		this.idPontoGps = idPontoGps;
	}
	@Override
	public void setPontoGps(PontoGps val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getPontoGps(), val, this.idPontoGps)){
			super.setPontoGps(val);
			if(val == null){
				this.idPontoGps = 0L;
			}
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	@Override
	public void setParceiro(Parceiro val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
			super.setParceiro(val);
			if(val == null){
				this.idParceiro = 0L;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	@Override
	public void setLocal(Local val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
			super.setLocal(val);
			if(val == null){
				this.idLocal = 0L;
			}
			modificado = true;
		}
	}

	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao) {
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}
	@Override
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)){
			super.setTipoSituacaoAprovacao(val);
			if(val == null){
				this.idTipoSituacaoAprovacao = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnCancelado(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnCancelado(), val)){
			super.setIdnCancelado(val);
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

	@Override
	public void setObservacaoAprovacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacaoAprovacao(), val)){
			super.setObservacaoAprovacao(val);
			modificado = true;
		}
	}

	@Override
	public void setObservacaoAprovacao2(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacaoAprovacao2(), val)){
			super.setObservacaoAprovacao2(val);
			modificado = true;
		}
	}

	//#endregion Setters dos atributos

	//#region Getters dos relacionamentos
	public long getIdPesquisa() {
		// Reads the superclass field directly rather than getPesquisa, so asking for the id never
		// triggers the field loader.
		lazyLoad();
		Pesquisa entity = super.getPesquisa();
		// The loaded object's key wins over the stored id: with idPesquisa 42 and no object this
		// returns 42; once an object with PK 7 is attached, it returns 7.
		return entity == null ? this.idPesquisa : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	public long getIdChamado() {
		lazyLoad();
		Chamado entity = super.getChamado();
		return entity == null ? this.idChamado : entity.getPK();
	}

	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? this.idAtendimento : entity.getPK();
	}

	public long getIdCadClienteDispara() {
		lazyLoad();
		Parceiro entity = super.getCadClienteDispara();
		return entity == null ? this.idCadClienteDispara : entity.getPK();
	}

	public long getIdPontoGps() {
		lazyLoad();
		PontoGps entity = super.getPontoGps();
		return entity == null ? this.idPontoGps : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	public long getIdTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		return entity == null ? this.idTipoSituacaoAprovacao : entity.getPK();
	}

	@Override
	public Pesquisa getPesquisa(){
		lazyLoad();
		// Goes through super.getPesquisa because calling the override here would recurse into
		// itself.
		Pesquisa field = super.getPesquisa();
		// The current object, the stored id and the target class are all handed to the loader, and
		// whatever comes back replaces the field, including null.
		field = (Pesquisa) lfl.loadLazyField(field, idPesquisa, Pesquisa.class);
		// Stored through super.setPesquisa, bypassing the override above, so resolving a relation
		// never runs the comparison or marks the object as modified.
		super.setPesquisa(field);
		return field;
	}

	@Override
	public Usuario getUsuario(){
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public Chamado getChamado(){
		lazyLoad();
		Chamado field = super.getChamado();
		field = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);
		super.setChamado(field);
		return field;
	}

	@Override
	public Atendimento getAtendimento(){
		lazyLoad();
		Atendimento field = super.getAtendimento();
		field = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
		super.setAtendimento(field);
		return field;
	}

	@Override
	public Parceiro getCadClienteDispara(){
		lazyLoad();
		Parceiro field = super.getCadClienteDispara();
		field = (Parceiro) lfl.loadLazyField(field, idCadClienteDispara, Parceiro.class);
		super.setCadClienteDispara(field);
		return field;
	}

	@Override
	public PontoGps getPontoGps(){
		lazyLoad();
		PontoGps field = super.getPontoGps();
		field = (PontoGps) lfl.loadLazyField(field, idPontoGps, PontoGps.class);
		super.setPontoGps(field);
		return field;
	}

	@Override
	public Parceiro getParceiro(){
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	@Override
	public Local getLocal(){
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao(){
		lazyLoad();
		TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
		field = (TipoSituacaoAprovacao) lfl.loadLazyField(field, idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(field);
		return field;
	}
	//#endregion Getters dos relacionamentos


	//#region Getters dos atributos
	@Override
	public Date getDataInicioEntrevista() {
		// Attribute getters only force the lazy load before returning the superclass value; they
		// perform no field-loader lookup.
		lazyLoad();
		return super.getDataInicioEntrevista();
	}

	@Override
	public String getHoraInicioEntrevista() {
		lazyLoad();
		return super.getHoraInicioEntrevista();
	}

	@Override
	public Date getDataFimEntrevista() {
		lazyLoad();
		return super.getDataFimEntrevista();
	}

	@Override
	public String getHoraFimEntrevista() {
		lazyLoad();
		return super.getHoraFimEntrevista();
	}

	@Override
	public String getNumero() {
		lazyLoad();
		return super.getNumero();
	}

	@Override
	public String getCriptografia() {
		lazyLoad();
		return super.getCriptografia();
	}

	@Override
	public String getDescricao() {
		return super.getDescricao();
	}

	@Override
	public byte getIdnCancelado() {
		lazyLoad();
		return super.getIdnCancelado();
	}
	
	@Override
	public List getPesqPergResultadoList() {
		// The list is returned as the superclass holds it after loading; this method makes no
		// copy.
		lazyLoad();
		return super.getPesqPergResultadoList();
	}
	//#endregion Getters dos atributos

	@Override
	public String getObservacaoAprovacao() {
		lazyLoad();
		return super.getObservacaoAprovacao();
	}

	@Override
	public String getObservacaoAprovacao2() {
		lazyLoad();
		return super.getObservacaoAprovacao2();
	}
}
