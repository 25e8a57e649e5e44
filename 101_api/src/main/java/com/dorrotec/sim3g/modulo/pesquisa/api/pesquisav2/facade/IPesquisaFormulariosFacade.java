/*
 * Service contract for filling in forms. It builds a form for a web user or an email recipient and
 * returns survey and result data as Strings or as JSON transfer objects. It supplies combo lists
 * for clients, places and source tables, and checks single-answer rules.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaResultadoJsonTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IPesquisaFormulariosFacade {

	/**
	 * Returns an untyped Object array, so callers must rely on a fixed element layout agreed with
	 * the implementation.
	 */
	Object[] getFormularioUsuarioWeb(long idPesquisa, long idUsuario,boolean readOnly, Context context,long idCliente, long idLocal) throws Exception;
	
    TemplateTO getPesqTemplate(final Long idPesquisaTemplate) throws Exception;
    
    /**
     * Both combo lookups declare WSException rather than Exception; the place list narrows by
     * client as well as user.
     */
    List<ComboTO> getClienteComboTOList(final Long idUsuario) throws WSException;
    
    List<ComboTO> getLocalComboTOList(final Long idUsuario, final Long idCliente) throws WSException;
    
	/**
	 * Declares no exception, so any failure in the check must surface as an unchecked exception or
	 * in the boolean result.
	 */
	boolean hasParamsRespostaUnica(String tabelaOrigem, Long codigoUsuario, Long codigoFormulario);

	/**
	 * Like getFormularioUsuarioWeb it returns an untyped Object array whose layout callers must
	 * know.
	 */
	Object[] verificarRespotaUnica(Long codigoUsuario, Long codigoFormulario, Long codigoLocal)
			throws Exception;
	
	/**
	 * Reports failure by throwing ValidationException instead of returning a flag, unlike
	 * hasParamsRespostaUnica.
	 */
	void validarParamsRespostaUnica(String tabelaOrigem, Long idPesquisa, Long idUsuario) throws ValidationException;
	
	/**
	 * Takes five boxed ids plus a table name and returns a boolean, declaring WSException.
	 */
	boolean validarRespostaUnicaAndroid(Long idCliente, String tabelaOrigem, Long codigoFomulario, Long codigoLocal,Long codigoParceiro) throws WSException;
	
	Object[] getFormularioEmailWeb(long idPesquisa, String email) throws Exception;
	
	/**
	 * String and object forms come in pairs: getPesquisa and getPesquisaResultado return Strings,
	 * while their TO counterparts return PesquisaJsonTO and PesquisaResultadoJsonTO.
	 */
	String getPesquisa(Long idPesquisa) throws Exception;
	
	/**
	 * Overloaded to accept either a loaded Pesquisa entity or its id, each with a read-only flag.
	 */
	PesquisaJsonTO getPesquisaTO(final Pesquisa pesquisa, boolean somenteLeitura) throws Exception;
	
	PesquisaJsonTO getPesquisaTO(final Long idPesquisa, boolean somenteLeitura) throws Exception;
	
	String getPesquisaResultado(Long idResposta) throws Exception;
	
	PesquisaResultadoJsonTO getPesquisaResultadoTO(Long idResposta) throws Exception;
	
	/**
	 * Returns the selected image as a Base64 String, so binary data never crosses this interface
	 * directly.
	 */
	String getImageSelecionadaBase64(Long idImagem) throws Exception;

	List<ComboTO> getTabelaComboTO(String tabelaOrigem) throws Exception;
	
}
