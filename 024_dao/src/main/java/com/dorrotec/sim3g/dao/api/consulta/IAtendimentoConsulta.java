/*
 * Declares a query type over IConsulta in two groups. Void operations take a Parceiro, Usuario,
 * Local, UnidadeFederativa, Cidade or TipoAtendimento, or a month or date range. Result methods
 * return a Number, an ordered List or raw Lists grouped by one of those dimensions, so the element
 * type is not fixed by the signatures. The nested AgrupamentoValor pairs a long key and a
 * description with a Number value, and its natural order puts larger values first.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IAtendimentoConsulta extends IConsulta {

	/**
	 * Valor agrupado, ordenado de forma decrescente pelo valor.
	 */
	public static class AgrupamentoValor implements Comparable {

		/**
		 * Key of the grouped item, held as a primitive long so it can never be null.
		 */
		private long pk;
		private String descricao;
		/**
		 * Any Number subtype is accepted, and compareTo reads it only through doubleValue, so
		 * Integer and BigDecimal values compare on the same scale.
		 */
		private Number valor;

		public AgrupamentoValor(long pk, String descricao, Number valor) {
			this.pk = pk;
			this.descricao = descricao;
			this.valor = valor;
		}
		public long getPk() {
			return this.pk;
		}
		public String getDescricao()   {
			return this.descricao;
		}
		public Number getValor() {
			return this.valor;
		}
		@Override 
		public int compareTo(Object obj) {
			// Subtracts this value from the other one, so the larger value sorts first: with this
			// 3 and other 5, 5 - 3 = 2 > 0, and this goes after. The int cast truncates the double
			// difference toward zero, so 5.0 against 4.5 yields 0 and the two count as equal. A
			// non-AgrupamentoValor argument throws ClassCastException, and a null valor on either
			// side throws NullPointerException.
			return (int)(((AgrupamentoValor)obj).getValor().doubleValue() - this.valor.doubleValue());
		}
	}

	
	public void cliente(Parceiro parceiro);
	/**
	 * Overload of mes with an extra int dias next to month and year; the two-argument form just
	 * below omits it.
	 */
	public void mes(int mes, int ano, int dias);
	public void mes(int mes, int ano);
	public void periodo(Date dtBase, Date dtLimite);
	public void usuario(Usuario usuario);
	/**
	 * local, localAtendimento and parceiro are the only filters in this interface declared to
	 * throw DAOException.
	 */
	public void local(Local local) throws DAOException;
	public void unidadeFederativa(UnidadeFederativa unidadeFederativa);
	public void cidade(Cidade cidade);
	public void tipoAtendimento(TipoAtendimento tipoAtendimento);
	public void localAtendimento(Local localAtendimento) throws DAOException;
	public void parceiro(Parceiro parceiro) throws DAOException;
	/**
	 * The only List-returning method here declared to throw DAOException; the quantidadePor
	 * methods below declare none.
	 */
	public List listOrdenada() throws DAOException;
	
	public Number getQuantidadeAtendimentos();
	public List quantidadePorCliente();
	public List quantidadePorLocal();
	public List quantidadePorUsuario();
	public List quantidadePorUnidadeFederativa();
	public List quantidadePorCidade();
	public List quantidadePorTipoAtendimento();
}
