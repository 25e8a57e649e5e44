/*
 * Converts ViagemDespesa objects to and from the entity store. read consumes nothing, so
 * readOthers reads every field in the order getFields lists: the numbers, the strings, the date,
 * four references held as long ids, a byte, a BigDecimal and finally a list of ViagemDespesaAnexo
 * children. write emits the same sequence, so inserting or moving a field means changing
 * readOthers, write and getFields together. Lazy instances hold each reference as an id, and full
 * instances hold resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ViagemDespesaLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;

public class ViagemDespesaMapper implements IMapper {

  public IPrimaryKey createInstance(long pk) {

    IPrimaryKey ipk = new ViagemDespesa();
    ipk.setPK(pk);
    return ipk;
  }

  public ILazy createLazyInstance(long pk) {

    ILazy iLazy = new ViagemDespesaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Returns the entity unchanged without touching the reader. All stored values are consumed in
   * readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemDespesa entity = (ViagemDespesa) ipk;
    return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

    ViagemDespesa entity = (ViagemDespesa) ipk;

    // The read order must match write exactly: four BigDecimals, four strings, then the date.
    // Reordering either side shifts every later value.
    entity.setQuantidade(reader.readBigDecimal());
    entity.setValor(reader.readBigDecimal());
    entity.setValorTotal(reader.readBigDecimal());
    entity.setKm(reader.readBigDecimal());
    entity.setNumeroDocumento(reader.readString());
    entity.setFornecedor(reader.readString());
    entity.setObservacao(reader.readString());
    entity.setHora(reader.readString());
    entity.setData(reader.readDate());

    // Each of the four references follows the same pattern: lazy instances keep the readLong id,
    // and full instances receive the readObject result. The checks repeat per field because the
    // reads are interleaved with other values.
    if (ipk instanceof ILazy) {
      ((ViagemDespesaLazy) entity).setTipoDespesa(reader.readLong());
    } else {
      entity.setTipoDespesa((TipoDespesa) reader.readObject(TipoDespesa.class));
    }

    if (ipk instanceof ILazy) {
      ((ViagemDespesaLazy) entity).setViagem(reader.readLong());
    } else {
      entity.setViagem((Viagem) reader.readObject(Viagem.class));
    }

    if (ipk instanceof ILazy) {
      ((ViagemDespesaLazy) entity).setParceiro(reader.readLong());
    } else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }

    // This byte sits between the Parceiro and TipoCobranca references, mirroring the writeByte
    // call placed at the same point in write.
    entity.setIdnReembolsavel(reader.readByte());

    if (ipk instanceof ILazy) {
      ((ViagemDespesaLazy) entity).setTipoCobranca(reader.readLong());
    } else {
      entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
    }

    entity.setValorDiferenca(reader.readBigDecimal());

    // Loads the child ViagemDespesaAnexo records for this entity, passing "viagemDespesa", the
    // name ViagemDespesaAnexoMapper uses for its reference back to the parent.
    entity.setViagemDespesaAnexoList(reader.readOneToManyList(ipk,
        ViagemDespesaAnexo.class, "viagemDespesa"));

    return entity;
  }

  public String[] getFields() throws PersistenceException {

    return new String[] { "quantidade", "valor", "valorTotal", "km", "numeroDocumento", "fornecedor", "observacao",
        "hora", "data", "tipoDespesa", "viagem", "parceiro", "idnReembolsavel", "tipoCobranca", "valorDiferenca",
        "viagemDespesaAnexoList" };
  }

  /**
   * Lists the same names as getFields except the trailing viagemDespesaAnexoList, so the child
   * list is a field but not an index.
   */
  public String[] getIndexes() {

    return new String[] { "quantidade", "valor", "valorTotal", "km", "numeroDocumento", "fornecedor", "observacao",
        "hora", "data", "tipoDespesa", "viagem", "parceiro", "idnReembolsavel", "tipoCobranca", "valorDiferenca" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

    ViagemDespesa entity = (ViagemDespesa) ipk;

    writer.writeBigDecimal(entity.getQuantidade());
    writer.writeBigDecimal(entity.getValor());
    writer.writeBigDecimal(entity.getValorTotal());
    writer.writeBigDecimal(entity.getKm());
    writer.writeString(entity.getNumeroDocumento());
    writer.writeString(entity.getFornecedor());
    writer.writeString(entity.getObservacao());
    writer.writeString(entity.getHora());
    writer.writeDate(entity.getData());

    // For a full instance, each missing reference is written as 0L. Every reference slot is
    // therefore always present, and later values keep their offsets.
    if (entity instanceof ViagemDespesaLazy) {
      writer.writeLong(TipoDespesa.class, ((ViagemDespesaLazy) entity).getIdTipoDespesa());
    } else {
      writer.writeLong(TipoDespesa.class, entity.getTipoDespesa() != null ? entity.getTipoDespesa().getIdTipoDespesa()
          : 0L);
    }

    if (entity instanceof ViagemDespesaLazy) {
      writer.writeLong(Viagem.class, ((ViagemDespesaLazy) entity).getIdViagem());
    } else {
      writer.writeLong(Viagem.class, entity.getViagem() != null ? entity.getViagem().getIdViagem() : 0L);
    }

    if (entity instanceof ViagemDespesaLazy) {
      writer.writeLong(Parceiro.class, ((ViagemDespesaLazy) entity).getIdParceiro());
    } else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
    }

    writer.writeByte(entity.getIdnReembolsavel());

    if (entity instanceof ViagemDespesaLazy) {
      writer.writeLong(TipoCobranca.class, ((ViagemDespesaLazy) entity).getIdTipoCobranca());
    } else {
      writer.writeLong(TipoCobranca.class, entity.getTipoCobranca() != null ? entity.getTipoCobranca()
          .getIdTipoCobranca() : 0L);
    }

    writer.writeBigDecimal(entity.getValorDiferenca());

    // Writes the attachment list last, matching its position in readOthers. It passes the same
    // child class and "viagemDespesa" link name that the read side uses.
    writer.writeOneToManyList(ipk, entity.getViagemDespesaAnexoList(), ViagemDespesaAnexo.class, "viagemDespesa");
  }

  public long getSignature() {

    return 2350257044L;
  }

  public Class getParentEntity() {

    return Viagem.class;
  }

  /**
   * Returns 10, the 0-based position of "viagem" in getFields: quantidade 0 through data 8,
   * tipoDespesa 9, viagem 10. This is the field whose type getParentEntity returns.
   */
  public int getParentFieldIndex() {

    return 10;
  }
}
