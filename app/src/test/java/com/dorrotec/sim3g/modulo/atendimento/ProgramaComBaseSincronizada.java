package com.dorrotec.sim3g.modulo.atendimento;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;

import java.io.File;
import java.util.List;

/**
 * The logged-in program over a base as a full first sync leaves it: besides the module's own
 * records, every entity of the model has its dat, empty where the module brings none.
 */
public abstract class ProgramaComBaseSincronizada extends ProgramaComUsuarioLogado {

	@Override
	protected final void gravarDadosDoModulo() throws Exception {
		gravarRegistrosDoModulo();
		String dats = createDatRaiz();
		gravarDatsVazios(dats, new File("target/classes", Parceiro.class.getPackage().getName().replace('.', '/')), Parceiro.class.getPackage().getName());
	}

	private void gravarDatsVazios(String dats, File pasta, String pacote) {
		for (File arquivo : pasta.listFiles()) {
			String nome = arquivo.getName();
			if (arquivo.isDirectory()) {
				gravarDatsVazios(dats, arquivo, pacote + "." + nome);
				continue;
			}
			if (!nome.endsWith(".class") || nome.contains("$")) {
				continue;
			}
			nome = nome.substring(0, nome.length() - ".class".length());
			if (new File(dats, nome.toLowerCase() + FileUtils.sufixEntityName + FileUtils.fileExtension).exists()) {
				continue;
			}
			try {
				gravarDat(Class.forName(pacote + "." + nome));
			} catch (Exception naoEntidade) {
				// not a persisted entity
			}
		}
	}

	private String createDatRaiz() {
		return com.dorrotec.osgi.api.util.ServiceManager
				.get(com.dorrotec.persistence.api.config.IPersistenceConfigurationService.class).getFileUtils().getRootDir();
	}

	/** The module's records, as the sync brings them. */
	protected abstract void gravarRegistrosDoModulo() throws Exception;

	/** Every record of the entity, read again from the dats. */
	protected static <T> List<T> todos(Class<T> entidade) throws Exception {
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		return DAOFactory.getDao(entidade).execute(new QueryObject(entidade));
	}
}
