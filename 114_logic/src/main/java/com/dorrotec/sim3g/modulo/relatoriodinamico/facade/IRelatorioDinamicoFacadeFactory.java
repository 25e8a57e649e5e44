package com.dorrotec.sim3g.modulo.relatoriodinamico.facade;

/**
 * Cria a fachada de relatórios dinâmicos de um usuário (0: nenhum).
 */
public interface IRelatorioDinamicoFacadeFactory {

	public IRelatorioDinamicoFacade create(Long idUsuario);
}
