/*
 * Wraps a PesquisaPergunta entity so that its fields are filled in on demand and real changes are
 * recorded. An externally set ILazyLoader is invoked through lazyLoad from the overridden
 * accessors and is then dropped, so it runs once. The parent Pesquisa is kept as a bare id until
 * getPesquisa hands it to the ILazyFieldLoader, which returns the entity. Setters write through to
 * the superclass only when TypeComparator reports a difference and then set modificado. The child
 * collections are returned from the superclass once loading has run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.List;

public class PesquisaPerguntaLazy extends PesquisaPergunta implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Key of the parent Pesquisa while the entity itself is not held. It is set without loading
	 * the object and without touching modificado.
	 */
	private long idPesquisa;

	/**
	 * Dirty flag. It starts false, is raised by a setter only when the new value differs from the
	 * current one, and otherwise changes only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader once and then forgets it, so repeated accessor calls cost nothing. An
	 * exception from load leaves the loader set, and the next call retries.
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
	public void setIdPesquisaPergunta(long val) {
		// Loading happens before the comparison so that it checks against the loaded value rather
		// than an unfilled default. Writing back an unchanged value therefore leaves modificado
		// false.
		lazyLoad();
	  	if(!TypeComparator.iguais(super.getIdPesquisaPergunta(), val)){
			super.setIdPesquisaPergunta(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(byte val) {

	  	if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnObrigatorio(byte val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getIdnObrigatorio(), val)){
			super.setIdnObrigatorio(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExibeTipoPerg(byte val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getIdnExibeTipoPerg(), val)){
			super.setIdnExibeTipoPerg(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnCabecalho(byte val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getIdnCabecalho(), val)){
			super.setIdnCabecalho(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTitulo(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getTitulo(), val)){
			super.setTitulo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExibeAjuda(byte val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getIdnExibeAjuda(), val)){
			super.setIdnExibeAjuda(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnVariasResp(byte val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getIdnVariasResp(), val)){
			super.setIdnVariasResp(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnAdicionarOutro(byte val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getIdnAdicionarOutro(), val)){
			super.setIdnAdicionarOutro(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTextoAjuda(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getTextoAjuda(), val)){
			super.setTextoAjuda(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setSglTipoDado(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getSglTipoDado(), val)){
			super.setSglTipoDado(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setSglComponente(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getSglComponente(), val)){
			super.setSglComponente(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setOrdem(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getOrdem(), val)){
			super.setOrdem(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setNomeTabelaOrigem(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getNomeTabelaOrigem(), val)){
			super.setNomeTabelaOrigem(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setNomeColunaOrigem(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getNomeColunaOrigem(), val)){
			super.setNomeColunaOrigem(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records only the key, so getPesquisa can fetch the entity later. getIdPesquisa returns this
	 * value only while no Pesquisa entity is held.
	 */
	public void setPesquisa(long idPesquisa) {
		
		this.idPesquisa = idPesquisa;
	}

	@Override
	public void setPesquisa(Pesquisa val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getPesquisa(), val, idPesquisa)){
			super.setPesquisa(val);
			// The key is cleared on null so that getIdPesquisa and getPesquisa cannot fall back to
			// the old id. A non-null Pesquisa leaves idPesquisa as it is, because the entity's own
			// key is read first.
			if(val == null){
				idPesquisa = 0; 
			}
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

	public long getIdPesquisa()
	{
		lazyLoad();
		Pesquisa entity = super.getPesquisa();
		// For example, after setPesquisa(5L) with no entity held it returns 5; once a Pesquisa
		// with key 8 is held it returns 8.
		return (entity == null) ? idPesquisa : entity.getPK();
	}
	
	@Override
	public Pesquisa getPesquisa() {
		lazyLoad();

		Pesquisa field = super.getPesquisa();

		// The held entity and the stored id both go to the field loader, and its result becomes
		// the value that is kept and returned.
		field = (Pesquisa) lfl.loadLazyField(field, idPesquisa, Pesquisa.class);

		// The value is stored through super so that a read neither runs the change comparison nor
		// sets modificado.
		super.setPesquisa(field);

		return field;
	}
	
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	@Override
	public byte getIdnObrigatorio() {
		lazyLoad();
		return super.getIdnObrigatorio();
	}
	
	@Override
	public byte getIdnExibeTipoPerg() {
		lazyLoad();
		return super.getIdnExibeTipoPerg();
	}
	
	@Override
	public byte getIdnCabecalho() {
		lazyLoad();
		return super.getIdnCabecalho();
	}
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public String getTitulo() {
		lazyLoad();
		return super.getTitulo();
	}
	
	@Override
	public byte getIdnExibeAjuda() {
		lazyLoad();
		return super.getIdnExibeAjuda();
	}
	
	@Override
	public byte getIdnVariasResp() {
		lazyLoad();
		return super.getIdnVariasResp();
	}
	
	@Override
	public byte getIdnAdicionarOutro() {
		lazyLoad();
		return super.getIdnAdicionarOutro();
	}
	
	@Override
	public String getTextoAjuda() {
		lazyLoad();
		return super.getTextoAjuda();
	}
	
	@Override
	public String getSglTipoDado() {
		lazyLoad();
		return super.getSglTipoDado();
	}
	
	@Override
	public String getSglComponente() {
		lazyLoad();
		return super.getSglComponente();
	}
	
	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
	@Override
	public String getNomeTabelaOrigem() {
		lazyLoad();
		return super.getNomeTabelaOrigem();
	}
	
	@Override
	public String getNomeColunaOrigem() {
		lazyLoad();
		return super.getNomeColunaOrigem();
	}
	
	/**
	 * The collection getters load first, so the lists reflect the filled-in object. They return
	 * whatever the superclass getter gives.
	 */
	@Override
	public List getPesqPergRespostaList() {
		lazyLoad();
		return super.getPesqPergRespostaList();
	}

	@Override
	public List getPesquisaPergTipoValidList() {
		lazyLoad();
		return super.getPesquisaPergTipoValidList();
	}

	@Override
	public List getPesqPergResultadoList() {
		lazyLoad();
		return super.getPesqPergResultadoList();
	}

	@Override
	public List getPesquisaPerguntaOpcaoList() {
		lazyLoad();
		return super.getPesquisaPerguntaOpcaoList();
	}

	@Override
	public List getPesqPerguntaImgList() {
		lazyLoad();
		return super.getPesqPerguntaImgList();
	}
	
}
