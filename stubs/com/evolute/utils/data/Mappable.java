// Stand-in for the outside library: an id with a value shown for it.
package com.evolute.utils.data;

public interface Mappable extends IDObject {
}
