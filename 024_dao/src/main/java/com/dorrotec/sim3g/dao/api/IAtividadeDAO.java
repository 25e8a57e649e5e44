/*
 * Extends IDAO with filtered, paged queries: getCount and both getList overloads take the same
 * filter parameters followed by cont and quantidade, so a caller can count with the same arguments
 * it later passes to getList; the remaining methods fetch by a primitive long id or by tipoData
 * and idSituacao.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Date;
import java.util.List;

public interface IAtividadeDAO extends IDAO
{
	/**
	 * Mirrors the longer getList overload, including direcao, situacaoBusca and verificaLeitura,
	 * but returns a primitive long instead of a List and takes no Class.
	 */
	public long getCount(long idPessoaAplicativo, String tipoData, Long[] idsEmpresa, Long[] idsFilial, String idSituacao, Long[] idsResponsavel, Long[] idsEntidade, Byte[] idsPrioridade, Date dataInicial, Date dataFinal,int cont, int quantidade,String direcao, String situacaoBusca, boolean verificaLeitura);
	
	/**
	 * This shorter overload drops direcao, situacaoBusca and verificaLeitura; the trailing Class
	 * is a raw type.
	 */
	public List getList(long idPessoaAplicativo, String tipoData, Long[] idsEmpresa, Long[] idsFilial, String idSituacao, Long[] idsResponsavel, Long[] idsEntidade, Byte[] idsPrioridade, Date dataInicial, Date dataFinal, 
			int cont, int quantidade, Class classe);
	
	public List getList(long idPessoaAplicativo, String tipoData, Long[] idsEmpresa, Long[] idsFilial, String idSituacao, Long[] idsResponsavel, Long[] idsEntidade, Byte[] idsPrioridade, Date dataInicial, Date dataFinal, 
			int cont, int quantidade, String direcao, String situacaoBusca, boolean verificaLeitura, Class classe);
	
	public List getAtividade(long idAtividade, Class classe);
	
	public List getAtividadeVencendoHoje(long idPessoaAplicativo, String tipoData, String idSituacao);
	
}
