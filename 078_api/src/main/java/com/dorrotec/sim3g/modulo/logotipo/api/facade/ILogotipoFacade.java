/*
 * Declares operations on a logo image: reading initial data, setting the module, environment and
 * image bytes, reading the image back, and saving or removing the logo. Listeners are reached
 * through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.logotipo.api.facade;

import com.dorrotec.sim3g.entity.api.enums.ELogotipo;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.modulo.logotipo.api.to.LogotipoDadosIniciaisTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ILogotipoFacade {
	EventDelegatorFactory.IEventDelegator<ILogotipoFacadeListener> getEventDelegator();
	LogotipoDadosIniciaisTO getDadosIniciais();
	void alterarModulo(String modulo);
	void alterarAmbiente(String ambiente);
	void alterarImagem(byte[] bytes);
	byte[] getImagem();
	/**
	 * The four overloads take a string or ELogotipo key, optionally with an ESglAmbiente, and each
	 * may throw a checked Exception.
	 */
	byte[] recuperaImagem(String sgl) throws Exception;
	byte[] recuperaImagem(String sgl, ESglAmbiente ambiente) throws Exception;
	byte[] recuperaImagem(ELogotipo eLogotipo) throws Exception;
	byte[] recuperaImagem(ELogotipo eLogotipo, ESglAmbiente ambiente) throws Exception;
	void gravarLogotipo() throws Exception;
	void removerLogotipo() throws Exception;
}
