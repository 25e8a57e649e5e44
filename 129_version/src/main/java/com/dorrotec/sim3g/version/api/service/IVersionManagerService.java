package com.dorrotec.sim3g.version.api.service;

import com.dorrotec.osgi.api.services.IService;

import java.text.ParseException;
import java.util.Date;

/**
 * Activator registers this service under the interface. Callers get it from the service manager
 * rather than building it.
 */
public interface IVersionManagerService 
	extends IService {

	/********************************************************************
	 *                                                                  *
	 * Esta vai realizar validacoes para {@link #getFullVersion()}      *
	 * Principalmente de versoes, versao do banco, versao do core etc.  *
	 * pois vai testar se o hash do banco bate com o registro gravado  *
	 *                                                                  *
	 *                                                                  *
	 ********************************************************************/
	public void execVerificacaoVersao();

	/********************************
	 * Pega a versao da aplicacao   *
	 ********************************/
	public String getVersao();

	/****************************
	 * Pega a versao do core    *
	 ****************************/
	public String getVersaoCore();

	/*******************************
	 * Pega a versao do cliente    *
	 *******************************/
	public String getVersaoCliente();

	/****************************
	 * Pega o hash do core      *
	 ****************************/
	public String getHashCore();

	/****************************
	 * Pega o hash do cliente   *
	 ****************************/
	public String getHashCliente();

	/************************************************
	 * Pega a versao core + versao cliente          *
	 ************************************************/
	public String getFullVersion();

	/******************************************************************************
	 * Pega a versao core + versao cliente e opcionalmente verifica               *
	 * o banco, para mais informacoes veja {@link #execVerificacaoVersao()}       *
	 ******************************************************************************/
	public String getFullVersion(Boolean verificaVersao);

	/****************************
	 * Pega a data da versao    *
	 ****************************/
	public Date getDataGeracaoVersao() throws ParseException;

	/********************************************
	 * Pega o path com os fontes do core        *
	 ********************************************/
	public String getPathFontesCore();

	/**********************************************
	 * Pega o path com os fontes do cliente      *
	 **********************************************/
	public String getPathFontesCliente();

}
