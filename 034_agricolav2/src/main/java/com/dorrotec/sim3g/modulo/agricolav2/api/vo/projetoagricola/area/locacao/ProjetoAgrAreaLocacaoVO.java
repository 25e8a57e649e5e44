/*
 * Wraps a ProjetoAgrAreaLocacao with two display strings, the locação type and the payment type.
 * It also offers three IRetornaString extractors that take the wrapper as a plain Object and
 * return one text from it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.vo.projetoagricola.area.locacao;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgrAreaLocacaoVO
{
	private ProjetoAgrAreaLocacao locacao;
	private String tipoLocacao;
	private String tipoPagamento;
	
	public ProjetoAgrAreaLocacao getLocacao()
	{
		return locacao;
	}

	public void setLocacao( ProjetoAgrAreaLocacao locacao )
	{
		this.locacao = locacao;
	}

	public String getTipoLocacao()
	{
		return tipoLocacao;
	}

	public void setTipoLocacao( String tipoLocacao )
	{
		this.tipoLocacao = tipoLocacao;
	}

	public String getTipoPagamento()
	{
		return tipoPagamento;
	}

	public void setTipoPagamento( String tipoPagamento )
	{
		this.tipoPagamento = tipoPagamento;
	}



	/**
	 * Follows locacao to its ProjetoAgricolaArea and returns that area's description. A null
	 * locacao or area makes this throw NullPointerException.
	 */
	public static class GetArea implements IRetornaString
	{
		public String getString( Object objeto )
		{
			ProjetoAgrAreaLocacaoVO locacaoVO = ( ProjetoAgrAreaLocacaoVO ) objeto;
			ProjetoAgrAreaLocacao locacao = locacaoVO.getLocacao();
			ProjetoAgricolaArea projetoAgricolaArea = locacao.getProjetoAgricolaArea();
			String descricao = projetoAgricolaArea.getDescricao();
			return descricao;
		}
	}
	
	/**
	 * Like GetTipoLocacao below, this only casts the object and returns the stored string. The
	 * string is null if its setter was never called.
	 */
	public static class GetTipoPagamento implements IRetornaString
	{
		public String getString( Object objeto )
		{
			ProjetoAgrAreaLocacaoVO locacaoVO = ( ProjetoAgrAreaLocacaoVO ) objeto;
			return locacaoVO.getTipoPagamento();
		}
	}

	public static class GetTipoLocacao implements IRetornaString
	{
		public String getString( Object objeto )
		{
			ProjetoAgrAreaLocacaoVO locacaoVO = ( ProjetoAgrAreaLocacaoVO ) objeto;
			return locacaoVO.getTipoLocacao();
		}
	}
}
