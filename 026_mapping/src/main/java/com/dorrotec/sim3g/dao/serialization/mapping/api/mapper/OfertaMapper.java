/*
 * Serializes Oferta, an offer with a discount value, an offer price, two byte flags, a validity
 * date range, seven child lists and one TabelaPrecoProduto reference. read takes the two
 * BigDecimal values, and readOthers takes the rest, in the order write emits them and getFields
 * lists them. The child lists are not stored inline. Each list goes through one-to-many calls
 * keyed by the owning entity and the child's "oferta" field. The price-table reference is stored
 * as a long id and is resolved to an object only for non-lazy instances.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OfertaLazy;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.OfertaLocal;
import com.dorrotec.sim3g.entity.api.model.OfertaLocalFilial;
import com.dorrotec.sim3g.entity.api.model.OfertaParceiro;
import com.dorrotec.sim3g.entity.api.model.OfertaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.OfertaUsuario;
import com.dorrotec.sim3g.entity.api.model.OfertaVinculo;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class OfertaMapper implements IMapper{

  public IPrimaryKey createInstance(long pk){
   IPrimaryKey ipk = new Oferta();
   ipk.setPK(pk);
   return ipk;
}


  public ILazy createLazyInstance(long pk){
   ILazy iLazy = new OfertaLazy();
   iLazy.setPK(pk);
   return iLazy;
}


  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     Oferta entity = (Oferta)ipk;

     // These two values come first because write emits valorDesconto and precoOferta before
     // anything else. Swapping the two reads would put each value into the other's field.
     entity.setValorDesconto(reader.readBigDecimal());

     entity.setPrecoOferta(reader.readBigDecimal());

     return entity;
  }

  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
     Oferta entity = (Oferta)ipk;

     // Continues with the fields write emits after the two BigDecimals, in the same order: the two
     // byte flags, then the start and end dates.
     entity.setIdnDescValor(reader.readByte());

     entity.setIdnDescPercentual(reader.readByte());

     entity.setDataInicioVigencia(reader.readDate());

     entity.setDataFimVigencia(reader.readDate());

     {
        // Each child list is fetched by passing this entity and the name of the child's
        // back-reference field, "oferta", rather than by reading ids inline. The seven calls
        // follow the same order that write uses.
        entity.setOfertaUsuarioList(reader.readOneToManyList(ipk, OfertaUsuario.class, "oferta"));
     }
     {
        entity.setOfertaLocalFilialList(reader.readOneToManyList(ipk, OfertaLocalFilial.class, "oferta"));
     }
     {
        entity.setOfertaParceiroList(reader.readOneToManyList(ipk, OfertaParceiro.class, "oferta"));
     }
     {
        entity.setOfertaLocalList(reader.readOneToManyList(ipk, OfertaLocal.class, "oferta"));
     }
     {
        entity.setOfertaGrupoParceiroList(reader.readOneToManyList(ipk, OfertaGrupoParceiro.class, "oferta"));
     }
     {
        entity.setOfertaTipoPedidoList(reader.readOneToManyList(ipk, OfertaTipoPedido.class, "oferta"));
     }
     {
        entity.setOfertaVinculoList(reader.readOneToManyList(ipk, OfertaVinculo.class, "oferta"));
     }
     {
        // TabelaPrecoProduto comes last in both read and write order. Lazy instances keep only its
        // long id.
        if(ipk instanceof ILazy){
          ((OfertaLazy)entity).setTabelaPrecoProduto(reader.readLong());
        } else {
           entity.setTabelaPrecoProduto((TabelaPrecoProduto)reader.readObject(com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto.class));
        }
     }

     return entity;
  }

  public String[] getFields() throws PersistenceException {
     return new String[]{"valorDesconto", "precoOferta", "idnDescValor", "idnDescPercentual", "dataInicioVigencia", "dataFimVigencia", "ofertaUsuarioList", "ofertaLocalFilialList", "ofertaParceiroList", "ofertaLocalList", "ofertaGrupoParceiroList", "ofertaTipoPedidoList", "ofertaVinculoList", "tabelaPrecoProduto"};
  }

  public String[] getIndexes() {
     // The same names as getFields minus the seven list fields, so only the scalar fields and the
     // price-table reference are indexed.
     return new String[]{"valorDesconto", "precoOferta", "idnDescValor", "idnDescPercentual", "dataInicioVigencia", "dataFimVigencia", "tabelaPrecoProduto"};
  }

  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
     Oferta entity = (Oferta)ipk;

      writer.writeBigDecimal(entity.getValorDesconto());
      writer.writeBigDecimal(entity.getPrecoOferta());
      writer.writeByte(entity.getIdnDescValor());
      writer.writeByte(entity.getIdnDescPercentual());
      writer.writeDate(entity.getDataInicioVigencia());
      writer.writeDate(entity.getDataFimVigencia());

      // Each list is written with its owner and the back-reference field name, mirroring the
      // readOneToManyList calls in readOthers one for one.
      writer.writeOneToManyList(ipk, entity.getOfertaUsuarioList(), OfertaUsuario.class, "oferta");
      writer.writeOneToManyList(ipk, entity.getOfertaLocalFilialList(), OfertaLocalFilial.class, "oferta");
      writer.writeOneToManyList(ipk, entity.getOfertaParceiroList(), OfertaParceiro.class, "oferta");
      writer.writeOneToManyList(ipk, entity.getOfertaLocalList(), OfertaLocal.class, "oferta");
      writer.writeOneToManyList(ipk, entity.getOfertaGrupoParceiroList(), OfertaGrupoParceiro.class, "oferta");
      writer.writeOneToManyList(ipk, entity.getOfertaTipoPedidoList(), OfertaTipoPedido.class, "oferta");
      writer.writeOneToManyList(ipk, entity.getOfertaVinculoList(), OfertaVinculo.class, "oferta");

      if(entity instanceof OfertaLazy){
        writer.writeLong(TabelaPrecoProduto.class, ((OfertaLazy)entity).getIdTabelaPrecoProduto());
      } else {
        // A missing price table is written as 0, so the slot stays present;
        // getTabelaPrecoProduto() null yields writeLong(TabelaPrecoProduto.class, 0).
        writer.writeLong(TabelaPrecoProduto.class, entity.getTabelaPrecoProduto() != null ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0);
      }

  }

  public long getSignature() {
     // The L suffix is required because 3451543540 exceeds the int maximum of 2147483647.
     return 3451543540L;
  }

  public Class getParentEntity() {
     return null;
  }

  public int getParentFieldIndex() {
     return 0;
  }
}
