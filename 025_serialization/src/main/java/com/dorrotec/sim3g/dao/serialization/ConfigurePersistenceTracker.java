/*
 * Wires the serialization DAO layer once its services are available. It fetches the transaction
 * manager, the persistence configuration and the DAO factory, then installs a WSPkGenerator built
 * on the factory's EntityManagerFactory. It also tells the factory which data files are required
 * and where its DAO classes live. Finally it publishes an initialized trigger and adds a
 * transaction action that creates data files for six entity classes. The DAO factory must be a
 * PocketDaoFactory, or setup stops with a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.service.IDaoFactoryServiceInicializedTrigger;
import com.dorrotec.dao.impl.service.DaoFactoryServiceInicializedTrigger;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.osgi.api.util.ITrackerMultiple;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.persistence.impl.storage.dat.writer.CreateDatTransactionAction;
import com.dorrotec.sim3g.dao.serialization.api.pkgenerator.WSPkGenerator;
import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.util.api.Clazz;

public class ConfigurePersistenceTracker implements ITrackerMultiple {
	
	@Override
	public void addedAllServices(ServiceManager serviceManager) throws Exception {
		// Entity class names handed to CreateDatTransactionAction: the three id classes followed
		// by their sequence counterparts.
		String[] classes = new String[]{
				WsDvId.class.getName(),
				WSPedidoId.class.getName(),
				WSChamadoId.class.getName(),
                WsDvIdSequence.class.getName(),
                WSPedidoSequence.class.getName(),
                WSChamadoSequence.class.getName(),
		};
		// Only WsDvId and its sequence are passed to setRequiredDats; the pedido and chamado
		// classes are not required.
		String[] requiredDats = new String[]{
				WsDvId.class.getName(),
				WsDvIdSequence.class.getName(),
		};
		
		ITransactionManagerService tManager = (ITransactionManagerService) serviceManager.getService(ITransactionManagerService.class);

		IPersistenceConfigurationService persistenceConfiguration = (IPersistenceConfigurationService) serviceManager.getService(IPersistenceConfigurationService.class);
		
		PocketDaoFactory dao;
		// Any other IDAOFactoryService implementation fails this cast, and the ClassCastException
		// is wrapped in a DAOException whose message names PocketDaoFactory.
		try {
			dao = (PocketDaoFactory) serviceManager.getService(IDAOFactoryService.class);
		} catch (ClassCastException e) {
			throw new DAOException("O módulo sim3g.dao.serialization só é compatível com a implementação de serviço " + Clazz.getSimpleName(PocketDaoFactory.class) + ". Ele não pode ser usado em conjunto com um bundle(jar) que registre outra implementação da mesma interface (como o ws.dao.hibernate).", e);
		}
		
		EntityManagerFactory emf = dao.getEntityManagerFactory();
		// The key generator uses the same EntityManagerFactory that is later given to the
		// transaction action, so generated keys and created data files go through one factory.
		persistenceConfiguration.setPkGenerator(new WSPkGenerator(emf));
		dao.setRequiredDats(requiredDats);
		
		dao.setBasePackage("com.dorrotec.sim3g.dao.serialization.api.dao");
		
		// Registered only after the key generator, the required dats and the base package are set,
		// so anything reacting to this service finds the factory already configured.
		serviceManager.registerService(IDaoFactoryServiceInicializedTrigger.class, new DaoFactoryServiceInicializedTrigger());
		
		tManager.addTransactionAction(new CreateDatTransactionAction(persistenceConfiguration.getFileUtils(), emf, classes));
	}
	
}
