// Swing stand-in for WFC's CancelEvent.
package com.ms.wfc.core;

public class CancelEvent extends Event {}
