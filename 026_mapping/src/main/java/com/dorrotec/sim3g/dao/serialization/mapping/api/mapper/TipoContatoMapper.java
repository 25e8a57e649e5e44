/*
 * Maps TipoContato entities to the entity streams. descricao, sglTipoContato and idnAtivo go as
 * scalars, followed by the contatoPessoaList of child ContatoPessoa records linked back through
 * their tipoContato field. read consumes nothing, and readOthers reads all four in the order write
 * produces them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoContatoLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

public class TipoContatoMapper implements IMapper {

  /**
   * Creates a full TipoContato with only its key set.
   */
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new TipoContato();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new TipoContatoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Leaves the instance untouched; all reading happens in readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoContato entity = (TipoContato)ipk;
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    final TipoContato entity = (TipoContato)ipk;
    entity.setDescricao(reader.readString());
    entity.setSglTipoContato(reader.readString());
    entity.setIdnAtivo(reader.readByte());
    // The child list is read with this entity as parent and "tipoContato" as the back-reference
    // name, mirroring the writeOneToManyList call in write.
    entity.setContatoPessoaList(reader.readOneToManyList(ipk, ContatoPessoa.class, "tipoContato"));
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[]{"descricao", "sglTipoContato", "idnAtivo", "contatoPessoaList"};
  }

  public String[] getIndexes() {
    // contatoPessoaList is the only field left out of the indexes.
    return new String[]{"descricao", "sglTipoContato", "idnAtivo"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    final TipoContato entity = (TipoContato)ipk;
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getSglTipoContato());
    writer.writeByte(entity.getIdnAtivo());
    writer.writeOneToManyList(ipk, entity.getContatoPessoaList(), ContatoPessoa.class, "tipoContato");
  }

  public long getSignature() {
    return 2367093100L;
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
