/*
 * Deprecated transfer object for a partner annotation. Its date and time are kept as separate
 * strings, and every other value is stored as text except the key. Its natural ordering builds one
 * Date per object from dataCadastro and horaCadastro and sorts newest first, because compareTo
 * measures the other object's moment against this one. Sorting a list of these therefore puts the
 * latest annotation at the head.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

/**
 * TO genérico referente a uma anotação.
 * 
 */
@Deprecated
public class ParceiroAnotacaoTO implements Comparable<ParceiroAnotacaoTO>
{
	/**
	 * The key is a primitive long, so an unset key reads as 0.
	 */
	protected long pk;
	protected String cliente;
	protected String usuario;
	protected String nomeUsuario;
	protected String local;
	protected String descricaoLocal;
	protected String nivelImportancia;
	protected String titulo;
	/**
	 * compareTo parses this string with DateUtil.stringToDate, and horaCadastro is split on colons
	 * there.
	 */
	protected String dataCadastro;
	protected String horaCadastro;
	protected String observacao;
	protected String sglCorSemaforo;
	protected String idTipoSituacaoAnotacao;
	protected String descricaoTipoSituacaoAnotacao;

	public long getPk()
	{
		return pk;
	}

	public void setPk(long pk)
	{
		this.pk = pk;
	}

	public String getCliente()
	{
		return cliente;
	}

	public void setCliente(String cliente)
	{
		this.cliente = cliente;
	}

	public String getUsuario()
	{
		return usuario;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	public String getLocal()
	{
		return local;
	}

	public void setLocal(String local)
	{
		this.local = local;
	}

	public String getNivelImportancia()
	{
		return nivelImportancia;
	}

	public void setNivelImportancia(String nivelImportancia)
	{
		this.nivelImportancia = nivelImportancia;
	}

	public String getTitulo()
	{
		return titulo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}

	public String getDataCadastro()
	{
		return dataCadastro;
	}

	public void setDataCadastro(String dataCadastro)
	{
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro()
	{
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro)
	{
		this.horaCadastro = horaCadastro;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public String getSglCorSemaforo()
	{
		return sglCorSemaforo;
	}

	public void setSglCorSemaforo(String sglCorSemaforo)
	{
		this.sglCorSemaforo = sglCorSemaforo;
	}

	public String getDescricaoLocal()
	{
		return descricaoLocal;
	}

	public void setDescricaoLocal(String descricaoLocal)
	{
		this.descricaoLocal = descricaoLocal;
	}

	public String getNomeUsuario()
	{
		return nomeUsuario;
	}

	public void setNomeUsuario(String nomeUsuario)
	{
		this.nomeUsuario = nomeUsuario;
	}

	public String getIdTipoSituacaoAnotacao()
	{
		return idTipoSituacaoAnotacao;
	}

	public void setIdTipoSituacaoAnotacao(String idTipoSituacaoAnotacao)
	{
		this.idTipoSituacaoAnotacao = idTipoSituacaoAnotacao;
	}

	public String getDescricaoTipoSituacaoAnotacao()
	{
		return descricaoTipoSituacaoAnotacao;
	}

	public void setDescricaoTipoSituacaoAnotacao(String descricaoTipoSituacaoAnotacao)
	{
		this.descricaoTipoSituacaoAnotacao = descricaoTipoSituacaoAnotacao;
	}

	@Override
	public int compareTo(ParceiroAnotacaoTO o)
	{
		// The time is split on colons. Three parts set hour, minute and second, so "14:30:15"
		// gives 14, 30 and 15. Two parts set hour and minute, so "14:30" gives 14 and 30. Any
		// other count leaves the time of the parsed date unchanged. A part that is not numeric
		// makes Integer.parseInt throw NumberFormatException.
		String horaInicio[] = StringUtil.split(this.horaCadastro, ":");
		Date dataInicio = DateUtil.stringToDate(this.dataCadastro);
		if (horaInicio.length == 3)
		{
			int hora = Integer.parseInt(horaInicio[0]);
			int minuto = Integer.parseInt(horaInicio[1]);
			int segundos = Integer.parseInt(horaInicio[2]);
			dataInicio = DateUtil.setaHorario(dataInicio, hora, minuto, segundos);
		}
		else if (horaInicio.length == 2)
		{
			int hora = Integer.parseInt(horaInicio[0]);
			int minuto = Integer.parseInt(horaInicio[1]);
			dataInicio = DateUtil.setaHorario(dataInicio, hora, minuto);
		}
		// The same parsing is applied to the other object, so both moments are built the same way.
		String horaFim[] = StringUtil.split(o.getHoraCadastro(), ":");
		Date dataFim = DateUtil.stringToDate(o.getDataCadastro());
		if (horaFim.length == 3)
		{
			int hora = Integer.parseInt(horaFim[0]);
			int minuto = Integer.parseInt(horaFim[1]);
			int segundos = Integer.parseInt(horaFim[2]);
			dataFim = DateUtil.setaHorario(dataFim, hora, minuto, segundos);
		}
		else if (horaFim.length == 2)
		{
			int hora = Integer.parseInt(horaFim[0]);
			int minuto = Integer.parseInt(horaFim[1]);
			dataFim = DateUtil.setaHorario(dataFim, hora, minuto);
		}
		// The comparison is reversed to give descending order. If this holds 09:00 and o holds
		// 14:30 on the same day, dataFim is later, so the result is positive and this sorts after
		// o.
		return dataFim.compareTo(dataInicio);
	}

}
