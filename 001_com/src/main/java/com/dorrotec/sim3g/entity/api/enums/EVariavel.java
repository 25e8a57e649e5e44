/*
 * Single variable marker SELETOR, whose getValue returns the character '#'.
 */
package com.dorrotec.sim3g.entity.api.enums;


public enum EVariavel {
	
	SELETOR {
		public char getValue() {
			return '#';
		}
	};

	public abstract char getValue();

}
