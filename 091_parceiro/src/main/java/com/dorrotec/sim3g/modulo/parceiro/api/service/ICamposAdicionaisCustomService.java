/*
 * Service contract for customized additional fields. It fetches field lists for a new attendance
 * or for editing an existing one, persists answers given as a String map, updates one field, and
 * validates a CNPJ. The two is-methods report whether custom fields are sent and whether standard
 * CNPJ validation applies.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisCustomTO;

import java.util.List;
import java.util.Map;

public interface ICamposAdicionaisCustomService extends IService {

	public List<CamposAdicionaisCustomTO> buscarCamposAdicionaisCustomizados(long idUsuario,
			boolean isNovoAtendimento) throws Exception;

	public List<CamposAdicionaisCustomTO> buscarCamposAdicionaisCustomizadosEdicao(long idUsuario, long idAtendimento,
			long idParceiro, boolean isDestinatarioCliente) throws Exception;


	public void persitirDadosCamposAdicionaisCustom(long idUsuario, String chaveCliente, String notFoundListener,
			String parametro, Map<String, String> resposta) throws Exception;


	/**
	 * Takes the attendance id, the field name, its new value and a comTraco flag, and returns a
	 * list of updated-field TOs.
	 */
	public List<CamposAdicionaisAtualizadoTO> alterarCampoAdicional(long idAtendimento, String campoAdicional, String atualizado,
			boolean comTraco) throws Exception;

	public boolean isEnviarCamposAdicionaisCustom();

	/**
	 * Receives the CNPJ, a validation flag and a message map alongside it, and returns the
	 * validation result as a boolean.
	 */
	public boolean validarCNPJ(String cnpj, boolean validacao, Map<String, String> mensagens) throws Exception;

	public boolean isValidarCnpjStandard();

}
