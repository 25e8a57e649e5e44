/*
 * Holds a summary of one attendance for listing: client, place, professional, start and end date
 * and time, type, justifications and status flags. It can be built from positional values or from
 * an Atendimento entity. The older constructors chain into the full one and fill the missing
 * values with zero, null or false. Instances order by date, then start time, then end time, and an
 * entry with a missing time sorts before one that has it. getDuracaoAtendimentoTO copies the start
 * and end values into a separate duration object.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.List;

public class AtendimentoResumoTO implements Comparable<AtendimentoResumoTO>
{
	private long idAtendimento;
	private long idCliente;
	private String cliente;
	private long idLocal;
	private String profissional;
	private String local;
	private Date dataAtendimento;
	private String tipoAtendimento;
	private long idTipoAtendimento;
	private String hora;
	private String horaFim;
	private List<JustificativaAtendimentoTO> justificativas;
	private boolean finalizado;
	private Date dataFimAtendimento;
	private long duracao;
	private boolean isTransmitido;
	private boolean isCertificado;
	private boolean isTransmitidoERP;
	private String sglOrigem;
	private long idUsuario;
	private long idProfissional;

	@Deprecated
	public AtendimentoResumoTO(long id, String cliente, String local, Date dataAtendimento, Date dataFimAtendimento, String hora, String horaFim, String tipoAtendimento, List<JustificativaAtendimentoTO> justificativas, boolean finalizado, long idUsuario)
	{
		// The client and place ids are passed as 0, and the chained constructors store a null end
		// date.
		this(id, 0, cliente, 0, local, dataAtendimento, tipoAtendimento, hora, horaFim, justificativas, finalizado, idUsuario);
		// Set after the chained call because the delegate assigns null to dataFimAtendimento.
		this.dataFimAtendimento = dataFimAtendimento;
	}

	@Deprecated
	public AtendimentoResumoTO(long idAtendimento, long idCliente, String cliente, long idLocal, String local, Date dataAtendimento, String tipoAtendimento, String hora, String horaFim, List<JustificativaAtendimentoTO> justificativas, boolean finalizado, long idUsuario)
	{
		// Fills the newer values with defaults: no professional (0 and null), no end date,
		// duration 0, all three flags false and a blank origin.
		this(idAtendimento, idCliente, cliente, idLocal, local, 0, null, dataAtendimento, tipoAtendimento, hora, horaFim, justificativas, finalizado, null, 0, false, false, false, "", idUsuario);
	}

	@Deprecated
	public AtendimentoResumoTO(long idAtendimento, long idCliente, String cliente, long idLocal, String local, long idProfissional, String profissional, Date dataAtendimento, String tipoAtendimento, String hora, String horaFim, List<JustificativaAtendimentoTO> justificativas, boolean finalizado, Date dataFim, long duracao, boolean isTransmitido, boolean isCertificado, boolean isTransmitidoERP, String sglOrigem, long idUsuario)
	{
		// The type id defaults to 0 here.
		this(idAtendimento, idCliente, cliente, idLocal, local, idProfissional, profissional, dataAtendimento, tipoAtendimento, hora, horaFim, justificativas, finalizado, dataFim, duracao, isTransmitido, isCertificado, isTransmitidoERP, sglOrigem, idUsuario, 0);
	}

	/**
	 * Stores each argument as given; the justification list is kept by reference, not copied.
	 */
	public AtendimentoResumoTO(long idAtendimento, long idCliente, String cliente, long idLocal, String local, long idProfissional, String profissional, Date dataAtendimento, String tipoAtendimento, String hora, String horaFim, List<JustificativaAtendimentoTO> justificativas, boolean finalizado, Date dataFim, long duracao, boolean isTransmitido, boolean isCertificado, boolean isTransmitidoERP, String sglOrigem, long idUsuario, long idTipoAtendimento)
	{
		super();
		this.idAtendimento = idAtendimento;
		this.idCliente = idCliente;
		this.cliente = cliente;
		this.idLocal = idLocal;
		// The setter only assigns the field, so this matches a direct assignment.
		this.setIdProfissional(idProfissional);
		this.profissional = profissional;
		this.local = local;
		this.dataAtendimento = dataAtendimento;
		this.tipoAtendimento = tipoAtendimento;
		this.idTipoAtendimento = idTipoAtendimento;
		this.hora = hora;
		this.horaFim = horaFim;
		this.justificativas = justificativas;
		this.finalizado = finalizado;
		this.dataFimAtendimento = dataFim;
		this.duracao = duracao;
		this.isTransmitido = isTransmitido;
		this.isCertificado = isCertificado;
		this.isTransmitidoERP = isTransmitidoERP;
		this.sglOrigem = sglOrigem;
		this.idUsuario = idUsuario;
	}
	/**
	 * Needs the entity's place, partner and user to be non-null or it throws a
	 * NullPointerException. The type may be null, which gives a null description and id 0. The end
	 * time, justifications, finished flag, duration, transmitted and certified flags and idUsuario
	 * keep their Java defaults.
	 */
	public AtendimentoResumoTO(Atendimento atendimento)
	{
		this.idAtendimento = atendimento.getPK();
		this.idLocal = atendimento.getLocalAtendido().getPK();
		this.idCliente = atendimento.getParceiroAtendido().getPK();
		this.idProfissional = atendimento.getUsuario().getPK();
		this.profissional = atendimento.getUsuario().getNome();
		this.cliente = atendimento.getParceiroAtendido().getNomeParceiro();
		this.local = atendimento.getLocalAtendido().getDescricao();
		this.dataAtendimento = atendimento.getDataInicio();
		this.dataFimAtendimento = atendimento.getDataFim();
		// True only when the export indicator is exactly 1; for example 0 or 2 gives false.
		this.isTransmitidoERP = atendimento.getIdnExportadoERP() == 1;
		this.tipoAtendimento = atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().getDescricao() : null;
		this.idTipoAtendimento = atendimento.getTipoAtendimento() != null ? atendimento.getTipoAtendimento().getPK() : 0;
		this.hora = atendimento.getHoraInicio();
		this.sglOrigem = atendimento.getSglOrigemAtendimento();
	}
	/**
	 * Leaves every field at its default: zeros, nulls and false.
	 */
	public AtendimentoResumoTO()
	{}
	public long getIdUsuario()
	{
		return idUsuario;
	}
	public String getCliente()
	{
		return cliente;
	}
	public String getLocal()
	{
		return local;
	}
	/**
	 * Returns dataAtendimento, the start date that compareTo orders by first.
	 */
	public Date getData()
	{
		return dataAtendimento;
	}
	public void setData(Date data)
	{
		this.dataAtendimento = data;
	}
	public String getTipo()
	{
		return tipoAtendimento;
	}
	public String getHora()
	{
		return hora;
	}
	public void setHora(String hora)
	{
		this.hora = hora;
	}
	public long getId()
	{
		return this.idAtendimento;
	}
	public List<JustificativaAtendimentoTO> getJustificativas()
	{
		return justificativas;
	}
	public long getIdCliente()
	{
		return idCliente;
	}
	public void setIdCliente(long idCliente)
	{
		this.idCliente = idCliente;
	}
	public long getIdLocal()
	{
		return idLocal;
	}
	public void setIdLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}
	public Date getDataFim()
	{
		return this.dataFimAtendimento;
	}
	public void setDataFim(Date dataFim)
	{
		this.dataFimAtendimento = dataFim;
	}
	public String getHoraFim()
	{
		return horaFim;
	}
	public void setHoraFim(String horaFim)
	{
		this.horaFim = horaFim;
	}
	public void setFinalizado(boolean finalizado)
	{
		this.finalizado = finalizado;
	}
	public boolean isFinalizado()
	{
		return finalizado;
	}
	/**
	 * Builds a new object on each call and only copies the start and end date and time; it
	 * computes no length and does not use the duracao field.
	 */
	public DuracaoAtendimentoTO getDuracaoAtendimentoTO()
	{
		DuracaoAtendimentoTO duracao = new DuracaoAtendimentoTO();
		duracao.setInicio(this.getData());
		duracao.setHoraInicio(this.getHora());
		duracao.setFim(this.getDataFim());
		duracao.setHoraFim(this.getHoraFim());
		return duracao;
	}
	@Override
	public int compareTo(AtendimentoResumoTO attTo2)
	{
		// The -1 is only a placeholder, since every branch below overwrites it.
		int retorno = -1;
		int comparacaoDatas = DateUtil.compareTo(this.getData(), attTo2.getData());
		// When the dates tie and a start time is missing, the entry without one comes first. For
		// example, this "08:00" against a null start time returns 1. When both start times are
		// null it returns 0 without looking at end times.
		if ( (comparacaoDatas == 0) && ( (this.getHora() == null) || (attTo2.getHora() == null)) )
		{
			retorno = (this.getHora() != null) ? 1 : (attTo2.getHora() == null ? 0 : -1);
		}
		else if ( (comparacaoDatas == 0) && ( (this.getHoraFim() == null) || (attTo2.getHoraFim() == null)) )
		{
			retorno = (this.getHoraFim() != null) ? 1 : (attTo2.getHoraFim() == null ? 0 : -1);
		}
		else
		{
			// The start times, and then the end times, only break ties between equal dates.
			if (comparacaoDatas == 0)
				comparacaoDatas = TimeUtils.compareTo(this.getHora(), attTo2.getHora());
			if (comparacaoDatas == 0)
				comparacaoDatas = TimeUtils.compareTo(this.getHoraFim(), attTo2.getHoraFim());
			
			retorno = comparacaoDatas;
		}
		return retorno;
	}
	/**
	 * Returns whatever value the constructor or setter was given; nothing in this class derives
	 * it.
	 */
	public long getDuracao()
	{
		return duracao;
	}
	public void setDuracao(long duracao)
	{
		this.duracao = duracao;
	}
	public boolean isTransmitido()
	{
		return isTransmitido;
	}
	public void setTransmitido(boolean isTransmitido)
	{
		this.isTransmitido = isTransmitido;
	}
	public boolean isCertificado()
	{
		return isCertificado;
	}
	public void setCertificado(boolean isCertificado)
	{
		this.isCertificado = isCertificado;
	}
	public boolean isTransmitidoERP()
	{
		return isTransmitidoERP;
	}
	public void setTransmitidoERP(boolean isTransmitidoERP)
	{
		this.isTransmitidoERP = isTransmitidoERP;
	}
	public String getSglOrigem()
	{
		return this.sglOrigem;
	}
	public void setSglOrigem(String sglOrigem)
	{
		this.sglOrigem = sglOrigem;
	}
	public String getProfissional()
	{
		return profissional;
	}
	public void setProfissional(String profissional)
	{
		this.profissional = profissional;
	}
	public long getIdProfissional()
	{
		return idProfissional;
	}
	public void setIdProfissional(long idProfissional)
	{
		this.idProfissional = idProfissional;
	}
	public long getIdTipoAtendimento()
	{
		return idTipoAtendimento;
	}
	public void setIdTipoAtendimento(long idTipoAtendimento)
	{
		this.idTipoAtendimento = idTipoAtendimento;
	}

}
