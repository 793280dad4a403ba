// Stand-in for the AndEngine multi-touch extension (no GL): thrown where multi-touch is not available.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;
}
