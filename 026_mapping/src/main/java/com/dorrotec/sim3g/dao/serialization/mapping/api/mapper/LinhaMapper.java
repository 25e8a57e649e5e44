/*
 * Maps Linha entities to and from storage, including their collections. Loading is split in two:
 * read fills idnAtivo, descricao and the produto and grupoProduto lists, and readOthers fills the
 * remaining fields. write emits all eleven values in that combined order, so with positional
 * reads, read must run before readOthers. Many-to-many lists go through join entities such as
 * LinhaProduto, whose field names must match the names passed here. Linha has no parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LinhaLazy;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.sim3g.entity.api.model.LinhaGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.LinhaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LinhaMapper implements IMapper  {
  public IPrimaryKey createInstance(final long pk) {
    IPrimaryKey ipk = new Linha();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(final long pk) {
    ILazy iLazy = new LinhaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  public IPrimaryKey read(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    Linha entity = (Linha)ipk;
    entity.setIdnAtivo(r.readByte());
    entity.setDescricao(r.readString());
    // The arguments are the owner, the target class, the join class, the join field pointing back
    // to this Linha, and the join field pointing to the target. Here those fields are "linha" and
    // "produto", as LinhaProdutoMapper lists them.
    entity.setProdutoList(r.readManyToManyList(entity, Produto.class, LinhaProduto.class, "linha", "produto"));
    entity.setGrupoProdutoList(r.readManyToManyList(entity, GrupoProduto.class, LinhaGrupoProduto.class, "linha", "grupoProduto"));
    return entity;
  }

  public IPrimaryKey readOthers(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    Linha entity = (Linha)ipk;
    entity.setCodigo(r.readString());
    entity.setSglLinha(r.readString());
    // A one-to-many list names only the child class and the child's field that refers back, here
    // "linha" on Pedido.
    entity.setPedidoList(r.readOneToManyList(entity, Pedido.class, "linha"));
    entity.setUsuarioList(r.readManyToManyList(entity, Usuario.class, LinhaUsuario.class, "linha", "usuario"));
    entity.setLocalFilialList(r.readManyToManyList(entity, Local.class, LinhaFilial.class, "linha", "localFilial"));
    entity.setTipoPedidoList(r.readManyToManyList(entity, TipoPedido.class, LinhaTipoPedido.class, "linha", "tipoPedido"));
    entity.setComissaoList(r.readOneToManyList(entity, Comissao.class, "linha"));
    return entity;
  }

  /**
   * Every stored value, collections included, is listed in the order write emits it.
   */
  public String[] getFields() throws PersistenceException {
    return new String[] {
      "idnAtivo", 
      "descricao", 
      "produtoList", 
      "grupoProdutoList", 
      "codigo", 
      "sglLinha", 
      "pedidoList", 
      "usuarioList", 
      "localFilialList", 
      "tipoPedidoList", 
      "comissaoList"
    };
  }

  /**
   * Only the four scalar fields appear here; none of the seven list fields is indexed, unlike in
   * getFields.
   */
  public String[] getIndexes() {
    return new String[] {
      "idnAtivo",
      "descricao",
      "codigo",
      "sglLinha"
    };
  }

  public void write(final IEntityWriter w, final IPrimaryKey ipk) throws PersistenceException {
    Linha entity = (Linha)ipk;
    w.writeByte(entity.getIdnAtivo());
    w.writeString(entity.getDescricao());
    // The writer takes the join class before the target class, the reverse of readManyToManyList's
    // argument order, so take care with parameter order when adding a list.
    w.writeManyToManyList(entity, entity.getProdutoList(), LinhaProduto.class, "linha", Produto.class, "produto");
    w.writeManyToManyList(entity, entity.getGrupoProdutoList(), LinhaGrupoProduto.class, "linha", GrupoProduto.class, "grupoProduto");
    w.writeString(entity.getCodigo());
    w.writeString(entity.getSglLinha());
    // Pedido sits between the scalar codigo and sglLinha and the remaining join lists, matching
    // its position in readOthers.
    w.writeOneToManyList(entity, entity.getPedidoList(), Pedido.class, "linha");
    w.writeManyToManyList(entity, entity.getUsuarioList(), LinhaUsuario.class, "linha", Usuario.class, "usuario");
    w.writeManyToManyList(entity, entity.getLocalFilialList(), LinhaFilial.class, "linha", Local.class, "localFilial");
    w.writeManyToManyList(entity, entity.getTipoPedidoList(), LinhaTipoPedido.class, "linha", TipoPedido.class, "tipoPedido");
    // The Comissao list is written last, matching its final read in readOthers.
    w.writeOneToManyList(entity, entity.getComissaoList(), Comissao.class, "linha");
  }
  
  public long getSignature() {
    return 1221943174L;
  }

  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
