/*
 * Exposes the main layout's resource id to classes in this package.
 */
package nl.veltabex;

import nl.veltabex.pacificfighter.release.R;

public class Layouts {
	static final int main = R.layout.main;
}
