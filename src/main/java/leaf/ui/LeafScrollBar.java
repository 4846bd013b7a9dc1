/*
 * Scroll pane whose one added method, a paintComponent taking no arguments, prints an empty line.
 */
package leaf.ui;

import javax.swing.JScrollPane;

public class LeafScrollBar extends JScrollPane {
	
    private static final long serialVersionUID = 1L;

	public void paintComponent() {
		System.out.println("");
	}
}
