/*
 * Three label-and-field rows for nome, telefone and email. Each field is registered under its
 * column name so ComponentController can move values between a contact and the fields by name.
 * fill keeps the given contact. save writes the field values into that contact, or into a new
 * ContactosData after clear, and returns it without storing it. clear forgets the contact so the
 * next save makes a new one.
 */
package shst.clientes;

import com.evolute.utils.dataui.ComponentController;
import com.evolute.utils.dataui.ComponentsHashtable;
import com.evolute.utils.dataui.ControllableComponent;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import shst.data.outer.ContactosData;

/**
 * The fields of a contact. save gives the contact shown, or a new one, with the fields' values.
 */
public class SHSTContactoPanel extends JPanel implements ControllableComponent<Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * These must match the ContactosData column names, since they serve both as component keys and
	 * as property names.
	 */
	private static final String[] NAMES = { "nome", "telefone", "email" };

	private final ComponentsHashtable components = new ComponentsHashtable();
	private ContactosData contacto;

	public SHSTContactoPanel() {
		TableLayout layout = new TableLayout(new double[] { TableLayout.PREFERRED, TableLayout.FILL },
				new double[] { TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED });
		layout.setHGap(5);
		layout.setVGap(5);
		setLayout(layout);
		// The establishment's general data beside this panel takes the height of this minimum.
		setMinimumSize(new Dimension(235, 170));
		String[] labels = { "Nome", "Telefone", "E-mail" };
		for (int i = 0; i < NAMES.length; i++) {
			JTextField text = new JTextField();
			add(new JLabel(labels[i]), new TableLayoutConstraints(0, i));
			add(text, new TableLayoutConstraints(1, i));
			components.putComponent(NAMES[i], text);
		}
	}

	@Override
	public void fill(Object value) {
		// Needs a non-null contact; clear is the way to empty the panel.
		contacto = (ContactosData) value;
		ComponentController.fill(contacto.getPropertiesValues(NAMES), components);
	}

	@Override
	public Object save() {
		if (contacto == null) {
			contacto = new ContactosData();
		}
		HashMap<String, Object> values = new HashMap<>();
		ComponentController.save(NAMES, values, components);
		contacto.setHashData(values);
		return contacto;
	}

	@Override
	public void clear() {
		contacto = null;
		ComponentController.clear(NAMES, components);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// JPanel.setEnabled does not reach child components, so each field is also switched here.
		super.setEnabled(enabled);
		ComponentController.setEnabled(NAMES, enabled, components);
	}
}
