package com.dorrotec.sim3g.modulo.controleacesso;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.PersistenciaDatsTestBase;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.impl.storage.list.NullListWriter;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.modulo.controleacesso.api.IRetornaNomeClienteSenhaDoDiaService;
import com.dorrotec.sim3g.modulo.controleacesso.api.RetornaNomeClienteSenhaDoDiaService;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;

/**
 * The device after its first sync: the dats hold the first user (maria, password "segredo"), her
 * access profile and the device's only id sequence, which names her the base's owner; written with
 * the program's own persistence code (CreateDat, as the server generates a full package). The
 * configuration and access-control bundles are started as Framework starts them.
 */
public abstract class BasePrimeiroUsuario extends PersistenciaDatsTestBase {

	protected static ILoginController loginController;

	@BeforeClass
	public static void basePrimeiroUsuario() throws Exception {
		if (loginController != null) {
			return;
		}
		// what the client's bundle (019_cda, not in the build yet) registers: the client's name
		ServiceManager.getInstance().registerService(IRetornaNomeClienteSenhaDoDiaService.class, new RetornaNomeClienteSenhaDoDiaService("Cda"));
		IBundleManager[] activators = { new com.dorrotec.sim3g.modulo.configuracao.Activator(),
				new com.dorrotec.sim3g.modulo.controleacesso.Activator(), new com.dorrotec.sim3g.modulo.controleacesso.logic.Activator() };
		for (IBundleManager activator : activators) {
			BundleInfo info = new BundleInfo();
			info.setName(activator.getClass().getPackage().getName());
			info.setActivator(activator);
			activator.inicializar(info, ServiceManager.getInstance());
		}

		PerfilAcesso perfil = new PerfilAcesso();
		perfil.setPK(3L);
		perfil.setDescricao("Vendedor");
		perfil.setIdnAdministrador((byte) 0);
		Usuario usuario = new Usuario();
		usuario.setPK(7L);
		usuario.setLogin("maria");
		usuario.setSenha(CriptografaSenhaBO.criptografaSenha("segredo"));
		usuario.setPerfilAcesso(perfil);
		usuario.setTamanhoSenhaMinimo(4);
		WsDvId dispositivo = new WsDvId();
		dispositivo.setPK(1L);
		WsDvIdSequence sequencia = new WsDvIdSequence();
		sequencia.setPK(1L);
		sequencia.setWsDvId(dispositivo);
		sequencia.setUsuario(usuario);

		IPersistenceConfigurationService config = (IPersistenceConfigurationService) ServiceManager.get(IPersistenceConfigurationService.class);
		CreateDat createDat = new CreateDat(config.getFileUtils(), new NullListWriter());
		createDat.createDat(Arrays.asList(perfil), PerfilAcesso.class.getName());
		createDat.createDat(Arrays.asList(usuario), Usuario.class.getName());
		createDat.createDat(Arrays.asList(dispositivo), WsDvId.class.getName());
		createDat.createDat(Arrays.asList(sequencia), WsDvIdSequence.class.getName());
		createDat.createDat(new ArrayList(), Parametro.class.getName());
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();

		loginController = (ILoginController) ServiceManager.get(ILoginController.class);
	}
}
