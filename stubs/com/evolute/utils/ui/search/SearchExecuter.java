// Stand-in for the outside library: a search for rows of id and name.
package com.evolute.utils.ui.search;

import com.evolute.utils.arrays.Virtual2DArray;

public interface SearchExecuter {

	Virtual2DArray search(String text) throws Exception;
}
