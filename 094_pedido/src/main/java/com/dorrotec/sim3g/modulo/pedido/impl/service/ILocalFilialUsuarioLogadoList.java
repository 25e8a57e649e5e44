package com.dorrotec.sim3g.modulo.pedido.impl.service;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * The user id is primitive, so a logged user is required; failures surface as LogicException.
 */
public interface ILocalFilialUsuarioLogadoList extends IService {
	
	/**
	 * Lista de locais que irão compor o combo de filial
	 * @param idUsuario
	 * @return
	 * @throws LogicException
	 */
	public List<ComboTO> getLocalFilialList(long idUsuario) throws LogicException;
}
