/*
 * Converts a GrupoProduto to and from the stream of an entity reader and writer, and creates blank
 * full or lazy instances for a given primary key. read and readOthers consume fields in the same
 * order that write emits them and getFields lists them, so all three must stay aligned. The
 * references to TipoPedido and to the superior GrupoProduto are each stored as one long id. A lazy
 * instance keeps that id as a bare long, while a full instance gets the object resolved through
 * readObject. getIndexes names only the scalar and reference fields and leaves out the three
 * lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class GrupoProdutoMapper implements IMapper
{
   public IPrimaryKey createInstance (final long pk)
   {
      // Only the key is set here; every other field keeps its default until read and readOthers
      // fill it.
      final IPrimaryKey ipk = new GrupoProduto ();

      ipk.setPK (pk);
      return ipk;
   }
   
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new GrupoProdutoLazy ();

      iLazy.setPK (pk);
      return iLazy;
   }
   
   public IPrimaryKey read (final IEntityReader reader, final IPrimaryKey ipk)      //Faz cast de IPrimaryKey para GrupoProduto, preenchendo as propriedades de GrupoProduto
      throws PersistenceException
   {
      final GrupoProduto entity = (GrupoProduto) ipk;

      // The reader calls take no field names, so values come back purely by position: idnAtivo,
      // descricao and sglGrupoProduto, then the two lists, matching the first five writes in
      // write.
      entity.setIdnAtivo (reader.readByte ());
      entity.setDescricao (reader.readString ());
      entity.setSglGrupoProduto (reader.readString ());
      // Each one-to-many list is read with this entity as owner, the child class, and
      // "grupoProduto" as the child field that links the children to it.
      entity.setProdutoList (reader.readOneToManyList (ipk, Produto.class, "grupoProduto"));
      entity.setSegmentoGrupoProdutoList (reader.readOneToManyList (ipk, SegmentoGrupoProduto.class, "grupoProduto"));
      return entity;
   }
   
   /**
    * Picks up the remaining five fields in getFields order, following the five handled by read.
    */
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoProduto entity = (GrupoProduto) ipk;

      entity.setCodigo (reader.readString ());
      if (ipk instanceof ILazy)                                 //Se objeto ipk em questao for "ILazy"
         ((GrupoProdutoLazy) entity).setTipoPedido (reader.readLong ());    //guarda apenas o idTipoPedido (long) dentro de objeto "GrupoProdutoLazy"
      else                                                      //Senao, ele eh "instanceof GrupoProduto"
         entity.setTipoPedido ((TipoPedido) reader.readObject (TipoPedido.class));  //setTipoPedido como Object instanceof "TipoPedido" (com readObject)
      // The many-to-many read passes the target class Linha before the join class
      // LinhaGrupoProduto, while write passes the join class first; the field names "grupoProduto"
      // and "linha" are the same in both calls.
      entity.setLinhaList (reader.readManyToManyList (ipk, Linha.class, LinhaGrupoProduto.class, "grupoProduto", "linha"));
      if(ipk instanceof ILazy)
          ((GrupoProdutoLazy)entity).setGrupoProdutoSuperior(reader.readLong ());   //Joga o idGrupoProduto superior para prop "long GrupoProdutoSuperior" dentro de "GrupoProdutoLazy"
      else
          entity.setGrupoProdutoSuperior((GrupoProduto) reader.readObject (GrupoProduto.class));  //Se NAO for Lazy, joga o objeto GrupoProduto superior para a prop "GrupoProdutoSuperior" do objeto atual
      // nivel is read last with a plain readLong, matching the final write.
      entity.setNivel (reader.readLong ());
      return entity;
   }
   
   public String[] getFields ()
      throws PersistenceException
   {
      // The first five names are handled by read and the last five by readOthers, in exactly this
      // order.
      return new String[] { "idnAtivo", "descricao", "sglGrupoProduto", "produtoList", "segmentoGrupoProdutoList", "codigo", "tipoPedido", "linhaList", "grupoProdutoSuperior", "nivel" };
   }
   
   public String[] getIndexes ()
   {
      // Only the three list fields are left out of the indexes.
      return new String[] { "idnAtivo", "descricao", "sglGrupoProduto", "codigo", "tipoPedido", "grupoProdutoSuperior", "nivel" };
   }
   
   public void write (final IEntityWriter writer, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoProduto entity = (GrupoProduto) ipk;

      writer.writeByte (entity.getIdnAtivo ());
      writer.writeString (entity.getDescricao ());
      writer.writeString (entity.getSglGrupoProduto ());
      writer.writeOneToManyList (ipk, entity.getProdutoList (), Produto.class, "grupoProduto");
      writer.writeOneToManyList (ipk, entity.getSegmentoGrupoProdutoList (), SegmentoGrupoProduto.class, "grupoProduto");
      writer.writeString (entity.getCodigo ());
      // A lazy entity writes the id it already holds without touching a TipoPedido object. A full
      // entity writes the referenced id, or 0 when tipoPedido is null, so a group with no
      // TipoPedido is stored as 0.
      if (entity instanceof GrupoProdutoLazy)
         writer.writeLong (TipoPedido.class, ((GrupoProdutoLazy) entity).getIdTipoPedido ());
      else
         writer.writeLong (TipoPedido.class, entity.getTipoPedido () != null ? entity.getTipoPedido ().getIdTipoPedido () : 0);
      writer.writeManyToManyList (ipk, entity.getLinhaList (), LinhaGrupoProduto.class, "grupoProduto", Linha.class, "linha");
      // The superior group follows the same rule, so a top-level group with no superior is written
      // as 0.
      if(entity instanceof GrupoProdutoLazy)
      {
          writer.writeLong(GrupoProduto.class, ((GrupoProdutoLazy)entity).getIdGrupoProdutoSuperior());
      }
      else
      {
          writer.writeLong(GrupoProduto.class, entity.getGrupoProdutoSuperior() != null ? entity.getGrupoProdutoSuperior().getIdGrupoProduto() : 0);         
      }
      // nivel is written without an entity class, unlike the two reference ids above, and
      // readOthers reads it back as a plain long rather than resolving an object.
      writer.writeLong (entity.getNivel ());
   }
   
   public long getSignature ()
   {
      // This is a fixed constant that fits within int range, so it needs no L suffix.
      return 1821420777;
   }
   
   public Class getParentEntity ()
   {
      // No parent entity is declared for this mapping, and getParentFieldIndex returns 0 alongside
      // it.
      return null;
   }
   
   public int getParentFieldIndex ()
   {
      return 0;
   }
}
