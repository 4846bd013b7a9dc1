// Stand-in for the outside library: an object with an id.
package com.evolute.utils.data;

public interface IDObject {

	Integer getID();
}
