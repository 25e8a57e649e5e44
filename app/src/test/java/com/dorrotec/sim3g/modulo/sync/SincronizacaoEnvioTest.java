package com.dorrotec.sim3g.modulo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.api.transaction.TransactionLogFileManager;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A change saved on the device (through its DAO, in a transaction) goes into the dats' "alterado"
 * folder; the next sync from the sync screen uploads those files to the server, which lists them
 * as stored, and the device drops them once the new data has come in.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoEnvioTest {

	@Test
	public void sincronizacaoEnviaOsAlterados() throws Exception {
		ProgramaComServidor programa = ProgramaComServidor.iniciar();

		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		IDAOFactoryService factory = DAOFactory.getFactory();
		new CreateDat(config.getFileUtils(), ((PocketDaoFactory) factory).getEntityManagerFactory())
				.createDat(new ArrayList(), EquipamentoMarca.class.getName());
		EquipamentoMarca marca = new EquipamentoMarca();
		marca.setPK(101L);
		marca.setDescricao("Marca nova");
		factory.beginTransaction();
		DAOFactory.getDao(EquipamentoMarca.class).persist(marca);
		factory.commitTransaction();
		// the files as they are on disk (the transaction log is buffered until closed)
		TransactionLogFileManager.getInstance().closeFile();
		File alterado = new File(config.getFileUtils().getRootDir(), "alterado");
		Map<String, byte[]> alterados = arquivos(alterado);
		assertTrue(!alterados.isEmpty());

		programa.sincronizaPelaTela("maria", "segredo");

		// the server has them as they were (the transaction log has grown by the sync's own start)
		Map<String, byte[]> recebidos = arquivos(new File(programa.recebidos, "alterado"));
		assertEquals(alterados.keySet(), recebidos.keySet());
		for (String nome : alterados.keySet()) {
			byte[] antes = alterados.get(nome);
			assertTrue(nome, recebidos.get(nome).length >= antes.length
					&& Arrays.equals(antes, Arrays.copyOf(recebidos.get(nome), antes.length)));
		}
		// and, listed by the server as stored, they left the device once the new data came in
		assertEquals(Collections.emptySet(), arquivos(alterado).keySet());
	}

	/** The files under a folder, by their paths in it. */
	private static Map<String, byte[]> arquivos(File pasta) throws Exception {
		Map<String, byte[]> arquivos = new TreeMap<String, byte[]>();
		for (Path arquivo : Files.walk(pasta.toPath()).filter(Files::isRegularFile).toArray(Path[]::new)) {
			arquivos.put(pasta.toPath().relativize(arquivo).toString(), Files.readAllBytes(arquivo));
		}
		return arquivos;
	}
}
