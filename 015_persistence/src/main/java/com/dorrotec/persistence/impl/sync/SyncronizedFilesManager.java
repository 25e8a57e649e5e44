/*
 * Keeps, per entity class, an in-memory index of the records that synchronization delivered, and
 * merges those records into each entity's main dat file during defragmentation. reload scans the
 * numeric sync directories and reads their index files (pk to position) and delete files (pks)
 * into SyncEntityIndex objects, stored in the indexes map under the entity class name. defragAll
 * restores backups and then calls defrag for each indexed entity. defrag rebuilds the dat from its
 * backup, drops invalid blocks, appends the new sync records, feeds every pk and its new position
 * to PKIndexGenerator and writes a CRC; if anything fails, the backups are restored. Before
 * defragmentation, readers can reach the sync data through getBytes, getPks, isDeleted and search.
 * The class is a singleton: configure must run before getInstance.
 */
package com.dorrotec.persistence.impl.sync;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.InsuficientBufferSizeException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.service.IEntityProcessService;
import com.dorrotec.persistence.api.sync.info.EntitySyncInfo;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.DatSearch;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReaderFactory;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.storage.index.PKIndexGenerator;
import com.dorrotec.persistence.impl.util.BackupUtils;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.CrcManager;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.helper.NullProgressDialog;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

import org.slf4j.Logger;

public class SyncronizedFilesManager
{

  /**
   * Singleton set by configure. Each call to configure replaces it, which also discards the loaded
   * indexes.
   */
  private static SyncronizedFilesManager instance;
  /**
   * Maps an entity class name to its SyncEntityIndex. It is filled lazily by getIndex(String) and
   * replaced wholesale by reload.
   */
  private Map indexes;
  /**
   * Chunk buffer of bufferSize bytes used by copy. It exists only between its allocation in
   * defragAll and the finally block there, so defrag relies on running inside defragAll.
   */
  private byte[] copyBuffer;
  /**
   * Holds one sync record at a time during defrag. It starts at Short.MAX_VALUE (32767) bytes and
   * is replaced by a larger array when a record does not fit.
   */
  private byte[] readBuffer;
  /**
   * Largest number of bytes copy reads per chunk.
   */
  int bufferSize = 1024;
  private FileUtils fileUtils;
  private DatReaderFactory datReaderFactory;
  private IndexReaderFactory indexReaderFactory;

  private SyncronizedFilesManager(IPersistenceConfigurationService conf) throws PersistenceException
  {
    indexes = new HashMap();
    this.fileUtils = conf.getFileUtils();
    this.datReaderFactory = conf.getDatReaderFactory();
    this.indexReaderFactory = conf.getIndexReaderFactory();
  }

  public static void configure(IPersistenceConfigurationService conf) throws PersistenceException
  {
    SyncronizedFilesManager.instance = new SyncronizedFilesManager(conf);
  }

  /**
   * Throws a RuntimeException instead of returning null when configure has not run yet.
   */
  public static SyncronizedFilesManager getInstance()
  {
    if (SyncronizedFilesManager.instance == null) { throw new RuntimeException(
        "\u00c9 necess\u00e1rio configurar o SyncronizedFilesManager atrav\u00e9s do m\u00e9todo configure antes de acessar sua inst\u00e2ncia. Atualmente isso \u00e9 feito pelo Activator do ws.dao.serialization"); }
    return SyncronizedFilesManager.instance;
  }

  /**
   * Reads a single UTF string from the sequence sync file and parses it as a long. Any
   * IOException, including a missing file, is reported on stderr, and the method returns 0.
   */
  public long getLastSync()
  {
    long parseLong = 0L;
    try
    {
      final DataInputStream dis = new DataInputStream(new FileInputStream(SyncFileUtils.createSequenciaSyncFile(this.fileUtils)));
      final String lastSync = dis.readUTF();
      dis.close();
      parseLong = Long.parseLong(lastSync);
    } catch (final IOException e)
    {
      System.err
          .println("Arquivo de sequ\u00eancia da sincroniza\u00e7\u00e3o n\u00e3o encontrado, ser\u00e1 gerada uma base nova");
    }

    return parseLong;
  }

  public SyncIndex getIndex(EntityInfo info, long pk)
  {
    return getIndex(info.getEntityClass(), pk);
  }

  /**
   * Unlike getIndex(String), this does not create an entry: it returns null when no index exists
   * for the entity class, otherwise whatever the entity index holds for pk.
   */
  public SyncIndex getIndex(String entityClass, long pk)
  {
    SyncIndex index;
    if (this.indexes.containsKey(entityClass))
    {
      final SyncEntityIndex cache = (SyncEntityIndex) this.indexes.get(entityClass);
      index = cache.getIndex(pk);
    }
    else
    {
      index = null;
    }
    return index;
  }

  public SyncEntityIndex getIndex(EntityInfo info)
  {
    return getIndex(info.getEntityClass());
  }

  /**
   * Lazily creates an empty SyncEntityIndex, so the result is never null and later calls return
   * the same object.
   */
  public SyncEntityIndex getIndex(String entityClass)
  {
    if (!this.indexes.containsKey(entityClass))
    {
      this.indexes.put(entityClass, new SyncEntityIndex(entityClass));
    }
    return (SyncEntityIndex) this.indexes.get(entityClass);
  }

  /**
   * True only for a non-empty name made entirely of ASCII digits. For example, "0042" passes,
   * while "12a" and "" fail, because an empty name never enters the loop and flag stays false.
   */
  private boolean isValidSequenciaSyncDirectory(String dirName)
  {
    boolean flag = false;
    for (int cnt = 0; cnt < dirName.length(); cnt++)
    {
      final char c = dirName.charAt(cnt);
      if ((c < '0') || (c > '9'))
      {
        flag = false;
        break;
      }
      flag = true;
    }
    return flag;
  }

  /** Recarrega os índices de todos os arquivos da sincronização. */
  public void reload() throws PersistenceException
  {
    // Drops all previously loaded indexes, so only what is on disk now is reflected.
    indexes = new HashMap();
    final String dir = SyncFileUtils.createAtualizadoSyncDir(this.fileUtils).toString();
    final File atualizadoDir = new File(dir);
    // Creating the directory first means list has a directory to read even on a fresh
    // installation.
    atualizadoDir.mkdirs();
    final String[] list = atualizadoDir.list(new FilenameFilter()
    {
      public boolean accept(File dir, String name)
      {
        return SyncronizedFilesManager.this.isValidSequenciaSyncDirectory(name);
      }
    });
    // Sorts as strings, so the directories are read in lexicographic order. Names of equal length
    // therefore come in numeric order, but "10" sorts before "9".
    Arrays.sort(list);
    for (int i = 0; i < list.length; i++)
    {
      final String syncId = list[i];
      // Counts every entry in the index and delete directories, not only .dat files. A sync
      // directory survives as long as either subdirectory holds anything.
      int cont = 0;
      File[] files = new File(SyncFileUtils.getIndexDir(syncId, this.fileUtils)).listFiles();
      if (files != null)
      {
        for (int j = 0; j < files.length; j++)
        {
          if (files[j].getName().endsWith(".dat"))
          {
            readSyncIndexFile(syncId, files[j]);
          }
        }
        cont += files.length;
      }
      files = new File(SyncFileUtils.getDeleteDir(syncId, this.fileUtils)).listFiles();
      if (files != null)
      {
        for (int j = 0; j < files.length; j++)
        {
          if (files[j].getName().endsWith(".dat"))
          {
            readDeleteFile(syncId, files[j]);
          }
        }
        cont += files.length;
      }
      // Nothing was found under either subdirectory, so the whole sync directory is removed.
      if (cont == 0)
      {
        FileUtils.deleteDirectory(SyncFileUtils.getSyncDir(syncId, this.fileUtils));
      }
    }
  }

  /**
   * Delete-file layout: a UTF entity class name, an int count, then 8-byte pks until end of file.
   * Each pk is added to the entity index and the sync file is marked as having removals. Pks read
   * before a count mismatch stay in the index even though an exception follows.
   */
  private void readDeleteFile(String syncId, File file) throws PersistenceException
  {
    try
    {
      final FileInputStream in = IOUtil.fileInputStream(file);
      final DataInputStream dataIn = new DataInputStream(in);
      final SyncEntityIndex index = getIndex(dataIn.readUTF());
      index.getSyncFile(syncId).registerRemoved();
      final int size = dataIn.readInt();
      int nPks = 0;
      final byte[] d = new byte[8];
      // Reads from the underlying stream, which continues right after the int, because
      // DataInputStream adds no buffering. A trailing fragment shorter than 8 bytes ends the loop
      // without being counted.
      while (in.read(d, 0, 8) == 8)
      {
        index.addPk(ByteArrayUtils.toLong(d));
        nPks++;
      }
      in.close();
      if (nPks != size) { throw new PersistenceException(
          "O arquivo de removidos recebido da sincroniza\u00e7\u00e3o possui um n\u00famero de pks diferente do n\u00famero indicado no arquivo. O arquivo deve ter sido gravado pela metade."
              + "Arquivo: " + file.getName() + ", size: " + size + ", pks: " + nPks); }
    } catch (final IOException e)
    {
      throw new PersistenceException(e);
    }
  }

  /**
   * Index-file layout: a UTF entity class name, an int count qtd, then qtd pairs of a long pk and
   * an int byte position inside that sync's dat. Each pair becomes a SyncIndex tagged with syncId.
   * A file shorter than qtd pairs ends in an EOFException, which is wrapped as
   * PersistenceException.
   */
  private void readSyncIndexFile(String syncId, File file) throws PersistenceException
  {
    try
    {
      final FileInputStream in = IOUtil.fileInputStream(file);
      final DataInputStream dataIn = new DataInputStream(in);
      final String entityClass = dataIn.readUTF();
      final SyncEntityIndex index = getIndex(entityClass);
      final SyncFileInfo syncFileInfo = index.getSyncFile(syncId);
      final int qtd = dataIn.readInt();
      syncFileInfo.registerDat(qtd);
      for (int k = 0; k < qtd; k++)
      {
        final long pk = dataIn.readLong();
        final int pos = dataIn.readInt();
        index.add(pk, new SyncIndex(pos, syncId));
      }
      in.close();
    } catch (final IOException e)
    {
      throw new PersistenceException(e);
    }
  }

  /**
   * Streams copySize bytes from in to out in chunks of at most bufferSize. While copying, it
   * parses each record header (a 4-byte blockSize, then an 8-byte pk) and registers pk at the
   * record's position in the new dat. prevSize is the output position where the copied data
   * begins; the method returns the position just after it.
   */
  private int copy(InputStream in, OutputStream out, PKIndexGenerator indexGenerator, int copySize, int prevSize,
      int hSize) throws PersistenceException
  {
    int p = 0; // buffer pos
    int offset = 0;

    while (copySize > 0) // enquanto houver dados
    {
      try
      {

        final int bufferLoad;
        if (copySize > bufferSize)
        {
          bufferLoad = bufferSize;
        }
        else
        {
          bufferLoad = copySize;
        }
        if (offset < 0) // ainda não carregou o offset
        {
          // A negative offset means the previous chunk's last record spills -offset bytes into
          // this chunk. Parsing resumes after those bytes and nothing is carried over. For
          // example, with bufferSize 1024, a record starting at 960 with total length 120 gives
          // offset -56, so p becomes 56.
          p = -offset; // loop vai cair no mesmo read
          offset = 0; // tem espaço para o offset
          copySize -= bufferLoad;
        }
        else
        // offset >= 0 // tem espaço para ler
        {
          // An offset of 0 to 11 means an incomplete header sits at the end of the chunk. Those
          // bytes move to the front so the header can be parsed whole once the rest is read behind
          // them.
          for (int j = 0; j < offset; j++)
          {
            copyBuffer[j] = copyBuffer[p + j]; // joga o offset no início
          }
          copySize -= bufferLoad - offset;
          p = 0; // buffer volta do início
        }

        final int lido = in.read(copyBuffer, offset, bufferLoad - offset);
        if (lido < (bufferLoad))
        {
          System.out.println("lido: " + lido + " bufferLoad: " + bufferLoad);
        }

        // Twelve bytes are the minimum needed to read both blockSize and pk. A header split across
        // chunks is handled on the next pass.
        while (p <= (bufferLoad - 12)) // enquanto houver tamanho (4) e pk (8) no buffer.
        {
          final int blockSize = ByteArrayUtils.toInt(copyBuffer, p);
          final long pk = ByteArrayUtils.toLong(copyBuffer, p + 4);
          indexGenerator.add(pk, prevSize);
          // Each record occupies 4 + hSize + blockSize bytes. For example, with hSize 16 and
          // blockSize 100, both the output position and p advance by 120.
          prevSize += blockSize + hSize + 4;
          p += (hSize + 4) + blockSize;
        }
        // Writes only the newly read bytes. Carried-over header bytes were already written with
        // the previous chunk.
        out.write(copyBuffer, offset, bufferLoad - offset);
        offset = bufferLoad - p; // guarda o offset.

      } catch (final IOException e)
      {
        throw new PersistenceException(e);
      }
    }
    return prevSize;
  }

  /**
   * Método que faz todas as desfragmentações dos dats.
   * 
   * @throws PersistenceException
   */
  public void defragAll() throws PersistenceException
  {
    defragAll(new NullProgressDialog());
  }

  /**
   * Método que faz todas as desfragmentações dos dats.
   * 
   * @param progressListener
   *          IProgressDialog monitor que exibe o progresso da desfragmentação.
   * @throws PersistenceException
   */
  public void defragAll(IProgressDialog progressListener) throws PersistenceException
  {
    // The attempt file is removed only on success, so its presence marks an unfinished or failed
    // run.
    Logger logger = Log.getLogger(getClass());
    File defragAttemptFile = this.fileUtils.updateDefragAttemptFile();

    logger.info("Restaurando arquivos de backup.");
    // Backups left by a previous commit are restored before any dat is touched.
    BackupUtils.restoreCommit(this.fileUtils);
    logger.info("Arquivos de backup restaurados.");

    logger.info("Iniciando a desfragmentação dos DATS.");
    try
    {
      // One step per indexed entity plus one for the final commit.
      progressListener.setProgressMax(indexes.size() + 1);
      copyBuffer = new byte[bufferSize];
      readBuffer = new byte[Short.MAX_VALUE];
      // With corrupted run-time dats present, the dat and index of every synced entity are
      // deleted, and a new IndexReaderFactory replaces the configured one before defragmenting.
      if (FileUtils.existsDatCorruptedRunTime())
      {
        // Remove a pasta corrupted e os arquivos das entidades sincronizadas
        FileUtils.deleteDirectory(this.fileUtils.makeCorruptedRunTimeDir());

        Iterator it = indexes.keySet().iterator();
        while (it.hasNext())
        {
          String entity = (String) it.next();
          new File(this.fileUtils.makeDatIndexFileName(entity)).delete();
          new File(this.fileUtils.makeLongDatFileName(entity)).delete();
        }
        this.indexReaderFactory = new IndexReaderFactory(this.fileUtils);
      }
      Iterator it = indexes.keySet().iterator();
      while (it.hasNext())
      {
        String entity = (String) it.next();
        EntityInfo entityInfo = indexReaderFactory.getIndexReader(entity, true).getEntityInfo();
        defrag(entityInfo, progressListener);
        progressListener.progressIncrementBy(1);
      }
      // After all entities are merged, each empty sync directory is removed. A directory that
      // still holds files is kept and logged.
      File atualizadoSinc = new File(SyncFileUtils.createAtualizadoSyncDir(this.fileUtils).toString());
      File[] pastas = atualizadoSinc.listFiles();
      for (int i = 0; i < pastas.length; i++)
      {
        File pasta = pastas[i];
        if (pasta.isDirectory() && FileUtils.deleteEmptyDirectory(pasta) == false)
        {
          logger = Log.getLogger(getClass());
          logger.warn("A desfragmentação não apagou a pasta \"" + pasta + "\" pois ela não está vazia.");
        }
      }
      // The commit runs only after every entity has been defragmented.
      BackupUtils.startCommit(this.fileUtils);
      BackupUtils.finishCommit(this.fileUtils);
      progressListener.progressIncrementBy(1);

      FileUtils.removeDefragAttemptFile(defragAttemptFile);
      logger.info("Desfragmentação dos DATS finalizada.");
    } catch (Throwable e)
    {
      e.printStackTrace();
      logger.error("Ocorreu um erro ao desfragmentar os dats, irá restaurar os backups da transação..");
      logger.info("Iniciando o rollback dos DATS.");
      BackupUtils.restoreCommit(this.fileUtils);
      logger.info("Rollback dos DATS realizado.");
      logger.info(String.format("O erro ocorreu na tentativa de desgramentação: %d ", FileUtils.getDefragAttempt()));
      try
      {
        System.setProperty("defragFailed", "true");
        final IFileConfigurationService file = ServiceManager.get(IFileConfigurationService.class);
        new File(file.getDefragFailedFile()).createNewFile();
      } catch (IOException e1)
      {
        throw new PersistenceException(e1);
      }
      throw new PersistenceException(e);
    } finally
    {
      // Releases both buffers on success and failure alike.
      copyBuffer = null;
      readBuffer = null;
    }

  }

  /**
   * Método que faz todas as desfragmentações dos dats por entidade.
   * 
   * @param info
   *          EntityInfo
   * @param progressListener
   *          IProgressDialog monitor que exibe o progresso da desfragmentação.
   * @throws PersistenceException
   */
  public void defrag(EntityInfo info, IProgressDialog progressListener) throws PersistenceException
  {
    // Rebuilds one entity's dat. The old dat is renamed to a backup and read from there, and the
    // new content is written under the original name while a CRC32 is computed. Afterwards, the
    // sync files are backed up and per-entity change lists are published for the interested
    // services.
    FileInputStream in = null;
    CheckedOutputStream out = null;
    Logger logger = Log.getLogger(getClass());

    try
    {
      final String eClass = info.getEntityClass();
      final IMapper mapper = info.getMapper();
      final SyncEntityIndex index = getIndex(eClass);
      datReaderFactory.clean();
      boolean isFileNotFound = false;
      long[] invalids;
      try
      {
        // Byte offsets of blocks in the current dat that must be dropped. The copy loop below
        // needs them in ascending order, since it copies the span from the previous position up to
        // each offset.
        invalids = index.getInvalidPositions(this.indexReaderFactory);
      } catch (PersistenceException e)
      {
        // Walks the whole cause chain. A FileNotFoundException anywhere in it is treated as an
        // entity without an index file, and the code continues with only the new records.
        Throwable cause = e;
        while (cause.getCause() != null)
        {
          cause = cause.getCause();
          if (cause instanceof FileNotFoundException)
          {
            isFileNotFound = true;
          }
        }
        if (!isFileNotFound)
        {
          throw e;
        }
        logger
            .error(
                "O arquivo de indice de uma entidade não foi encontrado durante a desfragmentação, isso pode ser porque ela é nova, então os registros novos recebidos da sincronização serão usados para criar o dat. Se ela não for nova deve ser problema.",
                cause);
        // segue apenas com os registros novos
        invalids = new long[0];
      }
      final Set newIds = index.getObjectPks();

      final File dat = new File(this.fileUtils.makeLongDatFileName(eClass));
      // With nothing to drop, no new records and an existing dat, the rewrite is skipped. The
      // sync-file backups and event registration below still run.
      if ((invalids.length == 0) && (newIds.size() == 0) && (dat.exists()))
      {
        logger
            .info("[INFO] Não é necessário realizar o defrag da entidade "
                + info.getEntityClass()
                + ". O arquivo será apagado pois devem haver apenas ids de registros novos nele.");
      }
      else
      {
        final File bak = BackupUtils.makeFileBackup(dat);
        BackupUtils.makeFileBackup(this.fileUtils.makeDatIndexFileName(eClass));

        final PKIndexGenerator indexGenerator = new PKIndexGenerator(mapper, info, this.fileUtils);
        in = IOUtil.fileInputStream(bak);
        out = new CheckedOutputStream(IOUtil.fileOutputStream(dat), new CRC32());

        // Each record header holds 4 bytes per mapper index plus 8. For example, 3 indexes give
        // indexLen 12 and hSize 20, so a 50-byte block occupies 4 + 20 + 50 = 74 bytes.
        final int indexLen = mapper.getIndexes().length * 4;
        int prevSize = 0;
        int prevPos = 0;

        final int hSize = indexLen + 8; // headerSize;

        // copia apenas os trechos válidos do dat.
        final byte[] shortBytes = new byte[4];
        // Example: invalids {200} with a block size of 30 at offset 200 and hSize 20. The loop
        // copies 200 bytes, reads the 4-byte size, skips 50 bytes and sets prevPos to 200 + 30 +
        // 20 + 4 = 254.
        for (int i = 0; i < invalids.length; i++)
        {
          // copia o trecho válido do dat antigo para o dat novo.
          final int blocklen = (int) invalids[i] - prevPos;
          prevSize = copy(in, out, indexGenerator, blocklen, prevSize, hSize);
          // lê o trecho inválido do dat antigo para saber o tamanho deste trecho
          // que precisa ser pulado
          in.read(shortBytes, 0, 4);
          final int blockSize = ByteArrayUtils.toInt(shortBytes, 0);
          in.skip(blockSize + hSize);
          prevPos = (int) (invalids[i] + blockSize + hSize + 4);
        }
        // For a file stream, available() gives the bytes left, so the tail after the last invalid
        // block is copied whole.
        final int blocklen = in.available();
        prevSize = copy(in, out, indexGenerator, blocklen, prevSize, hSize);

        // Keeps one open RandomAccessFile per sync dat path, so records from the same sync reuse a
        // single handle. All of them are closed after the loop.
        final Map fileCache = new HashMap();

        final String classSimpleName = Clazz.getSimpleName(eClass).toLowerCase();
        Iterator it = newIds.iterator();
        while (it.hasNext())
        {
          final Long lpk = (Long) it.next();
          final SyncIndex idx = index.getIndex(lpk);
          final String syncDat = SyncFileUtils.getDat(idx.getSyncId(), classSimpleName, this.fileUtils);
          RandomAccessFile file = (RandomAccessFile) fileCache.get(syncDat);
          if (file == null)
          {
            file = new RandomAccessFile(syncDat, "r");
            fileCache.put(syncDat, file);
          }
          int size;
          try
          {
            // Retries once with a buffer of the size the exception reports. The larger buffer is
            // kept for the remaining records.
            size = getBytes(info, idx, file, readBuffer);
          } catch (InsuficientBufferSizeException e)
          {
            logger.error("Gravado registro com tamanho superior a 32kb, isso não é um erro.", e);
            readBuffer = new byte[e.getExpectedSize()];
            size = getBytes(info, idx, file, readBuffer);
          }
          // New records are appended after all copied data, with their positions continuing from
          // prevSize.
          indexGenerator.add(lpk.longValue(), prevSize);
          prevSize += size;
          out.write(readBuffer, 0, size);
        }

        it = fileCache.values().iterator();
        while (it.hasNext())
        {
          final RandomAccessFile f = (RandomAccessFile) it.next();
          f.close();
        }

        // The index is finished before the streams close. The CRC is then written from the
        // checksum of every byte written to the new dat.
        indexGenerator.finish();

        in.close();
        out.close();

        CrcManager.writeCrc(dat, (CRC32) out.getChecksum());
      }

      // Backs up each file that the entity's sync index lists, whether or not the dat was
      // rewritten.
      final Iterator files = getIndex(info).getFiles(this.fileUtils).iterator();

      while (files.hasNext())
      {
        final String fileName = (String) files.next();
        BackupUtils.makeFileBackup(fileName);

      }

      // lista de classes que foram modificadas, para disparar eventos de
      // sincronizaçao
      final Map<String, EntitySyncInfo> map = SyncEntityProcess.getMap();

      // For each service that accepts this entity, stores the modified, removed and added ids in
      // the shared map under the entity class name. Several accepting services therefore write to
      // the same key.
      final Iterator<IEntityProcessService> it_services = ServiceManager.getList(IEntityProcessService.class)
          .iterator();
      while (it_services.hasNext())
      {
        final IEntityProcessService service = it_services.next();
        if (service.acceptsEntity(eClass))
        {
          final EntitySyncInfo syncInfo = new EntitySyncInfo();
          syncInfo.modificados = index.modifiedIds();
          syncInfo.removidos = index.deletedIds();
          if (service.acceptsEntity(eClass))
          {
            syncInfo.adicionados = index.newIds(this.indexReaderFactory);
          }
          map.put(eClass, syncInfo);
        }
      }
    } catch (final Throwable e)
    {
      Log.getLogger(getClass()).error(
          "Erro ao desfragmentar o dat: " + info.getEntityClass() + " erro ocorrido: " + e.getMessage(), e);
      throw new PersistenceException(e);
    } finally
    {
      try
      {
        if (in != null)
        {
          in.close();
        }
        if (out != null)
        {
          out.close();
        }
      } catch (final IOException e)
      {
        throw new PersistenceException(e);
      }
    }
  }

  /**
   * Removes the package prefix by cutting after each '.', so "a.b.Cliente" becomes "Cliente". It
   * then opens that sync dat, skips to the record position and reads one record with Serializator.
   */
  public byte[] getBytes(EntityInfo info, SyncIndex idx) throws PersistenceException
  {
    try
    {
      String eClass = info.getEntityClass();
      if (eClass != null)
      {
        int indexOf;
        while ((indexOf = eClass.indexOf('.')) >= 0)
        {
          eClass = eClass.substring(indexOf + 1, eClass.length());
        }
      }

      final String syncDat = SyncFileUtils.getDatName(idx.getSyncId(), eClass, this.fileUtils);
      final FileInputStream in = new FileInputStream(syncDat);
      final DataInputStream dataIn = new DataInputStream(in);
      dataIn.skip(idx.getPosition());

      final byte[] block = Serializator.readOne(dataIn, info);

      in.close();

      return block;
    } catch (final IOException e)
    {
      throw new PersistenceException(e);
    }
  }

  /**
   * Seeks to the record and reads it into the caller's buffer, returning its size.
   * InsuficientBufferSizeException passes through so the caller can grow the buffer and call
   * again.
   */
  public int getBytes(EntityInfo info, SyncIndex idx, RandomAccessFile file, byte[] buffer)
      throws PersistenceException, InsuficientBufferSizeException
  {
    int size;
    try
    {
      file.seek(idx.getPosition());
      size = Serializator.readOne(file, info, buffer);
    } catch (final IOException e)
    {
      throw new PersistenceException(e);
    }
    return size;
  }

  /**
   * Creates an empty index for unknown entities, so the call always returns a set.
   */
  public Set<Long> getPks(String entityClass)
  {
    return getIndex(entityClass).getPkSet();
  }

  public Set<Long> getPks(EntityInfo info)
  {
    return getPks(info.getEntityClass());
  }

  public Set<Long> getUpdatedPks(EntityInfo info)
  {
    return getIndex(info).getObjectPksArray();
  }

  /**
   * The answer comes solely from the pks loaded from this entity's sync delete files.
   */
  public boolean isDeleted(EntityInfo info, long pk)
  {
    return getIndex(info).isDeleted(pk);
  }

  /**
   * Runs the search over each sync dat that has a positive recorded size, passing that size along.
   * The result is the union of matching pks across all syncs.
   */
  public Set<Long> search(EntityInfo info, DatSearch search) throws PersistenceException
  {
    try
    {
      final Set<Long> r = new HashSet<Long>();

      final Iterator it = getIndex(info).getSyncFiles().iterator();

      while (it.hasNext())
      {
        final SyncFileInfo sfi = (SyncFileInfo) it.next();
        int s = sfi.getDatSize();
        if (s > 0)
        {
          String datFilename = SyncFileUtils.getDat(sfi.getSyncId(), info, this.fileUtils);

          final InputStream datIn = new FileInputStream(datFilename);
          r.addAll(search.execute(datIn, s));
          datIn.close();
        }
      }

      return r;
    } catch (IOException e)
    {
      throw new PersistenceException(e);
    }
  }

}
