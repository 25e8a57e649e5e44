package com.dorrotec.sim3g.modulo.rota.api.to;

import java.util.Date;

public class RotaAtendimentoTO
{
	private long idRota;
	private String chave;
	private Date data;
	private long qtdeLocais;
	private long qtdeAtendidos;
	private String descricao;

	/**
	 * @return the chave
	 */
	public String getChave()
	{
		return chave;
	}

	/**
	 * @param chave the chave to set
	 */
	public void setChave(String chave)
	{
		this.chave = chave;
	}

	/**
	 * @return the idRota
	 */
	public long getIdRota()
	{
		return idRota;
	}
	/**
	 * @param idRota the idRota to set
	 */
	public void setIdRota(long idRota)
	{
		this.idRota = idRota;
	}

	/**
	 * @return the data
	 */
	public Date getData()
	{
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(Date data)
	{
		this.data = data;
	}

	/**
	 * @return the qtdeLocais
	 */
	public long getQtdeLocais()
	{
		return qtdeLocais;
	}
	/**
	 * @param qtdeLocais the qtdeLocais to set
	 */
	public void setQtdeLocais(long qtdeLocais)
	{
		this.qtdeLocais = qtdeLocais;
	}

	/**
	 * @return the qtdeAtendidos
	 */
	public long getQtdeAtendidos()
	{
		return qtdeAtendidos;
	}
	/**
	 * @param qtdeAtendidos the qtdeAtendidos to set
	 */
	public void setQtdeAtendidos(long qtdeAtendidos)
	{
		this.qtdeAtendidos = qtdeAtendidos;
	}

	/**
	 * Compares the key of this route with the given string, ignoring case.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// A null chave or a non-String argument always gives false, even when the argument is
		// another RotaAtendimentoTO or this same object.
		if (chave != null && obj instanceof String)
		{
			// Only chave is trimmed, not the argument. Example: chave " AB12 " matches "ab12" but
			// not " ab12".
			return chave.trim().equalsIgnoreCase((String)obj);
		}

		return false;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}
}
