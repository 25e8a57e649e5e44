/*
 * Serializes ClassificaParSegmento entities for the persistence layer. read restores the
 * BigDecimal quantidadeApresentacao. readOthers then restores four references in a fixed order:
 * segmento, classificacaoParceiro, produto and produtoGrade. write emits the quantity followed by
 * those four ids in the same order. Each reference is stored as a long id. A lazy instance keeps
 * the id through its own setter, while a full instance receives the object resolved by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ClassificaParSegmentoLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificaParSegmento;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class ClassificaParSegmentoMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pPK) {
    IPrimaryKey ipk = new ClassificaParSegmento();
    ipk.setPK(pPK);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pPK) {
    ILazy il = new ClassificaParSegmentoLazy();
    il.setPK(pPK);
    return il;
  }

  @Override
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    ClassificaParSegmento entity = (ClassificaParSegmento) pPK;
    // quantidadeApresentacao is the only field read at this stage; the four references follow in
    // readOthers.
    entity.setQuantidadeApresentacao(reader.readBigDecimal());
    return entity;
  }

  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    ClassificaParSegmento entity = (ClassificaParSegmento) pPK;
    // The type check is repeated before each reference. Each branch consumes that reference's
    // stored value, so the four blocks must stay in the same sequence as in write.
    if (pPK instanceof ILazy) {
    ((ClassificaParSegmentoLazy) entity).setSegmento(reader.readLong());
    } else {
    entity.setSegmento((Segmento) reader.readObject(Segmento.class));
    }
    if (pPK instanceof ILazy) {
    ((ClassificaParSegmentoLazy) entity).setClassificacaoParceiro(reader.readLong());
    } else {
    entity.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
    }
    if (pPK instanceof ILazy) {
    ((ClassificaParSegmentoLazy) entity).setProduto(reader.readLong());
    } else {
    entity.setProduto((Produto) reader.readObject(Produto.class));
    }
    if (pPK instanceof ILazy) {
    ((ClassificaParSegmentoLazy) entity).setProdutoGrade(reader.readLong());
    } else {
    entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
    }
    return entity;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    return new String[] {"quantidadeApresentacao", "segmento", "classificacaoParceiro", "produto", "produtoGrade"};
  }

  @Override
  public String[] getIndexes() {
    // All five fields are indexed, including the quantity, because this entity has no list fields.
    return new String[] {"quantidadeApresentacao", "segmento", "classificacaoParceiro", "produto", "produtoGrade"};
  }

  @Override
  public void write(IEntityWriter writer, IPrimaryKey pPK) throws PersistenceException {
    ClassificaParSegmento entity = (ClassificaParSegmento) pPK;
    // The quantity goes first, mirroring read, before the four reference ids.
    writer.writeBigDecimal(entity.getQuantidadeApresentacao());
    if (entity instanceof ClassificaParSegmentoLazy) {
    writer.writeLong(Segmento.class, ((ClassificaParSegmentoLazy) entity).getIdSegmento());
    } else {
    // A null reference becomes id 0. For example, an entity with no segmento writes 0L under
    // Segmento.class, and the remaining ids follow unchanged.
    writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : (long) 0.));
    }
    if (entity instanceof ClassificaParSegmentoLazy) {
    writer.writeLong(ClassificacaoParceiro.class, ((ClassificaParSegmentoLazy) entity).getIdClassificacaoParceiro());
    } else {
    writer.writeLong(ClassificacaoParceiro.class, (entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : (long) 0.));
    }
    if (entity instanceof ClassificaParSegmentoLazy) {
    writer.writeLong(Produto.class, ((ClassificaParSegmentoLazy) entity).getIdProduto());
    } else {
    writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : (long) 0.));
    }
    if (entity instanceof ClassificaParSegmentoLazy) {
    writer.writeLong(ProdutoGrade.class, ((ClassificaParSegmentoLazy) entity).getIdProdutoGrade());
    } else {
    // The int literal 0 widens to 0L here, so this branch writes the same value as the (long) 0.
    // branches above.
    writer.writeLong(ProdutoGrade.class, (entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0));
    }
  }

  @Override
  public long getSignature() {
    return 4141121798L;
  }

  @Override
  public Class getParentEntity() {
    // No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
    return null;
  }

  @Override
  public int getParentFieldIndex() {
    return 0;
  }
}
