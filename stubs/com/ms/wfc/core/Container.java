// Swing stand-in for WFC's Container.
package com.ms.wfc.core;

public class Container {
	public void dispose() {}
}
