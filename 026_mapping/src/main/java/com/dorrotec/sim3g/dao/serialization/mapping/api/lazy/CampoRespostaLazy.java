/*
 * Wraps a CampoResposta so its data is filled in on demand, and its Campo, CampoOpcaoFixo,
 * Produto, Parceiro, Lead, Local, ContatoPessoa and Demanda references can be kept as bare ids.
 * The other accessors call lazyLoad first, which runs the injected ILazyLoader a single time, but
 * those for Campo, CampoOpcaoFixo, Produto and Parceiro do not and work only on what is already
 * set. Each reference getter hands the cached entity and its stored id to the ILazyFieldLoader and
 * stores the result back in the superclass. Setters that change a value set modificado, while the
 * long-argument overloads only record an id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Demanda;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class CampoRespostaLazy extends CampoResposta implements ILazy
{
	private static final long serialVersionUID=1;
	/**
	 * One-shot loader, cleared by lazyLoad once it has run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dereferenced without a null check in every reference getter, so it must be injected before
	 * any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * True only after an overridden setter changes a value; setModificado lets callers clear or
	 * force it.
	 */
	private boolean modificado=false;
	private long idCampo;
	private long idCampoOpcaoFixo;
	private long idProduto;
	private long idParceiro;
	private long idLead;
	private long idLocal;
	private long idContatoPessoa;
	private long idDemanda;
	
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	public void lazyLoad()
	{
		// A load that throws leaves lazyLoader set, so the next access retries it.
		if(lazyLoader!=null)
		{
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado=status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdCampoResposta(long val)
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdCampoResposta(), val))
		{
			super.setIdCampoResposta(val);
			modificado=true;
		}
	}
	
	/**
	 * Stores only the id, with no load and no dirty flag. getIdCampo falls back to it while no
	 * Campo entity is cached.
	 */
	public void setCampo(long idCampo)
	{
		this.idCampo=idCampo;
	}
	
	@Override
	public void setCampo(Campo val) 
	{
		if (!TypeComparator.iguais(super.getCampo(), val, idCampo)) {
			super.setCampo(val);
			// Resetting the id on null stops getIdCampo and getCampo from reaching the old
			// reference; afterwards getIdCampo returns 0.
			if (val==null)
				idCampo = 0l;
			modificado=true;
		}
	}

	public void setCampoOpcaoFixo(long idCampoOpcaoFixo)
	{
		this.idCampoOpcaoFixo=idCampoOpcaoFixo;
	}
	
	@Override
	public void setCampoOpcaoFixo(CampoOpcaoFixo val) 
	{
		if (!TypeComparator.iguais(super.getCampoOpcaoFixo(), val, idCampoOpcaoFixo)) {
			super.setCampoOpcaoFixo(val);
			if (val==null)
				idCampoOpcaoFixo = 0l;
			modificado=true;
		}
	}

	/**
	 * The pending load runs before the comparison, so the new text is compared with the value
	 * present after loading.
	 */
	@Override
	public void setResposta(String val)
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getResposta(), val))
		{
			super.setResposta(val);
			modificado=true;
		}
	}
	
	public void setProduto(long idProduto)
	{
		this.idProduto=idProduto;
	}
	
	@Override
	public void setProduto(Produto val) 
	{
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if (val==null)
				idProduto = 0l;
			modificado=true;
		}
	}

	public void setParceiro(long idParceiro)
	{
		this.idParceiro=idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val) 
	{
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val==null)
				idParceiro = 0l;
			modificado=true;
		}
	}
	
	public void setLocal(long idLocal)
	{
		this.idLocal=idLocal;
	}
	
	@Override
	public void setLocal(Local val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val,idLocal)) {
			super.setLocal(val);
			if (val==null)
				idLocal = 0l;
			modificado=true;
		}
	}

	public void setContatoPessoa(long idContatoPessoa)
	{
		this.idContatoPessoa=idContatoPessoa;
	}
	
	@Override
	public void setContatoPessoa(ContatoPessoa val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val==null)
				idContatoPessoa = 0l;
			modificado=true;
		}
	}
	
	public void setDemanda(long idDemanda)
	{
		this.idDemanda=idDemanda;
	}
	
	@Override
	public void setDemanda(Demanda val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDemanda(), val, idDemanda)) {
			super.setDemanda(val);
			if (val==null)
				idDemanda = 0l;
			modificado=true;
		}
	}
	
	/**
	 * Takes a boxed Long, so null is a legal value here and is passed on to the comparison and to
	 * the superclass.
	 */
	@Override
	public void setIdPkOrigem(Long val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPkOrigem(), val)) {
			super.setIdPkOrigem(val);
			modificado=true;
		}
	}
	
	/**
	 * Same id-only recording as the other long overloads: getIdLead returns this value until a
	 * Lead entity is cached.
	 */
	public void setLead(long idLead)
	{
		this.idLead = idLead;
	}
	
	@Override
	public void setLead(Lead val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLead(), val, idLead)) {
			super.setLead(val);
			// Clearing idLead here means a later getLead passes 0 instead of the old id to the
			// field loader.
			if (val==null)
				idLead = 0l;
			modificado=true;
		}
	}

	/**
	 * Codigo ERP Info
	 */
	@Override
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado=true;
		}
	}
	
	/**
	 * Versao WS Info
	 */
	@Override
	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado=true;
		}
	}
	
	// ================================ GETER ====================================================
	public long getIdCampo()
	{
		// Returns the cached Campo's key when one is present, otherwise the id given to
		// setCampo(long). For example, with no entity and setCampo(12L), the result is 12.
		Campo entity = super.getCampo();
		return entity==null? idCampo : entity.getPK();
	}
	
	public long getIdCampoOpcaoFixo()
	{
		CampoOpcaoFixo entity = super.getCampoOpcaoFixo();
		return entity==null? idCampoOpcaoFixo : entity.getPK();
	}

	public long getIdProduto()
	{
		Produto entity = super.getProduto();
		return entity==null? idProduto : entity.getPK();
	}

	public long getIdParceiro()
	{
		Parceiro entity = super.getParceiro();
		return entity==null? idParceiro : entity.getPK();
	}
	
	public long getIdLocal()
	{
		lazyLoad();
		Local entity = super.getLocal();
		return entity==null? idLocal : entity.getPK();
	}
	
	public long getIdContatoPessoa()
	{
		lazyLoad();
		ContatoPessoa entity = super.getContatoPessoa();
		return entity==null? idContatoPessoa : entity.getPK();
	}
	
	public long getIdDemanda()
	{
		lazyLoad();
		Demanda entity = super.getDemanda();
		return entity==null? idDemanda : entity.getPK();
	}
	
	public long getIdLead()
	{
		lazyLoad();
		Lead entity = super.getLead();
		return entity==null? idLead : entity.getPK();
	}
	
	@Override
	public Campo getCampo()
	{
		Campo field = super.getCampo();
		field = (Campo)lfl.loadLazyField(field, idCampo, Campo.class);
		// Calls the superclass setter directly, bypassing this class's comparison and dirty flag,
		// so resolving a reference does not mark the object modified.
		super.setCampo(field);
		return field;
	}

	@Override
	public CampoOpcaoFixo getCampoOpcaoFixo()
	{
		CampoOpcaoFixo field = super.getCampoOpcaoFixo();
		field = (CampoOpcaoFixo)lfl.loadLazyField(field, idCampoOpcaoFixo, CampoOpcaoFixo.class);
		super.setCampoOpcaoFixo(field);
		return field;
	}
	
	@Override
	public Produto getProduto()
	{
		Produto field = super.getProduto();
		field = (Produto)lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}
	
	@Override
	public Parceiro getParceiro()
	{
		Parceiro field = super.getParceiro();
		field = (Parceiro)lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	
	@Override
	public Local getLocal()
	{
		lazyLoad();
		Local field = super.getLocal();
		field = (Local)lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
	
	@Override
	public ContatoPessoa getContatoPessoa()
	{
		lazyLoad();
		ContatoPessoa field = super.getContatoPessoa();
		field = (ContatoPessoa)lfl.loadLazyField(field, idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa(field);
		return field;
	}
	
	@Override
	public Demanda getDemanda()
	{
		lazyLoad();
		Demanda field = super.getDemanda();
		field = (Demanda)lfl.loadLazyField(field, idDemanda, Demanda.class);
		super.setDemanda(field);
		return field;
	}

	@Override
	public Lead getLead() {
		lazyLoad();
		Lead lead = super.getLead();
		lead = (Lead) lfl.loadLazyField(lead, idLead, Lead.class);
		// As in the other getters, the resolved Lead is cached through the superclass so
		// modificado stays as it was.
		super.setLead(lead);
		return lead;
	}
	
	@Override
	public String getResposta() 
	{
		// Runs any pending load before reading, so the returned value is the one present after
		// loading.
		lazyLoad();
		return super.getResposta();
	}
	
	@Override
	public Long getIdPkOrigem() 
	{
		lazyLoad();
		return super.getIdPkOrigem();
	}
}
