/*
 * Converts PlanejamentoItemMetrica entities to and from a positional storage stream through
 * IEntityReader and IEntityWriter. The factory methods make an empty full or lazy instance that
 * carries only a primary key. readOthers then fills it field by field, in exactly the order write
 * emits them: three scalar values, twenty-seven references, and the one-to-many
 * PlanejamentoVariavel list. Each reference is written as one long id; a lazy instance keeps those
 * ids as longs, while a full instance receives resolved objects from the reader. getFields and
 * getIndexes name the same fields in the same sequence, so the four lists must be edited together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemMetricaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * @see IMapper 
 */
public class PlanejamentoItemMetricaMapper implements IMapper {

    /**
     * @see IMapper
     */
    @Override
    public IPrimaryKey createInstance(long pk) {
       // Builds a full, non-lazy entity with only its key set; the other fields keep their
       // defaults until readOthers fills them, and because this instance is not ILazy, readOthers
       // takes the resolved-object branches for it.
       IPrimaryKey ipk = new PlanejamentoItemMetrica();
       ipk.setPK(pk);
       return ipk;
    }

    /**
     * @see IMapper
     */
    @Override
    public ILazy createLazyInstance(long pk) {
       // The lazy subclass is returned here; because it implements ILazy, readOthers later stores
       // every reference as a raw long id instead of loading the related object, and write sends
       // those ids back unchanged.
       ILazy iLazy = new PlanejamentoItemMetricaLazy();
       iLazy.setPK(pk);
       return iLazy;
    }

    /**
     * @see IMapper
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
       // No field data is read here; the cast makes a non-null instance of another type fail with
       // ClassCastException, and the same object is returned, leaving all decoding to readOthers.
       PlanejamentoItemMetrica entity = (PlanejamentoItemMetrica)ipk;
       return entity;
    }

    /**
     * @see IMapper
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
       // The reader is consumed in sequence, so each call below takes the next slot and the order
       // of these calls must mirror write exactly.
       PlanejamentoItemMetrica entity = (PlanejamentoItemMetrica)ipk;
       // Scalars come first, in the order BigDecimal, String, Date, matching the first three
       // writer calls and the first three names in getFields.
       entity.setValor(reader.readBigDecimal());
       entity.setTexto(reader.readString());
       entity.setData(reader.readDate());
       // Each reference block picks a branch by the runtime type of ipk. A lazy instance, as made
       // by createLazyInstance, takes the stored long id through its long-typed setter; a full
       // instance asks the reader for the related object. write emits one long per reference
       // whatever the entity's kind, so both branches stand for the same position. For example, if
       // write stored 42 for planejamentoItem, a lazy entity gets the id 42.
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setPlanejamentoItem(reader.readLong());
       }
       else{
          // Full branch: the reader is asked for an object of the class given, which is then cast
          // to that type; the class argument must agree with the class write passed for this slot.
          entity.setPlanejamentoItem((PlanejamentoItem)reader.readObject(PlanejamentoItem.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setPlanejamentoMetrica(reader.readLong());
       }
       else{
          entity.setPlanejamentoMetrica((PlanejamentoMetrica)reader.readObject(PlanejamentoMetrica.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setUnidadeFederativa(reader.readLong());
       }
       else{
          entity.setUnidadeFederativa((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setUnidadeFederativaGrupo(reader.readLong());
       }
       else{
          // This field and the other *Grupo fields all use PlanejamentoAgrupamento.class, so only
          // their position tells them apart; swapping two of these blocks would silently exchange
          // their values instead of failing.
          entity.setUnidadeFederativaGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setCidade(reader.readLong());
       }
       else{
          entity.setCidade((Cidade)reader.readObject(Cidade.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setCidadeGrupo(reader.readLong());
       }
       else{
          entity.setCidadeGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setLocalFilial(reader.readLong());
       }
       else{
          // localFilial here and local further down both read Local objects; like the grouping
          // fields, only their place in the sequence separates them.
          entity.setLocalFilial((Local)reader.readObject(Local.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setLocalFilialGrupo(reader.readLong());
       }
       else{
          entity.setLocalFilialGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setUsuario(reader.readLong());
       }
       else{
          entity.setUsuario((Usuario)reader.readObject(Usuario.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setUsuarioGrupo(reader.readLong());
       }
       else{
          entity.setUsuarioGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setGrupoParceiro(reader.readLong());
       }
       else{
          entity.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setParceiro(reader.readLong());
       }
       else{
          // parceiro here and parceiroFabricante further down both use Parceiro.class and differ
          // only by position.
          entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setParceiroGrupo(reader.readLong());
       }
       else{
          entity.setParceiroGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setLocal(reader.readLong());
       }
       else{
          entity.setLocal((Local)reader.readObject(Local.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setLocalGrupo(reader.readLong());
       }
       else{
          entity.setLocalGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setGrupoProduto(reader.readLong());
       }
       else{
          entity.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setGrupoProdutoGrupo(reader.readLong());
       }
       else{
          entity.setGrupoProdutoGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setProduto(reader.readLong());
       }
       else{
          entity.setProduto((Produto)reader.readObject(Produto.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setProdutoGrupo(reader.readLong());
       }
       else{
          entity.setProdutoGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setRegiao(reader.readLong());
       }
       else{
          entity.setRegiao((Regiao)reader.readObject(Regiao.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setRegiaoGrupo(reader.readLong());
       }
       else{
          entity.setRegiaoGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setParceiroFabricante(reader.readLong());
       }
       else{
          entity.setParceiroFabricante((Parceiro)reader.readObject(Parceiro.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setParceiroFabricanteGrupo(reader.readLong());
       }
       else{
          entity.setParceiroFabricanteGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setCultura(reader.readLong());
       }
       else{
          entity.setCultura((Cultura)reader.readObject(Cultura.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setCulturaGrupo(reader.readLong());
       }
       else{
          entity.setCulturaGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setSafra(reader.readLong());
       }
       else{
          entity.setSafra((Safra)reader.readObject(Safra.class));
       }
       if(ipk instanceof ILazy){
          ((PlanejamentoItemMetricaLazy)entity).setSafraGrupo(reader.readLong());
       }
       else{
          entity.setSafraGrupo((PlanejamentoAgrupamento)reader.readObject(PlanejamentoAgrupamento.class));
       }
       // The list is read last, after all twenty-seven references, matching the final writer call.
       // The ipk and the "planejamentoItemMetri" key passed here are the same ones write uses, so
       // both ends tie the child PlanejamentoVariavel entries to this entity through that key.
       entity.setPlanejamentoVariavelList(reader.readOneToManyList(ipk, PlanejamentoVariavel.class, "planejamentoItemMetri"));
       // The instance that was passed in is returned, now populated; no new object is created.
       return entity;
    }

    /**
     * @see IMapper
     */
    @Override
    public String[] getFields() throws PersistenceException {
       // Thirty-one names: the three scalars, the twenty-seven references and the list, in the
       // exact order readOthers and write process them, so a name's index here matches its slot in
       // the stream.
       return new String[] { 
          "valor",
          "texto",
          "data",
          "planejamentoItem",
          "planejamentoMetrica",
          "unidadeFederativa",
          "unidadeFederativaGrupo",
          "cidade",
          "cidadeGrupo",
          "localFilial",
          "localFilialGrupo",
          "usuario",
          "usuarioGrupo",
          "grupoParceiro",
          "parceiro",
          "parceiroGrupo",
          "local",
          "localGrupo",
          "grupoProduto",
          "grupoProdutoGrupo",
          "produto",
          "produtoGrupo",
          "regiao",
          "regiaoGrupo",
          "parceiroFabricante",
          "parceiroFabricanteGrupo",
          "cultura",
          "culturaGrupo",
          "safra",
          "safraGrupo",
          "planejamentoVariavelList"
       };
    }

    /**
     * @see IMapper
     */
    @Override
    public String[] getIndexes() {
       // Thirty names, the same sequence as getFields minus the trailing planejamentoVariavelList:
       // every scalar and reference is listed, and only the one-to-many list is left out.
       return new String[] { 
          "valor",
          "texto",
          "data",
          "planejamentoItem",
          "planejamentoMetrica",
          "unidadeFederativa",
          "unidadeFederativaGrupo",
          "cidade",
          "cidadeGrupo",
          "localFilial",
          "localFilialGrupo",
          "usuario",
          "usuarioGrupo",
          "grupoParceiro",
          "parceiro",
          "parceiroGrupo",
          "local",
          "localGrupo",
          "grupoProduto",
          "grupoProdutoGrupo",
          "produto",
          "produtoGrupo",
          "regiao",
          "regiaoGrupo",
          "parceiroFabricante",
          "parceiroFabricanteGrupo",
          "cultura",
          "culturaGrupo",
          "safra",
          "safraGrupo"
       };
    }

    /**
     * @see IMapper
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
       // The cast assumes a PlanejamentoItemMetrica; each writer call appends one slot, and
       // readOthers consumes them back in this same order.
       PlanejamentoItemMetrica entity = (PlanejamentoItemMetrica)ipk;
       // Scalars go out first, in the same order readOthers reads them.
       writer.writeBigDecimal(entity.getValor());
       writer.writeString(entity.getTexto());
       writer.writeDate(entity.getData());
       // A lazy entity holds its reference ids directly, so the stored long is written as is; a
       // full entity supplies the id of the related object instead.
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoItem.class, ((PlanejamentoItemMetricaLazy)entity).getIdPlanejamentoItem());
       }
       else{
          // A null reference is written as 0L. For example, an entity with no PlanejamentoItem
          // stores 0, while one whose PlanejamentoItem has id 17 stores 17; the class argument
          // tags the slot with the related entity type.
          writer.writeLong(PlanejamentoItem.class, (entity.getPlanejamentoItem() != null ? entity.getPlanejamentoItem().getIdPlanejamentoItem() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoMetrica.class, ((PlanejamentoItemMetricaLazy)entity).getIdPlanejamentoMetrica());
       }
       else{
          writer.writeLong(PlanejamentoMetrica.class, (entity.getPlanejamentoMetrica() != null ? entity.getPlanejamentoMetrica().getIdPlanejamentoMetrica() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(UnidadeFederativa.class, ((PlanejamentoItemMetricaLazy)entity).getIdUnidadeFederativa());
       }
       else{
          writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFederativa() != null ? entity.getUnidadeFederativa().getIdUnidadeFederativa() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          // Every grouping reference is written under PlanejamentoAgrupamento.class, and its id
          // comes from getIdPlanejamentoAgrupamento, whichever field it fills.
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdUnidadeFederativaGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getUnidadeFederativaGrupo() != null ? entity.getUnidadeFederativaGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Cidade.class, ((PlanejamentoItemMetricaLazy)entity).getIdCidade());
       }
       else{
          writer.writeLong(Cidade.class, (entity.getCidade() != null ? entity.getCidade().getIdCidade() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdCidadeGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getCidadeGrupo() != null ? entity.getCidadeGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Local.class, ((PlanejamentoItemMetricaLazy)entity).getIdLocalFilial());
       }
       else{
          // localFilial is a Local, so its id comes from getIdLocal rather than from a getter
          // named after the field; local further down uses the same getter.
          writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdLocalFilialGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getLocalFilialGrupo() != null ? entity.getLocalFilialGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Usuario.class, ((PlanejamentoItemMetricaLazy)entity).getIdUsuario());
       }
       else{
          writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdUsuarioGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getUsuarioGrupo() != null ? entity.getUsuarioGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(GrupoParceiro.class, ((PlanejamentoItemMetricaLazy)entity).getIdGrupoParceiro());
       }
       else{
          writer.writeLong(GrupoParceiro.class, (entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Parceiro.class, ((PlanejamentoItemMetricaLazy)entity).getIdParceiro());
       }
       else{
          writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdParceiroGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getParceiroGrupo() != null ? entity.getParceiroGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Local.class, ((PlanejamentoItemMetricaLazy)entity).getIdLocal());
       }
       else{
          writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdLocalGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getLocalGrupo() != null ? entity.getLocalGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(GrupoProduto.class, ((PlanejamentoItemMetricaLazy)entity).getIdGrupoProduto());
       }
       else{
          writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdGrupoProdutoGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getGrupoProdutoGrupo() != null ? entity.getGrupoProdutoGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Produto.class, ((PlanejamentoItemMetricaLazy)entity).getIdProduto());
       }
       else{
          writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdProdutoGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getProdutoGrupo() != null ? entity.getProdutoGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Regiao.class, ((PlanejamentoItemMetricaLazy)entity).getIdRegiao());
       }
       else{
          writer.writeLong(Regiao.class, (entity.getRegiao() != null ? entity.getRegiao().getIdRegiao() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdRegiaoGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getRegiaoGrupo() != null ? entity.getRegiaoGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Parceiro.class, ((PlanejamentoItemMetricaLazy)entity).getIdParceiroFabricante());
       }
       else{
          // parceiroFabricante is a Parceiro, so its id is taken with getIdParceiro and written
          // under Parceiro.class, exactly as parceiro is.
          writer.writeLong(Parceiro.class, (entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdParceiroFabricanteGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getParceiroFabricanteGrupo() != null ? entity.getParceiroFabricanteGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Cultura.class, ((PlanejamentoItemMetricaLazy)entity).getIdCultura());
       }
       else{
          writer.writeLong(Cultura.class, (entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdCulturaGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getCulturaGrupo() != null ? entity.getCulturaGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(Safra.class, ((PlanejamentoItemMetricaLazy)entity).getIdSafra());
       }
       else{
          writer.writeLong(Safra.class, (entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0L));
       }
       if(entity instanceof PlanejamentoItemMetricaLazy){
          writer.writeLong(PlanejamentoAgrupamento.class, ((PlanejamentoItemMetricaLazy)entity).getIdSafraGrupo());
       }
       else{
          writer.writeLong(PlanejamentoAgrupamento.class, (entity.getSafraGrupo() != null ? entity.getSafraGrupo().getIdPlanejamentoAgrupamento() : 0L));
       }
       // The list goes out last, after the references, under the same "planejamentoItemMetri" key
       // that readOthers uses to read it back.
       writer.writeOneToManyList(ipk, entity.getPlanejamentoVariavelList(), PlanejamentoVariavel.class, "planejamentoItemMetri");
    }

    /**
     * @see IMapper
     */
    @Override
    public long getSignature() {
       // Returns a fixed constant that depends on neither the entity nor the field lists.
       return 2024431757L;
    }

    /**
     * @see IMapper
     */
    @Override
    public Class getParentEntity() {
       // Returns null, so this mapper declares no parent entity class.
       return null;
    }

    /**
     * @see IMapper
     */
    @Override
    public int getParentFieldIndex() {
       // Returns 0 alongside the null parent entity, since there is no parent field for it to
       // point at.
       return 0;
    }

}
