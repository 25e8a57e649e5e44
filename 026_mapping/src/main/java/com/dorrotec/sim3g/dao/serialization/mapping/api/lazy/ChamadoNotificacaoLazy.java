/*
 * Holds a notification record that ties a Usuario to a Chamado and carries last-access data and
 * two byte-valued fields. The first read or change runs the ILazyLoader once. Both references are
 * kept as an entity or as a staged long id. The entity getters resolve the id through the
 * ILazyFieldLoader and cache the result, and the id getters return the attached entity's key when
 * there is one. Setters set the modified flag only when TypeComparator sees a changed value, and
 * the flag is read through modificado() and reset with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoNotificacao;
import java.util.Date;

/**
 * Lazy view of ChamadoNotificacao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ChamadoNotificacaoLazy extends ChamadoNotificacao implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Staged keys of the Usuario and Chamado references. Each is read only while its entity slot
	 * is empty and reset to 0 when that entity is set to null.
	 */
	private long idUsuario;

	private long idChamado;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * The loader is cleared after load returns, not before, so a failing load is attempted again
	 * on the next access.
	 */
	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader= null;
		}
	}

	public void setModificado(boolean status)
	{
		modificado= status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdChamadoNotificacao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdChamadoNotificacao(), val))
		{
			super.setIdChamadoNotificacao(val);

			modificado= true;
		}
	}

	/**
	 * Stages the id without running lazyLoad or touching the modified flag.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario= idUsuario;
	}

	public void setUsuario(Usuario val)
	{
		lazyLoad();

		// Compares the raw stored Usuario from the superclass, so no field loading runs, and
		// passes the staged id to TypeComparator. A null value zeroes idUsuario, so getIdUsuario
		// afterwards reports 0.
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
		{
			super.setUsuario(val);

			if(val == null)
			{
				idUsuario= 0;
			}

			modificado= true;
		}
	}

	public void setChamado(long idChamado)
	{
		this.idChamado= idChamado;
	}

	public void setChamado(Chamado val)
	{
		lazyLoad();

		// Uses the same change check as setUsuario, keyed by idChamado.
		if(!TypeComparator.iguais(super.getChamado(), val, idChamado))
		{
			super.setChamado(val);

			if(val == null)
			{
				idChamado= 0;
			}

			modificado= true;
		}
	}

	public void setUltimoAcesso(Date val)
	{
		lazyLoad();

		// Date fields go through the same TypeComparator check as every other value setter.
		if(!TypeComparator.iguais(super.getUltimoAcesso(), val))
		{
			super.setUltimoAcesso(val);

			modificado= true;
		}
	}

	public void setDataUltimoAcesso(Date val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDataUltimoAcesso(), val))
		{
			super.setDataUltimoAcesso(val);

			modificado= true;
		}
	}

	public void setHoraUltimoAcesso(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getHoraUltimoAcesso(), val))
		{
			super.setHoraUltimoAcesso(val);

			modificado= true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);

			modificado= true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);

			modificado= true;
		}
	}

	public void setIdnEnviarEmail(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnEnviarEmail(), val))
		{
			super.setIdnEnviarEmail(val);

			modificado= true;
		}
	}

	public void setIdnNaoLido(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnNaoLido(), val))
		{
			super.setIdnNaoLido(val);

			modificado= true;
		}
	}

	public long getIdUsuario()
	{
		lazyLoad();

		Usuario entity = super.getUsuario();

		// Example: staged id 11 with no Usuario attached gives 11; an attached Usuario of key 3
		// gives 3.
		return (entity == null ? idUsuario : entity.getPK());
	}

	public long getIdChamado()
	{
		lazyLoad();

		Chamado entity = super.getChamado();

		return (entity == null ? idChamado : entity.getPK());
	}

	public Usuario getUsuario()
	{
		lazyLoad();

		Usuario field= super.getUsuario();

		// Requires setLazyFieldLoader to have been called. The loaded entity is cached through
		// super.setUsuario, which skips the change check, so resolving it never sets modificado.
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);

		super.setUsuario(field);

		return field;
	}

	public Chamado getChamado()
	{
		lazyLoad();

		Chamado field= super.getChamado();

		// The next call passes the cached Chamado back into loadLazyField together with the staged
		// id.
		field = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);

		super.setChamado(field);

		return field;
	}

	public Date getUltimoAcesso()
	{
		lazyLoad();

		return super.getUltimoAcesso();
	}

	public Date getDataUltimoAcesso()
	{
		lazyLoad();

		return super.getDataUltimoAcesso();
	}

	public String getHoraUltimoAcesso()
	{
		lazyLoad();

		return super.getHoraUltimoAcesso();
	}

	public byte getIdnEnviarEmail()
	{
		lazyLoad();

		return super.getIdnEnviarEmail();
	}

	public byte getIdnNaoLido()
	{
		lazyLoad();

		return super.getIdnNaoLido();
	}
}
