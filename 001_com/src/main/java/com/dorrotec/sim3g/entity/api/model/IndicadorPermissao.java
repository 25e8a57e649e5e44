package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela que determina para qual <b>Grupo de Usuário</b>, <b>Usuário</b>, <b>Local</b> e/ou 
 * <b>Parceiro</b> determinado <b>Indicador</b> poderá ser visualizado. Poderá ser criado um 
 * conjunto de permissão para cada <b>Indicador</b> existente, atendendo as permissões parametrizadas 
 * e o nível de acesso cadastrado para o usuáio na tabela <b>Usuário Grupo</b>.
 *
 */
@Audited
public class IndicadorPermissao
	implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	/**
	 * The key is a primitive long, so an instance not yet given an id reports 0 here, never null.
	 */
	@Override
	public long getPK()
	{
		return this.getIdIndicadorPermissao();
	}
	
	@Override
	public void setPK( long value )
	{
		this.setIdIndicadorPermissao( value );
	}
	
	private long idIndicadorPermissao;

	public long getIdIndicadorPermissao()
	{
		return idIndicadorPermissao;
	}

	public void setIdIndicadorPermissao( long idIndicadorPermissao )
	{
		this.idIndicadorPermissao = idIndicadorPermissao;
	}

	/**
	 * Nothing in this class requires exactly one of the chart/table indicator and the text
	 * indicator. Either, both or neither may be set.
	 */
	private IndicadorGraficoTabela indicadorGraficoTabela;
	
	/**
	 * Relação com o(s) Indicadores que serão configuradas as suas permissões.
	 */
	public IndicadorGraficoTabela getIndicadorGraficoTabela()
	{
		return indicadorGraficoTabela;
	}

	public void setIndicadorGraficoTabela( IndicadorGraficoTabela indicadorGraficoTabela )
	{
		this.indicadorGraficoTabela = indicadorGraficoTabela;
	}
	
	/**
	 * Relação com o(s) Indicadores que serão configuradas as suas permissões.
	 */
	private IndicadorTexto indicadorTexto;

	public IndicadorTexto getIndicadorTexto()
	{
		return indicadorTexto;
	}

	public void setIndicadorTexto( IndicadorTexto indicadorTexto )
	{
		this.indicadorTexto = indicadorTexto;
	}

	/**
	 * Parceiro, Local and Usuario are each optional references, and the class enforces no
	 * combination of them.
	 */
	private Parceiro parceiro;
	
	/**
	 * Relação com os Parceiros que terão suas permissões atribuídas. (Relacionamentos, agrupamentos ou Parceiro)
	 */
	public Parceiro getParceiro()
	{
		return parceiro;
	}

	public void setParceiro( Parceiro parceiro )
	{
		this.parceiro = parceiro;
	}

	private Local local;
	
	/**
	 * Relação com os Locais que terão suas permissões atribuídas.
	 */
	public Local getLocal()
	{
		return local;
	}

	public void setLocal( Local local )
	{
		this.local = local;
	}

	private Usuario usuario;
	
	/**
	 * Relação com os Usuários que terão suas permissões atribuídas. (Usuários, Usuários Grupos ou Usuários Gerência)
	 */
	public Usuario getUsuario()
	{
		return usuario;
	}

	public void setUsuario( Usuario usuario )
	{
		this.usuario = usuario;
	}

	/**
	 * Free text that may be null. No format or uniqueness is checked here.
	 */
	private String codigoERP;
	
	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP )
	{
		this.codigoERP = codigoERP;
	}
	
	/**
	 * Starts at 0 and changes only through the setter. This class never increments it.
	 */
	private long wsVersao;

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}

}
