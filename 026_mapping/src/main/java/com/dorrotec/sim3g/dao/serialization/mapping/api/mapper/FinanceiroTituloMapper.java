/*
 * Maps the FinanceiroTitulo entity to and from the persistence layer's entity reader and writer
 * streams. write emits every field in one fixed sequence. read consumes the first four values of
 * that sequence and readOthers the remaining ones, so these three methods and getFields must keep
 * the same order. Each reference to another entity is stored as a long id. A lazy
 * FinanceiroTituloLazy instance holds and writes those ids directly, while a full instance
 * resolves them through reader.readObject on read and writes the referenced object's id, or 0 when
 * absent. The FinanceiroTitMovimento list goes through the reader's and writer's one-to-many calls
 * instead.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FinanceiroTituloLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoFinTitulo;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class FinanceiroTituloMapper implements IMapper {
  /**
   * Builds an empty full entity carrying only the given primary key; its other fields are filled
   * afterwards by read and readOthers.
   */
  public IPrimaryKey createInstance(long pk) {
    IPrimaryKey ipk = new FinanceiroTitulo();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Builds the lazy variant with the given primary key set; it holds its references as long ids
   * instead of loaded objects.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new FinanceiroTituloLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Consumes the first four values that write emits, with matching types in order: string, byte,
   * date, string. Changing either side alone would shift every later field.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    FinanceiroTitulo entity = (FinanceiroTitulo) ipk;
    entity.setSglTipoTitulo(reader.readString());
    entity.setIdnPago(reader.readByte());
    entity.setDataVencimento(reader.readDate());
    entity.setCodigoBarras(reader.readString());
    return entity;
  }

  /**
   * Continues the sequence right after codigoBarras. For each reference, the ILazy check picks the
   * form: a lazy instance stores the raw long id, and a full instance gets an object read through
   * readObject for the matching class. Both branches sit at the same stream position as the single
   * writeLong that write emits for that reference.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
    FinanceiroTitulo entity = (FinanceiroTitulo) ipk;
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setLocal(reader.readLong());
    } else {
      entity.setLocal((Local) reader.readObject(Local.class));
    }
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setParceiro(reader.readLong());
    } else {
      entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
    }
    entity.setDescricao(reader.readString());
    entity.setNumeroDocumento(reader.readString());
    entity.setNumeroParcela(reader.readString());
    entity.setDataMovimento(reader.readDate());
    entity.setDataEmissao(reader.readDate());
    entity.setDataPagamento(reader.readDate());
    entity.setPortador(reader.readString());
    entity.setValorOriginal(reader.readBigDecimal());
    entity.setValorPagoParcial(reader.readBigDecimal());
    entity.setValorDesconto(reader.readBigDecimal());
    entity.setValorJuros(reader.readBigDecimal());
    entity.setValorMulta(reader.readBigDecimal());
    entity.setObservacao(reader.readString());
    entity.setValorDescontoPontualidade(reader.readBigDecimal());
    entity.setValorDescontoAntecipacao(reader.readBigDecimal());
    entity.setIdnIndexador(reader.readByte());
    entity.setDataCotacaoIndexador(reader.readDate());
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setUsuario(reader.readLong());
    } else {
      entity.setUsuario((Usuario) reader.readObject(Usuario.class));
    }
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setClassificacaoFinTitulo(reader.readLong());
    } else {
      entity.setClassificacaoFinTitulo((ClassificacaoFinTitulo) reader.readObject(ClassificacaoFinTitulo.class));
    }
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setSegmento(reader.readLong());
    } else {
      entity.setSegmento((Segmento) reader.readObject(Segmento.class));
    }
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setIndexador(reader.readLong());
    } else {
      entity.setIndexador((Indexador) reader.readObject(Indexador.class));
    }
    // Reads the movement list through readOneToManyList with this entity as owner and the name
    // string "financeiroTitulo". These are the same arguments write passes to writeOneToManyList,
    // between indexador and localFilial.
    entity.setFinanceiroTitMovimentoList(reader.readOneToManyList(ipk, FinanceiroTitMovimento.class, "financeiroTitulo"));
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setLocalFilial(reader.readLong());
    } else {
      // localFilial is a second reference to Local, read with the same class as local but at its
      // own later position.
      entity.setLocalFilial((Local) reader.readObject(Local.class));
    }
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setPedido(reader.readLong());
    } else {
      entity.setPedido((Pedido) reader.readObject(Pedido.class));
    }
    if (ipk instanceof ILazy) {
      ((FinanceiroTituloLazy) entity).setNotaFiscal(reader.readLong());
    } else {
      entity.setNotaFiscal((NotaFiscal) reader.readObject(NotaFiscal.class));
    }
    // The byte array is the last value in the sequence, matching the final writeByteArray in
    // write.
    entity.setArquivo(reader.readByteArray());
    return entity;
  }

  /**
   * Lists the 32 field names in the exact order write emits them, with financeiroTitMovimentoList
   * at position 28.
   */
  public String[] getFields() throws PersistenceException {
    return new String[]{"sglTipoTitulo","idnPago","dataVencimento","codigoBarras","local","parceiro","descricao","numeroDocumento","numeroParcela","dataMovimento","dataEmissao","dataPagamento","portador","valorOriginal","valorPagoParcial","valorDesconto","valorJuros","valorMulta","observacao","valorDescontoPontualidade","valorDescontoAntecipacao","idnIndexador","dataCotacaoIndexador","usuario","classificacaoFinTitulo","segmento","indexador","financeiroTitMovimentoList","localFilial","pedido","notaFiscal","arquivo"};
  }

  /**
   * Holds the same names as getFields without financeiroTitMovimentoList, leaving 31 entries; the
   * one-to-many list is the only field left out.
   */
  public String[] getIndexes() {
    return new String[]{"sglTipoTitulo","idnPago","dataVencimento","codigoBarras","local","parceiro","descricao","numeroDocumento","numeroParcela","dataMovimento","dataEmissao","dataPagamento","portador","valorOriginal","valorPagoParcial","valorDesconto","valorJuros","valorMulta","observacao","valorDescontoPontualidade","valorDescontoAntecipacao","idnIndexador","dataCotacaoIndexador","usuario","classificacaoFinTitulo","segmento","indexador","localFilial","pedido","notaFiscal","arquivo"};
  }

  /**
   * Writes every field in one fixed order, which read and then readOthers consume. Any reordering
   * here must be mirrored there and in getFields.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
    FinanceiroTitulo entity = (FinanceiroTitulo) ipk;
    writer.writeString(entity.getSglTipoTitulo());
    writer.writeByte(entity.getIdnPago());
    writer.writeDate(entity.getDataVencimento());
    writer.writeString(entity.getCodigoBarras());
    // A lazy instance already holds the id, so it is written as is. A full instance writes the
    // referenced Local's id, or 0L when getLocal() returns null. For example, a Local with id 42
    // is stored as 42 and a missing one as 0.
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Local.class, ((FinanceiroTituloLazy) entity).getIdLocal());
    } else {
      writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L);
    }
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Parceiro.class, ((FinanceiroTituloLazy) entity).getIdParceiro());
    } else {
      writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
    }
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getNumeroDocumento());
    writer.writeString(entity.getNumeroParcela());
    writer.writeDate(entity.getDataMovimento());
    writer.writeDate(entity.getDataEmissao());
    writer.writeDate(entity.getDataPagamento());
    writer.writeString(entity.getPortador());
    writer.writeBigDecimal(entity.getValorOriginal());
    writer.writeBigDecimal(entity.getValorPagoParcial());
    writer.writeBigDecimal(entity.getValorDesconto());
    writer.writeBigDecimal(entity.getValorJuros());
    writer.writeBigDecimal(entity.getValorMulta());
    writer.writeString(entity.getObservacao());
    writer.writeBigDecimal(entity.getValorDescontoPontualidade());
    writer.writeBigDecimal(entity.getValorDescontoAntecipacao());
    writer.writeByte(entity.getIdnIndexador());
    writer.writeDate(entity.getDataCotacaoIndexador());
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Usuario.class, ((FinanceiroTituloLazy) entity).getIdUsuario());
    } else {
      // The same null rule applies to every reference below: an unset Usuario is written as 0L, so
      // one long is always emitted for this slot.
      writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
    }
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(ClassificacaoFinTitulo.class, ((FinanceiroTituloLazy) entity).getIdClassificacaoFinTitulo());
    } else {
      writer.writeLong(ClassificacaoFinTitulo.class, entity.getClassificacaoFinTitulo() != null ? entity.getClassificacaoFinTitulo().getIdClassificacaoFinTitulo() : 0L);
    }
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Segmento.class, ((FinanceiroTituloLazy) entity).getIdSegmento());
    } else {
      writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0L);
    }
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Indexador.class, ((FinanceiroTituloLazy) entity).getIdIndexador());
    } else {
      writer.writeLong(Indexador.class, entity.getIndexador() != null ? entity.getIndexador().getIdIndexador() : 0L);
    }
    // Hands the movement list to the writer as a one-to-many relation, keyed by this entity and
    // the name string "financeiroTitulo" that readOthers also uses.
    writer.writeOneToManyList(ipk, entity.getFinanceiroTitMovimentoList(), FinanceiroTitMovimento.class, "financeiroTitulo");
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Local.class, ((FinanceiroTituloLazy) entity).getIdLocalFilial());
    } else {
      // localFilial is written under Local.class and uses getIdLocal, the same id getter as the
      // primary local reference.
      writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
    }
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(Pedido.class, ((FinanceiroTituloLazy) entity).getIdPedido());
    } else {
      writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);
    }
    if (entity instanceof FinanceiroTituloLazy) {
      writer.writeLong(NotaFiscal.class, ((FinanceiroTituloLazy) entity).getIdNotaFiscal());
    } else {
      writer.writeLong(NotaFiscal.class, entity.getNotaFiscal() != null ? entity.getNotaFiscal().getIdNotaFiscal() : 0L);
    }
    // Last value written, read back by the final readByteArray in readOthers.
    writer.writeByteArray(entity.getArquivo());
  }

  /**
   * Returns a fixed literal as this mapper's signature. It is not computed from getFields, so it
   * does not change on its own when the field list changes.
   */
  public long getSignature() {
    return 4104802714l;
  }

  /**
   * Returns null; this mapper declares no parent entity.
   */
  public Class getParentEntity() {
    return null;
  }

  /**
   * Returns 0, paired with the null parent from getParentEntity.
   */
  public int getParentFieldIndex() {
    return 0;
  }

}
