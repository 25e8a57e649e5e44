package com.dorrotec.osgi.api.services.impl;

import com.dorrotec.osgi.api.services.IIdentificationService;

/**
 * Implementação do serviço de identificação: Armazena o nome do SGL que está sendo executado.<br>
 */
public class IdentificationService implements IIdentificationService {

	/**
	 * Holds whatever was passed to the constructor, including null, and is never changed
	 * afterwards.
	 */
	private String sgl;
	
	public IdentificationService(String sgl){
		this.sgl = sgl;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.osgi.api.services.IIdentificationService#getSglService()
	 */
	@Override
	public String getSglService(){
		return sgl;
	}
}
