/*
 * Describes one failed import row: its row number, a message and the offending value. Equality and
 * hashing use all three fields, but ordering uses only the row, so two errors on the same row with
 * different messages compare as 0 yet are not equal. The class is its own Comparator, so sorting
 * needs an instance of it passed as the comparator.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import java.util.Comparator;

public class ImportErrorTO implements Comparator<ImportErrorTO> {

	private long rowError;
	private String messageError;
	private String valueError;

	public ImportErrorTO(long rowError, String messageError, String valueError) {
		this.rowError = rowError;
		this.messageError = messageError;
		this.valueError = valueError;
	}

	public long getRowError() {
		return rowError;
	}

	public void setRowError(long rowError) {
		this.rowError = rowError;
	}

	public String getMessageError() {
		return messageError;
	}

	public void setMessageError(String messageError) {
		this.messageError = messageError;
	}

	public String getValueError() {
		return valueError;
	}

	public void setValueError(String valueError) {
		this.valueError = valueError;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((messageError == null) ? 0 : messageError.hashCode());
		// Folds the 64-bit row into an int by XORing its high and low halves; for row 5 the high
		// half is 0, so the term is 5.
		result = prime * result + (int) (rowError ^ (rowError >>> 32));
		result = prime * result + ((valueError == null) ? 0 : valueError.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		ImportErrorTO other = (ImportErrorTO) obj;
		if (messageError == null) {
			if (other.messageError != null) {
				return false;
			}
		} else if (!messageError.equals(other.messageError)) {
			return false;
		}
		if (rowError != other.rowError) {
			return false;
		}
		if (valueError == null) {
			if (other.valueError != null) {
				return false;
			}
		} else if (!valueError.equals(other.valueError)) {
			return false;
		}
		return true;
	}

	@Override
	public int compare(ImportErrorTO obj1, ImportErrorTO obj2) {
		return Long.compare(obj1.getRowError(), obj2.getRowError());
	}

}
