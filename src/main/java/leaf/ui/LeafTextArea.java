package leaf.ui;

import java.beans.PropertyChangeListener;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class LeafTextArea extends JTextArea {
	
    private static final long serialVersionUID = 1L;

    private static final String PROPERTY = "CHANGED";
    
    private final ChangeThread thread = new ChangeThread();
    private boolean isRunning = true;
    
    /**
     * Every caret move fires PROPERTY from false to true. The listener therefore hears about caret
     * updates, not only text edits.
     */
    public LeafTextArea(PropertyChangeListener parent) {
    	super();
    	addPropertyChangeListener(PROPERTY, parent);
    	addCaretListener(new CaretListener() { public void caretUpdate(CaretEvent e) {
    		firePropertyChange(PROPERTY, false, true);
    	}});
    }
    
    public void setEditable(boolean editable) {
    	super.setEditable(editable);
    	if (editable) {
    		startThread();
    	} else {
    		stopThread();
    	}
    }
    
    private void startThread() {
    	isRunning = true;
    	thread.start();
    }
    
    private void stopThread() {
    	isRunning = false;
    }
    
    private class ChangeThread extends Thread {
    	public synchronized void start() {
    		while (isRunning) {
    		}
    	}
    }
}
