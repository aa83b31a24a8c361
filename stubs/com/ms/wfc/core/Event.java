// Swing stand-in for WFC's Event.
package com.ms.wfc.core;

public class Event {
	public static final Event EMPTY = new Event();
}
