/*
 * A text area that tells one listener about every caret move through a CHANGED property change,
 * and keeps a daemon thread alive while it is editable. setEditable starts or stops that thread
 * through a shared volatile flag, which the thread polls every 100 ms before ending once it is
 * false.
 */
package leaf.ui;

import java.beans.PropertyChangeListener;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class LeafTextArea extends JTextArea {
	
    private static final long serialVersionUID = 1L;

    private static final String PROPERTY = "CHANGED";
    
    private ChangeThread thread;
    private volatile boolean isRunning = true;
    
    public LeafTextArea(PropertyChangeListener parent) {
    	super();
    	addPropertyChangeListener(PROPERTY, parent);
    	addCaretListener(new CaretListener() { public void caretUpdate(CaretEvent e) {
    		// The old and new values differ, so each caret update reaches the listener.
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
    
    /**
     * JTextComponent's constructor calls setEditable(true) before the fields are set, so the
     * thread is made here, and again after a stopped one has ended.
     */
    private void startThread() {
    	isRunning = true;
    	// If the flag is set again before a stopped thread wakes, that thread keeps running and no
    	// second one is made.
    	if (thread == null || !thread.isAlive()) {
    		thread = new ChangeThread();
    		thread.setDaemon(true);
    		thread.start();
    	}
    }
    
    private void stopThread() {
    	isRunning = false;
    }
    
    private class ChangeThread extends Thread {
    	public void run() {
    		while (isRunning) {
    			try {
    				Thread.sleep(100);
    			} catch (InterruptedException e) {
    				return;
    			}
    		}
    	}
    }
}
