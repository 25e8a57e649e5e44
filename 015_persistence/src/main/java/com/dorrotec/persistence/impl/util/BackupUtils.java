/*
 * Keeps .bak backups of store files and uses them to commit or roll back a transaction. A missing
 * file is backed up as an empty .bak, which restoreBackup reads as "no file existed". Calls go
 * backups first, then startCommit writes a commit.info marker, then finishCommit deletes the
 * backups and the transaction folder. After a restart, restoreCommit rolls forward if the marker
 * exists and restores every .bak otherwise. It also renames a damaged data root aside and trims
 * old copies of it.
 */
package com.dorrotec.persistence.impl.util;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class BackupUtils
{

    public static File makeFileBackup(String fileName) throws PersistenceException
    {
        return makeFileBackup(new File(fileName));
    }

    /**
     * Hands the file to IOUtil.renameTO with target <absolute path>.bak, e.g. /d/a.dat to
     * /d/a.dat.bak, and returns the .bak either way.
     */
    public static File makeFileBackup(File file) throws PersistenceException
    {
        File backup = new File(file.getAbsolutePath() + FileUtils.backupExtension);
        if(file.exists())
        {
            try
            {
                IOUtil.renameTO(file, backup);
            }
            catch(IOException e)
            {
                throw new PersistenceException("Nao foi possivel criar o backup para o arquivo " + file, e);
            }
        }else
        {
            // With no original, an empty .bak records that fact, so restoreBackup will delete
            // whatever is later written at this path; an already existing .bak is left as is.
            try
            {
                backup.createNewFile();
            }
            catch(IOException e)
            {
                throw new PersistenceException(e);
            }
        }
        return backup;
    }

    /**
     * Same naming and empty-marker rule as makeFileBackup, but copies with a 4096-byte buffer so
     * the original stays in place.
     */
    public static File makeCopyBackup(File file) throws PersistenceException
    {
        File backup = new File(file.getAbsolutePath() + FileUtils.backupExtension);
        if(file.exists())
            try
            {
                IOUtil.copy(file, backup, 4096);
            }
            catch(Exception e)
            {
                throw new PersistenceException("Nao foi possivel criar o backup para o arquivo " + file);
            }
        else
            try
            {
                backup.createNewFile();
            }
            catch(IOException e)
            {
                throw new PersistenceException(e);
            }
        return backup;
    }

    public static File restoreBackup(File backup) throws PersistenceException
    {
        String fileName = backup.getAbsolutePath();
        // Drops the last four characters, the length of .bak: /d/a.dat.bak gives /d/a.dat.
        File original = new File(fileName.substring(0, fileName.length() - 4));
        if(original.exists())
        {
            boolean apagou = original.delete();
            if(!apagou)
                throw new PersistenceException("Nao foi possivel restaurar o backup do arquivo " + original + " pois o arquivo original já existia e não pôde ser apagado");
        }
        // Non-empty backups are renamed back over the deleted original; an empty one is the
        // no-original marker and is just deleted, so the path ends up absent.
        if(backup.length() > 0L)
        {
            if(!backup.renameTo(original))
                throw new PersistenceException("Nao foi possivel restaurar o backup do arquivo " + original);
        } else
        {
            backup.delete();
        }
        return original;
    }

    /**
     * Must follow all backups and precede finishCommit, because restoreCommit takes the marker's
     * presence as leave to discard the backups; an existing marker is kept.
     */
    public static void startCommit(FileUtils utils) throws PersistenceException
    {
        try
        {
            File infoFile = new File(BackupUtils.makeCommitInfo(utils));
            if(!infoFile.exists())
            {
                FileOutputStream out = new FileOutputStream(infoFile);
                out.write(1);
                out.close();
            }
        }
        catch(IOException e)
        {
            throw new PersistenceException(e);
        }
    }

    /**
     * Backups are removed before the transaction folder, so the marker lasts until cleanup ends
     * and a crash midway repeats the cleanup on restart.
     */
    public static void finishCommit(FileUtils utils) throws PersistenceException
    {
        TransactionFileUtils transactionFileUtils = new TransactionFileUtils(utils);
        removeAllBackups(utils);
        FileUtils.deleteDirectory(transactionFileUtils.getTransactionDir());
    }

    /**
     * Deletes each listed backup, then sweeps .bak files from the alterado folder under the
     * configured dats dir rather than from the whole root.
     */
    public static void finishCommit(FileUtils utils, List backupFiles) throws PersistenceException
    {
        TransactionFileUtils transactionFileUtils = new TransactionFileUtils(utils);
        removeAllBackups(backupFiles);
        FileUtils.deleteDirectory(transactionFileUtils.getTransactionDir());
    }

    private static void removeAllBackups(List backupFiles) throws PersistenceException
    {
        if(backupFiles != null)
        {
            File f;
            for(Iterator it = backupFiles.iterator(); it.hasNext(); f.delete())
                f = (File)it.next();

        }
        IFileConfigurationService fileConfig = ServiceManager.get(com.dorrotec.util.api.service.IFileConfigurationService.class);
        File updDir = new File(fileConfig.getDatsDir(), "alterado");
        removeAllBackups(updDir);
    }

    /**
     * Builds <root>/transaction/commit.info and creates the transaction folder as a side effect,
     * even when the caller only checks for the marker.
     */
    private static String makeCommitInfo(FileUtils utils)
    {
        StringBuffer fileName = new StringBuffer(utils.getRootDir());
        fileName.append(File.separator);
        fileName.append("transaction");
        (new File(fileName.toString())).mkdirs();
        fileName.append(File.separator);
        fileName.append("commit.info");
        return fileName.toString();
    }

    /**
     * Marker present: the commit passed startCommit, so it is finished. Absent: every .bak under
     * the root is restored.
     */
    public static void restoreCommit(FileUtils utils) throws PersistenceException
    {
        File infoFile = new File(BackupUtils.makeCommitInfo(utils));
        if(infoFile.exists())
            BackupUtils.finishCommit(utils);
        else
            BackupUtils.restoreAllBackups(utils);
    }

    public static void removeAllBackups(FileUtils utils) throws PersistenceException
    {
        BackupUtils.removeAllBackups(new File(utils.getRootDir()));
    }

    public static void restoreAllBackups(FileUtils utils) throws PersistenceException
    {
        BackupUtils.restoreAllBackups(new File(utils.getRootDir()));
    }

    /**
     * Depth first: deletes .bak files, then removes each subfolder left empty or holding only
     * sim3g.crc; dir itself is kept.
     */
    public static void removeAllBackups(File dir) throws PersistenceException
    {
        File files[] = dir.listFiles();
        for(int i = 0; i < files.length; i++)
        {
            File f = files[i];
            if(f.isDirectory())
            {
                BackupUtils.removeAllBackups(f);
                String dirFiles[] = f.list();
                // A lone sim3g.crc counts as empty: it is deleted and the listing refreshed so the
                // next check can remove the folder.
                if(dirFiles.length == 1 && dirFiles[0].equals("sim3g.crc"))
                {
                    boolean apagou = (new File(f, dirFiles[0])).delete();
                    if(!apagou)
                        throw new PersistenceException((new StringBuilder()).append("Não foi possível remover o arquivo sim3g.crc da pasta ").append(f.getAbsolutePath()).append(". É lançada uma exceção pois se esse erro fosse ignorado o arquivo poderia nunca ser apagado").toString());
                    dirFiles = f.list();
                }
                if(dirFiles.length == 0)
                {
                    boolean apagou = f.delete();
                    if(!apagou)
                        throw new PersistenceException((new StringBuilder()).append("Não foi possível remover a pasta ").append(f.getAbsolutePath()).append(". É lançada uma exceção pois se esse erro fosse ignorado a pasta poderia nunca ser apagada").toString());
                }
            } else
            if(f.getName().endsWith(".bak"))
                f.delete();
        }

    }

    /**
     * Restores each .bak in the tree; the first failure stops the walk and leaves the later
     * backups untouched.
     */
    public static void restoreAllBackups(File dir) throws PersistenceException
    {
        File files[] = dir.listFiles();
        for(int i = 0; i < files.length; i++)
        {
            File f = files[i];
            if(f.isDirectory())
                BackupUtils.restoreAllBackups(f);
            else
            if(f.getName().endsWith(".bak"))
                BackupUtils.restoreBackup(f);
        }

    }

    /**
     * Takes either the backup or the original: a .bak name is deleted directly, otherwise
     * <path>.bak is deleted; a missing file is ignored.
     */
    public static void removeBackup(File f)
    {
        if(f.getName().endsWith(".bak"))
            f.delete();
        else
            (new File(f.getAbsolutePath() + ".bak")).delete();
    }

    /**
     * Renames the data root to <root>_[CORROMPIDO] plus the time in the [yyyy-MM-dd][HH-mm-ss]
     * pattern, and skips a missing root. The root comes from a new FileUtils, so it is the
     * configured one.
     */
    public static void makeDatsDirDefragFailsBackup() throws PersistenceException
    {
        String datsDir = (new FileUtils()).getRootDir();
        String dateTime = (new SimpleDateFormat("[yyyy-MM-dd][HH-mm-ss]")).format(new Date());
        File original = new File(datsDir);
        File backup = new File((new StringBuilder()).append(datsDir).append("_[CORROMPIDO]").append(dateTime).toString());
        if(original.exists())
        {
            boolean ok = original.renameTo(backup);
            if(!ok)
                throw new PersistenceException((new StringBuilder()).append("Não foi possível criar o backup para o diretório ").append(original).toString());
        }
    }

    /**
     * Lists folders directly under the configured root whose names start with DATS_[CORROMPIDO],
     * oldest last-modified first, and deletes only the oldest when there are at least
     * maxBackupCorruptFile; with a limit of 3 and three folders, one goes and two remain.
     */
    public static void removeLastDatsDirDefragFailsBackup(int maxBackupCorruptFile)
    {
        IFileConfigurationService fileConfig = ServiceManager.get(com.dorrotec.util.api.service.IFileConfigurationService.class);
        File rootDir = new File(fileConfig.getRootDir());
        // Equal last-modified times compare as equal, so the set keeps only one such folder.
        TreeSet datsFiles = new TreeSet(new Comparator() {

            public int compare(Object o1, Object o2)
            {
                File f1 = (File)o1;
                File f2 = (File)o2;
                Date df1 = new Date(f1.lastModified());
                Date df2 = new Date(f2.lastModified());
                return df1.compareTo(df2);
            }

        });
        if(rootDir.exists())
        {
            File listFiles[] = rootDir.listFiles();
            if(listFiles != null)
            {
                for(int i = 0; i < listFiles.length; i++)
                {
                    File file = listFiles[i];
                    if(file.isDirectory() && file.getName().startsWith("DATS_[CORROMPIDO]"))
                        datsFiles.add(file);
                }
            }
        }

        if(datsFiles.size() >= maxBackupCorruptFile)
        {
            File firstFile = (File)datsFiles.first();
            if(firstFile.exists())
                FileUtils.deleteDirectory(firstFile);
        }
    }
}
