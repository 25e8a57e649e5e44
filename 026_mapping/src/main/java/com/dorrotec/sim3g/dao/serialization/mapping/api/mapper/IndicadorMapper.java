/*
 * Converts Indicador entities to and from the persistence layer's entity stream. read fills the
 * thirteen one-to-many lists by asking the reader for child rows whose back-reference field points
 * at this instance. readOthers then reads the scalar fields and the many-to-one references, and
 * write emits the lists followed by the same field sequence. The reader methods take no field
 * name, so readOthers must read in exactly the order write writes. IndicadorLazy instances keep
 * each reference as a raw long id instead of a loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorLazy;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe de mapeamento da entidade Indicador
 */
public class IndicadorMapper implements IMapper {

	/**
	 * Cria uma instância da entidade.
	 *
	 * @param pk checksum da chave primária da entidade
	 * @return A instância da entidade
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		// Plain, fully loaded entity that carries only the key checksum; its fields are filled
		// later by read and readOthers.
		IPrimaryKey ipk = new Indicador();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Cria uma instância lazy da entidade.
	 *
	 * @param pk checksum da chave primária da entidade
	 * @return A instância lazy da entidade
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		// Lazy counterpart; readOthers and write detect it by type and handle references as ids on
		// it.
		ILazy iLazy = new IndicadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Lê os relacionamentos um-para-muitos da entidade.
	 *
	 * @param reader persistence entity reader
	 * @param ipk    a instância da entidade
	 * @return a instância da entidade após a leitura dos relacionamentos
	 * @throws PersistenceException
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// The cast fails with ClassCastException if this mapper is handed an instance of another
		// entity type.
		Indicador entity = (Indicador) ipk;
		// Each list is loaded by giving the child class and the name of the child's field that
		// refers back to this Indicador; the field names must match those used in write.
		entity.setIndicadorDimesaoList(reader.readOneToManyList(ipk, IndicadorDimensao.class, "indicador"));
		entity.setIndicadorColunaList(reader.readOneToManyList(ipk, IndicadorColuna.class, "indicador"));
		entity.setIndicadorSerieList(reader.readOneToManyList(ipk, IndicadorSerie.class, "indicador"));
		entity.setIndicadorMetaNivelList(reader.readOneToManyList(ipk, IndicadorMetaNivel.class, "indicador"));
		entity.setIndicadorGraficoTabelaList(reader.readOneToManyList(ipk, IndicadorGraficoTabela.class, "indicador"));
		entity.setFiltroPesquisaList(reader.readOneToManyList(ipk, FiltroPesquisa.class, "indicador"));
		entity.setIndicadorMapaCategoriaList(reader.readOneToManyList(ipk, IndicadorMapaCategoria.class, "indicador"));
		entity.setIndicadorMapaIntervaloList(reader.readOneToManyList(ipk, IndicadorMapaIntervalo.class, "indicador"));
		entity.setIndicadorTextoList(reader.readOneToManyList(ipk, IndicadorTexto.class, "indicador"));
		entity.setIndicadorParametroList(reader.readOneToManyList(ipk, IndicadorParametro.class, "indicador"));
		entity.setIndicadorAgrupamentoList(reader.readOneToManyList(ipk, IndicadorAgrupamento.class, "indicador"));
		entity.setDashboardViewIndicadorList(
				reader.readOneToManyList(ipk, DashboardViewIndicador.class, "indicador"));
		// Self-relation: loads the child Indicador rows whose indicadorSuperior is this instance,
		// forming a parent and child hierarchy of indicators.
		entity.setIndicadorList(reader.readOneToManyList(ipk, Indicador.class, "indicadorSuperior"));
		return entity;
	}

	/**
	 * Executa a leitura dos demais elementos da entidade.
	 *
	 * @param reader persistence entity reader
	 * @param ipk    a instância da entidade
	 * @throws PersistenceException
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Indicador entity = (Indicador) ipk;
		// From here every read must match write's sequence starting at writeString(descricao);
		// adding, removing or reordering a field on only one side shifts every later value into
		// the wrong field.
		entity.setDescricao(reader.readString());
		entity.setSql(reader.readByteArray());
		entity.setDataCriacao(reader.readDate());
		entity.setHoraCriacao(reader.readString());
		entity.setTitulo(reader.readString());
		entity.setNomeParametro(reader.readString());
		entity.setIdnDadosUsuarioLogado(reader.readByte());
		entity.setIdnExibirLegenda(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		// timeoutSql is a long between byte flags, so the type at each position must match too,
		// not just the order.
		entity.setTimeoutSql(reader.readLong());
		entity.setIdnTimeoutSQL(reader.readByte());
		entity.setIdnBloqueado(reader.readByte());
		entity.setIdnExibirFiltros(reader.readByte());
		entity.setSglFrequencia(reader.readString());
		entity.setSglVisualizacaoMapa(reader.readString());
		entity.setTexto(reader.readByteArray());
		entity.setCampoUsuarioLogado(reader.readString());
		// A lazy instance reads only the referenced Usuario id as a long and stores it on
		// IndicadorLazy. A full instance reads the Usuario through readObject instead.
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		// The same lazy or full split repeats for every many-to-one reference: TipoGrafico,
		// Dashboard, Mascara, UnidadeMedida, Conexao, indicadorSuperior and Consulta.
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setTipoGrafico(reader.readLong());
		} else {
			entity.setTipoGrafico((TipoGrafico) reader.readObject(TipoGrafico.class));
		}
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setDashboardDestino(reader.readLong());
		} else {
			entity.setDashboardDestino((Dashboard) reader.readObject(Dashboard.class));
		}
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setMascara(reader.readLong());
		} else {
			entity.setMascara((Mascara) reader.readObject(Mascara.class));
		}
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setUnidadeMedida(reader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida) reader.readObject(UnidadeMedida.class));
		}
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setConexao(reader.readLong());
		} else {
			entity.setConexao((Conexao) reader.readObject(Conexao.class));
		}
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setIndicadorSuperior(reader.readLong());
		} else {
			// Reference to the parent indicator; it is the reverse side of the indicadorList
			// relation read in read.
			entity.setIndicadorSuperior((Indicador) reader.readObject(Indicador.class));
		}
		// Scalar fields resume after the block of references, in the same position as in write.
		entity.setIdnIndicadorAndroid(reader.readByte());
		entity.setTextoAjuda(reader.readString());
		entity.setTextoAjudaAvancada(reader.readByteArray());
		entity.setIdnInconsistente(reader.readByte());
		// The consulta reference sits between idnInconsistente and corOrdenada, not in the earlier
		// reference block, so it must stay there on both sides.
		if (ipk instanceof ILazy) {
			((IndicadorLazy) entity).setConsulta(reader.readLong());
		} else {
			entity.setConsulta((Consulta) reader.readObject(Consulta.class));
		}
		entity.setCorOrdenada(reader.readString());
		entity.setQtdRegistrosExibir(reader.readString());
		return entity;
	}

	/**
	 * Retorna um array de Strings contendo todos os nomes dos atributos presentes
	 * na entidade.
	 *
	 * @return array de nomes de atributos
	 * @throws PersistenceException
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		// 44 names: the 13 list relations in the order read and write handle them, then the 31
		// scalar and reference fields in the order write emits them. indicadorDimesaoList keeps
		// that exact spelling, matching the entity setter and getter.
		return new String[] { "indicadorDimesaoList", "indicadorColunaList", "indicadorSerieList",
				"indicadorMetaNivelList", "indicadorGraficoTabelaList", "filtroPesquisaList",
				"indicadorMapaCategoriaList", "indicadorMapaIntervaloList", "indicadorTextoList",
				"indicadorParametroList", "indicadorAgrupamentoList", "dashboardViewIndicadorList", "indicadorList",
				"descricao", "sql", "dataCriacao", "horaCriacao", "titulo", "nomeParametro", "idnDadosUsuarioLogado",
				"idnExibirLegenda", "idnAtivo", "timeoutSql", "idnTimeoutSQL", "idnBloqueado", "idnExibirFiltros",
				"sglFrequencia", "sglVisualizacaoMapa", "texto", "campoUsuarioLogado", "usuario", "tipoGrafico",
				"dashboardDestino", "mascara", "unidadeMedida", "conexao", "indicadorSuperior", "idnIndicadorAndroid",
				"textoAjuda", "textoAjudaAvancada", "idnInconsistente", "consulta", "corOrdenada",
				"qtdRegistrosExibir" };
	}

	/**
	 * Retorna um array de Strings contendo somente os atributos indexados da
	 * entidade.
	 *
	 * @return array de nomes de atributos indexados
	 */
	@Override
	public String[] getIndexes() {
		// Exactly the 31 non-list names from getFields, in the same order; none of the one-to-many
		// lists appears here.
		return new String[] { "descricao", "sql", "dataCriacao", "horaCriacao", "titulo", "nomeParametro",
				"idnDadosUsuarioLogado", "idnExibirLegenda", "idnAtivo", "timeoutSql", "idnTimeoutSQL", "idnBloqueado",
				"idnExibirFiltros", "sglFrequencia", "sglVisualizacaoMapa", "texto", "campoUsuarioLogado", "usuario",
				"tipoGrafico", "dashboardDestino", "mascara", "unidadeMedida", "conexao", "indicadorSuperior",
				"idnIndicadorAndroid", "textoAjuda", "textoAjudaAvancada", "idnInconsistente", "consulta",
				"corOrdenada", "qtdRegistrosExibir" };
	}

	
	/**
	 * Escreve os dados da entidade.
	 *
	 * @param writer persistence entity writer
	 * @param ipk    a instância da entidade
	 * @throws PersistenceException
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		// Writes the lists first, then the fields, mirroring read followed by readOthers.
		Indicador entity = (Indicador) ipk;
		// Each list is written with its child class and back-reference field name, the same pairs
		// read uses to load it.
		writer.writeOneToManyList(ipk, entity.getIndicadorDimesaoList(), IndicadorDimensao.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorColunaList(), IndicadorColuna.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorSerieList(), IndicadorSerie.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorMetaNivelList(), IndicadorMetaNivel.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorGraficoTabelaList(), IndicadorGraficoTabela.class,
				"indicador");
		writer.writeOneToManyList(ipk, entity.getFiltroPesquisaList(), FiltroPesquisa.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorMapaCategoriaList(), IndicadorMapaCategoria.class,
				"indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorMapaIntervaloList(), IndicadorMapaIntervalo.class,
				"indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorTextoList(), IndicadorTexto.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorParametroList(), IndicadorParametro.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getIndicadorAgrupamentoList(), IndicadorAgrupamento.class, "indicador");
		writer.writeOneToManyList(ipk, entity.getDashboardViewIndicadorList(), DashboardViewIndicador.class,
				"indicador");
		// Child indicators are stored through their indicadorSuperior field, the pair used by
		// read.
		writer.writeOneToManyList(ipk, entity.getIndicadorList(), Indicador.class, "indicadorSuperior");
		// From here the sequence is the one readOthers consumes; any change here must be matched
		// there and in getFields and getIndexes.
		writer.writeString(entity.getDescricao());
		writer.writeByteArray(entity.getSql());
		writer.writeDate(entity.getDataCriacao());
		writer.writeString(entity.getHoraCriacao());
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getNomeParametro());
		writer.writeByte(entity.getIdnDadosUsuarioLogado());
		writer.writeByte(entity.getIdnExibirLegenda());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getTimeoutSql());
		writer.writeByte(entity.getIdnTimeoutSQL());
		writer.writeByte(entity.getIdnBloqueado());
		writer.writeByte(entity.getIdnExibirFiltros());
		writer.writeString(entity.getSglFrequencia());
		writer.writeString(entity.getSglVisualizacaoMapa());
		writer.writeByteArray(entity.getTexto());
		writer.writeString(entity.getCampoUsuarioLogado());
		// A lazy instance writes its stored id directly, without loading the Usuario. A full
		// instance writes the related object's id. Both paths write one long tagged with
		// Usuario.class.
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(Usuario.class, ((IndicadorLazy) entity).getIdUsuario());
		} else {
			// A null reference is written as 0; for example, an Indicador with no usuario writes
			// writeLong(Usuario.class, 0).
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(TipoGrafico.class, ((IndicadorLazy) entity).getIdTipoGrafico());
		} else {
			writer.writeLong(TipoGrafico.class,
					entity.getTipoGrafico() != null ? entity.getTipoGrafico().getIdTipoGrafico() : 0);
		}
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(Dashboard.class, ((IndicadorLazy) entity).getIdDashboardDestino());
		} else {
			writer.writeLong(Dashboard.class,
					entity.getDashboardDestino() != null ? entity.getDashboardDestino().getIdDashboard() : 0);
		}
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(Mascara.class, ((IndicadorLazy) entity).getIdMascara());
		} else {
			writer.writeLong(Mascara.class, entity.getMascara() != null ? entity.getMascara().getIdMascara() : 0);
		}
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(UnidadeMedida.class, ((IndicadorLazy) entity).getIdUnidadeMedida());
		} else {
			writer.writeLong(UnidadeMedida.class,
					entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
		}
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(Conexao.class, ((IndicadorLazy) entity).getIdConexao());
		} else {
			writer.writeLong(Conexao.class, entity.getConexao() != null ? entity.getConexao().getIdConexao() : 0);
		}
		if (entity instanceof IndicadorLazy) {
			// A top-level indicator with no parent writes 0 here, so 0 is the value for the
			// absence of indicadorSuperior.
			writer.writeLong(Indicador.class, ((IndicadorLazy) entity).getIdIndicadorSuperior());
		} else {
			writer.writeLong(Indicador.class,
					entity.getIndicadorSuperior() != null ? entity.getIndicadorSuperior().getIdIndicador() : 0);
		}
		writer.writeByte(entity.getIdnIndicadorAndroid());
		writer.writeString(entity.getTextoAjuda());
		writer.writeByteArray(entity.getTextoAjudaAvancada());
		writer.writeByte(entity.getIdnInconsistente());
		if (entity instanceof IndicadorLazy) {
			writer.writeLong(Consulta.class, ((IndicadorLazy) entity).getIdConsulta());
		} else {
			// Same null-to-0 rule for Consulta, placed after idnInconsistente to match readOthers.
			writer.writeLong(Consulta.class, entity.getConsulta() != null ? entity.getConsulta().getIdConsulta() : 0);
		}
		writer.writeString(entity.getCorOrdenada());
		// Last value of the stream. A new field appended after it must also be read at the end of
		// readOthers and appended to getFields and getIndexes.
		writer.writeString(entity.getQtdRegistrosExibir());
	}

	/**
	 * Obtém a assinatura do mapper.
	 * @return a assinatura do mapper
	 */
	@Override
	public long getSignature() {
		// Fixed literal; the trailing l is required because the value exceeds the int range.
		return 4256922370l;
	}
	
	/**
	 * Define o relacionamento de composição em um objeto <i>parent</i> da entidade
	 * ou um objeto de uma classe derivada.
	 *
	 * @return a classe Parent
	 */
	@Override
	public Class getParentEntity() {
		// null declares no composition parent, so Indicador is stored as a standalone entity
		// rather than inside another.
		return null;
	}

	/**
	 * Define o índice do campo na entidade filha que referencia a entidade pai.
	 *
	 * @return o índice do campo da entidade filha
	 */
	@Override
	public int getParentFieldIndex() {
		// 0 goes with the null parent entity; no child field index applies.
		return 0;
	}
}
