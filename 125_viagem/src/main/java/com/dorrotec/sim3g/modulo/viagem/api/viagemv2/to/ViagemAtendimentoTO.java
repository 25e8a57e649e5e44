/*
 * Carries one Atendimento between the entity model and a slick grid row. The constructor turns the
 * entity's partner, location and type into id/label ComboTO pairs, copies its dates and times, and
 * builds combined date-time strings. toEntity() reverses this: it loads the stored record by grid
 * id or starts a new one, then resolves each pair through its DAO. It parses the combined strings
 * back into this object's own date and time fields before copying them onto the entity, so those
 * strings win over the separate fields.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViagemAtendimentoTO extends ASlickGridKey
{
	/**
	 * Trip the attendance belongs to; it is copied as is in both directions, with no lookup.
	 */
	private Viagem viagem;
	
	/**
	 * Id/label pairs. toEntity resolves each id back to an entity through its DAO. A null pair
	 * leaves that entity field as it was.
	 */
	private ComboTO cliente;
	private ComboTO local;
	private ComboTO tipoAtendimento;
	
	private Date dataInicio;
	private Date dataFim;
	
	/**
	 * Times are kept as text beside the Date fields, and toEntity copies all four onto the entity.
	 */
	private String horaInicio;
	private String horaFim;
	
	/**
	 * Combined text for the grid. toEntity reads the date from characters 0 to 9 and the time from
	 * 13 to 17, as in the shape "yyyy-MM-dd - HH:mm".
	 */
	private String dataHoraInicio;
	private String dataHoraFim;

	public ViagemAtendimentoTO()
	{
		super();
	}
	
	/**
	 * The argument must be an Atendimento whose partner, location and type are non-null, or the
	 * cast or a getter call throws.
	 */
	public ViagemAtendimentoTO(IPrimaryKey ent)
	{
		Atendimento a = (Atendimento)ent;
		this.viagem = a.getViagem();
		setCliente(new ComboTO(a.getParceiroAtendido().getPK(), a.getParceiroAtendido().getNomeParceiro()));
		setLocal(new ComboTO(a.getLocalAtendido().getPK(), a.getLocalAtendido().getDescricao()));
		setTipoAtendimento(new ComboTO(a.getTipoAtendimento().getPK(), a.getTipoAtendimento().getDescricao()));
		this.setDataInicio(a.getDataInicio());
		this.setDataFim(a.getDataFim());
		this.setHoraInicio(a.getHoraInicio());
		this.setHoraFim(a.getHoraFim());
		//Coloca o tramento para montar a data hora Inicio para colocar no grid
		if(a.getDataInicio() != null && a.getHoraInicio()!=null)
		{
			// Set only when both parts exist; otherwise it stays null and toEntity keeps the
			// separate date and time fields.
			this.setDataHoraInicio(a.getDataInicio() + " - " + a.getHoraInicio());
		}
		if(a.getDataFim() != null && a.getHoraFim()!=null)
		{
			this.setDataHoraFim(a.getDataFim() + " - " + a.getHoraFim());
		}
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

	public ComboTO getLocal()
	{
		return local;
	}

	public void setLocal(ComboTO local)
	{
		this.local = local;
	}

	public ComboTO getTipoAtendimento()
	{
		return tipoAtendimento;
	}

	public void setTipoAtendimento(ComboTO tipoAtendimento)
	{
		this.tipoAtendimento = tipoAtendimento;
	}

	public Date getDataInicio() 
	{
		return dataInicio;
	}

	public void setDataInicio(Date data) 
	{
		this.dataInicio = data;
	}

	public Date getDataFim() 
	{
		return dataFim;
	}

	public void setDataFim(Date dataFim)
	{
		this.dataFim = dataFim;
	}

	public String getHoraInicio() 
	{
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) 
	{
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() 
	{
		return horaFim;
	}

	public void setHoraFim(String horaFim) 
	{
		this.horaFim = horaFim;
	}
	
	public String getDataHoraInicio() 
	{
		return dataHoraInicio;
	}
	
	public void setDataHoraInicio(String dataHora) 
	{
		this.dataHoraInicio = dataHora;
	}
	
	public String getDataHoraFim() 
	{
		return dataHoraFim;
	}
	
	public void setDataHoraFim(String dataHora) 
	{
		this.dataHoraFim = dataHora;
	}

	@Override
	public IPrimaryKey toEntity()
	{
		Atendimento atendimento = null;

		try
		{
			// Loads the stored record by grid id. If the lookup finds nothing, a new
			// Atendimento is filled instead; a failed lookup throws.
			IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			atendimento = (Atendimento) dao.findByPk(getId());
		} 
		catch (DAOException e)
		{
			throw new IllegalStateException(e);
		}

		return toEntity(atendimento != null ? atendimento : new Atendimento());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		// Throws ClassCastException unless given an Atendimento. Trip and key are overwritten from
		// this row before any lookup.
		Atendimento atendimento = (Atendimento) entity;
		atendimento.setViagem(getViagem());
		atendimento.setPK(getId());
		
		// A failed lookup is rethrown unchecked, so no partly filled entity is returned.
		try
		{
			// Each lookup runs only when its pair is set. findByPk gets the pair's numeric id, and
			// whatever it returns is stored on the entity.
			if(getCliente() != null)
			{
				IParceiroDAO dao = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
				Parceiro parceiro = (Parceiro) dao.findByPk(getCliente().getIdLong());
				atendimento.setParceiroAtendido(parceiro);
			}
			
			if(getLocal() != null)
			{
				ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
				Local local = (Local) dao.findByPk(getLocal().getIdLong());
				atendimento.setLocalAtendido(local);
			}
			
			if(getTipoAtendimento() != null)
			{
				ITipoAtendimentoDAO dao = (ITipoAtendimentoDAO) DAOFactory.getDao(TipoAtendimento.class);
				TipoAtendimento tipoAtendimento = (TipoAtendimento) dao.findByPk(getTipoAtendimento().getIdLong());
				atendimento.setTipoAtendimento(tipoAtendimento);
			}

		}
		catch (DAOException e)
		{
			throw new RuntimeException(e);
		}
		
		// Worked split for "yyyy-MM-dd - HH:mm": substring(0, 10) is the date, characters 10 to 12
		// are " - ", and substring(13, 18) is the five-character time.
		try {
			// A non-empty string shorter than 18 characters makes substring throw
			// StringIndexOutOfBoundsException, which this try does not catch.
			if(getDataHoraInicio() != null && !getDataHoraInicio().isEmpty()) 
			{
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date data = format.parse(getDataHoraInicio().substring(0, 10));
				String hora = getDataHoraInicio().substring(13, 18);
				
				setDataInicio(data);
				setHoraInicio(hora);
			}
			
			if(getDataHoraFim() != null && !getDataHoraFim().isEmpty()) 
			{
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date data = format.parse(getDataHoraFim().substring(0, 10));
				String hora = getDataHoraFim().substring(13, 18);
				
				setDataFim(data);
				setHoraFim(hora);
			}
		} 
		catch (ParseException e)
		{
			// A parse failure is only printed. If the start fails, the end is not parsed, and the
			// fields keep their earlier values, which are still copied below.
			e.printStackTrace();
		}

		// These copies come after the parse so the entity gets any reparsed values.
		atendimento.setDataInicio(getDataInicio());
		atendimento.setDataFim(getDataFim());
		atendimento.setHoraInicio(getHoraInicio());
		atendimento.setHoraFim(getHoraFim());

		return atendimento;
	}
}
