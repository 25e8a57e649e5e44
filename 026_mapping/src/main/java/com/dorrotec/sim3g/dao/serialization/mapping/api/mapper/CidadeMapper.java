/*
 * Serializes Cidade entities for the persistence layer. read restores descricao, unidadeFederativa
 * and localList. readOthers restores the remaining scalars, single references and relation lists,
 * and write emits all fields in one pass. The reader and writer calls pass no field names, so
 * values are matched by position; read followed by readOthers, and write, must both keep the order
 * getFields returns. Single references travel as long ids, which lazy instances keep as ids and
 * full instances resolve to objects. Collections go through the one-to-many and many-to-many
 * helpers on the reader and writer.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Frete;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioCidade;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

public class CidadeMapper implements IMapper {

  @Override
  public IPrimaryKey createInstance(long pPK) {
    IPrimaryKey ipk = new Cidade();
    ipk.setPK(pPK);
    return ipk;
  }

  @Override
  public ILazy createLazyInstance(long pPK) {
    // Creates a placeholder holding just the key. The lazy branches in read and readOthers later
    // fill its reference fields with ids rather than objects.
    ILazy il = new CidadeLazy();
    il.setPK(pPK);
    return il;
  }

  @Override
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    Cidade entity = (Cidade) pPK;
    // descricao comes first, matching the first writeString in write.
    entity.setDescricao(reader.readString());
    if (pPK instanceof ILazy) {
    ((CidadeLazy) entity).setUnidadeFederativa(reader.readLong());
    } else {
    entity.setUnidadeFederativa((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
    }
    // Loads the Local children linked to this city through the "cidade" field name. The owning
    // entity pPK is passed so the reader can match the children to it.
    entity.setLocalList(reader.readOneToManyList(pPK, Local.class, "cidade"));
    return entity;
  }

  @Override
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey pPK) throws PersistenceException {
    Cidade entity = (Cidade) pPK;
    // idnAtivo is a single byte read before the three strings, mirroring writeByte in write.
    entity.setIdnAtivo(reader.readByte());
    entity.setCodigo(reader.readString());
    entity.setDdd(reader.readString());
    entity.setNaturalidade(reader.readString());
    if (pPK instanceof ILazy) {
    ((CidadeLazy) entity).setRegiao(reader.readLong());
    } else {
    entity.setRegiao((Regiao) reader.readObject(Regiao.class));
    }
    if (pPK instanceof ILazy) {
    ((CidadeLazy) entity).setPontoGps(reader.readLong());
    } else {
    entity.setPontoGps((PontoGps) reader.readObject(PontoGps.class));
    }
    if (pPK instanceof ILazy) {
    ((CidadeLazy) entity).setPontoGpsArea(reader.readLong());
    } else {
    entity.setPontoGpsArea((PontoGpsArea) reader.readObject(PontoGpsArea.class));
    }
    // Users are reached through the UsuarioCidade link type, joined on its "cidade" and "usuario"
    // fields. The matching writer call takes the same values in a different argument order, so
    // each call must keep its own order.
    entity.setUsuarioList(reader.readManyToManyList(pPK, Usuario.class, UsuarioCidade.class, "cidade", "usuario"));
    // Frete and PrazoEntrega each appear twice and are split into destination and origin lists
    // only by the field name passed. Swapping a name would swap the two lists.
    entity.setFreteDestinoList(reader.readOneToManyList(pPK, Frete.class, "cidadeDestino"));
    entity.setFreteOrigemList(reader.readOneToManyList(pPK, Frete.class, "cidadeOrigem"));
    entity.setPrazoEntregaOrigemList(reader.readOneToManyList(pPK, PrazoEntrega.class, "cidadeOrigem"));
    entity.setPrazoEntregaDestinoList(reader.readOneToManyList(pPK, PrazoEntrega.class, "cidadeDestino"));
    return entity;
  }

  @Override
  public String[] getFields() throws PersistenceException {
    return new String[] {"descricao", "unidadeFederativa", "localList", "idnAtivo", "codigo", "ddd", "naturalidade", "regiao", "pontoGps", "pontoGpsArea", "usuarioList", "freteDestinoList", "freteOrigemList", "prazoEntregaOrigemList", "prazoEntregaDestinoList"};
  }

  @Override
  public String[] getIndexes() {
    // Indexes cover the scalar and single-reference fields only; the five list fields that
    // getFields reports are left out.
    return new String[] {"descricao", "unidadeFederativa", "idnAtivo", "codigo", "ddd", "naturalidade", "regiao", "pontoGps", "pontoGpsArea"};
  }

  @Override
  public void write(IEntityWriter writer, IPrimaryKey pPK) throws PersistenceException {
    Cidade entity = (Cidade) pPK;
    writer.writeString(entity.getDescricao());
    if (entity instanceof CidadeLazy) {
    writer.writeLong(UnidadeFederativa.class, ((CidadeLazy) entity).getIdUnidadeFederativa());
    } else {
    // A city with no federative unit is stored with id 0. Regiao and PontoGps use the same
    // fallback.
    writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : (long) 0.));
    }
    // The Local list is written right after the federative unit, the same slot read expects it in,
    // before the scalars that readOthers consumes.
    writer.writeOneToManyList(pPK, entity.getLocalList(), Local.class, "cidade");
    writer.writeByte(entity.getIdnAtivo());
    writer.writeString(entity.getCodigo());
    writer.writeString(entity.getDdd());
    writer.writeString(entity.getNaturalidade());
    if (entity instanceof CidadeLazy) {
    writer.writeLong(Regiao.class, ((CidadeLazy) entity).getIdRegiao());
    } else {
    writer.writeLong(Regiao.class, (entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : (long) 0.));
    }
    if (entity instanceof CidadeLazy) {
    writer.writeLong(PontoGps.class, ((CidadeLazy) entity).getIdPontoGps());
    } else {
    writer.writeLong(PontoGps.class, (entity.getPontoGps() != null ? entity.getPontoGps().getIdPontoGps() : (long) 0.));
    }
    if (entity instanceof CidadeLazy) {
    writer.writeLong(PontoGpsArea.class, ((CidadeLazy) entity).getIdPontoGpsArea());
    } else {
    // The int 0 here widens to 0L, so a missing PontoGpsArea writes the same value as the (long)
    // 0. fallbacks above.
    writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0));
    }
    writer.writeManyToManyList(pPK, entity.getUsuarioList(), UsuarioCidade.class, "cidade", Usuario.class, "usuario");
    writer.writeOneToManyList(pPK, entity.getFreteDestinoList(), Frete.class, "cidadeDestino");
    writer.writeOneToManyList(pPK, entity.getFreteOrigemList(), Frete.class, "cidadeOrigem");
    writer.writeOneToManyList(pPK, entity.getPrazoEntregaOrigemList(), PrazoEntrega.class, "cidadeOrigem");
    writer.writeOneToManyList(pPK, entity.getPrazoEntregaDestinoList(), PrazoEntrega.class, "cidadeDestino");
  }

  @Override
  public long getSignature() {
    return 3074029680L;
  }

  @Override
  public Class getParentEntity() {
    return null;
  }

  @Override
  public int getParentFieldIndex() {
    return 0;
  }
}
