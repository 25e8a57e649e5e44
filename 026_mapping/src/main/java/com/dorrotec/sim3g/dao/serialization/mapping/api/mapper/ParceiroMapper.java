/*
 * Converts Parceiro entities to and from the sequential field stream of IEntityReader and
 * IEntityWriter, and tells the persistence layer which fields exist and which are indexed. Reading
 * is split in two: read consumes the first part of the stream and readOthers consumes the rest.
 * Together they must visit fields in exactly the order that write emits them and that getFields
 * lists them, since the stream carries no field names. Each single reference is stored as a long
 * key and then either kept as a bare key on a ParceiroLazy or resolved to a full object.
 * Collections go through one-to-many or many-to-many helpers, tied to the owner by a
 * back-reference field name.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalPositivacao;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

/**
 * 
 * <p>
 * <b>Description:</b> Mapeamento de serialização para a classe Parceiro
 * </p>
 * 
 */
public class ParceiroMapper implements IMapper
{
  
  
  /**
   * Builds an empty Parceiro that carries only its primary key; read and readOthers fill the
   * remaining fields afterwards.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new Parceiro();
    ipk.setPK(pk);
    return ipk;
  }
  
  
  /**
   * Builds a ParceiroLazy carrying only the key. Because it is an ILazy, read and readOthers store
   * each single reference on it as a raw long id instead of loading the referenced object.
   */
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ParceiroLazy();
    iLazy.setPK(pk);
    return iLazy;
  }
  
  /**
   * Reads the leading block of fields, from nomeParceiro through usuarioAnonimizacao, in the same
   * order as the first sixteen entries of getFields and the first part of write. Any reordering or
   * insertion here shifts every later value, so the writer and getFields must change in step.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    // The cast assumes the caller passes an instance made by createInstance or createLazyInstance,
    // both of which are Parceiro subtypes.
    Parceiro entity = (Parceiro) ipk;
    
    entity.setNomeParceiro(reader.readString());
    
    entity.setNomeParceiroFantasia(reader.readString());
    
    entity.setSglTipoPessoa(reader.readString());
    
    entity.setIdnAtivo(reader.readByte());
    
    entity.setNumeroMatricula(reader.readString());
    
    entity.setDataCadastro(reader.readDate());
    
    // Single-reference pattern used throughout: a lazy instance keeps only the stored long key
    // through a ParceiroLazy setter, while a full instance resolves the key to an object with
    // readObject. The cast to ParceiroLazy requires every ILazy given here to be a ParceiroLazy.
    if ( ipk instanceof ILazy )
      ((ParceiroLazy) entity).setPessoaFisica(reader.readLong());
    else
      entity.setPessoaFisica((PessoaFisica) reader.readObject(PessoaFisica.class));
    
    entity.setIdnRegimeEspecial(reader.readByte());
    
    entity.setProtocolo(reader.readBigDecimal());
    
    entity.setCnae(reader.readString());
    
    // parceiroSuperior points at another Parceiro, so the full branch resolves an object of this
    // same mapped type.
    if ( ipk instanceof ILazy )
      ((ParceiroLazy) entity).setParceiroSuperior(reader.readLong());
    else
      entity.setParceiroSuperior((Parceiro) reader.readObject(Parceiro.class));
    
    // The many-to-many list is read through the ParceiroLocal link entity: "parceiro" names the
    // link field that points back at this entity and "local" names the link field that points at
    // each Local.
    entity.setLocalList(reader.readManyToManyList(ipk,Local.class,ParceiroLocal.class,"parceiro","local"));
    
    // Unlike most collections here, this one-to-many list is matched by the back-reference field
    // "transportador", not "parceiro".
    entity.setTransportadorParceiroList(reader.readOneToManyList( ipk, ParceiroTransportador.class, "transportador" ));
    
    entity.setSglUnidadeMedidaPadrao(reader.readString());
    
    entity.setDataAnonimizacao(reader.readDate());
    
    if ( ipk instanceof ILazy )
      ((ParceiroLazy) entity).setUsuarioAnonimizacao(reader.readLong());
    else
      entity.setUsuarioAnonimizacao((Usuario) reader.readObject(Usuario.class));
    
    return entity;
  }
  
  /**
   * Reads the remaining fields, starting at idnContribuinte and ending at horaAnonimizacao, so it
   * must run after read has consumed the leading block of the same stream. Its order must match
   * the second part of write and getFields exactly.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Parceiro entity = (Parceiro) ipk;
    
    entity.setIdnContribuinte(reader.readByte());
    
    entity.setObservacaoSituacaoCadastro(reader.readString());
    
    entity.setEmail(reader.readString());
    
    entity.setHomePage(reader.readString());
    
    entity.setImagem(reader.readByteArray());
    
    entity.setDataUltimaAtualizacao(reader.readDate());
    
    entity.setDataVencimentoCadastro(reader.readDate());
    
    entity.setDataSituacaoCadastro(reader.readDate());
    
    entity.setObservacao(reader.readString());
    
    // Three single references follow in a row, each using the lazy-key or resolved-object choice
    // described in read.
    if ( ipk instanceof ILazy )
      ((ParceiroLazy) entity).setTipoSituacaoCadastro(reader.readLong());
    else
      entity.setTipoSituacaoCadastro((TipoSituacaoCadastro) reader.readObject(TipoSituacaoCadastro.class));
    
    if ( ipk instanceof ILazy )
      ((ParceiroLazy) entity).setClassificacaoParceiro(reader.readLong());
    else
      entity.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
    
    if ( ipk instanceof ILazy )
      ((ParceiroLazy) entity).setPessoaJuridica(reader.readLong());
    else
      entity.setPessoaJuridica((PessoaJuridica) reader.readObject(PessoaJuridica.class));
    
    entity.setProtocoloAdicional(reader.readString());
    
    entity.setDataVencimento(reader.readDate());
    
    // Each one-to-many list is loaded from the entities of the given class whose named field
    // points back at this Parceiro.
    entity.setParceiroLocalList(reader.readOneToManyList( ipk, ParceiroLocal.class, "parceiro" ));
    
    entity.setParceiroImagemList(reader.readOneToManyList( ipk, ParceiroImagem.class, "parceiro" ));
    
    entity.setUsuarioLocalList(reader.readOneToManyList( ipk, UsuarioLocal.class, "parceiro" ));
    
    entity.setAgendaList(reader.readOneToManyList( ipk, Agenda.class, "parceiro" ));
    
    entity.setParceiroTipoParceiroList(reader.readOneToManyList( ipk, ParceiroTipoParceiro.class, "parceiro" ));
    
    entity.setParceiroGrupoParceiroList(reader.readOneToManyList( ipk, ParceiroGrupoParceiro.class, "parceiro" ));
    
    entity.setBloqueioList(reader.readOneToManyList( ipk, Bloqueio.class, "parceiro" ));
    // Products are matched by their "parceiroFabricante" field rather than "parceiro".
    entity.setProdutoList(reader.readOneToManyList(ipk, Produto.class, "parceiroFabricante"));
    entity.setWaliTabelaPrecoProdutoList(reader.readOneToManyList(ipk, WAliTabelaPrecoProduto.class, "parceiro"));
    entity.setLocalTabelaPrecoList(reader.readOneToManyList( ipk, LocalTabelaPreco.class, "parceiro" ));
    entity.setControleDocumentoList(reader.readOneToManyList(ipk, ControleDocumento.class, "parceiro"));
    
    entity.setProjetoAgricolaList(reader.readOneToManyList(ipk, ProjetoAgricola.class, "parceiro"));    
    
      entity.setContatoPessoaList(reader.readOneToManyList(ipk,ContatoPessoa.class, "parceiro"));
      entity.setLocalEmailList(reader.readOneToManyList(ipk,LocalEmail.class, "parceiro"));
      entity.setLocalTelefoneList(reader.readOneToManyList(ipk,LocalTelefone.class, "parceiro"));
      entity.setLocalPositivacaoList(reader.readOneToManyList(ipk,LocalPositivacao.class, "parceiro"));
      entity.setLocalReferenciaList(reader.readOneToManyList(ipk,LocalReferencia.class, "parceiro"));
      entity.setLocalBancoList(reader.readOneToManyList(ipk,LocalBanco.class, "parceiro"));
      entity.setComissaoList(reader.readOneToManyList(ipk,Comissao.class, "parceiro"));
    
      entity.setCodigoERP(reader.readString());
      
      entity.setObservacaoIntegracao(reader.readString());
      
      entity.setIdnExportadoERP(reader.readByte());
      // The credit limit list sits between scalar fields, after idnExportadoERP; write keeps the
      // same position so the stream stays aligned.
      entity.setLimiteCreditoList(reader.readOneToManyList(ipk,LimiteCredito.class, "parceiro"));
      
    
      entity.setItemConfiguracaoList(reader.readOneToManyList(ipk, ItemConfiguracao.class, "parceiro"));
      
      // Supplier products link back through "parceiroFornecedor".
      entity.setProdutoFornecedorList(reader.readOneToManyList(ipk, ProdutoFornecedor.class, "parceiroFornecedor"));
      
      entity.setSolicitanteList(reader.readOneToManyList(ipk, Solicitante.class, "parceiro"));
      
      entity.setParceiroAprovacaoList(reader.readOneToManyList(ipk, ParceiroAprovacao.class, "parceiro"));
      
      // The parceiroSegmentoList property holds LocalSegmento entities, matched by their
      // "parceiro" field.
      entity.setParceiroSegmentoList(reader.readOneToManyList(ipk, LocalSegmento.class, "parceiro"));
      
      if ( ipk instanceof ILazy )
        ((ParceiroLazy) entity).setUsuarioGerador(reader.readLong());
      else
        entity.setUsuarioGerador((Usuario) reader.readObject(Usuario.class));
    
      if ( ipk instanceof ILazy )
        ((ParceiroLazy) entity).setAns(reader.readLong());
      else
        entity.setAns((Ans) reader.readObject(Ans.class));
      
      if ( ipk instanceof ILazy )
        ((ParceiroLazy) entity).setLead(reader.readLong());
      else
        entity.setLead((Lead) reader.readObject(Lead.class));
      
      // diasFreqVisita is read as a plain long value, with no class argument, unlike the reference
      // keys that are also stored as longs.
      entity.setDiasFreqVisita(reader.readLong());
      
      entity.setHoraAnonimizacao(reader.readString());

    
    return entity;
  }
  
  /**
   * Lists every persisted field in stream order, which is the order of read followed by readOthers
   * and the order used by write. A field added to the serialized stream has to appear here at the
   * same position.
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[] { "nomeParceiro", "nomeParceiroFantasia", "sglTipoPessoa", "idnAtivo", "numeroMatricula",
        "dataCadastro", "pessoaFisica", "idnRegimeEspecial", "protocolo", "cnae", "parceiroSuperior",
        "localList","transportadorParceiroList", "sglUnidadeMedidaPadrao","dataAnonimizacao","usuarioAnonimizacao", "idnContribuinte", "observacaoSituacaoCadastro", "email",
        "homePage", "imagem", "dataUltimaAtualizacao", "dataVencimentoCadastro", "dataSituacaoCadastro", "observacao",
        "tipoSituacaoCadastro", "classificacaoParceiro", "pessoaJuridica", "protocoloAdicional", "dataVencimento",
        "parceiroLocalList", "parceiroImagemList", "usuarioLocalList", "agendaList", "parceiroTipoParceiroList", 
        "parceiroGrupoParceiroList", "bloqueioList", "produtoList", "waliTabelaPrecoProdutoList", "localTabelaPrecoList", 
        "controleDocumentoList", "projetoAgricolaList", "contatoPessoaList", "localEmailList",
        "localTelefoneList", "localPositivacaoList", "localReferenciaList", "localBancoList", "comissaoList",
        "codigoERP", "observacaoIntegracao", "idnExportadoERP", "limiteCreditoList" , "itemConfiguracaoList" , "produtoFornecedorList", "solicitanteList", "parceiroAprovacaoList", "parceiroSegmentoList",
        "usuarioGerador", "ans", "lead", "diasFreqVisita", "horaAnonimizacao" };
  }
  
  /**
   * Holds the same names as getFields in the same relative order, but leaves out every list-valued
   * field, so only scalar values and single-reference keys appear.
   */
  public String[] getIndexes()
  {
    return new String[] { "nomeParceiro", "nomeParceiroFantasia", "sglTipoPessoa", "idnAtivo", "numeroMatricula",
        "dataCadastro", "pessoaFisica", "idnRegimeEspecial", "protocolo", "cnae", "parceiroSuperior",
        "sglUnidadeMedidaPadrao", "dataAnonimizacao","usuarioAnonimizacao", "idnContribuinte", "observacaoSituacaoCadastro", "email", "homePage",
        "imagem", "dataUltimaAtualizacao", "dataVencimentoCadastro", "dataSituacaoCadastro", "observacao",
        "tipoSituacaoCadastro", "classificacaoParceiro", "pessoaJuridica", "protocoloAdicional", "dataVencimento", "codigoERP",
        "observacaoIntegracao", "idnExportadoERP", "usuarioGerador", "ans", "lead", "diasFreqVisita", "horaAnonimizacao" };
  }

  /**
   * Writes the whole entity in one pass, in the field order that read and then readOthers expect.
   * Scalars are written directly; single references become long keys tagged with the referenced
   * class; lists go through the one-to-many or many-to-many helpers with the same link classes and
   * back-reference names that the reader uses.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Parceiro entity = (Parceiro) ipk;
    
    writer.writeString(entity.getNomeParceiro());
    
    writer.writeString(entity.getNomeParceiroFantasia());
    
    writer.writeString(entity.getSglTipoPessoa());
    
    writer.writeByte(entity.getIdnAtivo());
    
    writer.writeString(entity.getNumeroMatricula());
    
    writer.writeDate(entity.getDataCadastro());
    
    // A ParceiroLazy already holds the raw id, so that id is written as is. A full Parceiro writes
    // the referenced object's id, or 0 when the reference is null; for example, a partner with no
    // PessoaFisica writes 0 here.
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(PessoaFisica.class,((ParceiroLazy)entity).getIdPessoaFisica());
    else
      writer.writeLong(PessoaFisica.class,entity.getPessoaFisica() != null ? entity.getPessoaFisica().getIdPessoaFisica():0);
    
    writer.writeByte(entity.getIdnRegimeEspecial());
    
    writer.writeBigDecimal(entity.getProtocolo());
    
    writer.writeString(entity.getCnae());
    
    // The parent partner follows the same rule: its id, or 0 when there is no superior.
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(Parceiro.class,((ParceiroLazy)entity).getIdParceiroSuperior());
    else
      writer.writeLong(Parceiro.class,entity.getParceiroSuperior()!= null ? entity.getParceiroSuperior().getIdParceiro():0);
    
    // Arguments come in a different order than in readManyToManyList: the link class and its back
    // field "parceiro", then the target class Local and the link field "local".
    writer.writeManyToManyList(ipk, entity.getLocalList(), ParceiroLocal.class,"parceiro",Local.class,"local");
    
    // Written with the "transportador" back field so that it pairs with the matching
    // readOneToManyList call in read.
    writer.writeOneToManyList( ipk, entity.getTransportadorParceiroList(), ParceiroTransportador.class,"transportador" );
    
    writer.writeString(entity.getSglUnidadeMedidaPadrao());
    
    writer.writeDate(entity.getDataAnonimizacao());
    
    // This Usuario key closes the block that read consumes; every value after it is taken by
    // readOthers.
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(Usuario.class,((ParceiroLazy)entity).getIdUsuarioAnonimizacao());
    else
      writer.writeLong(Usuario.class,entity.getUsuarioAnonimizacao() != null ? entity.getUsuarioAnonimizacao().getIdUsuario():0);
    
    writer.writeByte(entity.getIdnContribuinte());
    
    writer.writeString(entity.getObservacaoSituacaoCadastro());
    
    writer.writeString(entity.getEmail());
    
    writer.writeString(entity.getHomePage());
    
    writer.writeByteArray(entity.getImagem());
    
    writer.writeDate(entity.getDataUltimaAtualizacao());
    
    writer.writeDate(entity.getDataVencimentoCadastro());
    
    writer.writeDate(entity.getDataSituacaoCadastro());
    
    writer.writeString(entity.getObservacao());
    
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(TipoSituacaoCadastro.class,((ParceiroLazy)entity).getIdTipoSituacaoCadastro());
    else
      writer.writeLong(TipoSituacaoCadastro.class,entity.getTipoSituacaoCadastro() != null ? entity.getTipoSituacaoCadastro().getIdTipoSituacaoCadastro():0);
    
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(ClassificacaoParceiro.class,((ParceiroLazy)entity).getIdClassificacaoParceiro());
    else
      writer.writeLong(ClassificacaoParceiro.class,entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro():0);
    
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(PessoaJuridica.class,((ParceiroLazy)entity).getIdPessoaJuridica());
    else
      writer.writeLong(PessoaJuridica.class,entity.getPessoaJuridica() != null ? entity.getPessoaJuridica().getIdPessoaJuridica():0);
    
    writer.writeString(entity.getProtocoloAdicional());
    
    writer.writeDate(entity.getDataVencimento());
    
    // From here on each collection is written with the owning entity and the same class and
    // back-reference name that readOthers uses for it.
    writer.writeOneToManyList( ipk, entity.getParceiroLocalList(), ParceiroLocal.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getParceiroImagemList(), ParceiroImagem.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getUsuarioLocalList(), UsuarioLocal.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getAgendaList(), Agenda.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getParceiroTipoParceiroList(), ParceiroTipoParceiro.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getParceiroGrupoParceiroList(), ParceiroGrupoParceiro.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getBloqueioList(), Bloqueio.class, "parceiro" );
    // Uses "parceiroFabricante" to match the reader, not the "parceiro" name shared by the lists
    // around it.
    writer.writeOneToManyList( ipk, entity.getProdutoList(), Produto.class, "parceiroFabricante" );
    
    writer.writeOneToManyList( ipk, entity.getWaliTabelaPrecoProdutoList(), WAliTabelaPrecoProduto.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "parceiro" );
    writer.writeOneToManyList( ipk, entity.getControleDocumentoList(), ControleDocumento.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getProjetoAgricolaList(), ProjetoAgricola.class, "parceiro" );
    writer.writeOneToManyList(ipk, entity.getContatoPessoaList(),ContatoPessoa .class, "parceiro");
    writer.writeOneToManyList(ipk, entity.getLocalEmailList(),LocalEmail.class, "parceiro");
    writer.writeOneToManyList(ipk, entity.getLocalTelefoneList(),LocalTelefone.class, "parceiro");
    writer.writeOneToManyList(ipk, entity.getLocalPositivacaoList(),LocalPositivacao.class, "parceiro");
    writer.writeOneToManyList(ipk, entity.getLocalReferenciaList(),LocalReferencia.class, "parceiro");
    writer.writeOneToManyList(ipk, entity.getLocalBancoList(),LocalBanco .class, "parceiro");
    writer.writeOneToManyList(ipk, entity.getComissaoList(),Comissao.class, "parceiro");
    // The three ERP-related scalars sit between two groups of lists, mirroring their position in
    // readOthers.
    writer.writeString(entity.getCodigoERP());
    
    writer.writeString(entity.getObservacaoIntegracao());
    
    writer.writeByte(entity.getIdnExportadoERP());
    writer.writeOneToManyList( ipk, entity.getLimiteCreditoList(), LimiteCredito.class, "parceiro" );   
    
    writer.writeOneToManyList( ipk, entity.getItemConfiguracaoList(), ItemConfiguracao.class, "parceiro" );
    
    // Uses "parceiroFornecedor", matching the reader's call for supplier products.
    writer.writeOneToManyList( ipk, entity.getProdutoFornecedorList(), ProdutoFornecedor.class, "parceiroFornecedor" );
    
    writer.writeOneToManyList( ipk, entity.getSolicitanteList(), Solicitante.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getParceiroAprovacaoList(), ParceiroAprovacao.class, "parceiro" );
    
    writer.writeOneToManyList( ipk, entity.getParceiroSegmentoList(), LocalSegmento.class, "parceiro" );
    
    // The three trailing references (usuarioGerador, ans, lead) each write the lazy id directly,
    // or the resolved object's id, or 0 when it is null.
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(Usuario.class,((ParceiroLazy)entity).getIdUsuarioGerador());
    else
      writer.writeLong(Usuario.class,entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario():0);
    
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(Ans.class,((ParceiroLazy)entity).getIdAns());
    else
      writer.writeLong(Ans.class,entity.getAns() != null ? entity.getAns().getIdAns():0);
    
    if ( entity instanceof ParceiroLazy )
      writer.writeLong(Lead.class,((ParceiroLazy)entity).getIdLead());
    else
      writer.writeLong(Lead.class, entity.getLead() != null ? entity.getLead().getIdLead() : 0);
    
    // The last two values are written without a class tag, in the same order readOthers reads
    // them.
    writer.writeLong(entity.getDiasFreqVisita());
    
    writer.writeString(entity.getHoraAnonimizacao());
    
  }
  
  /**
   * Returns the same fixed constant on every call; nothing in this class derives it from the field
   * list.
   */
  public long getSignature()
  {
    return 772727332;
  }
  
  /**
   * Returns null, so this mapper declares no parent entity.
   */
  public Class getParentEntity()
  {
    return null;
  }
  
  /**
   * Returns 0 on every call, alongside the null parent entity.
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}
