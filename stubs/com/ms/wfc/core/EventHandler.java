// Swing stand-in for WFC's EventHandler: calls target's 2-argument method of that name.
package com.ms.wfc.core;

import java.lang.reflect.*;

public class EventHandler {
	final Object t;
	final Method m;

	public EventHandler(Object t, String n) {
		Method f = null;
		// Binds a method by name with any two parameters, unchecked, unlike WFC's type-checked
		// delegate.
		for (Class<?> k = t.getClass(); f == null && k != null; k = k.getSuperclass())
			for (Method x : k.getDeclaredMethods())
				if (x.getName().equals(n) && x.getParameterCount() == 2) f = x;
		if (f == null) throw new IllegalArgumentException(n);
		f.setAccessible(true);
		this.t = t;
		m = f;
	}

	public void invoke(Object sender, Event e) {
		try {
			m.invoke(t, sender, e);
		} catch (InvocationTargetException x) {
			Throwable c = x.getCause();
			if (c instanceof Error r) throw r;
			throw c instanceof RuntimeException r ? r : new RuntimeException(c);
		} catch (IllegalAccessException x) {
			throw new RuntimeException(x);
		}
	}
}
