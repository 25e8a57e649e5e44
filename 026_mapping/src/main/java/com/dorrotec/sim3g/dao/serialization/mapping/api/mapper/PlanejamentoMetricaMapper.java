/*
 * Maps PlanejamentoMetrica entities to and from the storage stream under the IMapper contract.
 * readOthers fills an entity made by createInstance or createLazyInstance, reading twenty fields
 * and then two child lists. write emits exactly the same sequence, so the two methods are a
 * matched pair that must change together. The ten references are held as ids on the lazy variant
 * and as objects on the full entity. write turns either form into a long id and uses 0L for a
 * missing object. getFields gives the order of all 22 names, and getIndexes drops the two lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoMetricaLazy;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.MetricaAtendimento;
import com.dorrotec.sim3g.entity.api.model.MetricaFuncao;
import com.dorrotec.sim3g.entity.api.model.MetricaNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.MetricaPedido;
import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoMetrica;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class PlanejamentoMetricaMapper implements IMapper{

	/**
	 * Returns a full entity with only its key set; readOthers fills the rest.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanejamentoMetrica();
		ipk.setPK(pk);
		return ipk;
		
	}

	/**
	 * The lazy variant keeps every reference as an id, which readOthers sets through the
	 * PlanejamentoMetricaLazy setters.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanejamentoMetricaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Only casts; an argument that is not a PlanejamentoMetrica throws ClassCastException.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException {
		
		PlanejamentoMetrica entity = (PlanejamentoMetrica)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException {
		
		PlanejamentoMetrica entity = (PlanejamentoMetrica)ipk;
		// Reading starts with descricao, codigo and ordem, in write's order. ordem is read with
		// readLong to match the writeLong used for it.
		entity.setDescricao(reader.readString());
		entity.setCodigo(reader.readString());
		entity.setOrdem(reader.readLong());
		// Each reference branch tests for ILazy and then casts to PlanejamentoMetricaLazy. Lazy
		// entities passed here are therefore expected to be of that class, as createLazyInstance
		// makes them.
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setUnidadeMedida((Long)reader.readLong());
		else
			entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setIndexador((Long)reader.readLong());
		else
			entity.setIndexador((Indexador)reader.readObject(Indexador.class));
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setCotacaoIndexador((Long)reader.readLong());
		else
			entity.setCotacaoIndexador((CotacaoIndexador)reader.readObject(CotacaoIndexador.class));
		// The byte flag idnCotacaoRecente sits between cotacaoIndexador and mascara in the
		// sequence, and write puts it at the same point.
		entity.setIdnCotacaoRecente(reader.readByte());
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setMascara((Long)reader.readLong());
		else
			entity.setMascara((Mascara)reader.readObject(Mascara.class));
		// planejamento is the fifth of the ten references, and it must stay fifth in write as
		// well.
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setPlanejamento((Long)reader.readLong());
		else
			entity.setPlanejamento((Planejamento)reader.readObject(Planejamento.class));
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setMetricaPedido((Long)reader.readLong());
		else
			entity.setMetricaPedido((MetricaPedido)reader.readObject(MetricaPedido.class));
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setMetricaNotaFiscal((Long)reader.readLong());
		else
			entity.setMetricaNotaFiscal((MetricaNotaFiscal)reader.readObject(MetricaNotaFiscal.class));
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setMetricaAtendimento((Long)reader.readLong());
		else
			entity.setMetricaAtendimento((MetricaAtendimento)reader.readObject(MetricaAtendimento.class));
		// The two dates come after metricaAtendimento and before the user references, as they do
		// in write.
		entity.setDataCadastro(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		// The cadastro user is read before the atualizacao user. Both are Usuario ids, so swapping
		// them in only one method would silently cross them without any type error.
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setUsuarioCadastro((Long)reader.readLong());
		else
			entity.setUsuarioCadastro((Usuario)reader.readObject(Usuario.class));
		if(ipk instanceof ILazy)
			((PlanejamentoMetricaLazy)entity).setUsuarioAtualizacao((Long)reader.readLong());
		else
			entity.setUsuarioAtualizacao((Usuario)reader.readObject(Usuario.class));
		// The trailing scalars idnEditavel, idnSomar, nomeMetricaFato and cor end the field
		// section before the lists.
		entity.setIdnEditavel(reader.readByte());
		entity.setIdnSomar(reader.readByte());
		entity.setNomeMetricaFato(reader.readString());
		entity.setCor(reader.readString());
		// Both child lists link back through the field name "planejamentoMetrica". MetricaFuncao
		// is read before MetricaSql, matching write.
		entity.setMetricaFuncaoList(reader.readOneToManyList(ipk, MetricaFuncao.class, "planejamentoMetrica"));
		entity.setMetricaSqlList(reader.readOneToManyList(ipk, MetricaSql.class, "planejamentoMetrica"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao", "codigo", "ordem", "unidadeMedida", "indexador", 
			"cotacaoIndexador", "idnCotacaoRecente", "mascara", "planejamento", "metricaPedido", 
			"metricaNotaFiscal", "metricaAtendimento", "dataCadastro", "dataAtualizacao", "usuarioCadastro", 
			"usuarioAtualizacao", "idnEditavel", "idnSomar", "nomeMetricaFato", "cor", 
			"metricaFuncaoList", "metricaSqlList"};
		
	}

	/**
	 * The same twenty names as getFields, without the two child lists.
	 */
	public String[] getIndexes() {
		return new String[]{"descricao", "codigo", "ordem", "unidadeMedida", "indexador", 
			"cotacaoIndexador", "idnCotacaoRecente", "mascara", "planejamento", "metricaPedido", 
			"metricaNotaFiscal", "metricaAtendimento", "dataCadastro", "dataAtualizacao", "usuarioCadastro", 
			"usuarioAtualizacao", "idnEditavel", "idnSomar", "nomeMetricaFato", "cor"};
		
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException {
		
		PlanejamentoMetrica entity = (PlanejamentoMetrica)ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getCodigo());
		writer.writeLong(entity.getOrdem());
		// A lazy entity writes its stored id directly. A full one writes the object's
		// getIdUnidadeMedida(), or 0L when the object is null; for example, an entity with no unit
		// set writes 0.
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(UnidadeMedida.class, ((PlanejamentoMetricaLazy)entity).getIdUnidadeMedida());
		else
			writer.writeLong(UnidadeMedida.class, 
				(entity.getUnidadeMedida() != null) ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0L);
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(Indexador.class, ((PlanejamentoMetricaLazy)entity).getIdIndexador());
		else
			writer.writeLong(Indexador.class, 
				(entity.getIndexador() != null) ? entity.getIndexador().getIdIndexador() : 0L);
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(CotacaoIndexador.class, ((PlanejamentoMetricaLazy)entity).getIdCotacaoIndexador());
		else
			writer.writeLong(CotacaoIndexador.class, 
				(entity.getCotacaoIndexador() != null) ? entity.getCotacaoIndexador().getIdCotacaoIndexador() : 0L);
		// This byte flag is written between the cotacaoIndexador and mascara ids, mirroring
		// readOthers.
		writer.writeByte(entity.getIdnCotacaoRecente());
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(Mascara.class, ((PlanejamentoMetricaLazy)entity).getIdMascara());
		else
			writer.writeLong(Mascara.class, 
				(entity.getMascara() != null) ? entity.getMascara().getIdMascara() : 0L);
		// A PlanejamentoMetrica with no Planejamento writes 0L here, like every other absent
		// reference in this method.
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(Planejamento.class, ((PlanejamentoMetricaLazy)entity).getIdPlanejamento());
		else
			writer.writeLong(Planejamento.class, 
				(entity.getPlanejamento() != null) ? entity.getPlanejamento().getIdPlanejamento() : 0L);
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(MetricaPedido.class, ((PlanejamentoMetricaLazy)entity).getIdMetricaPedido());
		else
			writer.writeLong(MetricaPedido.class, 
				(entity.getMetricaPedido() != null) ? entity.getMetricaPedido().getIdMetricaPedido() : 0L);
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(MetricaNotaFiscal.class, ((PlanejamentoMetricaLazy)entity).getIdMetricaNotaFiscal());
		else
			writer.writeLong(MetricaNotaFiscal.class, 
				(entity.getMetricaNotaFiscal() != null) ? entity.getMetricaNotaFiscal().getIdMetricaNotaFiscal() : 0L);
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(MetricaAtendimento.class, ((PlanejamentoMetricaLazy)entity).getIdMetricaAtendimento());
		else
			writer.writeLong(MetricaAtendimento.class, 
				(entity.getMetricaAtendimento() != null) ? entity.getMetricaAtendimento().getIdMetricaAtendimento() : 0L);
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataAtualizacao());
		// The user ids are written cadastro first and atualizacao second, the order readOthers
		// reads them back.
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(Usuario.class, ((PlanejamentoMetricaLazy)entity).getIdUsuarioCadastro());
		else
			writer.writeLong(Usuario.class, 
				(entity.getUsuarioCadastro() != null) ? entity.getUsuarioCadastro().getIdUsuario() : 0L);
		if(entity instanceof PlanejamentoMetricaLazy)
			writer.writeLong(Usuario.class, ((PlanejamentoMetricaLazy)entity).getIdUsuarioAtualizacao());
		else
			writer.writeLong(Usuario.class, 
				(entity.getUsuarioAtualizacao() != null) ? entity.getUsuarioAtualizacao().getIdUsuario() : 0L);
		// The four trailing scalars follow the user ids in the same order readOthers reads them.
		writer.writeByte(entity.getIdnEditavel());
		writer.writeByte(entity.getIdnSomar());
		writer.writeString(entity.getNomeMetricaFato());
		writer.writeString(entity.getCor());
		// The lists are written last and in readOthers' order, MetricaFuncao before MetricaSql,
		// each keyed by "planejamentoMetrica".
		writer.writeOneToManyList(ipk, entity.getMetricaFuncaoList(), MetricaFuncao.class, "planejamentoMetrica");
		writer.writeOneToManyList(ipk, entity.getMetricaSqlList(), MetricaSql.class, "planejamentoMetrica");
		
	}

	public long getSignature() {
		return 1485765066L;
	}

	/**
	 * No parent entity is declared, which goes with getParentFieldIndex returning 0.
	 */
	public Class getParentEntity() {
		return null;
		
	}

	public int getParentFieldIndex() {
		return 0;
		
	}

}
