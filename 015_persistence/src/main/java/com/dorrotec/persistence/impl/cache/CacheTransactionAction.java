/*
 * Writes one transaction's pending changes for an entity class to disk and returns the backups
 * made before writing. executeCommitTask reads the EntityCache that the EntityCacheFactory holds
 * for the class. For a removal it writes the task's removed ids to the removed file. For an update
 * it writes the cached updated entries whose parent key matches the task's parent key to the
 * updated file. Each target file is backed up first. A revision.txt from the configured lib
 * directory is then copied next to the last file handled.
 */
package com.dorrotec.persistence.impl.cache;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.service.ITransactionParentService;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.transaction.EntityTask;
import com.dorrotec.persistence.impl.transaction.file.ITransactionAction;
import com.dorrotec.persistence.impl.util.BackupUtils;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CacheTransactionAction implements ITransactionAction
{

    private EntityCacheFactory cacheFactory;

    private FileUtils fileUtils;

    private final EntityManagerFactory emf;

    /**
     * Looked up once through ServiceManager in the constructor and used only to find the lib
     * directory that holds revision.txt.
     */
    IFileConfigurationService fileConf;

    public CacheTransactionAction(FileUtils fileUtils, EntityCacheFactory cacheFactory, EntityManagerFactory emf)
    {
        this.cacheFactory = cacheFactory;
        this.fileUtils = fileUtils;
        this.emf = emf;
        this.fileConf = ServiceManager.get(IFileConfigurationService.class);
    }

    /**
     * Returns a List of File holding zero, one or two backups, in the order the removed and
     * updated files were handled. When both flags are set, the revision.txt copy goes to the
     * updated file's directory, because that file is assigned last.
     */
    @Override
    public Object executeCommitTask(String entityClass, EntityTask task) throws PersistenceException
    {
        EntityCache cache = cacheFactory.getCache(entityClass);

        EntityInfo info = cache.getEntityInfo();

        File file = null;
        List<File> backupFiles = new ArrayList<File>(2);

        // Parent directories are created and the backup is taken before anything is written, so a
        // removed file that is not rewritten still gets a backup entry.
        if (task.isRemoved())
        {
            ITransactionParentService parentService = ServiceManager.get(ITransactionParentService.class);
            String parentClass = parentService.getParentClass(entityClass);
            file = fileUtils.getRemovedFile(entityClass, parentClass, task.getParentPk());
            file.getParentFile().mkdirs();
            File backupFile = BackupUtils.makeCopyBackup(file);
            backupFiles.add(backupFile);

            // The ids come from the task's own transaction cache, not from EntityCache's removed
            // set. An empty set leaves the existing file untouched.
            Set removed = task.getEntityTransactionCache().getRemoveIds();

            if (removed.size() > 0)
            {

                Serializator.writeRemovedFile(file, info, removed);
            }

        }

        if (task.isUpdated())
        {
            ITransactionParentService parentService = ServiceManager.get(ITransactionParentService.class);
            Map map = cache.getUpdatedMap();

            long parentPk = task.getParentPk();

            // The cache's updated map holds every parent's entries for this class, so only those
            // under the task's parent key go into this parent's file.
            Map filtrado = filterMapByParentPk(entityClass, parentService, map, parentPk);

            String parentClass = parentService.getParentClass(entityClass);

            file = fileUtils.getUpdatedFile(entityClass, parentClass, task.getParentPk());
            file.getParentFile().mkdirs();

            {
                File backupFile = BackupUtils.makeFileBackup(file);
                backupFiles.add(backupFile);
                // When no entry belongs to this parent, the stale updated file is deleted rather
                // than left as an empty file.
                if (filtrado.size() == 0)
                {
                    if (file.exists())
                    {
                        file.delete();
                    }
                }
                else
                {
                    Serializator.writeUpdatedFile(file, info, filtrado);
                }
            }

        }

        if (file != null)
        {
            try
            {
                File revisionTxt = new File(fileConf.getLibDir(), "revision.txt");
                org.apache.commons.io.FileUtils.copyFileToDirectory(revisionTxt, file.getParentFile());
            }
            catch (IOException e)
            {
                System.err.println("Falha ao copiar o revision.txt para a pasta " + file.getParent());
                e.printStackTrace();
            }

        }

        return backupFiles;
    }

    /**
     * Makes one getParentPk lookup per map entry, and every key must be a Long. For example, with
     * parentPk 7 and entries 1 (parent 7) and 2 (parent 9), the result holds only entry 1.
     */
    private Map filterMapByParentPk(String entityClass, ITransactionParentService parentService, Map map, long parentPk) throws PersistenceException
    {
        Map filtrado = new HashMap();
        // filtrar todas entidades da mesma classe que estao no map, e verificar o pai da
        // mesma.
        // se o pai da entidade for igual ao parent pk da transacao deve ser persistido
        // caso contrario nao.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            Long pk = (Long) entry.getKey();

            long registerParentPk = parentService.getParentPk(entityClass, pk, emf);
            if (parentPk == registerParentPk)
            {
                filtrado.put(pk, entry.getValue());
            }
        }
        return filtrado;
    }

}
