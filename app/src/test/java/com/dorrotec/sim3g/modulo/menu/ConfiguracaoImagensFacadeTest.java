package com.dorrotec.sim3g.modulo.menu;

import static org.junit.Assert.assertArrayEquals;

import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.imagens.ConfiguracaoImagensFacade;

import org.junit.Test;

/**
 * The menu images of the licensed profile (START), which has no stored menu configuration yet:
 * each upload is kept until the configuration is saved.
 */
public class ConfiguracaoImagensFacadeTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		gravarDat(ConfiguracaoMenu.class);
	}

	@Test
	public void guardaAImagemDoMenuAoEnviarADoLogin() throws Exception {
		ConfiguracaoImagensFacade facade = new ConfiguracaoImagensFacade();
		byte[] menu = { 1, 2, 3 };
		byte[] login = { 4, 5, 6 };
		facade.gravarImagemConfigMenu(menu, "1", "START");
		facade.gravarImagemConfigMenu(login, "2", "START");
		assertArrayEquals(menu, facade.buscarImagemEntities("1", "START"));
		assertArrayEquals(login, facade.buscarImagemEntities("2", "START"));
	}
}
