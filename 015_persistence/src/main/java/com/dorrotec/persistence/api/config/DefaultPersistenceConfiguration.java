/*
 * Holds one shared set of persistence helpers. A single FileUtils is built first and passed to the
 * index reader factory, the entity cache factory and the dat reader factory, so all three use the
 * same file helper. The one IndexReaderFactory is also shared by the cache and dat reader
 * factories. The primary key generator is not created here: it stays null until setPkGenerator is
 * called.
 */
package com.dorrotec.persistence.api.config;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.index.PkGenerator;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.impl.persist.IPersist;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.serialization.DefaultSerializator;
import com.dorrotec.persistence.impl.serialization.ISerializator;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReaderFactory;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.util.FileUtils;

public class DefaultPersistenceConfiguration implements IPersistenceConfigurationService {

  private IPersist persist;
  private PkGenerator pkGenerator;

  /**
   * Field initializers run in declaration order, so fileUtils and indexReaderFactory must stay
   * above the factories that receive them. Moving them below would pass null into those
   * constructors.
   */
  private FileUtils fileUtils = new FileUtils();
  private IndexReaderFactory indexReaderFactory = new IndexReaderFactory(fileUtils);
  private ISerializator serializator = new DefaultSerializator();
  private EntityCacheFactory entityCacheFactory = new EntityCacheFactory(fileUtils, indexReaderFactory);
  private DatReaderFactory datReaderFactory = new DatReaderFactory(fileUtils, indexReaderFactory);

  private IRetrieve retrieve;

  /**
   * Does nothing beyond the field initializers, which have already built every helper by the time
   * this body runs.
   */
  public DefaultPersistenceConfiguration() throws PersistenceException {
  }

  @Override
  public void setPkGenerator(PkGenerator pkGenerator) {
    this.pkGenerator = pkGenerator;
  }

  @Override
  public PkGenerator getPkGenerator() {
    return pkGenerator;
  }

  public IRetrieve getRetrieve() {
    return retrieve;
  }

  public IPersist getPersist() {
    return persist;
  }

  @Override
  public ISerializator getSerializator() {
    return serializator;
  }

  @Override
  public IndexReaderFactory getIndexReaderFactory() {
    return indexReaderFactory;
  }

  @Override
  public EntityCacheFactory getEntityCacheFactory() {
    return entityCacheFactory;
  }

  @Override
  public DatReaderFactory getDatReaderFactory() {
    return datReaderFactory;
  }

  @Override
  public FileUtils getFileUtils() {
    return fileUtils;
  }

}
