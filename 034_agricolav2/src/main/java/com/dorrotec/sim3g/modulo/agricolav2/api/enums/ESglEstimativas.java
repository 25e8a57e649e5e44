/*
 * Estimate stage codes; toString returns the code, so SGL_PRE_COLHEITA prints "11" rather than its
 * name.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.enums;

public enum ESglEstimativas {
	SGL_COLHEITA("10"),
	SGL_POS_COLHEITA("12"),
	SGL_PRE_COLHEITA("11");

	private final String sgl;

	private ESglEstimativas(String sgl) {
		this.sgl = sgl;
	}

	@Override
	public String toString() {
		return this.sgl;
	}
}
