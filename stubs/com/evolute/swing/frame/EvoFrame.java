// Stand-in for the outside library: the program's frames.
package com.evolute.swing.frame;

import javax.swing.JFrame;

public class EvoFrame extends JFrame {

	private static final long serialVersionUID = 1L;
}
