/*
 * Declares what a caller can do with one set of dynamic fields: read them as
 * PedidoConfigCampoDinamicoTO lists, look one up by identifier, validate them, change values from
 * IParams or from a Long-keyed map, and write them into an object. Only the contract is defined
 * here, so any state shared between these calls belongs to the implementations.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface IPedidoConfigCamposDinamicosFacade {

	/** Lista de campos dinâmicos */
	public List<PedidoConfigCampoDinamicoTO> getCampos() throws WSException;
	
	/**
	 * Overload of getCampos that takes two Long keys, idPk and nomKey.
	 */
	public List<PedidoConfigCampoDinamicoTO> getCampos(Long idPk, Long nomKey) throws WSException;
	
	public List<PedidoConfigCampoDinamicoTO> getCamposToContexto() throws WSException;
	
	public PedidoConfigCampoDinamicoTO getCampoByIdentificador(String idn);
	
	public PedidoConfigCampoDinamicoTO getCampoPeloIdentificador(String identificador);
	
	/** Validação dos campos dinâmicos */
	public void validaCampos() throws ValidationException;
	
	/** Atualizar o objeto com os dados personalizados/campos dinâmicos */
	public void save(Object obj) throws Exception;
	
	@Deprecated
	public void save() throws Exception;
	
	/** Altera os campos dinâmicos */
	public void alterarCampos(IParams param) throws Exception;
	
	/** Altera os campos dinâmicos */
	public void alterarCampos(Map<Long, String> campos) throws Exception;
	
	public void atualizarCampo(String identificador, String value);
	
	public void setCampos(List<PedidoConfigCampoDinamicoTO> to);
	
	public List<PedidoConfigCampoDinamicoTO> verificarVinculosCampos(Object bean);

}
