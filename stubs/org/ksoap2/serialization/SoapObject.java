// Stand-in for ksoap2's SoapObject: a named element and its children, in document order.
// A child is a SoapObject, or a String for an element that holds only text.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
	final String namespace, name;
	final ArrayList<String> names = new ArrayList<String>();
	final ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	public Object getProperty(String name) {
		if (!hasProperty(name))
			throw new RuntimeException("illegal property: " + name);
		return values.get(names.indexOf(name));
	}

	public boolean hasProperty(String name) {
		return names.contains(name);
	}

	public int getPropertyCount() {
		return values.size();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++)
			b.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		return b.append('}').toString();
	}
}
