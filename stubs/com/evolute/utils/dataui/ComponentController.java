// Stand-in for the outside library: moves values between fields and the components of a form.
// Text components hold text, combos of IDObject hold the id of their entry, and
// ControllableComponents hold their own value.
package com.evolute.utils.dataui;

import com.evolute.utils.data.IDObject;

import java.util.Map;
import java.util.Objects;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class ComponentController {

	public static void clear(String[] names, ComponentsHashtable components) {
		for (String name : names) {
			set(components.get(name), null);
		}
	}

	/** Only the names that have a component are filled. */
	public static void fill(Map<String, Object> values, ComponentsHashtable components) {
		for (Map.Entry<String, JComponent> entry : components.entrySet()) {
			set(entry.getValue(), values.get(entry.getKey()));
		}
	}

	/** Empty text gives null. */
	public static void save(String[] names, Map<String, Object> values, ComponentsHashtable components) {
		for (String name : names) {
			JComponent component = components.get(name);
			Object value;
			if (component instanceof JTextComponent) {
				String text = ((JTextComponent) component).getText();
				value = text.isEmpty() ? null : text;
			} else if (component instanceof JComboBox) {
				Object item = ((JComboBox<?>) component).getSelectedItem();
				value = item == null ? null : ((IDObject) item).getID();
			} else {
				value = ((ControllableComponent<?>) component).save();
			}
			values.put(name, value);
		}
	}

	public static void setEnabled(String[] names, boolean enabled, ComponentsHashtable components) {
		for (String name : names) {
			JComponent component = components.get(name);
			if (component instanceof ControllableComponent) {
				((ControllableComponent<?>) component).setEnabled(enabled);
			} else {
				component.setEnabled(enabled);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void set(JComponent component, Object value) {
		if (component instanceof JTextComponent) {
			((JTextComponent) component).setText(value == null ? "" : value.toString());
		} else if (component instanceof JComboBox) {
			JComboBox<?> combo = (JComboBox<?>) component;
			for (int i = 0; i < combo.getItemCount(); i++) {
				if (Objects.equals(((IDObject) combo.getItemAt(i)).getID(), value)) {
					combo.setSelectedIndex(i);
				}
			}
		} else if (value == null) {
			((ControllableComponent<Object>) component).clear();
		} else {
			((ControllableComponent<Object>) component).fill(value);
		}
	}
}
