/*
 * Carries one client link of a trip for a slick grid row and turns it into a ViagemVinculo. The
 * chosen partner, location and contact travel as id/label ComboTO pairs, each kept beside a list
 * of ComboTO values for the row. toEntity() always starts from a new ViagemVinculo, sets the key
 * and trip, then resolves each chosen id through its DAO.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("javadoc")
public class ViagemClienteTO extends ASlickGridKey
{
	private Viagem viagem;
	
	private ComboTO cliente;
	private List<ComboTO> clienteList;

	private ComboTO local;
	private List<ComboTO> localList;

	/**
	 * The single contact that toEntity resolves; contatos holds the pairs appended by addContato.
	 */
	private ComboTO contato;

	private List<ComboTO> contatos;
	private List<ComboTO> contatoList;

	private BigDecimal distanciaFilial;
	
	private List<Long> ids;

	public ViagemClienteTO()
	{
		super();
	}

	public Viagem getViagem()
	{
		return viagem;
	}

	public void setViagem(Viagem viagem)
	{
		this.viagem = viagem;
	}

	public ComboTO getCliente()
	{
		return cliente;
	}

	public void setCliente(ComboTO cliente)
	{
		this.cliente = cliente;
	}

	public List<ComboTO> getClienteList()
	{
		return clienteList;
	}

	public void setClienteList(List<ComboTO> clienteList)
	{
		this.clienteList = clienteList;
	}

	public ComboTO getLocal()
	{
		return local;
	}

	public void setLocal(ComboTO local)
	{
		this.local = local;
	}

	public List<ComboTO> getLocalList()
	{
		return localList;
	}

	public void setLocalList(List<ComboTO> localList)
	{
		this.localList = localList;
	}
	
	public ComboTO getContato()
	{
		return contato;
	}

	public void setContato(ComboTO contato)
	{
		this.contato = contato;
	}

	public List<ComboTO> getContatos()
	{
		return contatos;
	}

	public void setContatos(List<ComboTO> contatos)
	{
		this.contatos = contatos;
	}

	/**
	 * The list is created on the first add, so getContatos returns null until a contact is added
	 * or a list is set. Duplicates and nulls are appended as given.
	 */
	public void addContato(ComboTO contato)
	{
		if(this.contatos == null)
		{
			this.contatos = new ArrayList<ComboTO>(0);
		}

		this.contatos.add(contato);
	}

	public List<ComboTO> getContatoList()
	{
		return contatoList;
	}

	public void setContatoList(List<ComboTO> contatoList)
	{
		this.contatoList = contatoList;
	}

	public BigDecimal getDistanciaFilial()
	{
		return distanciaFilial;
	}

	public void setDistanciaFilial(BigDecimal distanciaFilial)
	{
		this.distanciaFilial = distanciaFilial;
	}
	
	public List<Long> getIds() {
		return ids;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
	}

	/**
	 * Same creation on first add as addContato: ids stays null until the first add or a call to
	 * setIds.
	 */
	public void addId(Long id)
	{
		if(this.ids == null)
		{
			this.ids = new ArrayList<Long>(0);
		}

		this.ids.add(id);
	}

	@Override
	public IPrimaryKey toEntity()
	{
		// Never loads a stored record; the grid id becomes the key inside toEntity(IPrimaryKey).
		return toEntity(new ViagemVinculo());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		// Throws ClassCastException unless given a ViagemVinculo. Key and trip are written onto
		// the passed entity before any lookup, so they stay set even if a lookup then throws.
		ViagemVinculo vv = (ViagemVinculo) entity;
		vv.setIdViagemVinculo(getId());
		vv.setViagem(getViagem());

		// A failed lookup is rethrown unchecked, so no partly filled entity is returned.
		try
		{
			// A null pair leaves that entity field as it was. A set pair stores whatever findByPk
			// returns for its numeric id.
			if(getCliente() != null)
			{
				IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
				Parceiro parceiro = (Parceiro) dao.findByPk(getCliente().getIdLong());
				vv.setParceiro(parceiro);
			}
			
			if(getLocal() != null)
			{
				ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
				Local local = (Local) dao.findByPk(getLocal().getIdLong());
				vv.setLocal(local);
			}

			if(getContato() != null)
			{
				IContatoPessoaDAO dao = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
				ContatoPessoa contato = (ContatoPessoa) dao.findByPk(getContato().getIdLong());
				vv.setContatoPessoa(contato);
			}
		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}

		return vv;
	}
}
