package com.dorrotec.sim3g.modulo.relatoriodinamico.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Cria a fachada de relatórios dinâmicos de um usuário (0: nenhum).
 */
public interface IRelatorioDinamicoFacadeFactory extends IService {

	public IRelatorioDinamicoFacade create(Long idUsuario);
}
