/*
 * Converts an opportunity to and from the persistence layer's sequential entity format, covering
 * fifteen plain values, eight references and eleven child lists. write emits them in one fixed
 * order; read takes the first nine values and readOthers the rest, so the readers, write and
 * getFields must stay in step. References are stored as long ids, restored as ids on a lazy
 * instance and as objects through readObject on a full one. Child lists are passed with the owning
 * entity and the back-reference name oportunidade, which OportunidadeHistoricoMapper lists among
 * its own fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OportunidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexoCad;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUnidMed;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OportunidadeMapper
implements IMapper {

  /**
   * Returns a full Oportunidade carrying only its key; read and readOthers fill in the rest.
   */
  public IPrimaryKey createInstance(long pk)
  { IPrimaryKey ipk = new Oportunidade(); ipk.setPK(pk); return ipk; }

  /**
   * Builds the lazy variant, whose eight references are held as ids; write and readOthers switch
   * on its type.
   */
  public ILazy createLazyInstance(long pk)
  { ILazy iLazy = new OportunidadeLazy(); iLazy.setPK(pk); return iLazy; }

  /**
   * Reads by position, so these nine calls mirror the first nine writes: two strings, a date, two
   * BigDecimals, two dates, then two BigDecimals. Changing a type or the order here without doing
   * the same in write misassigns every later value.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
  throws PersistenceException {
    Oportunidade entity = (Oportunidade)ipk;
    entity.setTitulo( reader.readString() );
    entity.setDescricao( reader.readString() );
    entity.setDataCadastro( reader.readDate() );
    entity.setQuantidadeEstimada( reader.readBigDecimal() );
    entity.setQuantidadeGanha( reader.readBigDecimal() );
    entity.setDataInicioPrevista( reader.readDate() );
    entity.setDataFimPrevista( reader.readDate() );
    entity.setQuantidade( reader.readBigDecimal() );
    entity.setValorGanho( reader.readBigDecimal() );
    return entity;
  }

  /**
   * Reads the remaining 25 slots in write's order: six plain values, eight references and eleven
   * child lists. The cast to Oportunidade comes first, so a lazy instance passed in must also be
   * an Oportunidade.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
  throws PersistenceException {
    Oportunidade entity = (Oportunidade)ipk;
    entity.setValorTotal( reader.readBigDecimal() );
    entity.setHoraCadastro( reader.readString() );
    entity.setObservacao( reader.readString() );
    // The three idn flags are single bytes, matching writeByte in write.
    entity.setIdnPrivacidade( reader.readByte() );
    entity.setIdnAtivo( reader.readByte() );
    entity.setIdnPerdida( reader.readByte() );
    // A lazy entity keeps the raw id, while a full entity gets the object that readObject resolves
    // for Parceiro. The same pattern repeats for each reference below.
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setParceiro( reader.readLong() );
    else
      entity.setParceiro( (Parceiro)reader.readObject(Parceiro.class) );
    // Both user references share Usuario.class, so only their position separates the responsible
    // user from the registering one. Swapping these two blocks here or in write would exchange
    // them.
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setUsuarioResponsavel( reader.readLong() );
    else
      entity.setUsuarioResponsavel( (Usuario)reader.readObject(Usuario.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setUsuarioCadastro( reader.readLong() );
    else
      entity.setUsuarioCadastro( (Usuario)reader.readObject(Usuario.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setLocal( reader.readLong() );
    else
      entity.setLocal( (Local)reader.readObject(Local.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setTipoOportunidade( reader.readLong() );
    else
      entity.setTipoOportunidade( (TipoOportunidade)reader.readObject(TipoOportunidade.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setEtapa( reader.readLong() );
    else
      entity.setEtapa( (Etapa)reader.readObject(Etapa.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setLead( reader.readLong() );
    else
      entity.setLead( (Lead)reader.readObject(Lead.class) );
    if ( ipk instanceof ILazy )
      ((OportunidadeLazy)entity).setTipoEtapa( reader.readLong() );
    else
      entity.setTipoEtapa( (TipoEtapa)reader.readObject(TipoEtapa.class) );
    // Each child list is read with the owner ipk, the child class and the name oportunidade, which
    // OportunidadeHistoricoMapper lists as its own field pointing back to this opportunity. The
    // eleven calls keep write's order.
    entity.setOportunidadeEtapaList( reader.readOneToManyList(ipk,OportunidadeEtapa.class,"oportunidade") );
    entity.setOportunidadeUsuarioList( reader.readOneToManyList(ipk,OportunidadeUsuario.class,"oportunidade") );
    entity.setOportunidadeAprovacaoList( reader.readOneToManyList(ipk,OportunidadeAprovacao.class,"oportunidade") );
    entity.setOportunidadeProdutoList( reader.readOneToManyList(ipk,OportunidadeProduto.class,"oportunidade") );
    entity.setOportunidadeHistoricoList( reader.readOneToManyList(ipk,OportunidadeHistorico.class,"oportunidade") );
    entity.setOportEtapaHistoricoList( reader.readOneToManyList(ipk,OportEtapaHistorico.class,"oportunidade") );
    entity.setOportunidadeAnexoList( reader.readOneToManyList(ipk,OportunidadeAnexo.class,"oportunidade") );
    entity.setOportunidadeAnexoCadList( reader.readOneToManyList(ipk,OportunidadeAnexoCad.class,"oportunidade") );
    entity.setOportunidadeComentarioList( reader.readOneToManyList(ipk,OportunidadeComentario.class,"oportunidade") );
    entity.setOportunidadeUnidMedList( reader.readOneToManyList(ipk,OportunidadeUnidMed.class,"oportunidade") );
    entity.setOportunidadeContatoList( reader.readOneToManyList(ipk,OportunidadeContato.class,"oportunidade") );
    // Returns the same object it was given, now filled.
    return entity;
  }

  /**
   * Names all 34 stored fields in write's order, with the eleven child lists last.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] { "titulo","descricao","dataCadastro","quantidadeEstimada","quantidadeGanha","dataInicioPrevista","dataFimPrevista","quantidade","valorGanho","valorTotal","horaCadastro","observacao","idnPrivacidade","idnAtivo","idnPerdida","parceiro","usuarioResponsavel","usuarioCadastro","local","tipoOportunidade","etapa","lead","tipoEtapa","oportunidadeEtapaList","oportunidadeUsuarioList","oportunidadeAprovacaoList","oportunidadeProdutoList","oportunidadeHistoricoList","oportEtapaHistoricoList","oportunidadeAnexoList","oportunidadeAnexoCadList","oportunidadeComentarioList","oportunidadeUnidMedList","oportunidadeContatoList" };
  }

  /**
   * Covers only the first 23 fields: every plain value and reference is indexed, but none of the
   * eleven child lists is.
   */
  public String[] getIndexes() {
    return new String[] { "titulo","descricao","dataCadastro","quantidadeEstimada","quantidadeGanha","dataInicioPrevista","dataFimPrevista","quantidade","valorGanho","valorTotal","horaCadastro","observacao","idnPrivacidade","idnAtivo","idnPerdida","parceiro","usuarioResponsavel","usuarioCadastro","local","tipoOportunidade","etapa","lead","tipoEtapa" };
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk)
  throws PersistenceException {
    Oportunidade entity = (Oportunidade)ipk;
    writer.writeString( entity.getTitulo() );
    writer.writeString( entity.getDescricao() );
    writer.writeDate( entity.getDataCadastro() );
    writer.writeBigDecimal( entity.getQuantidadeEstimada() );
    writer.writeBigDecimal( entity.getQuantidadeGanha() );
    writer.writeDate( entity.getDataInicioPrevista() );
    writer.writeDate( entity.getDataFimPrevista() );
    writer.writeBigDecimal( entity.getQuantidade() );
    writer.writeBigDecimal( entity.getValorGanho() );
    // valorTotal is the first value readOthers takes back, so the split between read and
    // readOthers falls here.
    writer.writeBigDecimal( entity.getValorTotal() );
    writer.writeString( entity.getHoraCadastro() );
    writer.writeString( entity.getObservacao() );
    writer.writeByte( entity.getIdnPrivacidade() );
    writer.writeByte( entity.getIdnAtivo() );
    writer.writeByte( entity.getIdnPerdida() );
    // For a full entity, a null reference becomes 0L. For example, getParceiro() returning null
    // writes 0, while a Parceiro with id 7 writes 7. A lazy entity writes the id it already holds
    // without touching the object.
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( Parceiro.class, ((OportunidadeLazy)entity).getIdParceiro() );
    else
      writer.writeLong( Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( Usuario.class, ((OportunidadeLazy)entity).getIdUsuarioResponsavel() );
    else
      writer.writeLong( Usuario.class, entity.getUsuarioResponsavel() != null ? entity.getUsuarioResponsavel().getIdUsuario() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( Usuario.class, ((OportunidadeLazy)entity).getIdUsuarioCadastro() );
    else
      writer.writeLong( Usuario.class, entity.getUsuarioCadastro() != null ? entity.getUsuarioCadastro().getIdUsuario() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( Local.class, ((OportunidadeLazy)entity).getIdLocal() );
    else
      writer.writeLong( Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( TipoOportunidade.class, ((OportunidadeLazy)entity).getIdTipoOportunidade() );
    else
      writer.writeLong( TipoOportunidade.class, entity.getTipoOportunidade() != null ? entity.getTipoOportunidade().getIdTipoOportunidade() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( Etapa.class, ((OportunidadeLazy)entity).getIdEtapa() );
    else
      writer.writeLong( Etapa.class, entity.getEtapa() != null ? entity.getEtapa().getIdEtapa() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( Lead.class, ((OportunidadeLazy)entity).getIdLead() );
    else
      writer.writeLong( Lead.class, entity.getLead() != null ? entity.getLead().getIdLead() : 0L );
    if ( entity instanceof OportunidadeLazy )
      writer.writeLong( TipoEtapa.class, ((OportunidadeLazy)entity).getIdTipoEtapa() );
    else
      writer.writeLong( TipoEtapa.class, entity.getTipoEtapa() != null ? entity.getTipoEtapa().getIdTipoEtapa() : 0L );
    // Each list goes out with the owner ipk and the back-reference field name, in the same order
    // readOthers reads them. The list is passed as a whole, so the null-to-0L rule used for
    // references is not applied here.
    writer.writeOneToManyList( ipk, entity.getOportunidadeEtapaList(), OportunidadeEtapa.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeUsuarioList(), OportunidadeUsuario.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeAprovacaoList(), OportunidadeAprovacao.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeProdutoList(), OportunidadeProduto.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeHistoricoList(), OportunidadeHistorico.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportEtapaHistoricoList(), OportEtapaHistorico.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeAnexoList(), OportunidadeAnexo.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeAnexoCadList(), OportunidadeAnexoCad.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeComentarioList(), OportunidadeComentario.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeUnidMedList(), OportunidadeUnidMed.class, "oportunidade" );
    writer.writeOneToManyList( ipk, entity.getOportunidadeContatoList(), OportunidadeContato.class, "oportunidade" );
  }

  public long getSignature() { return 812785862L; }

  /**
   * No parent entity is declared, and getParentFieldIndex correspondingly returns 0.
   */
  public Class getParentEntity() { return null; }

  public int getParentFieldIndex() { return 0; }

}
