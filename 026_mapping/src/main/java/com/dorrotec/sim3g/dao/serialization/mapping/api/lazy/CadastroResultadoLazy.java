package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;

import java.util.List;

/**
 * Lazy proxy over CadastroResultado. lazyLoad runs before every overridden access, and modificado
 * is raised only on a real change.
 */
public class CadastroResultadoLazy extends CadastroResultado implements ILazy
{
	
	private static final long serialVersionUID = 1L;
	private long idCadastro;
	//LAZY LOAD VARIABLES:
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * Define uma instância de carregador lazy.
	 * @param lazyLoader - carregador lazy
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Define uma instância de carregador de campo lazy, usada para
	 * carregar somente o valor de um campo lazy.
	 * @param lfl - carregador de campo lazy
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Realiza o carregamento lazy do objeto, uma única vez.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			// Cleared after load returns, so the object loads once. An exception from load leaves
			// it set for a retry.
			lazyLoader = null;
		}
	}

	
	/**
	 * Define o status de modificação do objeto.
	 * @param status - novo status de modificação
	 */
	public void setModificado(boolean status)
	{
		modificado = status;
	}

	/**
	 * Informa se o objeto está modificado.
	 * @return 'true' se modificado
	 */
	public boolean modificado()
	{
		return modificado;
	}

	@Override
	public void setIdCadastroResultado(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getIdCadastroResultado(), val))
		{
			super.setIdCadastroResultado(val);
			modificado = true;
		}
	}
	/**
	 * Only records the key. Nothing is loaded and modificado stays as it is.
	 */
	public void setCadastro(long idCadastro)
	{
		this.idCadastro = idCadastro;
	}

	@Override
	public void setCadastro(Cadastro val)
	{
		// LAZY LOAD:
		lazyLoad();

		if (! TypeComparator.iguais(super.getCadastro(), val, idCadastro))
		{
			super.setCadastro(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// Clearing the key stops getCadastro from fetching the previous Cadastro again,
				// and getIdCadastro returns 0.
				idCadastro = 0;
			}
			modificado = true;
		}
	}
	@Override
	public void setCodigoERP(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Retorna o id do Cadastro: o da entidade associada, se houver,
	 * ou o id guardado.
	 * @return id do Cadastro
	 */
	public long getIdCadastro()
	{
		// LAZY LOAD:
		lazyLoad();
		Cadastro entity = super.getCadastro();
		// A set entity's PK takes precedence over the stored key.
		return (entity == null ? idCadastro : entity.getPK());
	}
	
	@Override
	public Cadastro getCadastro()
	{
		// LAZY LOAD:
		lazyLoad();
		Cadastro field = super.getCadastro();
	    // Requires lfl to be set, otherwise a NullPointerException is thrown. The result is cached
	    // through super, so it does not count as a modification.
	    field = (Cadastro) lfl.loadLazyField(field, idCadastro, Cadastro.class);
	    super.setCadastro(field);
	    return field;
	}


// CHAVE ESTRANGEIRA ONE TO MANY - NÃO IMPLEMENTA SETTERS

	@Override
	public List getCadastroPergResultadoList()
	{
		// LAZY LOAD:
		lazyLoad();
		
		// No setter exists for this list. Reading it only triggers the lazy load.
		return super.getCadastroPergResultadoList();
	}
}
