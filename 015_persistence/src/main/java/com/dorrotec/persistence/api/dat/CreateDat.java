/*
 * Rewrites an entity's dat file from a list of objects. Every overload ends in the five-argument
 * createDat. That method drops duplicates, optionally cleans the class's dat reader and backs up
 * the old file, then deletes and rewrites the file. While it writes, a PK index generator records
 * keys, and afterwards the generator and the iterator are finished and the backup is removed.
 * Overloads given only a class name fetch the mapper from IMapperService and pass it as both
 * mapper and creator mapper.
 */
package com.dorrotec.persistence.api.dat;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.DefaultSerializatorIterator;
import com.dorrotec.persistence.impl.storage.dat.ISerializatorIterator;
import com.dorrotec.persistence.impl.storage.dat.Serializator;
import com.dorrotec.persistence.impl.storage.index.PKIndexGenerator;
import com.dorrotec.persistence.impl.storage.list.DefaultListWriter;
import com.dorrotec.persistence.impl.storage.list.IListWriter;
import com.dorrotec.persistence.impl.util.BackupUtils;
import com.dorrotec.persistence.impl.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CreateDat {

  private FileUtils fileUtils;
  private IListWriter listWriter;

  /**
   * Builds a DefaultListWriter from the factory. The other constructor lets the caller supply its
   * own list writer.
   */
  public CreateDat(FileUtils fileUtils, EntityManagerFactory factory) {
    this.fileUtils = fileUtils;
    this.listWriter = new DefaultListWriter(factory);
  }

  public CreateDat(FileUtils fileUtils, IListWriter listWriter) {
    this.fileUtils = fileUtils;
    this.listWriter = listWriter;
  }

  public void createDat(List objetos, String entityClass) throws PersistenceException {
    createDat(objetos, entityClass, false);
  }

  public void createDat(List objetos, EntityInfo info, boolean makeBackup) throws PersistenceException {
    createDat(objetos, info.getEntityClass(), makeBackup);
  }

  /**
   * Catches every Exception, including a failed service lookup. A PersistenceException thrown by
   * the inner call is therefore wrapped inside a second one.
   */
  public void createDat(List objetos, String entityClass, boolean makeBackup) throws PersistenceException {
    try {
      IMapperService mapperService = ServiceManager.get(IMapperService.class, true);
      IMapper mapper = mapperService.getMapperInstance(entityClass);

      createDat(objetos, entityClass, mapper, mapper, makeBackup);

    } catch (Exception e) {
      throw new PersistenceException(e);
    }
  }

  public void createDat(List list, EntityInfo entityInfo) throws PersistenceException {
    createDat(list, entityInfo.getEntityClass(), entityInfo.getMapper());
  }

  public void createDat(List objetos, String classe, IMapper mapper) throws PersistenceException {
    createDat(objetos, classe, mapper, mapper);
  }

  public void createDat(List objetos, String classe, IMapper mapper, IMapper creatorMapper) throws PersistenceException {
    createDat(objetos, classe, mapper, creatorMapper, false);
  }

  /**
   * Only IOException is caught here. Runtime exceptions from serialization or the generators
   * propagate as thrown, and on any failure removeBackup is not reached, so the backup stays on
   * disk.
   */
  public void createDat(List objetos, String classe, IMapper mapper, IMapper creatorMapper, boolean createBackup) throws PersistenceException {
    try {

      // remove duplicados mantendo a ordem original
      List objetos1 = new ArrayList(new LinkedHashSet(objetos));

      // Lists are compared by equals and hashCode, so [a, b, a] becomes [a, b]. The file name
      // comes from fileUtils for the class name.
      File datFile = new File(fileUtils.makeLongDatFileName(classe));

      if (createBackup) {

        // limpar arquivos relacionados ao DAT, pois como vamos recria-lo ele ficara
        // invalido
        IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);

        config.getDatReaderFactory().getDatReader(classe).clean();

        BackupUtils.makeFileBackup(datFile);
      }

      // Runs whether or not a backup was made. Without createBackup the previous contents are gone
      // once this line runs.
      datFile.delete();

      FileOutputStream fileOut = new FileOutputStream(datFile);

      EntityInfo info = new EntityInfo(classe);

      // Serialization reads the deduplicated list through this iterator, not the caller's list.
      ISerializatorIterator it = new DefaultSerializatorIterator(info, objetos1, listWriter);
      PKIndexGenerator pkGenerator = new PKIndexGenerator(creatorMapper, info, fileUtils);

      // Writes each object to fileOut while pkGenerator receives the keys, so the dat file and the
      // PK index are built in one pass.
      Serializator.serializeIterator(it, pkGenerator, fileOut);

      // The stream is closed before pkGenerator.finish and it.finish. If serialization throws,
      // this close is skipped.
      fileOut.close();
      pkGenerator.finish();
      it.finish();

      // caso chegamos ate aqui, removeremos o backup
      BackupUtils.removeBackup(datFile);

    } catch (IOException e) {
      throw new PersistenceException(e.getMessage(), e);
    }
  }

}
