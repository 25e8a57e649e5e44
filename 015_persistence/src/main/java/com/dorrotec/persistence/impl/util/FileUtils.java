/*
 * Builds the store's file and directory paths under one root directory and holds its naming
 * constants. The root is read lazily from IFileConfigurationService.getDatsDir unless setDatsDir
 * set it first, and setDatsDir tells each registered IFileUtilsListener in registration order.
 * Most name builders call verifyDir, which creates missing directories, so asking for a name can
 * create folders. It also holds static recursive delete helpers and a counter file of
 * defragmentation attempts.
 */
package com.dorrotec.persistence.impl.util;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileUtils
{

    /**
     * Campos
     */
    public static final String defaultDatsDir = "dats";

    public static final byte FIELD_BYTE = 0;

    public static final byte FIELD_SHORT = 1;

    public static final byte FIELD_INTEGER = 2;

    public static final byte FIELD_LONG = 3;

    public static final String sfsExtension = ".conf";

    public static final String sufixEntityName = "_";

    public static final String sufixFileNameIdx = "idx";

    public static final String backupExtension = ".bak";

    public static final String fileExtension = ".dat";

    public static final String zipExtension = ".zip";

    public static final String logExtension = ".log";

    public static final String deletedFilesDir = "removido";

    public static final String updatedFilesDir = "alterado";

    public static final String atualizadoSyncDir = "atualizado_sync";

    public static final String syncFileSupport = "SyncControl";

    public static final String logFilesDir = "logs";

    public static final String transactionName = "transaction";

    public static final String CORRUPTED_RUNTIME_DIR = "corruptedruntime";

    public static final String CORRUPTED_FILES_DIR = "corrompidos";

    public static final String CORRUPTED_FILES_DIR_BACKUP = "corrompidos_backup";

    /**
     * Root directory; null until setDatsDir or the first getRootDir call fills it.
     */
    private String datsDirs;

    /**
     * IFileUtilsListener instances from addListener, notified in order.
     */
    private List listeners;

    public FileUtils()
    {
        listeners = new ArrayList();
    }

    public void addListener(IFileUtilsListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Replaces the root and notifies listeners at once; a listener that throws stops the remaining
     * ones from being notified, while the new root stays set.
     */
    public void setDatsDir(final String dir) throws PersistenceException
    {
        this.datsDirs = dir;
        notifyRootDirUpdated();
    }

    public void notifyRootDirUpdated() throws PersistenceException
    {
        for(Iterator it = listeners.iterator(); it.hasNext();)
        {
            IFileUtilsListener l = (IFileUtilsListener)it.next();
            l.rootDirUpdated(this);
        }

    }

    /**
     * Deletes depth first and returns only whether path itself was deleted: failures on inner
     * files are ignored but leave path non-empty, so the result is false. A missing path counts as
     * success.
     */
    public static boolean deleteDirectory(File path)
    {
        if(path.exists())
        {
            File[] files = path.listFiles();
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].isDirectory())
                {
                    deleteDirectory(files[i]);
                }
                else
                {
                    files[i].delete();
                }
            }
            return (path.delete());
        }
        return true;
    }

    /**
     * Removes directories only: it recurses into subfolders but never deletes a regular file, so
     * any folder still holding a file, and every folder above it, stays and the result is false.
     */
    public static boolean deleteEmptyDirectory(File path)
    {
        if(path.exists())
        {
            File[] files = path.listFiles();
            for(int i = 0; i < files.length; i++)
            {
                if(files[i].isDirectory())
                {
                    deleteEmptyDirectory(files[i]);
                }
            }
            return (path.delete());
        }
        else
        {
            return true;
        }
    }

    /**
     * Caches the configured dats dir on first call, so later configuration changes are not seen
     * until setDatsDir is called.
     */
    public String getRootDir()
    {
        if(datsDirs == null)
        {
            IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
            datsDirs = fileConfigService.getDatsDir();
        }
        return datsDirs;
    }

    /**
     * Creates the directory with any missing parents, ignoring failure, and returns its absolute
     * path.
     */
    public static String verifyDir(String dirName)
    {
        File fDir = new File(dirName);
        if(!fDir.exists())
        {
            fDir.mkdirs();
        }
        return (fDir.getAbsolutePath());
    }

    /**
     * For an entity whose simple name is Produto, this gives <root>/produto_idx.dat, with the root
     * made absolute and created.
     */
    public String makeDatIndexFileName(String clazz)
    {
        StringBuffer fileName = new StringBuffer();
        fileName.append(verifyDir(getRootDir()));
        fileName.append(File.separator);
        fileName.append(Clazz.getSimpleName(clazz).toLowerCase());
        fileName.append(FileUtils.sufixEntityName);
        fileName.append(FileUtils.sufixFileNameIdx);
        fileName.append(FileUtils.fileExtension);
        return (fileName.toString());
    }

    /**
     * Gives <root>/produto_.dat for simple name Produto; because of the lowercasing, classes
     * differing only in case share a file.
     */
    public String makeLongDatFileName(String entityClassName)
        throws PersistenceException
    {
        String entityClass = Clazz.getSimpleName(entityClassName);
        StringBuffer fileName = new StringBuffer();
        fileName.append(verifyDir(getRootDir()));
        fileName.append(File.separator);
        fileName.append(entityClass.toLowerCase());
        fileName.append(FileUtils.sufixEntityName);
        fileName.append(FileUtils.fileExtension);
        return (fileName.toString());
    }

    /**
     * Same as makeLongDatFileName but ending in .bak, giving <root>/produto_.bak.
     */
    public String makeBackupDatFileName(String entityClassName)
        throws PersistenceException
    {
        String entityClass = Clazz.getSimpleName(entityClassName);
        StringBuffer fileName = new StringBuffer();
        fileName.append(verifyDir(getRootDir()));
        fileName.append(File.separator);
        fileName.append(entityClass.toLowerCase());
        fileName.append(FileUtils.sufixEntityName);
        fileName.append(FileUtils.backupExtension);
        return (fileName.toString());
    }

    /**
     * Entity Produto with field Codigo gives <root>/produto_codigo.dat.
     */
    public String makeDatEntityFieldIndex(EntityInfo info, String field)
    {
        StringBuffer fileName = new StringBuffer();
        fileName.append(verifyDir(getRootDir()));
        fileName.append(File.separator);
        fileName.append(Clazz.getSimpleName(info.getEntityClass()).toLowerCase());
        fileName.append(FileUtils.sufixEntityName);
        fileName.append(field.toLowerCase());
        fileName.append(FileUtils.fileExtension);
        return fileName.toString();
    }


    /**
     * Keeps the class name's case, unlike the other builders, and creates the idxcache folder:
     * Produto with field index 3 gives <root>/idxcache/Produto_3.dat. The root is used as
     * configured, not made absolute.
     */
    public String makeIndexCacheFileName(EntityInfo info, int fieldIndex)
    {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getRootDir());
        stringBuffer.append(File.separator).append("idxcache");
        verifyDir(stringBuffer.toString());
        stringBuffer.append(File.separator).append(Clazz.getSimpleName(info.getEntityClass())).append(FileUtils.sufixEntityName).
            append(fieldIndex).append(FileUtils.fileExtension);
        return stringBuffer.toString();
    }

    /**
     * Retorna o nome para um diretorio de e entidades removidas
     */
    public StringBuffer makeRemoveDirName()
    {
        // Creates <root>/removido if it is missing and returns the buffer itself, so callers keep
        // appending to it.
        StringBuffer fileName = new StringBuffer();
        fileName.append(getRootDir());
        fileName.append(File.separator);
        fileName.append(FileUtils.deletedFilesDir);
        verifyDir(fileName.toString());
        return fileName;
    }

    /**
     * Only builds the <root>/corruptedruntime path and never creates it, so
     * existsDatCorruptedRunTime can use the folder's presence as a flag.
     */
    public File makeCorruptedRunTimeDir()
    {
        StringBuffer fileName = new StringBuffer();
        fileName.append(getRootDir());
        fileName.append(File.separator);
        fileName.append(FileUtils.CORRUPTED_RUNTIME_DIR);
        return new File(fileName.toString());
    }

    /**
     * Uses a fresh FileUtils, so it checks under the configured dats dir, not any root set through
     * setDatsDir elsewhere.
     */
    public static boolean existsDatCorruptedRunTime()
    {
        FileUtils fileUtils = new FileUtils();
        return fileUtils.makeCorruptedRunTimeDir().exists();
    }

    /**
     * Cria os nomes dos subdirs de sub-dominio (agregados = "Entidade+PK")
     */
    public void makeSubDomainDirName(StringBuffer fileName, String parentClass, long parentPk)
    {
        // Appends a separator, then the simple name and the key with nothing between them, e.g.
        // /Pedido42.
        fileName.append(File.separator);
        fileName.append(Clazz.getSimpleName(parentClass));
        fileName.append(parentPk);
    }

    /**
     *
     * Retorna o diretorio de um arquivo filho
     *
     * @param entityClass
     * @param parentClass
     * @param parentPk
     */
    public String makeRemovedFileName(String entityClass, String parentClass, long parentPk)
    {
        // Parent class Pedido, child Item and key 42 give <root>/removido/Pedido42/Item42.dat: the
        // parent key names both the folder and the file. Only removido is created, not Pedido42.
        StringBuffer fileName = makeRemoveDirName();
        makeSubDomainDirName(fileName, parentClass, parentPk);
        fileName.append(File.separator);
        fileName.append(Clazz.getSimpleName(entityClass));
        fileName.append(parentPk);
        fileName.append(FileUtils.fileExtension);
        return fileName.toString();
    }

    public File getRemovedFile(String entityClass, String parentClass, long parentPk)
    {
        return new File(makeRemovedFileName(entityClass, parentClass, parentPk));
    }

    public File getUpdatedFile(String entityClass, String parentClass, long parentPk)
    {
        // Same layout as makeRemovedFileName under <root>/alterado, e.g.
        // alterado/Pedido42/Item42.dat; only alterado itself is created.
        StringBuffer fileName = new StringBuffer();
        fileName.append(getUpdateDirFileName());
        makeSubDomainDirName(fileName, parentClass, parentPk);
        fileName.append(File.separator);
        fileName.append(Clazz.getSimpleName(entityClass));
        fileName.append(parentPk);
        fileName.append(FileUtils.fileExtension);
        return new File(fileName.toString());
    }

    public String getUpdateDirFileName()
    {
        StringBuffer fileName = new StringBuffer();
        fileName.append(getRootDir());
        fileName.append(File.separator);
        fileName.append(FileUtils.updatedFilesDir);
        return (FileUtils.verifyDir(fileName.toString()));
    }

    public String getRemovedDirFileName()
    {
        StringBuffer fileName = new StringBuffer();
        fileName.append(getRootDir());
        fileName.append(File.separator);
        fileName.append(FileUtils.deletedFilesDir);
        return (FileUtils.verifyDir(fileName.toString()));
    }

    public String getTransactionLogFileName()
    {
        // Creates alterado if it is missing and yields <absolute root>/alterado/transaction.log.
        StringBuffer fileName = new StringBuffer(getUpdateDirFileName());
        fileName.append(File.separator);
        fileName.append("transaction.log");
        return fileName.toString();
    }

    /*
     * Nome do diretor de suporte para a sincronização
     */
    public String getSyncFileSupportName()
    {
        StringBuffer fileName = new StringBuffer();
        fileName.append(getRootDir());
        fileName.append(File.separator);
        fileName.append(FileUtils.syncFileSupport);
        return FileUtils.verifyDir(fileName.toString());
    }

    /*
     * arquivo de suporte a sincronização
     */
    public File getSyncFileSupport()
    {
        // Returns the SyncControl folder itself as a File, already created by
        // getSyncFileSupportName; no file inside it is named.
        StringBuffer fileName = new StringBuffer();
        fileName.append(getSyncFileSupportName());
        return new File(fileName.toString());
    }

    /**
     * Realiza o incremento do arquivo que registra a quantidade de tentativa de desfragmentação feitas.
     *
     * @return o arquivo com a quantidade de tentativa de desfragmentação incrementada
     * @throws PersistenceException
     */
    public File updateDefragAttemptFile() throws PersistenceException
    {
        // Reads the current count, adds one and overwrites the file with the new number as UTF-8
        // text, so a file holding 2 ends up holding 3 and the log reports attempt 3; a missing,
        // empty or non-numeric file gives 1.
        IFileConfigurationService fileConfig = ServiceManager.get(IFileConfigurationService.class);
        File defragAttemptFile = new File(fileConfig.getDefragAttemptFile());
        try
        {
            // recupera a tentativa lida.
            int i = FileUtils.getDefragAttempt();
            // incrementa
            i++;

            // FileOutputStream truncates the file, so only the latest number remains.
            FileOutputStream fos = new FileOutputStream(defragAttemptFile);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            // grava o incremento da tentativa lida.
            osw.write(i + "");
            osw.close();
            fos.close();
            Log.getLogger(FileUtils.class).info("Tentativa de desfragmentação número: " + i);
            return defragAttemptFile;
        }
        catch(IOException e)
        {
            throw new PersistenceException(e);
        }
    }

    /**
     * Retorna a quantidade de tentativa de desfragmentação que foram feitas anteriormente.
     *
     * @return a quantidade de tentativa de desfragmentação
     */
    public static int getDefragAttempt()
    {
        // Only the first line is read: a missing file, a reader not reporting ready, an empty line
        // or non-numeric text all yield 0, while an I/O error becomes a RuntimeException carrying
        // a message key.
        IFileConfigurationService fileConfig = ServiceManager.get(IFileConfigurationService.class);
        File defragAttemptFile = new File(fileConfig.getDefragAttemptFile());
        try
        {
            int i = 0;
            if(defragAttemptFile.exists())
            {
                FileInputStream fis = new FileInputStream(defragAttemptFile);
                InputStreamReader ist = new InputStreamReader(fis, "UTF-8");
                BufferedReader br = new BufferedReader(ist);
                String tmp;
                if(br.ready() && (tmp = br.readLine()) != null && tmp.trim().length() > 0)
                {
                    try
                    {
                        i = Integer.parseInt(tmp);
                    }
                    catch(NumberFormatException e)
                    {
                        // conteúdo inválido: mantém zero tentativas
                    }
                }
                br.close();
                ist.close();
                fis.close();
            }
            return i;
        }
        catch(IOException e)
        {
            throw new RuntimeException("exception.falha.bakcupdats.defragfails");
        }
    }

    /**
     * Remove o arquivo que registra a quantidade de tentativa de desfragmentação feitas.
     */
    public static boolean removeDefragAttemptFile()
    {
        IFileConfigurationService fileConfig = ServiceManager.get(IFileConfigurationService.class);
        File defragAttemptFile = new File(fileConfig.getDefragAttemptFile());
        return removeDefragAttemptFile(defragAttemptFile);
    }

    /**
     * Método auxiliar para remover o arquivo de defrag.
     *
     * @param defragAttemptFile
     */
    public static boolean removeDefragAttemptFile(File defragAttemptFile)
    {
        // A file that is already gone counts as removed; otherwise the result of delete is
        // returned.
        return defragAttemptFile.exists() ? defragAttemptFile.delete() : true;
    }

}
