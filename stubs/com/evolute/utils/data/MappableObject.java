// Stand-in for the outside library: an id and the value shown for it, equal by id.
package com.evolute.utils.data;

import java.util.Objects;

public class MappableObject implements Mappable {

	private final Integer id;
	private final Object value;
	private boolean nullEqualsNull = false;

	public MappableObject(Integer id, Object value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public Integer getID() {
		return id;
	}

	/** With true, this object equals any IDObject whose id is null too. */
	public void nullEqualsNull(boolean nullEqualsNull) {
		this.nullEqualsNull = nullEqualsNull;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof IDObject)) {
			return false;
		}
		Integer otherId = ((IDObject) other).getID();
		return id == null ? otherId == null && (nullEqualsNull || other == this) : id.equals(otherId);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}

	@Override
	public String toString() {
		return value == null ? "" : value.toString();
	}
}
