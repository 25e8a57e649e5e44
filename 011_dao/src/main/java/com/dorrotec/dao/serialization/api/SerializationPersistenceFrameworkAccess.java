/*
 * Gives access to a persistence framework built on serialized dat files. It reloads the dat set
 * and validates it against a list of required names, and it clears entity and parameter caches. It
 * forwards transaction control to the ITransactionManagerService looked up on each call, and it
 * manages the dats directory's subfolders for changed and corrupted files. Most state lives
 * outside this object, in the EntityManagerFactory, the SyncronizedFilesManager and
 * IntegrityControl singletons, and services from ServiceManager. validateDats calls reloadDats
 * first, so its checks run against a freshly reloaded view.
 */
package com.dorrotec.dao.serialization.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;
import com.dorrotec.dao.api.exception.InvalidDataException;
import com.dorrotec.dao.serialization.api.integrity.IntegrityControlLoader;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.management.ITransactionManagerService;
import com.dorrotec.persistence.impl.storage.index.IndexValidator;
import com.dorrotec.persistence.impl.storage.integrity.IntegrityControl;
import com.dorrotec.persistence.impl.sync.SyncronizedFilesManager;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IGetParam;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class SerializationPersistenceFrameworkAccess implements IPersistenceFrameworkAccess {
    
    private EntityManagerFactory emFactory;
    private String[] requiredDats;
    
    public SerializationPersistenceFrameworkAccess(EntityManagerFactory emFactory, String[] requiredDats) {
        this.emFactory = emFactory;
        this.requiredDats = requiredDats;
    }
    
    @Override
    public void clearAllCaches() throws DAOException {
        try {
            // Entity caches are reloaded first; the parameter service may be absent, so it is
            // cleared only when the lookup returns one.
            emFactory.getConfig().getEntityCacheFactory().reload();
            
            IGetParam getParam = ServiceManager.get(IGetParam.class, false);
            if (getParam != null) {
                getParam.clearCaches();
            }
            
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    public void clearParamsCaches() throws DAOException {
        IGetParam getParam = ServiceManager.get(IGetParam.class, false);
        if (getParam != null) {
            getParam.clearCaches();
        }
    }
    
    public void cleanIdsOfSearchCaches() throws DAOException {
        emFactory.getConfig().getEntityCacheFactory().cleanIdsOfSearchCaches();
    }
    
    public void reloadDats() throws DAOException {
        try {
            // Marks the root directory as updated, discards index readers, then reloads the
            // synchronized files. A signature failure is rethrown as InvalidDataException, which
            // validateDats maps to result 2; other persistence failures become DAOException.
            emFactory.getConfig().getFileUtils().notifyRootDirUpdated();
            emFactory.getConfig().getIndexReaderFactory().forceClean();
            SyncronizedFilesManager.getInstance().reload();
        } catch (InvalidDatSignatureException e) {
            throw new InvalidDataException(e);
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    /**
     * Returns 0 when the dats are valid, 1 when a required dat is missing or
     * cannot be loaded, and 2 when the signature is invalid.
     */
    public int validateDats(boolean fullCheckSignature) throws DAOException {
        // Starts at 1 so that a missing dat or a generic failure returns 1, and only signature
        // failures set 2. Example: with required {"A","B"} and B absent, it returns 1 without
        // checking signatures; with both present and fullCheckSignature false, it returns 0.
        int result = 1;
        try {
            reloadDats();
            
            // An empty required list passes this check.
            for (int index = 0; index < requiredDats.length; index++) {
                if (!emFactory.containsDat(requiredDats[index])) {
                    return result;
                }
            }
            
            if (fullCheckSignature) {
                return validateDatsSignature();
            }
            return 0;
        } catch (InvalidDatSignatureException e) {
            result = 2;
            Log.getLogger("com.dorrotec").error("Falha ao validar dats: '" + e.getMessage()
                    + "'. Se a base ainda não foi gerada, então este erro pode ser desconsiderado");
        } catch (InvalidDataException e) {
            result = 2;
            Log.getLogger("com.dorrotec").error("Falha ao validar dats: '" + e.getMessage()
                    + "'. Se a base ainda não foi gerada, então este erro pode ser desconsiderado");
        } catch (PersistenceException e) {
            Log.getLogger("com.dorrotec")
                    .error("Falha ao validar dats: '" + e.getMessage()
                            + "'. Se a base ainda não foi gerada, então este erro pode ser desconsiderado.");
        } catch (DAOException e) {
            Log.getLogger("com.dorrotec")
                    .error("Falha ao validar dats: '" + e.getMessage()
                            + "'. Se a base ainda não foi gerada, então este erro pode ser desconsiderado.");
        }
        return result;
    }
    
    public int validateDatsSignature() {
        // The signature check is delegated to the index validator: 2 when it is invalid, 0
        // otherwise.
        if (!IndexValidator.validateIndexSignature()) {
            return 2;
        }
        return 0;
    }
    
    public int getUpdatedFileCount() {
        IFileConfigurationService servico = ServiceManager
                .get(IFileConfigurationService.class);
        File updDir = new File(servico.getDatsDir(), "alterado");
        // list() returns null when the folder is missing or unreadable, and that case counts as
        // zero.
        String[] names = updDir.list();
        return names == null ? 0 : names.length;
    }
    
    public long getSequenciaSync() {
        // Read straight from the synchronized files manager; nothing is cached here.
        return SyncronizedFilesManager.getInstance().getLastSync();
    }
    
    @Override
    public void beginTransaction() {
        // The transaction manager is fetched on every call rather than cached. Begin does not wrap
        // failures, unlike commit and rollback, which turn any exception into DAOException.
        ITransactionManagerService tManager = ServiceManager
                .get(ITransactionManagerService.class);
        tManager.begin();
    }
    
    @Override
    public void commitTransaction() throws DAOException {
        try {
            ITransactionManagerService tManager = ServiceManager
                    .get(ITransactionManagerService.class);
            tManager.commit();
        } catch (Exception e) {
            throw new DAOException(e);
        }
        
    }
    
    @Override
    public void rollBackTransaction() throws DAOException {
        try {
            ITransactionManagerService tManager = ServiceManager
                    .get(ITransactionManagerService.class);
            tManager.rollback();
        } catch (Exception e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public boolean isInTransaction() throws DAOException {
        ITransactionManagerService tManager = ServiceManager
                .get(ITransactionManagerService.class);
        return tManager.isInTransaction();
    }
    
    public void defragDats() throws DAOException {
        try {
            // Throwable is caught, so errors as well as exceptions from defragmentation surface as
            // DAOException.
            SyncronizedFilesManager.getInstance().defragAll();
        } catch (Throwable e) {
            throw new DAOException(e);
        }
    }
    
    public void defragDats(IProgressDialog listener) throws DAOException {
        try {
            SyncronizedFilesManager.getInstance().defragAll(listener);
        } catch (Throwable e) {
            throw new DAOException(e);
        }
    }
    
    public void refreshAllCaches() throws DAOException {
        try {
            // Only the synchronized file manager is reloaded; unlike clearAllCaches, this leaves
            // the entity caches untouched.
            SyncronizedFilesManager.getInstance().reload();
        } catch (Exception e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public void reloadIntegrityControl(ClassLoader classLoader) {
        IntegrityControlLoader instance = IntegrityControlLoader.getInstance();
        instance.reload(classLoader);
    }
    
    @Override
    public void enabledIntegrityControl(boolean enable) {
        // Toggles the shared IntegrityControl instance, so the setting applies to every user of
        // that instance.
        IntegrityControl instance = IntegrityControl.getInstance();
        instance.setEnabled(enable);
    }
    
    /**
     * When the changed-files folder exists, writes the matching names in it to SyncControl in the
     * support dir, one per line with CRLF. A name matches when it contains "Pedido" but not
     * "WSPedido". The file is overwritten, so with no matching names it ends up empty; without the
     * folder nothing is written.
     */
    public void checkChangedFiles() throws IOException {
        IFileConfigurationService alterados = ServiceManager
                .get(IFileConfigurationService.class);
        File altDir = new File(alterados.getDatsDir(), "alterado");
        if (altDir.exists()) {
        	List<String> pedidos = new ArrayList<String>();
        	for (File f : altDir.listFiles()) {
        		if (f.getName().contains("Pedido") && !f.getName().contains("WSPedido")) {
        			pedidos.add(f.getName());
        		}
        	}
        	IFileConfigurationService support = ServiceManager
                    .get(IFileConfigurationService.class);
            File sfs = new File(support.getSupportDir(), "SyncControl");
            if (!sfs.exists()) {
                try {
                    // A create failure is only printed; the FileWriter below creates or opens the
                    // file itself and throws IOException if it cannot.
                    sfs.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileWriter writer = new FileWriter(sfs, false);
            if (pedidos != null && pedidos.size() > 0) {
            	for (String p : pedidos) {
            		writer.append(p + "\r\n");
            	}
            }
            writer.close();
        }
    }

    @Override
    public int limitArgsIn() {
    	return -1;
    }
    
    @Override
    public Set<String> datsCorrupteds() throws Exception {
    	IFileConfigurationService service = ServiceManager.get(IFileConfigurationService.class);
    	File folderCorrupets = new File(service.getDatsDir(), "corrompidos");
    	Set<String> response = new HashSet<String>();
    	if (folderCorrupets.exists()) {
    		String[] corrupteds = folderCorrupets.list();
    		for (String s : corrupteds) {
				// Reduces each file to a base name by stripping hyphens and every digit. For
				// example, "Cliente-12.dat" becomes "Cliente12.dat" and then "Cliente.dat", and
				// the set folds repeated copies into one entry. Digits anywhere else in the name
				// are removed too.
				String onlyName = s.replaceAll("-", "").replaceAll("\\d", "");
				response.add(onlyName);
			}
    	}
		return response;
    }
    
    @Override
    public void backupCorruptedDats() throws Exception {
        IFileConfigurationService service = ServiceManager.get(IFileConfigurationService.class);
        File corruptedDatsBackupsFolder = new File(service.getDatsDir(), "corrompidos_backup");
        File corruptedDatsFolder = new File(service.getDatsDir(), "corrompidos");
        if (corruptedDatsFolder.exists()) {
            if (!corruptedDatsBackupsFolder.exists()) {
                corruptedDatsBackupsFolder.mkdirs();
            }
            // The millisecond timestamp gives each backup a distinct folder name. The folder is
            // first renamed in place and then moved, and corrompidos_backup is created if needed.
            String dateTime = new SimpleDateFormat("[yyyy-MM-dd][HH-mm-ss.SSS]").format(new Date());
            File to = new File(service.getDatsDir(), "corrompidos" + dateTime);
            try {
            	IOUtil.renameTO(corruptedDatsFolder, to);
                FileUtils.moveToDirectory(to, corruptedDatsBackupsFolder, true);
            } catch (IOException e) {
                // Failures are logged and not rethrown, so the caller gets no signal about whether
                // the backup happened.
                Log.getLogger(this.getClass()).error("Não foi possível criar o backup dos dats corrompidos", e);
            }
        }
    }
    
    public long getDatsSize() {
		IFileConfigurationService service = ServiceManager.get(IFileConfigurationService.class);
        File file = new File(service.getDatsDir());
        return getTamanho(file);
	}
    
    /**
     * Sums file lengths recursively through every subfolder; directories themselves add nothing to
     * the total.
     */
    long getTamanho(File dir) {
    	long ret = 0;
    	for (File f : dir.listFiles()) {
    		if (f.isDirectory()) {
    			ret += getTamanho(f);
    		} else {
    			ret += f.length();
    		}
    	}
    	return ret;
    }
}
