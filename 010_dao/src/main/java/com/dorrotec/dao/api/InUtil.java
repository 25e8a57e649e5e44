/*
 * Static shorthands that combine two search criteria into a LogicalExpressionIn with OR or AND;
 * AND requires both sides to search the same entity class.
 */
package com.dorrotec.dao.api;

public class InUtil {

	public static LogicalExpressionIn or(IBuscaPor lhs, IBuscaPor rhs) {
		return new LogicalExpressionIn(lhs, rhs, LogicalExpressionIn.OR);
	}

	public static LogicalExpressionIn and(IBuscaPor lhs, IBuscaPor rhs) {
		return new LogicalExpressionIn(lhs, rhs, LogicalExpressionIn.AND);
	}
}
