/*
 * Service contract through which code reaches the shared serializer, file helper and reader and
 * cache factories, and sets or reads the primary key generator. It extends IService, and CreateDat
 * looks it up through ServiceManager by this interface type.
 */
package com.dorrotec.persistence.api.config;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.persistence.api.index.PkGenerator;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.impl.serialization.ISerializator;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReaderFactory;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.util.FileUtils;

public interface IPersistenceConfigurationService extends IService {

  /**
   * The only setter in the contract, so the generator is the one part a caller can swap after
   * construction.
   */
  public void setPkGenerator(PkGenerator pkGenerator);

  public PkGenerator getPkGenerator();

  public ISerializator getSerializator();

  public IndexReaderFactory getIndexReaderFactory();

  public EntityCacheFactory getEntityCacheFactory();

  public DatReaderFactory getDatReaderFactory();

  public FileUtils getFileUtils();


}
