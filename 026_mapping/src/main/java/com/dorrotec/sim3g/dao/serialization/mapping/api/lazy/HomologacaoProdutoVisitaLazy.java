/*
 * Wraps a HomologacaoProdutoVisita entity so that its plain fields are filled on demand and its
 * changes are tracked. A whole-object loader set through setLazyLoader runs once, on the first
 * getter or setter that calls lazyLoad. Each related entity (HomologacaoProduto, Atendimento,
 * Usuario) is resolved separately through the field loader, from an id kept in this class. Setters
 * write to the superclass and raise modificado only when TypeComparator reports a different value.
 * The field loader must be set before any relation getter is called, since it is used without a
 * null check; a null whole-object loader just makes lazyLoad do nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class HomologacaoProdutoVisitaLazy extends HomologacaoProdutoVisita 
	implements ILazy
	{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag: becomes true on any setter that changes a value and goes back to false only
	 * through setModificado.
	 */
	private boolean modificado = false;
	/**
	 * Key of the related HomologacaoProduto, used while that entity has not been loaded; reset to
	 * 0 when the entity is set to null.
	 */
	private long idHomologacaoProduto;
	private long idAtendimento;
	private long idUsuario;
	/**
	 * One-shot loader for the plain fields; it is cleared after its first run that returns
	 * normally.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
		
	public void setLazyLoader(ILazyLoader loader)
		{
		this.lazyLoader = loader;
		}
		
	public void setLazyFieldLoader(ILazyFieldLoader loader)
		{
		this.lfl = loader;
		}
	
	/**
	 * Runs the loader at most once, because the reference is nulled only after load returns; if
	 * load throws, the loader stays set and the next access tries again.
	 */
	public void lazyLoad()
		{
		if (lazyLoader != null)
			{
			lazyLoader.load(this);
			lazyLoader = null;
			}
		}
	
	public void setModificado(boolean status)
	    {
	    modificado = status;
	    }

	public boolean modificado()
	    {
	    return modificado;
	    }
	
	public void setIdHomologacaoProdutoVisita(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdHomologacaoProdutoVisita(), val)) 
			{
			super.setIdHomologacaoProdutoVisita(val);
			modificado = true;
			}
		}
	
	/**
	 * Prefers the key of a loaded entity over the stored id. With a stored id of 42 and no entity
	 * it returns 42; once an entity with key 7 is present it returns 7.
	 */
	public long getIdHomologacaoProduto()
	    {
		HomologacaoProduto entity = super.getHomologacaoProduto();
		
		return entity == null ? idHomologacaoProduto : entity.getPK();
	    }
	
	/**
	 * Records only the key for later loading: it neither touches an already loaded entity nor
	 * raises modificado.
	 */
	public void setHomologacaoProduto(long idHomologacaoProduto)
		{
		this.idHomologacaoProduto = idHomologacaoProduto;
		} 
	
	/**
	 * Hands the current entity, the stored id and the class to the field loader, then writes the
	 * result back into the superclass so that later calls see what was loaded.
	 */
	public HomologacaoProduto getHomologacaoProduto()
	    {
		HomologacaoProduto field = super.getHomologacaoProduto();
		field = (HomologacaoProduto) lfl.loadLazyField(field,idHomologacaoProduto,HomologacaoProduto.class);
		super.setHomologacaoProduto(field); 
		return field;
	    }
	
	public void setHomologacaoProduto(HomologacaoProduto val)
		{
		if(!TypeComparator.iguais(super.getHomologacaoProduto(),val,idHomologacaoProduto))
			{
			super.setHomologacaoProduto(val);
			// Clearing the id stops getIdHomologacaoProduto from returning the old key after the
			// relation is removed, and the next relation getter then passes id 0 to the field
			// loader.
			if(val == null) idHomologacaoProduto = 0;
			modificado = true;
			}
		}
	
	public long getIdAtendimento()
	    {
		Atendimento entity = super.getAtendimento();
		return entity == null ? idAtendimento : entity.getPK();
	    }
	
	public void setAtendimento(long idAtendimento)
		{
		this.idAtendimento = idAtendimento;
		} 
	
	public Atendimento getAtendimento()
		{
        Atendimento field = super.getAtendimento();
        field = (Atendimento) lfl.loadLazyField(field,idAtendimento,Atendimento.class);
        super.setAtendimento(field);
        return field; 
 		}
	
	public void setAtendimento(Atendimento val)
		{
		if(!TypeComparator.iguais(super.getAtendimento(),val,idAtendimento))
			{
			super.setAtendimento(val);
			if(val == null) idAtendimento = 0;
			modificado = true;
			}
		}
	
	public Date getDataVisita()
		{
		lazyLoad();
		return super.getDataVisita();
		}
	
	public void setDataVisita(Date val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVisita(), val)) 
			{
			super.setDataVisita(val);
			modificado = true;
			}
		}
	
	public String getFrenteTrabalho()
		{
		lazyLoad();
		return super.getFrenteTrabalho();
		}
	
	public void setFrenteTrabalho(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getFrenteTrabalho(), val)) 
			{
			super.setFrenteTrabalho(val);
			modificado = true;
			}
		}
	
	/**
	 * Unlike most getters here, the two hour readings skip lazyLoad, so they return whatever the
	 * superclass holds before the full load has run.
	 */
	public BigDecimal getMotorHoraInicial()
		{
		return super.getMotorHoraInicial();
		}
	
	public void setMotorHoraInicial(BigDecimal val)
		{
		if (!TypeComparator.iguais(super.getMotorHoraInicial(), val)) 
			{
			super.setMotorHoraInicial(val);
			modificado = true;
			}
		}
	
	public BigDecimal getElevadorHoraInicial()
		{
		return super.getElevadorHoraInicial();
		}
	
	public void setElevadorHoraInicial(BigDecimal val)
		{
		if (!TypeComparator.iguais(super.getElevadorHoraInicial(), val)) 
			{
			super.setElevadorHoraInicial(val);
			modificado = true;
			}
		}
	
	public String getObservacao()
		{
		lazyLoad();
		return super.getObservacao();
		}
	
	public void setObservacao(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) 
			{
			super.setObservacao(val);
			modificado = true;
			}
		}
	
	public long getIdUsuario()
	    {
		Usuario entity = super.getUsuario();
		
		return entity == null ? idUsuario : entity.getPK();
	    }
	
	public void setUsuario(long idUsuario)
		{
		this.idUsuario = idUsuario;
		} 
	
	public Usuario getUsuario()
	    {
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field,idUsuario,Usuario.class);
		super.setUsuario(field); 
		return field;
	    }
	
	public void setUsuario(Usuario val)
		{
		if(!TypeComparator.iguais(super.getUsuario(),val,idUsuario))
			{
			super.setUsuario(val);
			if(val == null) idUsuario = 0;
			modificado = true;
			}
		}
			
	public Date getDataCadastro()
		{
		lazyLoad();
		return super.getDataCadastro();
		}
	
	public void setDataCadastro(Date val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) 
			{
			super.setDataCadastro(val);
			modificado = true;
			}
		}
	
	public String getHoraCadastro()
		{
		lazyLoad();
		return super.getHoraCadastro();
		}
	
	public void setHoraCadastro(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCadastro(), val)) 
			{
			super.setHoraCadastro(val);
			modificado = true;
			}
		}
	
	public String getSglOrigemVisita()
		{
		lazyLoad();
		return super.getSglOrigemVisita();
		}
	
	public void setSglOrigemVisita(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigemVisita(), val)) 
			{
			super.setSglOrigemVisita(val);
			modificado = true;
			}
		}

	public void setCodigoERP(String val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) 
			{
			super.setCodigoERP(val);
			modificado = true;
			}
		}
	
	public void setWsVersao(long val)
		{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) 
			{
			super.setWsVersao(val);
			modificado = true;
			}
		}
	
	/**
	 * The image list is returned without triggering lazyLoad.
	 */
	public List getHomologacaoProdutoVisitaImgList() 
		{ 
		return super.getHomologacaoProdutoVisitaImgList(); 
		}
	
	
	}
