package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela que permite a manutenção das configurações do tipo de totalizador para ser exibido na tabela.
 * <br>
 *
 */
@Audited
public class IndicadorTabelaTotal
	implements IPrimaryKey
{
	private static final long serialVersionUID = 1L;

	/**
	 * Always the same value as getIdIndicadorTabelaTotal, and 0 until an id is set.
	 */
	@Override
	public long getPK()
	{
		return this.getIdIndicadorTabelaTotal();
	}
	
	@Override
	public void setPK( long pkValue )
	{
		this.setIdIndicadorTabelaTotal( pkValue );
	}
	
	private long idIndicadorTabelaTotal;
	
	public long getIdIndicadorTabelaTotal()
	{
		return idIndicadorTabelaTotal;
	}

	public void setIdIndicadorTabelaTotal( long idIndicadorTabelaTotal )
	{
		this.idIndicadorTabelaTotal = idIndicadorTabelaTotal;
	}

	/**
	 * Holds a function code as a string. The codes for the functions listed below are not defined
	 * in this class, and the setter checks none of them.
	 */
	private String sglFuncao;

	/**
	 * Função do total para o indicador.<br>
	 * <br><b>Funções disponíveis:</b><br>
	 * - Somatória.<br>
	 * - Maior valor.<br>
	 * - Menor valor.<br>
	 * - Média.<br>
	 * - Média Invertida.<br>
	 * - Linha Atual x Linha Passada.<br>
	 * - Para cada linha da tabela é calculado o percentual de crescimento da mesma em relação a anterior.<br>
	 * - Acumulado.<br>
	 * - Primeiro Valor.<br>
	 * - Último Valor.
	 */
	public String getSglFuncao()
	{
		return sglFuncao;
	}

	public void setSglFuncao( String sglFuncao )
	{
		this.sglFuncao = sglFuncao;
	}
	/**
	 * Byte flag starting at 0. Any byte value is stored unchecked.
	 */
	private byte idnExibirAgrupamento = 0;;

	/**
	 * Determina se esta função deve exibir o total por agrupamento selecionado.
	 */
	public byte getIdnExibirAgrupamento()
	{
		return idnExibirAgrupamento;
	}

	public void setIdnExibirAgrupamento( byte idnExibirAgrupamento )
	{
		this.idnExibirAgrupamento = idnExibirAgrupamento;
	}

	/**
	 * Also starts at 0. The javadoc leaves open which value selects the last row and which selects
	 * the first.
	 */
	private byte idnUltimaLinha = 0;;

	/**
	 * Determina se esta função deve exibir o total em uma nova linha na útima linha da tabela ou na primeira linha.
	 */
	public byte getIdnUltimaLinha()
	{
		return idnUltimaLinha;
	}

	public void setIdnUltimaLinha( byte idnUltimaLinha )
	{
		this.idnUltimaLinha = idnUltimaLinha;
	}
	
	private IndicadorGraficoTabela indicadorGraficoTabela;

	/**
	 * Indicador Tabela.
	 */	
	public IndicadorGraficoTabela getIndicadorGraficoTabela()
	{
		return indicadorGraficoTabela;
	}

	public void setIndicadorGraficoTabela( IndicadorGraficoTabela indicadorGraficoTabela )
	{
		this.indicadorGraficoTabela = indicadorGraficoTabela;
	}
}
