/*
 * Declares Licenca queries: searches by Parceiro with optional name, product, status and situation
 * filters, and active-only variants. It also declares vigente lookups by product, partner and
 * serial number, usage counts, and paged or typed listings. Some methods declare DAOException and
 * others declare nothing, so failure handling differs per method.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;

import java.util.Date;
import java.util.List;

public interface ILicencaDAO extends IDAO {

	/**
	 * The four busca overloads differ only in parameters; the last takes a Licenca and a
	 * chaveAutorizacao string rather than a Parceiro.
	 */
	public List busca(Parceiro parceiro) throws DAOException;
	public List busca(Parceiro parceiro, String nome) throws DAOException;
	public List busca(Parceiro parceiro, String nome, String sglProduto, Long idStatus, Byte situacao) throws DAOException;
	public List busca(Licenca licencaAntiga, String chaveAutorizacao) throws DAOException;
	public List buscaPorAtivas(Parceiro parceiro, String nome, String sglProduto, Long idStatus, Byte situacao, Byte tipo) throws DAOException;
	public List buscaPorAtivas(Parceiro parceiro, String nome, String sumarioPerfil, Byte status) throws DAOException;
	public List buscaPorAtivas(Parceiro parceiro, Byte idStatus) throws DAOException;
	/**
	 * Returns SearchReturn rather than List, with inicio and quantidade for paging and String
	 * arrays for multi-value filters.
	 */
	public SearchReturn getConfiguracaoList(String sglProduto, String[] sumarioPerfil, String[] versao, String[] status, Date d_vigenciaInicial, Date d_vigenciaFinal, int inicio, int quantidade, Class clazz);
	public List buscaLicencasCliente(String sumarioParceiro) throws DAOException;
	public List<Licenca> buscaLicencaVigente(String sglProduto, String sumarioParceiro, String numeroSerie);
	/**
	 * Takes the same arguments as buscaLicencaVigente but returns one Licenca instead of a list.
	 */
	public Licenca buscaLicencaVigenteFirst(String sglProduto, String sumarioParceiro, String numeroSerie);
	public List<Licenca> buscaLicencaVigentePeriodo(String sglProduto, Date ini, Date fim) throws DAOException;
	public List<Licenca> buscaLicencasNaoEnviadas(String sumarioParceiro);
	public List buscarVigencias(long idLicenca, String sglProduto, String sumarioParceiro, Class clazz);
	public List<Licenca> buscaLicenca(String sglProduto, String sumarioParceiro, String numeroSerie);
	public Licenca buscaLicencaPorId(Long id);
	public Licenca getLicenca(Long idLicenca);
	public List buscaLicencaTO(String numeroSerie, int inicio, int quantidade,Class clazz);
	public Long buscaQuantidadeLicencasUtilizadas(Licenca l, Byte tipoUsuario, Boolean idnAtivoUsuario) throws DAOException;
	public List getList(final String nome, final String sglProduto, final String sumarioParceiro, final String[] versoes, final String[] idnvigencias, final String[] idnBloqueios, final Date dtVigenciaInicio, final Date dtVigenciaFim, Byte[] situacoes, Class classe);
	/**
	 * Lacks the public keyword but is public anyway, as interface methods are implicitly public.
	 */
	List buscarRelatorioUsoList(final Class clazz);
	
}
