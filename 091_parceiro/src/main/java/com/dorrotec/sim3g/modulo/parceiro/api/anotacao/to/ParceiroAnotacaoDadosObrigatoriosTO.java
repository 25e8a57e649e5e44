/*
 * Deprecated mutable holder for a title and the ids of a location and an importance level. The
 * long fields default to 0 when never set, so an unset choice cannot be told apart from an
 * explicit 0.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to;

/**
 *	TO com os dados necessários para a criação de uma anotação
 *
 */
@Deprecated
public class ParceiroAnotacaoDadosObrigatoriosTO
{
	private String titulo;
	private long local;
	private long nivelImportancia;

	public String getTitulo()
	{
		return titulo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}

	public long getLocal()
	{
		return local;
	}

	public void setLocal(long local)
	{
		this.local = local;
	}

	public long getNivelImportancia()
	{
		return nivelImportancia;
	}

	public void setNivelImportancia(long nivelImportancia)
	{
		this.nivelImportancia = nivelImportancia;
	}


}
