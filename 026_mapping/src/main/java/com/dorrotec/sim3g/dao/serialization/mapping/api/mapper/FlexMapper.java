/*
 * Maps the Flex entity to and from the entity reader and writer streams. write emits descricao,
 * the two validity dates and the ControleFlex list, in that order. read takes descricao, and
 * readOthers reads the rest in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FlexLazy;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Flex;

public class FlexMapper implements IMapper {
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new Flex();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new FlexLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads only descricao, the first value write emits.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    Flex entity = (Flex) ipk;
    entity.setDescricao(reader.readString());
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    Flex entity = (Flex) ipk;
    // The two dates follow descricao in the same order write uses: start of validity first, then
    // end.
    entity.setDataInicioVigencia(reader.readDate());
    entity.setDataFimVigencia(reader.readDate());
    // Reads the list with the same owner and name string "flex" that write passes to
    // writeOneToManyList.
    entity.setControleFlexList(reader.readOneToManyList(ipk, ControleFlex.class, "flex"));
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao","dataInicioVigencia","dataFimVigencia","controleFlexList"};
  }

  /**
   * Repeats the names from getFields except controleFlexList, the one-to-many field.
   */
  public String[] getIndexes() {
    return new String[]{"descricao","dataInicioVigencia","dataFimVigencia"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    Flex entity = (Flex) ipk;
    writer.writeString(entity.getDescricao());
    writer.writeDate(entity.getDataInicioVigencia());
    writer.writeDate(entity.getDataFimVigencia());
    writer.writeOneToManyList(ipk, entity.getControleFlexList(), ControleFlex.class, "flex");
  }

  public long getSignature() {
    // Fixed literal signature, not derived from the field list.
    return 2149495339l;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }

}
