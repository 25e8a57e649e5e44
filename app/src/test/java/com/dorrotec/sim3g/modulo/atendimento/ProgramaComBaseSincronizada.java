package com.dorrotec.sim3g.modulo.atendimento;

import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import java.io.File;

/**
 * The logged-in program over a base as a full first sync leaves it: besides the module's own
 * records, every entity of the model has its dat, empty where the module brings none.
 */
public abstract class ProgramaComBaseSincronizada extends ProgramaComUsuarioLogado {

	@Override
	protected final void gravarDadosDoModulo() throws Exception {
		gravarRegistrosDoModulo();
		String dats = createDatRaiz();
		File modelo = new File(Parceiro.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath(),
				Parceiro.class.getPackage().getName().replace('.', '/'));
		for (String arquivo : modelo.list()) {
			if (!arquivo.endsWith(".class") || arquivo.contains("$")) {
				continue;
			}
			String nome = arquivo.substring(0, arquivo.length() - ".class".length());
			if (new File(dats, nome.toLowerCase() + FileUtils.sufixEntityName + FileUtils.fileExtension).exists()) {
				continue;
			}
			try {
				gravarDat(Class.forName(Parceiro.class.getPackage().getName() + "." + nome));
			} catch (Exception naoEntidade) {
				// not a persisted entity
			}
		}
	}

	private String createDatRaiz() {
		return ((com.dorrotec.persistence.api.config.IPersistenceConfigurationService) com.dorrotec.osgi.api.util.ServiceManager
				.get(com.dorrotec.persistence.api.config.IPersistenceConfigurationService.class)).getFileUtils().getRootDir();
	}

	/** The module's records, as the sync brings them. */
	protected abstract void gravarRegistrosDoModulo() throws Exception;
}
