/*
 * Maps TipoCusto entities: descricao and idnAtivo as scalars, then the custoUsuarioList of
 * CustoUsuario children linked through their tipoCusto field. read does no work, and readOthers
 * reads the three fields in the order write emits them. getIndexes leaves out the list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoCustoLazy;
import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoCusto;

public class TipoCustoMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoCusto();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoCustoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Returns the instance as given; every field is read in readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCusto entity = (TipoCusto)ipk;
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoCusto entity = (TipoCusto)ipk;
    entity.setDescricao(reader.readString());
    entity.setIdnAtivo(reader.readByte());
    // The children are read with this entity as parent through the back-reference name
    // "tipoCusto", which must match the name used in write.
    entity.setCustoUsuarioList(reader.readOneToManyList(ipk, CustoUsuario.class, "tipoCusto"));
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao", "idnAtivo", "custoUsuarioList"};
  }

  public String[] getIndexes() {
    return new String[]{"descricao", "idnAtivo"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoCusto entity = (TipoCusto)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeByte(entity.getIdnAtivo());
    // The list is written last, after the two scalars, in the position readOthers expects it.
    writer.writeOneToManyList(ipk, entity.getCustoUsuarioList(), CustoUsuario.class, "tipoCusto");
  }

  public long getSignature() {
    return 4266501349L;
  }

  /**
   * No parent: index 0 and a null parent class.
   */
  public int getParentFieldIndex() {
    return 0;
  }

  public Class getParentEntity() {
    return null;
  }

}
