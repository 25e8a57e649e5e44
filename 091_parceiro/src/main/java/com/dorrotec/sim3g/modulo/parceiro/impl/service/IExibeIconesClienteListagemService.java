package com.dorrotec.sim3g.modulo.parceiro.impl.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

/**
 * Attaches icon data to client and local listings.
 */
public interface IExibeIconesClienteListagemService extends IService {

	/**
	 * Atribui na lista de {@link SearchReturn} os ícones correspondentes a cada {@link Parceiro}.
	 * <p>
	 * Métodos de negócio deverão invocar este método para fusionar os registros de forma que cada propriedade <code>extra</code>
	 * do {@link SearchReturn} possua o caminho do ícone correspondente ao cliente.
	 * <p>
	 * A fusão já considera os tipos de locais habilitados para o usuário logado recebidos por parâmetro.
	 * 
	 * @param searchReturn Listagem de cliente.
	 * @param idParceiroTipoLocalList Tipos de local permitidos na listagem.
	 * @throws WSException Exception genérica.
	 */
	public void setIconesParceiro(List<String> idParceiroTipoLocalList, SearchReturn searchReturn) throws WSException;
	
	/**
	 * Variant for a list of ParceiroTO. Unlike the SearchReturn form, it takes no list of allowed
	 * local types.
	 */
	public void setIconesParceiro(List<ParceiroTO> parceiroTOList) throws WSException;

	/**
	 * Same as the ParceiroTO variant, but for a list of LocalTO.
	 */
	public void setIconesLocal(List<LocalTO> localTOList) throws WSException;

}
