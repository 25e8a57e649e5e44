/*
 * Composite criterion that joins two IBuscaPor instances with "or" or "and". It has no property,
 * rule, subset or id list of its own; it reports the left side's entity and sums the id counts of
 * both sides.
 */
package com.dorrotec.dao.api;

import java.util.List;

public class LogicalExpressionIn implements IBuscaPor {
	public static final String OR = "or";
	public static final String AND = "and";
	private final IBuscaPor left;
	private final IBuscaPor right;
	private final String op;

	public LogicalExpressionIn(IBuscaPor left, IBuscaPor right, String op) {
		this.left = left;
		this.right = right;
		this.op = op;
		// Only AND is checked, so both of its sides must search the same class; OR may mix
		// classes, although getEntidadeBuscada still reports the left side's class.
		if (AND.equals(op) && !left.getEntidadeBuscada().equals(right.getEntidadeBuscada())) {
			throw new IllegalArgumentException("LogicalExpressionIn do tipo AND só pode ser entre elementos com a mesma entidadeBuscada");
		}
	}

	public IBuscaPor getLeft() {
		return left;
	}

	public IBuscaPor getRight() {
		return right;
	}

	public String getOp() {
		return op;
	}

	@Override
	public String getNomePropriedade() {
		return null;
	}

	@Override
	public IRegra getRegra() {
		return null;
	}

	@Override
	public void setRegra(IRegra regra) {
	}

	@Override
	public Subconjunto getSubconjunto() {
		return null;
	}

	@Override
	public Class getEntidadeBuscada() {
		return left.getEntidadeBuscada();
	}

	@Override
	public List getIds() {
		return null;
	}

	@Override
	public int getIdsSize() {
		// Recurses into both sides, so 3 ids on the left and 4 on the right give 7, even though
		// getIds returns null.
		return left.getIdsSize() + right.getIdsSize();
	}

}
