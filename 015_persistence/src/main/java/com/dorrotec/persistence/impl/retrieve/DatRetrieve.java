/*
 * Reads entity data directly from the DAT and index files on disk. Single lookups and existence
 * checks use a DatReader obtained per entity, the full id list comes from the index reader, and
 * searches stream the DAT file into a DatSearch. When a search fails with a PersistenceException
 * whose cause chain holds an out-of-bounds array access or a missing file, the entity's DAT and
 * index files are moved to a "corruptedruntime" location before the error is rethrown.
 */
package com.dorrotec.persistence.impl.retrieve;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.DatCorruptedRunTime;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.DatSearch;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReader;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReaderFactory;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.exception.DatsInvalidException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public class DatRetrieve implements IRetrieve
{
    private DatReaderFactory datReaderFactory;
    private IndexReaderFactory indexReaderFactory;
    private FileUtils fileUtils;

    public DatRetrieve(FileUtils fileUtils, DatReaderFactory datReaderFactory, IndexReaderFactory readerFactory)
    {
        this.datReaderFactory = datReaderFactory;
        this.indexReaderFactory = readerFactory;
        this.fileUtils = fileUtils;
    }

    public boolean containsPk(EntityInfo info, long pk) throws PersistenceException
    {
        DatReader datReader = datReaderFactory.getDatReader(info);
        // Each read path in this class cleans the index reader factory before the data is read.
        indexReaderFactory.clean();
        return datReader.containsPk(pk);
    }

    public byte[] retrieve(EntityInfo info, long pk) throws PersistenceException
    {
        DatReader datReader = datReaderFactory.getDatReader(info);
        indexReaderFactory.clean();
        return datReader.getObjectBytesById(pk);
    }

    public Set<Long> retrieveAll(EntityInfo info) throws PersistenceException
    {
        indexReaderFactory.clean();
        return indexReaderFactory.getIndexReader(info).readAllIds();
    }

    public Set<Long> search(EntityInfo info, DatSearch search) throws PersistenceException
    {
        try
        {
            String datFilename = fileUtils.makeLongDatFileName(info.getEntityClass());
            InputStream datIn = new FileInputStream(datFilename);
            try
            {
                // The index length is narrowed to int before it is passed to execute as the size
                // argument.
                int size = (int) info.getIndexLength();
                Set<Long> result = search.execute(datIn, size);
                return result;
            }
            finally
            {
                // The stream is closed whether execute returns or throws.
                datIn.close();
            }
        }
        catch (PersistenceException e)
        {
            /**
             * Falha do DAT: move o arquivo para os corrompidos, se for o caso.
             */
            moveToCorruptedRunTime(info, e);
            // The PersistenceException is wrapped in a DatsInvalidException after the
            // corrupted-file check has run.
            throw new PersistenceException(new DatsInvalidException(e));
        }
        catch (IOException e)
        {
            // A FileNotFoundException from opening the DAT lands here instead of the branch above,
            // so it is wrapped without any file being moved.
            throw new PersistenceException(e);
        }
    }

    private void moveToCorruptedRunTime(EntityInfo info, Throwable tr) throws PersistenceException
    {
        String entityDat = fileUtils.makeLongDatFileName(info.getEntityClass());
        String entityIdx = fileUtils.makeDatIndexFileName(info.getEntityClass());
        // Walks the cause chain from the given exception. The first matching cause moves both
        // files and ends the walk, and if nothing matches, no file is moved. Example: a
        // PersistenceException caused by an ArrayIndexOutOfBoundsException matches on the second
        // step.
        while (tr != null)
        {
            if ((tr instanceof ArrayIndexOutOfBoundsException) || (tr instanceof FileNotFoundException))
            {
                try
                {
                    DatCorruptedRunTime corruptedDat = new DatCorruptedRunTime(fileUtils.getRootDir(),
                            "corruptedruntime", new File(entityDat));
                    corruptedDat.moveToCorrupteds();
                    /**
                     * Move tambem o index.
                     */
                    DatCorruptedRunTime corruptedIdx = new DatCorruptedRunTime(fileUtils.getRootDir(),
                            "corruptedruntime", new File(entityIdx));
                    corruptedIdx.moveToCorrupteds();
                    break;
                }
                catch (IOException e)
                {
                    // A failed move surfaces as this PersistenceException, which replaces the
                    // DatsInvalidException the caller would otherwise throw.
                    throw new PersistenceException(e);
                }
            }
            tr = tr.getCause();
        }
    }

    public Set<Long> search(EntityCache cache, EntityInfo info, DatSearch search) throws PersistenceException
    {
        // The cache argument is ignored, and the search reads only the DAT file.
        return search(info, search);
    }

}
