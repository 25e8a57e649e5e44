package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cadastro;
import com.dorrotec.sim3g.entity.api.model.CadastroPergunta;

import java.util.List;

/**
 * Lazy proxy over CadastroPergunta. Every overridden getter and setter calls lazyLoad first, so
 * the loader fills the fields before any read or write. Setters raise modificado only when the
 * value really changes.
 */
public class CadastroPerguntaLazy extends CadastroPergunta implements ILazy
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the Cadastro, kept while the entity itself is not loaded. It is zero when the
	 * relation is cleared.
	 */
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
			// The loader is cleared only after load returns, so it runs once. If load throws, it
			// stays set and the next access tries again.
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
	public void setIdCadastroPergunta(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		// Loading first means the comparison sees the stored value, and a later load cannot
		// overwrite the value set here. An equal value leaves modificado untouched.
		if (! TypeComparator.iguais(super.getIdCadastroPergunta(), val))
		{
			super.setIdCadastroPergunta(val);
			modificado = true;
		}
	}
	@Override
	public void setIdnObrigatorio(byte val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getIdnObrigatorio(), val))
		{
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}
	@Override
	public void setDescricao(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado = true;
		}
	}
	@Override
	public void setSglTipoDado(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getSglTipoDado(), val))
		{
			super.setSglTipoDado(val);
			modificado = true;
		}
	}
	@Override
	public void setSglComponente(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getSglComponente(), val))
		{
			super.setSglComponente(val);
			modificado = true;
		}
	}
	@Override
	public void setOrdem(long val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			modificado = true;
		}
	}
	@Override
	public void setNomeTabelaOrigem(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getNomeTabelaOrigem(), val))
		{
			super.setNomeTabelaOrigem(val);
			modificado = true;
		}
	}
	@Override
	public void setNomeColunaOrigem(String val)
	{
		// LAZY LOAD:
		lazyLoad();
		
		if (! TypeComparator.iguais(super.getNomeColunaOrigem(), val))
		{
			super.setNomeColunaOrigem(val);
			modificado = true;
		}
	}
	/**
	 * Records only the key. It does not load, does not touch the entity field and does not raise
	 * modificado.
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

		// The stored key takes part in the comparison together with the current entity.
		if (! TypeComparator.iguais(super.getCadastro(), val, idCadastro))
		{
			super.setCadastro(val);
			// ZERA A CHAVE ESTRANGEIRA:
			if (val == null)
			{
				// Zeroing the key stops getCadastro from fetching the previous Cadastro again, and
				// getIdCadastro returns 0. A non-null value leaves the key as it was.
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
		// The entity's PK takes precedence, so reading the key needs no field load.
		return (entity == null ? idCadastro : entity.getPK());
	}
	
	@Override
	public Cadastro getCadastro()
	{
		// LAZY LOAD:
		lazyLoad();
		Cadastro field = super.getCadastro();
	    // lfl must be set before this getter is called, or a NullPointerException is thrown. The
	    // current field and the stored key are passed together.
	    field = (Cadastro) lfl.loadLazyField(field, idCadastro, Cadastro.class);
	    // Cached through super, so storing the loaded entity neither raises modificado nor goes
	    // through the comparison.
	    super.setCadastro(field);
	    return field;
	}

	@Override
	public byte getIdnObrigatorio()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getIdnObrigatorio();
	}

	@Override
	public String getDescricao()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoDado()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getSglTipoDado();
	}

	@Override
	public String getSglComponente()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getSglComponente();
	}

	@Override
	public long getOrdem()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getOrdem();
	}

	@Override
	public String getNomeTabelaOrigem()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getNomeTabelaOrigem();
	}

	@Override
	public String getNomeColunaOrigem()
	{
		// LAZY LOAD:
		lazyLoad();
		return super.getNomeColunaOrigem();
	}


// CHAVE ESTRANGEIRA ONE TO MANY - NÃO IMPLEMENTA SETTERS

	@Override
	public List getCadastroPergRespostaList()
	{
		// LAZY LOAD:
		lazyLoad();
		
		// One-to-many lists have no overridden setters. Reading one only triggers the lazy load.
		return super.getCadastroPergRespostaList();
	}

	@Override
	public List getCadastroPergResultadoList()
	{
		// LAZY LOAD:
		lazyLoad();
		
		return super.getCadastroPergResultadoList();
	}
}
